/*
 * Loads events through the database dao for the given count, then lets each interceptor registered
 * on BuriedPointManager transform the list in turn before returning it.
 */
package cn.com.qualevel.buriedpoint.services

import cn.com.qualevel.buriedpoint.BuriedPointManager
import cn.com.qualevel.buriedpoint.data.Event

class ScanServices : BaseServices() {
    companion object {
        suspend fun startScan(count: Int): List<Event> {
            var list: List<Event> = dataBase.dao().loadEvent(count)
            // Each interceptor receives the previous interceptor's result
            BuriedPointManager.instance.interceptors.forEach {
                list = it.scan(list).toMutableList()
            }
            return list
        }
    }
}
