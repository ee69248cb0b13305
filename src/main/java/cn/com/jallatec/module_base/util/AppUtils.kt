/*
 * Restarts the app: its launch intent is started in a new task that clears the old one, then the
 * current process is killed; nothing happens for a null activity or a missing launch intent.
 */
package cn.com.jallatec.module_base.util

import android.app.Activity
import android.content.Intent
import kotlin.system.exitProcess

object AppUtils {
    fun restartAppInFragment(activity: Activity?) {
        activity?.let {
            val applicationContext = it.applicationContext
            val launchIntent = applicationContext.packageManager.getLaunchIntentForPackage(applicationContext.packageName)
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                applicationContext.startActivity(launchIntent)
                android.os.Process.killProcess(android.os.Process.myPid())
                exitProcess(0) // 退出进程
            }
        }
    }
}
