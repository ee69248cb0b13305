/*
 * Serves as a bridge of native operations a web page can call: each @ApiMethod function takes a
 * WebContext carrying the page's string, boolean or map argument and an optional callBack that
 * sends a value back to the page. Some handlers act on the hosting WebActivity or the top
 * BaseActivity, some open native screens through RouterService, and some post page events via
 * postJsEvent. Suspend handlers wait for login, permission, location or cache results before
 * replying. Many replies are JsResponse objects, with 200 for success, 9999 for failure and 6001
 * for cancellation.
 */
package cn.com.jallatec.module_base.web

import android.app.Activity
import cn.com.jallatec.core.web.anno.ApiMethod
import cn.com.jallatec.core.web.core.INativeMethods
import cn.com.jallatec.core.web.event.postJsEvent
import cn.com.jallatec.core.web.model.JsResponse
import cn.com.jallatec.core.web.model.WebContext
import cn.com.jallatec.lib_util.ext.PermissionHelper
import cn.com.jallatec.module_base.BaseActivity
import cn.com.jallatec.module_base.BaseViewCapability
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.app.AppEventManager
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.app.action.AppSimpleEvent
import cn.com.jallatec.module_base.entity.ExternalCacheEntity
import cn.com.jallatec.module_base.entity.PayVO
import cn.com.jallatec.module_base.entity.PoiItem
import cn.com.jallatec.module_base.model.CustomModel
import cn.com.jallatec.module_base.model.ExternalCacheModel
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.widget.ShareFragment
import cn.com.jallatec.module_base.widget.ShareItem
import cn.com.jallatec.lib_location.HereEngine
import cn.com.jallatec.lib_util.ext.LocationHandler
import com.blankj.utilcode.util.ActivityUtils
import com.xiaojinzi.component.bean.ActivityResult
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.RouterResult
import org.json.JSONObject
import util.justStartForResultCode

class JSApi : INativeMethods {

    @ApiMethod
    fun showToast(webContext: WebContext) {
        // The call is silently ignored, with no reply, when the page is not hosted in a
        // WebActivity or no string was sent.
        if(webContext.context is WebActivity) {
            webContext.stringExtra?.apply {
                (webContext.context as WebActivity).showToast(this)
            }
        }
    }

    @ApiMethod
    fun showDialog(webContext: WebContext) {
        if(webContext.context is WebActivity) {
            webContext.stringExtra?.apply {
                (webContext.context as WebActivity).showDialog(true, this)
            }
        }
    }

    @ApiMethod
    fun dismissDialog(webContext: WebContext) {
        // Dismissing goes through the BaseViewCapability overload of showDialog that takes only
        // the flag and no message.
        if(webContext.context is WebActivity) {
            ((webContext.context as WebActivity) as BaseViewCapability).showDialog(false)
        }
    }

    @ApiMethod
    fun showNavigationBar(webContext: WebContext) {
        // The anonymous object's enclosing method is this function, so its name becomes the event
        // name; renaming the function changes the event the page receives.
        object{}.javaClass.enclosingMethod?.apply {
            postJsEvent(this.name, mapOf("show" to webContext.booleanExtra))
        }
    }

    @ApiMethod
    fun receiverAddress(webContext: WebContext) {
        webContext.stringExtra?.apply {
            // An empty string is treated like a missing one, so no event is posted, yet the
            // callback still gets true at the end.
            val id = if(length > 0) this else null
            id?.apply {
                object{}.javaClass.enclosingMethod?.apply {
                    postJsEvent(this.name, mutableMapOf("id" to id))
                }
            }
        }
        webContext.callBack?.invoke(true)
    }

    @ApiMethod
    fun getToken(webContext: WebContext) {
        webContext.callBack?.invoke(AppViewStore.instance.token())
    }

    @ApiMethod
    suspend fun toLogin(webContext: WebContext) {
        webContext.apply {
            context?.apply {
                // Suspends until the login screen finishes; only RESULT_OK counts as success, and
                // the token is then read afresh from AppViewStore.
                val result = ((Router.withApi(RouterService::class.java).toLoginView(this).justStartForResultCode().toInt() == Activity.RESULT_OK))
                callBack?.invoke(if(result) mapOf("result" to true, "token" to AppViewStore.instance.token()) else mapOf("result" to false))
            } ?: callBack?.invoke(mapOf("result" to false))
        }
    }

    @ApiMethod
    suspend fun showPicturePicker(webContext: WebContext) {
        // 在Activity的协程中选择图片，选择期间显示加载框
        (ActivityUtils.getTopActivity() as BaseActivity<*>).apply {
            // The job launched in the activity's scope is handed to showDialog together with true;
            // the callback receives null when no map argument was sent.
            showDialog(true, launch {
                webContext.callBack?.apply {
                    this.invoke(webContext.mapExtra?.let {
                        CustomModel.handlerWebSelectPhoto(ActivityUtils.getTopActivity() as BaseActivity<*>, it)
                    })
                }

            })
        }
    }

    @ApiMethod
    fun updateOrderStatus(webContext: WebContext) {
        // A missing action or target becomes an empty string, while a present value that is not a
        // String makes the cast throw.
        AppEventManager.instance.orderStatus.postEvent(AppSimpleEvent((webContext.mapExtra?.get("action") ?: "") as String, (webContext.mapExtra?.get("target") ?: "") as String))
    }

    @ApiMethod
    fun backToMall(webContext: WebContext) {
        webContext.context?.apply {
            // Opens the home screen with the mall tab chosen through R.id.navigation_mall.
            Router.withApi(RouterService::class.java).toHome(this, R.id.navigation_mall).forward()
        }
    }

    @ApiMethod
    fun toShop(webContext: WebContext) {
        (ActivityUtils.getTopActivity() as BaseActivity<*>).apply activity@{
            webContext.stringExtra?.apply {
                // The activity label separates the activity from the inner receiver, which is the
                // shop id string.
                Router.withApi(RouterService::class.java).toShopHome(this@activity, this).forward()
            }
        }
    }

    @ApiMethod
    fun toProduct(webContext: WebContext) {
        webContext.stringExtra?.apply {
            Router.withApi(RouterService::class.java).toProductDetail1(webContext.context!!, this).forward()
        }
    }

    @ApiMethod
    suspend fun getLocation(webContext: WebContext) {
        // Each emission of the permission flow is handled on its own, and return@collect only ends
        // the handling of a denied emission after replying 9999.
        PermissionHelper.request(android.Manifest.permission.ACCESS_FINE_LOCATION,  android.Manifest.permission.ACCESS_COARSE_LOCATION).collect { permission ->
            if(!permission.isAllGranted) {
                webContext.callBack?.invoke(JsResponse(9999))
                return@collect
            }
            (LocationHandler.getLocation())?.apply {
                val latitude = latitude.toString()
                val longitude = longitude.toString()
                // Reverse-geocodes the fix, but only the city is sent as "address", and it is null
                // when the lookup returns nothing.
                val address = HereEngine.getAddress4Address(latitude, longitude)
                webContext.callBack?.invoke(JsResponse(200, mapOf("latitude" to latitude, "longitude" to longitude, "address" to address?.city)))
            } ?: run {
                // No location fix also replies 9999.
                webContext.callBack?.invoke(JsResponse(9999))
            }
        }
    }

    @ApiMethod
    fun shareMethod(webContext: WebContext) {
        val activity = (ActivityUtils.getTopActivity() as BaseActivity<*>)
        webContext.mapExtra?.apply {
            // Parse or display failures are swallowed, and this handler never invokes the callback
            // in any case.
            try {
                val json = JSONObject(this)
                val shareFragment: ShareFragment by lazy {
                    ShareFragment(
                        activity,
                        ShareItem.createAllList()
                    )
                }
                // Sharing starts only after the user picks an item, running in the activity's
                // coroutine scope with the chosen platform and four fields read from the map.
                shareFragment.show(activity.supportFragmentManager) {
                    activity.launch {
                        shareFragment.shareUrl(
                            it.platform,
                            json.getString("shareUrl"),
                            json.getString("description"),
                            json.getString("title"),
                            json.getString("imageUrl")
                        )
                    }
                }
            } catch(e: Exception) {

            }
        }
    }

    @ApiMethod
    fun schedulePay(webContext: WebContext) {
        val vo = (webContext.mapExtra)?.run {
            // Missing keys turn into the text "null" through toString, and buyNum is always "0".
            PayVO(this["amount"].toString(), this["des"].toString(), this["userId"].toString(), orderId = this["orderId"].toString(), buyNum = "0")
        } ?: return
        Router.withApi(RouterService::class.java).toCashier(ActivityUtils.getTopActivity(), vo, 3).forwardForResult(object: BiCallback<ActivityResult> {
            override fun onSuccess(result: RouterResult, t: ActivityResult) {
                webContext.callBack?.let {
                    // RESULT_OK replies method 0, code 996 replies method 1, and RESULT_CANCELED
                    // replies 6001; any other result code sends no reply.
                    when(t.resultCode) {
                        Activity.RESULT_OK -> {
                            it.invoke(JsResponse(code = 200, data = mapOf("method" to 0)))
                        }
                        Activity.RESULT_CANCELED -> it.invoke(JsResponse(code = 6001))
                        996 -> {
                            it.invoke(JsResponse(code = 200, data = mapOf("method" to 1)))
                        }
                    }
                }
            }

            override fun onError(errorResult: RouterErrorResult) {
                // A routing error replies 9999.
                webContext.callBack?.invoke(JsResponse(9999))
            }

            override fun onCancel(originalRequest: RouterRequest?) {
                // A cancelled route replies 6001, the same as a cancelled cashier.
                webContext.callBack?.invoke(JsResponse(code = 6001))
            }
        })
    }

    @ApiMethod
    fun toMapLocation(webContext: WebContext) {
        webContext.mapExtra?.run {
            val poiItem = PoiItem(this["name"].toString(), this["latitude"].toString().toDouble(), this["longitude"].toString().toDouble(), false, this["id"].toString(), address = this["address"].toString(), phone = this["phone"].toString())
            Router.withApi(RouterService::class.java).toPoiActivity(ActivityUtils.getTopActivity(), poiItem).forward()
        }
    }

    @ApiMethod
    suspend fun getExternalSearchHistory(webContext: WebContext) {
        try {
            // Without a string argument the result is null, and the reply is still 200.
            val result = webContext.stringExtra?.let {
                ExternalCacheModel().getExternalCache(it)
            }
            webContext.callBack?.invoke(JsResponse(200, result))
        } catch(e: Exception) {
            // Any failure reading the cache replies 9999 with an empty list.
            webContext.callBack?.invoke(JsResponse(9999, listOf<String>()))
        }
    }

    @ApiMethod
    suspend fun deleteExternalSearchHistory(webContext: WebContext) {
        // Without a map argument the handler returns without any reply.
        val mapExtra = webContext.mapExtra ?: return
        ExternalCacheModel().run {
            // The keyword may be absent, but type must be a String.
            deleteCacheByType(mapExtra["type"] as String, mapExtra["keyword"] as String?)
        }
        webContext.callBack?.invoke(JsResponse(200))
    }

    @ApiMethod
    suspend fun addExternalSearchHistory(webContext: WebContext) {
        // The current time is stored as the entry's createTime.
        val time: Long = System.currentTimeMillis()
        val mapExtra = webContext.mapExtra ?: return
        val params = ExternalCacheEntity(keyword = mapExtra["keyword"] as String, type = mapExtra["type"] as String, createTime = time)
        ExternalCacheModel().run {
            addExternalCache(params)
        }
        webContext.callBack?.invoke(JsResponse(200))
    }
}
