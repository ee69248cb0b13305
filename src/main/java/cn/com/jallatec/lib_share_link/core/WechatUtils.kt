/*
 * Helpers for WeChat requests and an app-store fallback. sendRequest sends a built request when
 * WeChat is installed and otherwise calls goToMarket. goToMarket prefers AppGallery on Huawei or
 * Honor devices, then the Google Play app, then the Play website in a browser. buildWeb turns a
 * URL, title, description and optional drawable into a web-page message, and authCode and
 * authError pass WeChat sign-in outcomes to the ShareCore singleton's authStream.
 */
package cn.com.jallatec.lib_share_link.core

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import androidx.core.graphics.drawable.toBitmap
import com.blankj.utilcode.util.ConvertUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.Locale

class WechatUtils {
    companion object {
        fun sendRequest(context: Context, req: BaseReq, appid: String) {
            // A new handle is made for each call with the given appid; nothing is kept between
            // requests.
            val api: IWXAPI = WXAPIFactory.createWXAPI(context, appid)
            if (api.isWXAppInstalled) {
                api.sendReq(req)
            } else {
                this.goToMarket(context,"com.tencent.mm")
            }
        }

        fun authCode(resp: SendAuth.Resp) {

            // Forwards the code to the ShareCore singleton, which emits it on authStream as a
            // WECHAT map.
            ShareCore.get().wechatAuthCode(resp.code)
        }

        fun authError() {
            ShareCore.get().wechatAuthError()
        }

        fun buildWeb(
            shareUrl: String,
            logoDrawable: Drawable?,
            title: String,
            description: String,
            scence: String
        ): SendMessageToWX.Req {
            val webPage = WXWebpageObject()
            webPage.webpageUrl = shareUrl
            val mediaMessage = WXMediaMessage(webPage)
            mediaMessage.title = title
            mediaMessage.description = description
            logoDrawable?.let {
                // The drawable is scaled to 125x125 RGB_565 and JPEG-compressed at quality 50, so
                // even a large image becomes a small thumbData byte array.
                val bitmap: Bitmap = (it as Drawable).toBitmap(125, 125, Bitmap.Config.RGB_565)
                mediaMessage.thumbData = ConvertUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG, 50)
            }
            val req = SendMessageToWX.Req().also { req ->
                req.transaction = scence
                req.message = mediaMessage
                // ShareMedia.MOMENT is "MOMENTS", so only that scene string selects the timeline
                // and "WECHAT" keeps the request's default scene. The same string also serves as
                // the transaction id.
                if (scence == ShareMedia.MOMENT) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline
                }
            }
            return req
        }

        fun goToMarket(context: Context, packageName: String) {
            val uri: Uri = Uri.parse("market://details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW, uri)

            // Check if it's a Huawei or Honor device
            if (isHuaweiOrHonor() && isPackageInstalled(context, "com.huawei.appmarket")) {
                intent.setPackage("com.huawei.appmarket")  // AppGallery package
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)  // Required when starting from a non-activity context
                context.startActivity(intent)
            } else if (isPackageInstalled(context, "com.android.vending")) {
                intent.setPackage("com.android.vending")  // Google Play package
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)  // Required when starting from a non-activity context
                context.startActivity(intent)
            } else {
                // If neither market app is available, open the Play Store website in a browser
                val webUri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                val webIntent = Intent(Intent.ACTION_VIEW, webUri)
                webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)  // Required when starting from a non-activity context
                context.startActivity(webIntent)
            }
        }

        /**
         * getPackageInfo throws NameNotFoundException for an absent package, which is turned into
         * false.
         */
        private fun isPackageInstalled(context: Context, packageName: String): Boolean {
            return try {
                context.packageManager.getPackageInfo(packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        /**
         * Lower-cases with the default locale and matches substrings: a MANUFACTURER of "HUAWEI"
         * or a BRAND of "HONOR" gives true, and a null value fails only its own check.
         */
        fun isHuaweiOrHonor(): Boolean {
            val manufacturer = Build.MANUFACTURER
            val brand = Build.BRAND

            // Check for Huawei and Honor by both MANUFACTURER and BRAND
            return (manufacturer?.lowercase(Locale.getDefault())?.contains("huawei") == true || manufacturer?.lowercase(Locale.getDefault())?.contains("honor") == true ||
                    brand?.lowercase(Locale.getDefault())?.contains("huawei") == true || brand?.lowercase(Locale.getDefault())?.contains("honor") == true)
        }
    }
}
