/*
 * Builds, enqueues and cancels periodic work for a given worker type. createPeriodRequest sets the
 * interval, linear backoff, tag and the COUNT input that MainWork reads. applyWork enqueues the
 * request as unique work, and cancelWork stops work by tag.
 */
package cn.com.qualevel.buriedpoint.work

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit

class WorkManager {
    companion object {
        inline fun <reified T : ListenableWorker> createPeriodRequest(
            time: Long,
            tag: String,
            count: Int
        ): PeriodicWorkRequest {
            // The interval is taken from time, in minutes; WorkManager raises anything below 15 minutes
            // to 15. Under linear backoff, retries wait 10, 20, 30 minutes and so on.
            return PeriodicWorkRequest.Builder(T::class.java, time, TimeUnit.MINUTES).setBackoffCriteria(BackoffPolicy.LINEAR,10L, TimeUnit.MINUTES)
                // Tag是为这个任务指定一个标签，目的是为了让它们可以通过Tag来查询任务
                .addTag(tag).setInputData(workDataOf("COUNT" to count)).build()
        }

        fun applyWork(
            appContext: Context,
            workRequest: PeriodicWorkRequest
        ): Operation {
            // Under the fixed unique name MAIN with REPLACE, each new request cancels the periodic
            // work that already holds that name, so only one such schedule exists.
            return androidx.work.WorkManager.getInstance(appContext).enqueueUniquePeriodicWork("MAIN",ExistingPeriodicWorkPolicy.REPLACE,workRequest)
        }

        fun cancelWork(appContext: Context, tag: String) {
            // This cancels every request that carries the tag, so pass the tag that was given to
            // createPeriodRequest.
            androidx.work.WorkManager.getInstance(appContext).cancelAllWorkByTag(tag)
        }
    }
}
