/*
 * Asks at runtime for every permission the app's manifest declares that is not yet granted, and
 * reports the outcome to a ResultListener. request stores the listener and opens the system
 * dialog. The host Activity must then forward its onRequestPermissionsResult to this object, which
 * checks for request code 42 and calls the listener once.
 */
package cn.com.jallatec.lib_util.ext

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * @description 动态权限
 */
class PermissionsRequestor(val mActivity: Activity) {
    /**
     * Set by request; onRequestPermissionsResult checks that it is initialized before using it.
     */
    lateinit var resultListener: ResultListener

    interface ResultListener {
        fun permissionsGranted()
        fun permissionsDenied()
    }

    fun request(resultListener: ResultListener) {
        this.resultListener = resultListener
        val permissions = getPermissionsToRequest()
        // When nothing is missing, for example because all are granted or the manifest lookup
        // failed, the listener is told "granted" at once, with no dialog.
        if (permissions.isEmpty()) {
            resultListener.permissionsGranted()
            return
        }
        ActivityCompat.requestPermissions(mActivity, permissions, PERMISSIONS_REQUEST_CODE)
    }

    private fun getPermissionsToRequest(): Array<String> {
        val permissions: ArrayList<String> = ArrayList()
        try {
            val packageInfo = mActivity.packageManager
                .getPackageInfo(mActivity.packageName, PackageManager.GET_PERMISSIONS)
            val requestedPermissions = packageInfo.requestedPermissions
            if (requestedPermissions != null) {
                for (permission in requestedPermissions) {
                    // Below Android 10, ACTIVITY_RECOGNITION is skipped, so it never blocks the
                    // all-granted result there.
                    if (ContextCompat.checkSelfPermission(
                            mActivity,
                            permission
                        ) != PackageManager.PERMISSION_GRANTED &&
                        // 10.0以下不需要以下几类权限
                        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                                !(
                                        permission == Manifest.permission.ACTIVITY_RECOGNITION
                                        ))
                    ) {
                        permissions.add(permission)
                    }
                }
            }
        } catch (e: Exception) {
            // On a lookup failure, the list built so far is returned, possibly empty.
            e.printStackTrace()
        }
        return permissions.toTypedArray()
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        if (this::resultListener.isInitialized && grantResults.isNotEmpty() && requestCode == PERMISSIONS_REQUEST_CODE) {
            var allGranted = true
            for (grantResult in grantResults) {
                // One denial makes the whole result denied; for example, [GRANTED, DENIED] leads
                // to permissionsDenied.
                allGranted = allGranted && grantResult == PackageManager.PERMISSION_GRANTED
            }
            if (allGranted) {
                resultListener.permissionsGranted()
            } else {
                resultListener.permissionsDenied()
            }
        }
    }

    companion object {
        val PERMISSIONS_REQUEST_CODE = 42
    }
}
