/*
 * Saves and clears events in a Room database named buried_point, which is built lazily from
 * BuriedPointManager's context on first use. insertEvent starts an IO coroutine, passes the event
 * through each interceptor's saveBefore in list order, then inserts the result. handlerScanEvents
 * gives a batch to scanResultAdapter and deletes it only when the adapter returns SUCCESS.
 */
package cn.com.qualevel.buriedpoint.services

import android.content.Context
import android.util.Log
import androidx.room.Room
import cn.com.qualevel.buriedpoint.BuriedPointManager
import cn.com.qualevel.buriedpoint.SUCCESS
import cn.com.qualevel.buriedpoint.data.Event
import cn.com.qualevel.buriedpoint.db.BuriedPointDatabase
import cn.com.qualevel.buriedpoint.interceptor.Interceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseServices {
    companion object {
        val appContext: Context by lazy { BuriedPointManager.instance.appContext }
        val dataBase: BuriedPointDatabase by lazy {
            Room.databaseBuilder(
                BuriedPointManager.instance.appContext,
                BuriedPointDatabase::class.java, "buried_point"
            ).build()
        }

        fun insertEvent(content: String, createId: String) {
            // The caller returns before the row is written.
            CoroutineScope(Dispatchers.IO).launch {
                val event = Event(
                    createTime = System.currentTimeMillis(),
                    createId = createId,
                    content = content
                )
                // With interceptors A then B, the stored event is
                // B.saveBefore(A.saveBefore(event)).
                val newEvent = BuriedPointManager.instance.interceptors.fold(event, {
                    event: Event, interceptor: Interceptor ->
                    interceptor.saveBefore(event)
                })
                dataBase.dao().insertEvent(newEvent)
            }
        }


        suspend fun handlerScanEvents(collection: Collection<Event>) {
            // Runs on the IO dispatcher and returns only after the adapter finishes.
            withContext(Dispatchers.IO) {
                Log.i("buredPoint", "查找到" + collection.size + "条数据")
                val result =
                    BuriedPointManager.instance.scanResultAdapter?.scanResult(collection.toList())
                // A null adapter gives a null result, so the batch is kept.
                if (result == SUCCESS) {
                    removeEvent(collection)
                }
            }
        }

        suspend fun removeEvent(collection: Collection<Event>) {
            Log.i("buredPoint", "清理" + collection.size + "条数据")
            // Deletion matches primary keys, so only events that carry an eventId are removed.
            dataBase.dao().deleteEvent(*collection.toTypedArray())
        }
    }

}
