/*
 * Room access to Event rows: loadEvent returns at most count rows whose uploadState is false
 * (stored as 0), insertEvent and upDataEventState skip rows that conflict, and deleteEvent removes
 * rows matched by primary key.
 */
package cn.com.qualevel.buriedpoint.db

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import cn.com.qualevel.buriedpoint.data.Event

@androidx.room.Dao
interface Dao {
    @Query("select * from Event where Event.uploadState = 0 limit :count")
    suspend fun loadEvent(count: Int): List<Event>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertEvent(vararg event: Event?)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun upDataEventState(vararg event: Event?)

    @Delete
    suspend fun deleteEvent(vararg event: Event?)
}
