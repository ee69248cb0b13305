/*
 * Receives each scanned batch; returning SUCCESS lets BaseServices delete that batch.
 */
package cn.com.qualevel.buriedpoint

import cn.com.qualevel.buriedpoint.data.Event

interface ScanResultAdapter {
    suspend fun scanResult(result: List<Event>): Int
}
