/*
 * Exposes native operations to web pages as @ApiMethod functions that each take a WebContext and,
 * when they answer, pass the result to its callBack. Some only act on the host context, such as
 * finishing or going back in an Activity or dialing a number. getPlatform gathers screen metrics,
 * system bar sizes and a platform label, and replies with a JsResponse.
 */
package cn.com.jallatec.core.web.core

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.Log

import cn.com.jallatec.core.web.anno.ApiMethod
import cn.com.jallatec.core.web.model.JsResponse
import cn.com.jallatec.core.web.model.WebContext

import com.blankj.utilcode.util.PhoneUtils

import kotlinx.coroutines.delay

internal class InternalApi : INativeMethods {
    @ApiMethod
    suspend fun testMap(webContext: WebContext) {
        delay(2000)
        webContext.callBack?.invoke(
            mapOf(
                "aaa" to "23",
                1 to 777
            )
        )
        Log.d("AAA", "test: ${webContext.mapExtra}")
    }

    @ApiMethod
    fun testString(webContext: WebContext) {
        Log.d("AAA", "test: ${webContext.stringExtra}")
        webContext.callBack?.invoke(32432)
    }

    @ApiMethod
    fun closeWebPage(webContext: WebContext) {
        val context = webContext.context as Activity
        context.finish()
    }

    @ApiMethod
    fun goBack(webContext: WebContext) {
        // Back navigation happens only for an Activity context; any other context, including null,
        // makes the call do nothing.
        when (webContext.context) {
            is Activity -> {
                (webContext.context as Activity).onBackPressed()
            }
        }
    }

    @ApiMethod
    fun log(webContext: WebContext) {
        val t = webContext.stringExtra
        Log.d("Atlas-Core", "${t}")
    }

    @ApiMethod
    fun dial(webContext: WebContext) {
        val number = webContext.stringExtra
        // A null stringExtra skips dialing, so nothing happens without a number.
        number?.let {
            PhoneUtils.dial(it)
        }
    }

    @ApiMethod
    suspend fun getPlatform(webContext: WebContext) {
        val displayMetrics = webContext.context?.resources?.displayMetrics
        val system = Resources.getSystem()
        // System bar heights come from the framework's own dimension resources, looked up by name
        // in the "android" package.
        val statusBarHeightResourceId =
            system.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = system.getDimensionPixelSize(statusBarHeightResourceId)
        val navigationBarHeightResourceId =
            system.getIdentifier("navigation_bar_height", "dimen", "android")
        val navigationBarHeight = system.getDimensionPixelSize(navigationBarHeightResourceId)
        val map = mutableMapOf<String, Any?>()
        map["statusBarHeight"] = statusBarHeight
        map["navigationBarHeight"] = navigationBarHeight
        map["windowWidth"] = displayMetrics?.widthPixels
        map["windowHeight"] = displayMetrics?.heightPixels
        // runCatching turns a missing class into null, so these lookups only test which optional
        // classes are present.
        val adaptApi = runCatching { Class.forName("com.eltera.xui.adaptapi.AdaptAPI") }.getOrNull()
        var vehicleSignalManager =
            runCatching { Class.forName("com.eltera.xui.adaptapi.vehicle.modules.VehicleSignalManager") }.getOrNull()
        // The second class name is tried only when the first is absent, so either one counts.
        if (vehicleSignalManager == null) {
            vehicleSignalManager =
                runCatching { Class.forName("com.eltera.xui.adaptapi.vehicle.modules.VehicleModule") }.getOrNull()
        }
        var canControlManager =
            runCatching { Class.forName("com.zhonghong.can.CanControlManager") }.getOrNull()
        if (canControlManager == null) {
            canControlManager =
                runCatching { Class.forName("com.zhonghong.proxy.ServiceConnection") }.getOrNull()
        }
        // The order of checks decides the label. Without the AdaptAPI class it is "Android";
        // otherwise a vehicleSignalManager class gives "E02", else a canControlManager class gives
        // "A01", else an empty string. For example, AdaptAPI found, both vehicle lookups null and
        // CanControlManager found gives "A01".
        if(adaptApi==null){
            map["platform"] = "Android"
        }else if (vehicleSignalManager!=null){
            map["platform"] = "E02"
        }else if (canControlManager!=null){
            map["platform"] = "A01"
        }else{
            map["platform"] = ""
        }
        // The reply always carries code 200; the window sizes are null when the context or its
        // resources are null.
        webContext.callBack?.invoke(JsResponse(200, map))
    }
}
