/*
 * Acts as a pass-through screen for deep-link intents: it reads the intent's URI, picks a
 * destination from the URI path, and opens that page through a RouterService proxy with values
 * taken from the query string. The dispatch runs in onResume inside a lifecycle-bound coroutine,
 * so it runs again on each resume while the activity is alive. Unknown paths close the screen. Any
 * exception during dispatch shows its message as a toast and then either closes this screen or,
 * when it is the only open activity, opens the home page.
 */
package cn.com.jallatec.module_base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.PersistableBundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import cn.com.jallatec.module_base.entity.MsgNoticeItem
import cn.com.jallatec.module_base.entity.PoiItem
import cn.com.jallatec.module_base.http.WebPage
import cn.com.jallatec.module_base.route.RouterService
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.justStart

/**过渡页面
 */
class RouterFilterActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        // Unspecified orientation leaves the choice to the system rather than locking this screen
        // to portrait or landscape.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
    override fun onResume() {
        super.onResume()
        // finish() only schedules the close and does not return, so the method carries on; the
        // coroutine below then does nothing because intent.data?.let receives null.
        if (intent.data == null) {
            LogUtils.i("无效的路径")

            finish()
        }

        LogUtils.i("路径uri",intent.data.toString())


        // lifecycleScope is cancelled when the activity is destroyed, which also cancels the
        // one-second delay in the music branch if the screen goes away during it.
        lifecycleScope.launch {
            try {
                intent.data?.let { uri->
                    LogUtils.i("路径path",uri.path)
                    // Each branch matches one or two path strings exactly. Missing query
                    // parameters mostly become an empty string, so the target page gets "" rather
                    // than null.
                    when (uri.path) {
                        "/discover/moment_detail","/share/dynamic"->{
                            // A missing purpose falls back to "0", not "", so
                            // "/share/dynamic?dynamicId=5" opens the moment detail with id "5" and
                            // purpose "0".
                            Router.withApi(RouterService::class.java)
                                .toMomentDetail(
                                    this@RouterFilterActivity,
                                    uri.getQueryParameter("dynamicId")?:"",
                                    uri.getQueryParameter("purpose")?:"0"
                                )
                                .justStart(true)
                        }
                        "/discover/qa_detail","/share/qa"->{
                            Router.withApi(RouterService::class.java)
                                .toQADetail(
                                    this@RouterFilterActivity,
                                    uri.getQueryParameter("questionId")?:""
                                )
                                .justStart(true)
                        }
                        "/share/info", "/discover/info_detail"->{
                            Router.withApi(RouterService::class.java)
                                .toInfoDetail(
                                    this@RouterFilterActivity,
                                    uri.getQueryParameter("informationId")?:""
                                )
                                .justStart(true)
                        }
                        "/share/shop","/mall/product_detail"->{
                            Router.withApi(RouterService::class.java)
                                .toProductDetail2(
                                    this@RouterFilterActivity,
                                    uri.getQueryParameter("id")?:""
                                )
                                .justStart(true)
                        }
                        "/discover/activities_detail","/share/activity"->{
                            Router.withApi(RouterService::class.java)
                                .toActivitiesDetail(
                                    this@RouterFilterActivity,
                                    uri.getQueryParameter("activityId")?:""
                                )
                                .justStart(true)
                        }

                        "/web/logistics"->{
                            // Logistics opens the web page with needLogin=true and passes the
                            // order id in a bundle under the key "orderId".
                            Router.withApi(RouterService::class.java)
                                .toWebPage2(
                                    this@RouterFilterActivity,
                                    WebPage.LOGISTICS,
                                    needLogin=true,
                                    params=bundleOf("orderId" to (uri.getQueryParameter("orderId")?:""))
                                )
                                .justStart(true)
                        }

                        "/car/receiver"->{
                            val address=PoiItem()
                            address.latitude=uri.getQueryParameter("latitude")?.toDouble()
                            address.longitude=uri.getQueryParameter("longitude")?.toDouble()

                            // The context passed here is the current top activity from
                            // ActivityUtils, not this screen as in the other branches.
                            Router.withApi(RouterService::class.java)
                                .toPoiActivity(ActivityUtils.getTopActivity(), address, true)
                                .justStart(true)
                        }
                        "/msg/message_detail"->{
                            // Title and description go into the message item as they are, so
                            // either can be null when the link omits it.
                            Router.withApi(RouterService::class.java)
                                .toMessageDetail2(
                                    this@RouterFilterActivity,
                                    msg = MsgNoticeItem(
                                        description = uri.getQueryParameter("des"),
                                        title = uri.getQueryParameter("title"))
                                )
                                .justStart(true)
                        }
                        "/msg/attention"->{
                            Router.withApi(RouterService::class.java)
                                .toAttentionMsg(this@RouterFilterActivity)
                                .justStart(true)
                        }
                        "/activity/vote"->{
                            Router.withApi(RouterService::class.java)
                                .toWebPage2(
                                    this@RouterFilterActivity,
                                    WebPage.VOTE,
                                    needLogin=false,
                                    params=bundleOf("id" to (uri.getQueryParameter("id")?:""))
                                )
                                .justStart(true)
                        }
                        "/discover/long_article_detail"->{
                            // This branch only logs the id. It starts no page and does not call
                            // finish.
                            val dynamicId=uri.getQueryParameter("dynamicId")
                            LogUtils.i("长文H5    dynamicId:${dynamicId?:""}")
                        }

                        "/msg/praise"->{
                            Router.withApi(RouterService::class.java)
                                .toPraiseMsg(this@RouterFilterActivity)
                                .justStart(true)
                        }
                        "/msg/review"->{
                            Router.withApi(RouterService::class.java)
                                .toReviewMsg(this@RouterFilterActivity)
                                .justStart(true)
                        }

                        "/share/maintenance/shop"->{
                            // shopId has no "" fallback here, so a link without it puts null into
                            // the bundle, while isShare is always the string "true".
                            Router.withApi(RouterService::class.java)
                                .toWebPageSync(
                                    this@RouterFilterActivity,
                                    WebPage.MAINTENANCE_SHOP,
                                    needLogin=false,
                                    params=bundleOf("isShare" to "true","shopId" to uri.getQueryParameter("shopId")))
                                .justStart(true)
                        }


                        "/car/music"->{
                            // Waits one second before opening the music page. The wait suspends
                            // the coroutine, not the main thread.
                            delay(1000)
                            LogUtils.i("fromId =${uri.getQueryParameter("userId")}")
                            Router.withApi(RouterService::class.java)
                                .toMusic(
                                    this@RouterFilterActivity,
                                    uri.getQueryParameter("listId")?:"",
                                    uri.getQueryParameter("userId")?:""
                                )
                                .justStart(true)

                        }
                        else->{
                            // Any path not listed above, including a null path, simply closes this
                            // screen.
                            finish()
                        }
                    }
                }
            } catch (e: Exception) {
                // Cancellation must propagate so that a destroyed activity stops the coroutine
                // rather than showing a toast.
                if (e is CancellationException) throw e
                showToast(e.message?:"")
                // The list counts this screen too, so a size above one means another page sits
                // underneath. For example, a cold start from a link gives a size of 1, and the
                // home page is opened instead.
                if (ActivityUtils.getActivityList().size>1){
                    finish()
                }else {
                    // no other page is open: bring up the home page
                    Router.withApi(RouterService::class.java)
                        .toHome(this@RouterFilterActivity)
                        .justStart(true)
                }
            }
        }
    }
}
