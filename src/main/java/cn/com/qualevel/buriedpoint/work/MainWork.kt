/*
 * Runs as a coroutine worker that scans stored events through ScanServices and passes any
 * non-empty result to BaseServices.handlerScanEvents.
 */
package cn.com.qualevel.buriedpoint.work

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import cn.com.qualevel.buriedpoint.services.BaseServices
import cn.com.qualevel.buriedpoint.services.ScanServices

class MainWork(appContext: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(appContext, workerParameters) {
    override suspend fun doWork(): Result {
        return try {
            Log.i("SCAN_WORK","开始进行扫描")
            // The value 30 is used only when the input data has no COUNT, and createPeriodRequest
            // always sets one.
            val count = inputData.getInt("COUNT", 30)
            val list = ScanServices.startScan(count)
            if (list.isEmpty()) {
                return Result.success()
            }
            BaseServices.handlerScanEvents(list)
            Result.success()
        } catch (exception: Exception) {
            Result.failure()
        }
    }
}
