/*
 * Top-level helpers for any FragmentActivity: starting coroutines through BaseActivity, opening
 * the login screen and awaiting its result, and showing styled toasts.
 */
package cn.com.jallatec.module_base

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import cn.com.jallatec.module_base.route.RouterService
import com.blankj.utilcode.util.ToastUtils
import com.xiaojinzi.component.impl.Router
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import util.justStartForResultCode

fun <T> FragmentActivity.launch(
    block: suspend CoroutineScope.() -> T,
    error: (suspend (Exception) -> Boolean)? = null,
    cancel: (suspend (CancellationException) -> Unit)? = null,
    context: CoroutineContext = EmptyCoroutineContext,//协程调度器
) =
    if (this is BaseActivity<*>){
        // Inside this branch the receiver is smart-cast to BaseActivity, so this call resolves to
        // its member launch, not to this extension. Other activities get null instead of a Job.
        launch(block,error,cancel,context)
    }else{
        null
    }

suspend fun FragmentActivity.toLogin():Boolean{
    // Opens the login view with request code 1 and suspends until a result code arrives. Any code
    // other than RESULT_OK, such as a cancel, makes this return false.
    val resultCode =    Router.withApi(RouterService::class.java).toLoginView(this,1).justStartForResultCode()
    val code = resultCode.toInt()
    return code== Activity.RESULT_OK

}

fun FragmentActivity.showToast(msg:String, gravity: Int = Gravity.CENTER){
    // Centred with no offset by default, with a translucent dark background and light text.
    ToastUtils.make()
        .setGravity(gravity,0,0)
        .setBgColor(Color.parseColor("#E6000000"))
        .setTextColor(Color.parseColor("#E6FFFFFF"))
        .show(msg)
}
