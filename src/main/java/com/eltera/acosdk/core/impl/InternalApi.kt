/*
 * Exposes native actions to web pages: each @ApiMethod function takes a WebContext holding the
 * caller's Context plus a string, map or boolean extra, and replies, if at all, through its
 * nullable callBack. The functions share no state, and several cast or check the context to reach
 * Activity features such as finishing, back navigation and permission requests. getPlatform
 * gathers screen and system bar sizes and checks which classes can be loaded to choose a platform
 * label.
 */
package com.eltera.acosdk.core.impl

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.eltera.acosdk.core.utils.RequestPermissionCallBack
import com.eltera.acosdk.core.web.JsResponse
import com.eltera.acosdk.core.web.WebContext
import com.eltera.acosdk.core.web.anno.ApiMethod
import com.eltera.acosdk.core.web.service.INativeMethods
import kotlinx.coroutines.delay

class InternalApi : INativeMethods {

    @ApiMethod
    suspend fun testMap(
        webContext: WebContext
    ) {
        // This suspends the coroutine for two seconds without blocking the thread. The reply map
        // has both a String key and an Int key, so receivers must not assume string keys.
        delay(2000)
        webContext.callBack?.invoke(

            mapOf(
                "aaa" to "23",
                1 to 777,
            )
        )
        Log.d("AAA", "test: ${webContext.mapExtra}")
    }

    @ApiMethod
    fun testString(
        webContext: WebContext
    ) {
        Log.d("AAA", "test: ${webContext.stringExtra}")
        webContext.callBack?.invoke(32432)
    }

    @ApiMethod
    fun showToast(
        webContext: WebContext
    ) {
        // Nothing is shown when the page sends no string extra.
        webContext.stringExtra?.run {
            Toast.makeText(webContext.context, this, Toast.LENGTH_SHORT).show()
        }
    }

    @ApiMethod
    fun closeWebPage(
        webContext: WebContext
    ) {
        (webContext.context as Activity).finish()
    }

    @ApiMethod
    fun goBack(
        webContext: WebContext
    ) {
        // FragmentActivity is checked first because it is also an Activity, and its dispatcher
        // lets registered back callbacks run. Any other context type does nothing.
        when (val context = webContext.context) {

            is FragmentActivity -> {
                context.onBackPressedDispatcher.onBackPressed()
            }

            is Activity -> {
                context.onBackPressed()
            }

        }

    }

    @ApiMethod
    fun log(
        webContext: WebContext
    ) {
        Log.d("Atlas-Core", "${webContext.stringExtra}")
    }

    @ApiMethod
    fun dial(
        webContext: WebContext
    ) {
        (webContext.context as ComponentActivity).let {
            val callBack =
                RequestPermissionCallBack()
            // Only the granted path is set here, so denied and explained keep
            // RequestPermissionCallBack's defaults. For example, an extra of 12345 opens the
            // dialer with tel:12345.
            callBack.granted = { p: String ->
                val intent = Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:${webContext.stringExtra}")
                }
                it.startActivity(intent)
            }
            val permission = Manifest.permission.CALL_PHONE
            val granted = callBack.granted
            val denied = callBack.denied
            val explained = callBack.explained
            val callBackPermission =
                ActivityResultContracts.RequestPermission()
            lateinit var launcher: ActivityResultLauncher<String>
            // The registry key is fixed, and the callback unregisters the launcher after its first
            // result so that the next dial call can register the key again. launcher is lateinit
            // because the callback refers to it before register returns.
            launcher = it.activityResultRegistry.register("dial_permission", callBackPermission) { isGranted ->
                launcher.unregister()
                // A refusal for which a rationale should be shown calls denied. A refusal without
                // a rationale, which includes a permanent denial, calls explained.
                when {
                    isGranted -> granted(permission)
                    it.shouldShowRequestPermissionRationale(permission) -> denied(permission)
                    else -> explained(permission)
                }
            }
            launcher.launch(permission)
        }
    }

    @ApiMethod
    suspend fun getPlatform(webContext: WebContext) {
        val displayMetrics = webContext.context?.resources?.displayMetrics

        val resources = Resources.getSystem()

        val statusBarHeightId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        val navigationHeightId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")

        val map = mutableMapOf<String, Any?>(
            "statusBarHeight" to resources.getDimensionPixelSize(statusBarHeightId),
            "navigationBarHeight" to resources.getDimensionPixelSize(navigationHeightId),
            "windowWidth" to displayMetrics?.widthPixels,
            "windowHeight" to displayMetrics?.heightPixels
        )

        // Returns the Class, or null when loading throws.
        fun isClassExist(className: String) = kotlin.runCatching {
            Class.forName(className)
        }.getOrNull()

        val androidClz = isClassExist("com.eltera.xui.adaptapi.AdaptAPI")

        val iovPureClz = isClassExist("com.eltera.xui.adaptapi.vehicle.modules.VehicleSignalManager")
        // The first class name takes precedence, and the fallback is tried only when it is
        // missing. canClz follows the same pattern.
        val vehicleClz = if (iovPureClz == null) {
            isClassExist("com.eltera.xui.adaptapi.vehicle.modules.VehicleModule")
        } else {
            iovPureClz
        }

        val zhClz = isClassExist("com.zhonghong.can.CanControlManager")

        val canClz = if (zhClz == null) {
            isClassExist("com.zhonghong.proxy.ServiceConnection")
        } else {
            zhClz
        }



        // The order matters. Without AdaptAPI the result is "Android" even when other classes
        // load. With AdaptAPI, a vehicle class gives E02, otherwise a CAN class gives A01,
        // otherwise the result is an empty string. For example, AdaptAPI plus CanControlManager
        // with no vehicle class gives A01.
        val platform = when {
            androidClz == null -> {
                "Android"
            }
            vehicleClz != null -> {
                "E02"
            }
            canClz != null -> {
                "A01"
            }
            else -> {
                ""
            }
        }

        map["platform"] = platform

        // Unlike the other methods here, this one wraps its reply in a JsResponse with code 200.
        webContext.callBack?.invoke(
            JsResponse(200, map)
        )

    }


}
