/*
 * Holds the single process-wide tracking manager: init stores the application context and Config,
 * start schedules a periodic MainWork through WorkManager.applyWork, and insertPoint passes new
 * events to BaseServices for storage. The interceptors and scanResultAdapter are shared state that
 * BaseServices reads when saving and when handling scanned batches. Call init before start or
 * insertPoint, because appContext is lateinit and reading it earlier throws.
 */
package cn.com.qualevel.buriedpoint

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.PeriodicWorkRequestBuilder
import cn.com.qualevel.buriedpoint.interceptor.Interceptor
import cn.com.qualevel.buriedpoint.services.BaseServices
import cn.com.qualevel.buriedpoint.work.MainWork
import cn.com.qualevel.buriedpoint.work.WorkManager
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

class BuriedPointManager private constructor() {


    private val SCAN_WORK_TAG = "MAIN"


    lateinit var appContext: Context

    companion object {
        @get:JvmName("instance")
        val instance: BuriedPointManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { BuriedPointManager() }

        fun getInstance(): BuriedPointManager = instance
    }


    fun init(appContext: Context, config: Config) {
        this.appContext = appContext
        this.config=config
    }

    private var config: Config = Config()

    fun start() {
        val scanTime = config.uploadTime
        val uploadEventNumber = config.uploadEventNumber


        // The batch size travels to the worker under the key "COUNT", for example 20 with the
        // default Config.
        val data: Data =
            Data.Builder().putAll(
                mapOf(Pair("COUNT", uploadEventNumber))
            ).build()
        // Runs every 15 minutes; a retried run waits linearly longer, starting at 10 minutes.
        val request = PeriodicWorkRequestBuilder<MainWork>(15, TimeUnit.MINUTES)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10,
                TimeUnit.MINUTES
            ).addTag(SCAN_WORK_TAG).setInputData(data).build()
        WorkManager.applyWork(appContext, request)
    }

    fun insertPoint(content: String, createId: String) {
        BaseServices.insertEvent(content, createId)
    }

    var scanResultAdapter: ScanResultAdapter? = null

    /**
     * Returns the backing list itself, so changes made through it are seen by every later
     * insertEvent.
     */
    val interceptors: MutableList<Interceptor>
        get() {
            return interceptorList;
        }
    private val interceptorList = ArrayList<Interceptor>()

    fun addInterceptor(interceptor: Interceptor) {
        interceptorList.add(interceptor)
    }

}
