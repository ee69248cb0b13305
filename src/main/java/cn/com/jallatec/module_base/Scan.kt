/*
 * Routes the text from a QR scan to one of several flows: order payment, sub-wallet binding, watch
 * login, watch pairing, or a Base64-encoded in-vehicle login. The single entry point launches a
 * coroutine, waits for the scanned string from the activity, and tests it against text markers in
 * a fixed order, so a string holding several markers takes the first matching branch. Branches
 * that call the network wrap the call in the progress dialog and then open another screen through
 * RouterService. The watch and in-vehicle logins ask for confirmation through DefaultConfirmDialog
 * first. Errors not caught inside a branch reach one outer handler, which opens the pay-error
 * screen for two codes and otherwise shows a toast.
 */
package cn.com.jallatec.module_base

import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.lib_util.ext.JsonUtil
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.app.AtlasApplication
import cn.com.jallatec.module_base.app.MyContext
import cn.com.jallatec.module_base.entity.PayVO
import cn.com.jallatec.module_base.entity.ScanLoginEntity
import cn.com.jallatec.module_base.entity.WatchQRCodeInfo
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.model.CustomModel
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.service.MallService
import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.common.util.Base64Utils
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.json.JSONObject
import util.justStart

class Scan {
    companion object {

        /**
         * Returns the launched Job, which runs in the application view model's scope rather than a
         * scope owned by the calling activity.
         */
        fun handlerScan(context: BaseActivity<*>) =
            (MyContext.context() as AtlasApplication).appVM.viewModelScope.launch {
                try {
                    var result = context.startScan()
                    // A null scan result ends the coroutine without any dialog or toast.
                    if (result == null) {
                        return@launch
                    }
                    LogUtils.d("AAA", result)

                    // The payment marker may sit in a raw URL or inside a JSON object's "url"
                    // field. The JSON parse is tried first, and the raw text is kept when it
                    // throws.
                    if (result.contains("app/pay/scanCode")) {
                        var data = try {
                            JSONObject(result).getString("url")
                        } catch (e: Exception) {
                            result
                        }
                        // Checked again because a JSON "url" value need not contain the marker
                        // even when the whole text does.
                        if (data.contains("app/pay/scanCode")) {
                            // The order id is the last path segment, e.g.
                            // "…/app/pay/scanCode/12345" gives "12345". A trailing slash would
                            // give an empty id.
                            val orderId = data.split("/").last()
                            context.showDialog(true)
                            (ServiceManager.get(MallService::class.java) ?: run { context.showDialog(false); return@launch }).let { service ->
                                val entity = service.scanPay(orderId) ?: run { context.showDialog(false); return@launch }
                                // A null notMatch counts as a matching account, so no confirmation
                                // is asked.
                                if (entity.notMatch ?: false) {
                                    val isPay = context.showConfirmDialog(
                                        "The payment account is different\n from the order account, continue \nto pay？",
                                        "Cancel",
                                        "Continue"
                                    )
                                    if (!isPay) {
                                        context.showDialog(false)
                                        return@launch
                                    }
                                }
                                // Joins the goods names with commas and no trailing comma, e.g. A,
                                // B, C gives "A,B,C". A null list leaves the string empty.
                                var productNames = StringBuilder()
                                entity.goodsOrderGoods?.forEachIndexed { index, goods ->
                                    if (index < (entity.goodsOrderGoods?.size ?: 0) - 1)
                                        productNames.append("${goods.name},")
                                    else
                                        productNames.append(goods.name)
                                }
                                // The price is fixed to two decimals, e.g. 5 becomes "5.00". A
                                // price needing rounding makes setScale throw, and the outer catch
                                // turns that into the parsing toast. Missing ids fall back to
                                // empty strings.
                                val vo = PayVO(
                                    entity.price?.toBigDecimal()?.setScale(2)?.toString() ?: "",
                                    productNames.toString(),
                                    currentUser(context)?.userId ?: "",
                                    orderId = entity.orderId ?: "",
                                    cardId = entity.merchantCode ?: "",
                                    creditOrderType = "0",
                                    bindCreditCard = "0"
                                )
                                context.showDialog(false)
                                // The dialog is hidden before routing to the cashier screen with
                                // the built PayVO.
                                Router.withApi(RouterService::class.java)
                                    .toCashier(
                                        context,
                                        vo,
                                        2
                                    ).justStart()
                            }

                        }
                    } else if (result.contains("subPay")) {
                        // 校验二维码信息
                        context.showDialog(true)
                        // Errors here are handled locally, so they never reach the outer pay-error
                        // handling. An ApiException shows its message, and anything else,
                        // including a null model hitting !!, shows the parsing toast.
                        try {
                            val model = AtlasCore.walletManager.getQRCode(result)
                            context.showDialog(false)
                            Router.withApi(RouterService::class.java)
                                .toBindSubWallet(context, model = model!!).justStart()
                        } catch (e: Exception) {
                            context.showDialog(false)
                            if (e is ApiException) {
                                context.showToast(e.msg ?: "")
                            } else {
                                context.showToast("Parsing error, can't support this QR type.")
                            }
                        }

                    } else if (result.contains("watchId")) {

                        try {
                            // If "watchId=" is absent, for example "watchId:5", substringAfter
                            // returns the whole scanned text as the id.
                            result.substringAfter("watchId=").let { watchId ->
                                LogUtils.d(watchId)

                                // This try only covers building and showing the dialog. The click
                                // callbacks run later, outside it.
                                DefaultConfirmDialog(context).run {
                                    setTitle("Are you sure to log in to Huawei Watch?")
                                    setLeftText(context.resources.getString(R.string.cancel))
                                    setRightText(context.resources.getString(R.string.log_in))
                                    setLeftClick {
                                        this.dismiss()
                                    }
                                    setRightClick {
                                        this.dismiss()
                                        // Login goes ahead only when both a current user id and a
                                        // token exist. Otherwise the confirm button just closes
                                        // the dialog.
                                        currentUser(context)?.userId?.let {
                                            AppViewStore.getInstance().token()?.let {
                                                // The login call runs in a coroutine launched from
                                                // the activity, with the progress dialog shown
                                                // alongside it.
                                                context.showDialog(true, context.launch {
                                                    CustomModel.scanWatchLogin(watchId)
                                                })
                                            }

                                        }
                                        return@setRightClick
                                    }
                                    show(context.supportFragmentManager)
                                }
                            }
                        } catch (e: Throwable) {
                            context.showToast("Parsing error, can't support this QR type.")
                        }

                    } else {
                        // Tries to read the text as WatchQRCodeInfo JSON. Any parse error or a
                        // null result falls through to the Base64 login path.
                        val watchInfo = try {
                            JsonUtil.moshi
                                .adapter(WatchQRCodeInfo::class.java).fromJson(result)
                        } catch (e: Throwable) {
                            null
                        }
                        if (watchInfo != null) {
                            Router.withApi(RouterService::class.java)
                                .toWatch(context, watchInfo)
                        } else {

                            try {
                                // Takes the text after the first "?" and Base64-decodes it as
                                // UTF-8. The result is then URL-decoded and parsed as
                                // ScanLoginEntity. Text without "?" makes index 1 throw, which the
                                // empty catch below absorbs, so nothing is shown.
                                flowOf(result.split("?")[1])
                                    .map { base64 ->
                                        Base64Utils.decode(base64).toString(charset = Charsets.UTF_8).run {
                                            Uri.decode(this)
                                        }
                                    }
                                    .collect {
                                        Log.d("AAA", "handlerScan: $it")
                                        // A null entity from the parse means no dialog appears,
                                        // and the user gets no message.
                                        JsonUtil.moshi
                                            .adapter(ScanLoginEntity::class.java)
                                            .fromJson(it)?.let { entity ->

                                                DefaultConfirmDialog(context).run {
                                                    setTitle("Confirm to log in to the In-Vehicle Infotainment?")
                                                    setLeftText(context.resources.getString(R.string.cancel))
                                                    setRightText(context.resources.getString(R.string.log_in))
                                                    setLeftClick {
                                                        this.dismiss()
                                                    }
                                                    setRightClick {
                                                        this.dismiss()
                                                        // As with the watch login, this needs both a user id
                                                        // and a token, and the entity is passed through
                                                        // unchanged.
                                                        currentUser(context)?.userId?.let { id ->
                                                            AppViewStore.getInstance().token()
                                                                ?.let { token ->
                                                                    context.showDialog(true, context.launch {
                                                                        CustomModel.scanLogin(
                                                                            id,
                                                                            token,
                                                                            entity
                                                                        )
                                                                    })
                                                                }
                                                        }
                                                        return@setRightClick
                                                    }
                                                    show(context.supportFragmentManager)
                                                }

                                            }
                                        // Runs after every collected value, whether or not a
                                        // dialog was shown. The catch below swallows it, so this
                                        // branch always leaves through that catch.
                                        throw Exception()
                                    }
                            } catch (e: Exception) {
                                // ignored
                            }
                        }
                    }

                } catch (e: Exception) {
                    // Hides any progress dialog a branch left open before deciding which error to
                    // show.
                    context.showDialog(false)
                    // ApiException codes "6121" and "60004" open the pay-error screen with the
                    // exception's message instead of showing a toast.
                    if (e is ApiException && (e.code == "6121"
                                || e.code == "60004")) {
                        (MyContext.context() as AtlasApplication).appVM.viewModelScope.launch {
                            // When the current activity's class name contains "ErrorActivity",
                            // true is passed to justStart.
                            var isErrorActivity = context.javaClass.name.contains("ErrorActivity")
                            Router.withApi(RouterService::class.java)
                                .toPayError(context, e.msg ?: "").justStart(isErrorActivity)
                        }
                    } else {
                        // Other API errors show the server message, or an empty toast when it is
                        // null. Non-API errors show the generic parsing message.
                        if (e is ApiException) {
                            context.showToast(e.msg ?: "")
                        } else {
                            context.showToast("Parsing error, can't support this QR type.")
                        }
                    }
                }
            }
    }
}
