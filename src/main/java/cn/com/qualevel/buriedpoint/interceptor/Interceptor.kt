/*
 * Event hooks; BaseServices chains saveBefore over every new event before storing it.
 */
package cn.com.qualevel.buriedpoint.interceptor

import cn.com.qualevel.buriedpoint.data.Event

interface Interceptor {
    suspend fun scan(events: Collection<Event>):Collection<Event>;
    suspend fun saveBefore(event: Event):Event;
}
