/*
 * Wraps a runtime permission request as a Flow that emits a PermissionResult. On Android 13 and
 * later, a request for ACCESS_FINE_LOCATION alone is reported as granted without asking. Any other
 * request goes through PermissionUtils, and its callback's granted, denied and denied-forever
 * lists are copied into arrays and sent.
 */
package cn.com.jallatec.lib_util.ext

import android.Manifest
import android.os.Build
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * 描述: 权限申请
 */

object PermissionHelper {

    fun request(vararg permission: String): Flow<PermissionResult> =
        callbackFlow {
            // Android 13 特殊处理 只申请 位置权限时 直接通过
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && permission.size == 1 && permission.first() == Manifest.permission.ACCESS_FINE_LOCATION) {
                trySend(
                    PermissionResult(
                        true,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        denied = arrayOf(),
                        deniedForever = arrayOf()
                    )
                )
            } else {
                PermissionUtils.permission(*permission)
                    .callback { isAllGranted, granted, deniedForever, denied ->
                        LogUtils.i("Permission:拒绝", denied)
                        LogUtils.d("Permission:允许", granted)
                        // trySend is used, not send, because this library callback is not a
                        // suspend context; a failed send is ignored.
                        trySend(
                            PermissionResult(
                                isAllGranted,
                                granted.toTypedArray(),
                                deniedForever = deniedForever.toTypedArray(),
                                denied = denied.toTypedArray()
                            )
                        )
                    }.request()
            }

            // Suspends until the collector cancels, keeping the channel open so the asynchronous
            // callback can still send.
            awaitClose()
        }

}
