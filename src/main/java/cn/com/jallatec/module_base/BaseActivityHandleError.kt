/*
 * Maps an exception from a BaseActivity coroutine to a reaction the user sees. The checks run in
 * order and the first matching type wins, so a subclass must be tested before any broader type it
 * extends. Most branches end in showOperationState with -1 and a message. A 401 or 403
 * AcoException logs out instead, and some cases are dropped silently.
 */
package cn.com.jallatec.module_base

import android.util.Log
import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.exception.ControlExecption
import com.blankj.utilcode.util.StringUtils
import com.eltera.acosdk.core.api.AcoException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException

/**
 * 异常统一处理
 */
internal fun BaseActivity<*>.handleError(e: Exception) {
    // Moshi data-shape errors are swallowed with no message shown.
    if (e is JsonDataException) {
        return
    } else if (e is ApiException) {
        handlerApiException(e)
    } else if (e is AcoException) {    //AcoException
        if (e.code == 403 || e.code == 401) { // 401/403 时退出登录并清除WIDGET数据
            // Logout runs on an IO coroutine not tied to this activity and is not awaited, so
            // widget data is cleared right after on the calling thread.
            CoroutineScope(Dispatchers.IO).launch {
                logOut()
            }
            clearAppWidgetData()
            // The token dialog is shown only if the stored login state still reports logged in
            // when this line runs.
            if (AppViewStore.getInstance().isLogin()) {
                showTokenDialogSafely()
            }
        } else {
            showOperationState(-1, e.msg ?: "UnKnow Error")
        }
    } else if (e is CancellationException) {
        // Cancellation is only logged and never shown to the user.
        Log.e(getTAG(), "JOB被取消")
    } else if (e is ConnectException ||e is SocketTimeoutException
        || e is SocketException || e is UnknownHostException
        || e is HttpException || e is SSLHandshakeException) {
        // Every transport-level failure, including HTTP error responses, gets the same generic
        // network message.
        val errorMsg = StringUtils.getString(R.string.network_request_failed)
        showOperationState(-1, errorMsg)
    } else if(e is JsonEncodingException) {
        val errorMsg = StringUtils.getString(R.string.api_data_parse_error)
        showOperationState(-1, errorMsg)
    } else if(e is ControlExecption) {
        showOperationState(-1, e.message ?: "UnKnow Error",4000)
    } else if(e is SSError){
        // SS errors show their message with the code appended; for example, message Timeout with
        // code 5 gives Timeout[5].
        showOperationState(-1, "${e.message}[${e.code}]")
    } else if (e.message == "Please Login") {
        //不用处理
    } else {
        // Any other exception shows its own message, or UnKnow Error when the message is null; a
        // message of exactly Please Login is skipped by the branch above.
        showOperationState(-1, e.message ?: "UnKnow Error")
    }

}
