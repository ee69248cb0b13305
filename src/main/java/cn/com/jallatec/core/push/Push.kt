/*
 * Wraps the push SDK's cloud push service in a singleton that turns its callback-based register,
 * channel and alias calls into suspend functions. Each call is bridged through
 * suspendCancellableCoroutine, so a failure surfaces as a thrown PushException. Registration
 * results also go to listener lambdas held in shared mutable fields, which init lets a caller fill
 * before it registers. Only init calls PushServiceFactory.init; the other methods fetch the cloud
 * push service directly. Messages and notification clicks pass through PushStore: the post methods
 * feed it and the receive methods return its Flows.
 */
package cn.com.jallatec.core.push

import android.app.Application
import android.text.TextUtils
import android.util.Log

import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.alibaba.sdk.android.push.notification.BasicCustomPushNotification
import com.alibaba.sdk.android.push.notification.CustomNotificationBuilder

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine

object Push {

    /**
     * Set through PushServiceListener; receives the device id built the same way as getDeviceId,
     * with "new" appended.
     */
    var mOnRegisterSuccess:((String?) -> Unit)? = null
    /**
     * Receives the SDK's error code and message when registration fails, before the suspended init
     * is resumed with a PushException.
     */
    var mOnRegisterFailed:((String?, String?) -> Unit)? = null

    /**
     * Set by receiveNotify and replaced on each call; takes a notification's ext string.
     */
    var pushNotifyCallback:((ext: String) -> Boolean)? = null

    /**
     * Handed to init's block so a caller can register callbacks; each setter overwrites the
     * object-level field, so the last registration wins, even across separate init calls.
     */
    class PushServiceListener{

        fun onRegisterSuccess(block: (String?) -> Unit) {
            mOnRegisterSuccess = block
        }

        fun onRegisterFailed(block: (String?, String?) -> Unit) {
            mOnRegisterFailed = block
        }
    }

    /**
     * Initialises the factory, runs the caller's listener setup synchronously, then suspends until
     * register reports back; returns the SDK's response string, or throws PushException on
     * failure.
     */
    suspend fun init(application: Application, block: ((PushServiceListener) -> Unit)? = null): String? {
        PushServiceFactory.init(application)
        block?.invoke(PushServiceListener())
        return suspendCancellableCoroutine{
            val context = application
            val pushService = PushServiceFactory.getCloudPushService()
            pushService.register(context, object : CommonCallback {
                override fun onSuccess(response: String?) {
                    Log.i("阿里推送初始化", "阿里推送初始化成功")
                    val oldDeviceId = pushService.deviceId
                    // The listener gets the SDK device id with a suffix, for example "abc123"
                    // becomes "abc123new", while the coroutine resumes with the raw response
                    // instead.
                    val newDeviceId = oldDeviceId + "new"
                    mOnRegisterSuccess?.invoke(newDeviceId)
                    // Skips resuming once the continuation is already completed, for example after
                    // cancellation, since resuming an already resumed continuation throws.
                    if (!it.isCompleted)
                        it.resume(response)
                }

                override fun onFailed(errorCode: String, errorMessage: String) {
                    // The listener is told of the failure even when the coroutine has already
                    // completed; only the exception path is guarded.
                    mOnRegisterFailed?.invoke(errorCode, errorMessage)
                    if (!it.isCompleted){
                        Log.i("阿里推送初始化", "阿里推送初始化失败$errorCode$errorMessage")
                        it.resumeWithException(PushException(errorCode, errorMessage))
                    }
                }
            })
        }

    }

    /**
     * 注册通知栏样式
     * @param statusIcon 图标
     * @param id 自定义通知样式 ID
     */
    fun initNotifyStyle(statusIcon: Int, id: Int) {
        // Registers the style under the given id with CustomNotificationBuilder; the builder's
        // Boolean result is only logged, never returned.
        val basic = BasicCustomPushNotification()
        basic.remindType = 2
        basic.setStatusBarDrawable(statusIcon) // 设置状态栏图标
        basic.setBuildWhenAppInForeground(false)
        val isAdd = CustomNotificationBuilder.getInstance().setCustomNotification(id, basic)
        Log.d("注册通知栏", isAdd.toString())
    }

    /**
     * Same derivation as the value passed to mOnRegisterSuccess, so both report identical ids;
     * changing the suffix here means changing it in init too.
     */
    fun getDeviceId(): String{
        val oldDeviceId = PushServiceFactory.getCloudPushService().deviceId
        return oldDeviceId + "new"
    }

    fun receiveMsg(): Flow<PushEvent>{
        return PushStore.pushData
    }

    /**
     * Replaces pushNotifyCallback before returning the notify Flow, so only the most recent
     * caller's block is kept.
     */
    fun receiveNotify(block:(ext:String) -> Boolean): Flow<PushNotifyEvent>{
        pushNotifyCallback = block
        return PushStore.pushNotifyData
    }

    /**
     * 开启推送
     */
    suspend fun turnOnPushChannel(){
        // The SDK response is resumed but discarded; a failure is rethrown as PushException from
        // this suspend call.
        suspendCancellableCoroutine<String?> {
            val pushService = PushServiceFactory.getCloudPushService()
            pushService.turnOnPushChannel(object: CommonCallback{
                override fun onSuccess(response: String?) {
                    it.resume(response)
                }

                override fun onFailed(errorCode: String?, errorMessage: String?) {
                    it.resumeWithException(PushException(errorCode, errorMessage))
                }

            })
        }
    }

    /**
     * 关闭推送
     */
    suspend fun turnOffPushChannel(){
        // Same bridging as turnOnPushChannel: the response is discarded and a failure is thrown as
        // PushException.
        suspendCancellableCoroutine<String?> {
            val pushService = PushServiceFactory.getCloudPushService()
            pushService.turnOffPushChannel(object: CommonCallback{
                override fun onSuccess(response: String?) {
                    it.resume(response)
                }

                override fun onFailed(errorCode: String?, errorMessage: String?) {
                    it.resumeWithException(PushException(errorCode, errorMessage))
                }

            })
        }
    }

    /**
     * 重置推送别名， 保证同一时间只有一个 Alias
     */
    suspend fun setAlias(alias: String){
        // An empty alias only clears; otherwise removal runs first, and if it throws, addAlias is
        // never reached.
        if (TextUtils.isEmpty(alias)){
            removeAllAlias()
            return
        }

        removeAllAlias()
        addAlias(alias)

    }

    /**
     * Only clears aliases; the push channel and registration are left as they are.
     */
    suspend fun out(){
        removeAllAlias()
    }

    private suspend fun removeAllAlias(){
        suspendCancellableCoroutine<String?> {
            // Any failure propagates as PushException to setAlias or out.
            PushServiceFactory.getCloudPushService().removeAlias("",object: CommonCallback {
                override fun onSuccess(response: String?) {
                    it.resume(response)
                }

                override fun onFailed(errorCode: String?, errorMessage: String?) {
                    it.resumeWithException(PushException(errorCode,errorMessage))
                }

            })
        }
    }

    /**
     * Called only from setAlias, after removeAllAlias has returned without throwing.
     */
    private suspend fun addAlias(alias: String){
        suspendCancellableCoroutine<String?> {
            PushServiceFactory.getCloudPushService().addAlias(alias, object : CommonCallback{
                override fun onSuccess(response: String?) {

                    Log.i("PUSH ALIAS", "别名设置成功")
                    it.resume(response)
                }

                override fun onFailed(errorCode: String?, errorMessage: String?) {
                    Log.e("PUSH ALIAS", errorCode.toString())
                    it.resumeWithException(PushException(errorCode, errorMessage))
                }

            })
        }
    }

    /***
     * 发送消息
     */
    fun postMessage(event: PushEvent){
        // Feeds the event into PushStore, the source of the Flow that receiveMsg returns.
        PushStore.postMessage(event)
    }

    fun postNotifyClickEvent(event: PushNotifyEvent){
        // Feeds the click event into PushStore, the source of the Flow that receiveNotify returns.
        PushStore.postNotifyClickEvent(event)

    }

}
