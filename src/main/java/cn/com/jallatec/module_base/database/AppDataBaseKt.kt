/*
 * Opens the app's Room database on first use and caches it in DataBaseHelper.dbBuffer under its
 * file name, so later calls get the same instance.
 */
package cn.com.jallatec.module_base.database

import android.content.Context
import androidx.room.Room
import cn.com.jallatec.lib_database.DataBaseHelper
import cn.com.jallatec.module_base.app.MyContext

fun openDb(): AppDataBase {
    val helper = DataBaseHelper
    val context: Context = MyContext.context()
    // Reuse the cached instance if one was already opened
    return synchronized(helper) {
    // Lookup and store both run inside the lock, so two threads calling at once cannot build two
    // instances.
    val database = helper.dbBuffer["altas_db"]
    if (database != null) {
        database as AppDataBase
    } else {
        val newDatabase = Room.databaseBuilder(
            context,
            AppDataBase::class.java,
            "altas_db"
        ).fallbackToDestructiveMigration().build()
        helper.dbBuffer["altas_db"] = newDatabase
        newDatabase
    }
    }
}
