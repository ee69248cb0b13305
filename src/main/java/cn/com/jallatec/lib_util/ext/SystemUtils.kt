package cn.com.jallatec.lib_util.ext

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

object SystemUtils {

    /**
     * True when a package of that name is installed on the device.
     */
    fun isInstall(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Opens the dialer with the number filled in; the user places the call. A null or blank
     * number does nothing.
     */
    fun toCall(context: Context, phone: String?) {
        if (phone.isNullOrBlank()) return
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
