/*
 * Room database at schema version 1 holding only the Event table, reached through dao().
 */
package cn.com.qualevel.buriedpoint.db

import androidx.room.Database
import androidx.room.RoomDatabase
import cn.com.qualevel.buriedpoint.data.Event

@Database(entities = [Event::class], version = 1, exportSchema = false)
abstract class BuriedPointDatabase : RoomDatabase() {
    abstract  fun dao(): Dao
}
