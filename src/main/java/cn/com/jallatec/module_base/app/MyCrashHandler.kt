/*
 * Installs a singleton as the process-wide uncaught exception handler; it logs the throwable,
 * waits two seconds, finishes every activity and kills the process, and init must run first so the
 * previous handler is saved.
 */
package cn.com.jallatec.module_base.app

import android.content.Context
import android.os.Process
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import kotlin.system.exitProcess

class MyCrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    private lateinit var mContext: Context
    private lateinit var mDefaultHandler: Thread.UncaughtExceptionHandler

    companion object {
        val instance: MyCrashHandler by lazy { MyCrashHandler() }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (!handleException(e)) {
            mDefaultHandler.uncaughtException(t, e)
        } else {
            try {
                Thread.sleep(2000)
            } catch (e1: InterruptedException) {
                e1.printStackTrace()
            }

            ActivityUtils.finishAllActivities()

            Process.killProcess(Process.myPid())
            exitProcess(0)
        }
    }

    fun init(pContext: Context) {
        mContext = pContext

        // Saved before replacing, so exceptions that handleException declines still reach the
        // previous default handler.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }


    /**
     * Returns true whenever a throwable is given, which sends uncaughtException down the shutdown
     * path.
     */
    private fun handleException(ex: Throwable?): Boolean {
        if (ex != null) Log.e("MyCrashHandler", "Uncaught exception", ex)
        return ex != null
    }
}
