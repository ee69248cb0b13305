/*
 * Opens Room databases by name, caching each built instance in a weak map so a later call with the
 * same name returns it instead of building another.
 */
package cn.com.jallatec.lib_database

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

import java.util.WeakHashMap

object DataBaseHelper {
    val dbBuffer: WeakHashMap<String, RoomDatabase> by lazy {
        WeakHashMap()
    }

    inline fun <reified T : RoomDatabase> openDb(context: Context, dbClass: Class<T>, name: String): T {
        dbBuffer[name]?.let {
            return it as T
        }
        // A schema version change with no migration drops and recreates the tables, so stored data
        // is lost.
        return Room.databaseBuilder(context, dbClass, name).fallbackToDestructiveMigration().build().apply {
            dbBuffer[name] = this
        }
    }
}
