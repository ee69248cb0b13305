/*
 * Singleton that starts social sharing and third-party sign-in for WeChat, WeChat Moments,
 * Facebook, Twitter and Google. Share calls upper-case the media name, fire shareEventCallback and
 * open a market page when WeChat is missing. They then either build a WeChat web-page request or
 * hand off to a Facebook or Twitter intent. googleAuth returns an AuthInfo directly, while WeChat,
 * Facebook and Twitter sign-ins push loosely typed maps onto authStream. init must run before
 * googleAuth, and the host activity must forward onActivityResult so the Facebook and Twitter SDK
 * callbacks fire.
 */
package cn.com.jallatec.lib_share_link.core

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import cn.com.jallatec.lib_util.ext.SystemUtils

import com.blankj.utilcode.util.LogUtils
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import com.twitter.sdk.android.tweetcomposer.TweetComposer

import java.io.InputStream
import java.lang.ref.WeakReference
import java.net.URL

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

const val WAXAPPKEY = "YOUR_APP_KEY"

const val WXAPPID = "YOUR_WECHAT_APP_ID"

class ShareCore private constructor() {

    /**
     * The JVM initialises this holder on first access, so the single ShareCore is created on the
     * first get() call and every caller shares it.
     */
    private object Instance {
        val shareCore = ShareCore()
    }

    /**
     * Invoked with the raw media name and URL at the start of shareUrl, shareUrlImg and
     * shareUrlImgBitmap, before the install check, so it fires even when the share ends on a
     * market page.
     */
    var shareEventCallback: ((media: String, url: String) -> Unit)? = null

    /**
     * Built by init and read by googleAuth, so calling googleAuth before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var gso: GoogleSignInOptions
    /**
     * Replaced on each faceBookAuth call; onActivityResult forwards Facebook results to whichever
     * instance was created last.
     */
    private lateinit var facebookCallbackManager: CallbackManager
    /**
     * Created by twitterAuth on first use and reused afterwards, so onActivityResult compares
     * against one stable requestCode.
     */
    private lateinit var twitterApiClient: TwitterAuthClient

    /**
     * A default MutableSharedFlow has no replay and no buffer. emit waits for active collectors
     * and drops the map when there are none, so collectors must subscribe before a sign-in starts.
     */
    private val _authStream = MutableSharedFlow<MutableMap<String, Any>>()
    /**
     * The same flow object, exposed as a read-only Flow so outside code can collect but not emit.
     * Each map holds "platform" plus either "code" (WeChat) or "id" (Facebook, Twitter).
     */
    val authStream = _authStream as Flow<MutableMap<String, Any>>

    companion object {
        fun get(): ShareCore {
            return Instance.shareCore
        }
    }


    /**
     * [微信]登录返回码回调
     */
    fun wechatAuthCode(code: String) {
        // Fire-and-forget coroutine in a new scope that is not tied to any lifecycle, so the
        // caller returns at once and emit failures are swallowed. The emitted map looks like
        // {platform=WECHAT, code=<string>}.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                _authStream.emit(mutableMapOf("platform" to "WECHAT", "code" to code))
            } catch (e: Exception) {

            }
        }
    }

    fun wechatAuthError() {
        CoroutineScope(Dispatchers.Default).launch {
            try {
                // The error reuses the "code" key but with the Int -1 instead of a String, so
                // collectors must check the value's type to tell failure from success.
                _authStream.emit(mutableMapOf("platform" to "WECHAT", "code" to -1))
            } catch (e: Exception) {

            }
        }
    }

    /**
     * 初始化分享
     * @param firebaseId 第三方登录id
     */
    fun init(context: Context, appKey: String, firebaseId: String, channel: String, pushSecret: String) {
        // Builds gso first, which googleAuth depends on; the WeChat, Facebook and Twitter setup
        // below needs only the context.
        initFireBase(firebaseId)
        initWx(context)
        initFaceBook(context)
        initTwitter(context)
    }

    private fun initTwitter(context: Context) {
        Twitter.initialize(context)
    }

    private fun initFaceBook(context: Context) {
        FacebookSdk.sdkInitialize(context)
    }

    private fun initWx(context: Context) {
        // Registers the app id with WeChat here; sendRequest later creates its own handle with the
        // same id for each request.
        val msgApi = WXAPIFactory.createWXAPI(
            context,
            "YOUR_WECHAT_APP_ID"
        )
        msgApi.registerApp("YOUR_WECHAT_APP_ID")
    }


    /**
     * Loads the launcher icon of the named package to use as the share thumbnail. Any failure,
     * such as the package being absent, is printed and yields null, and buildWeb then sends no
     * thumbnail.
     */
    private fun getAppIcon(context: FragmentActivity, packName: String): Drawable? {
        try {
            val pm = context.packageManager
            val info = pm.getApplicationInfo(packName, 0)
            return info.loadIcon(pm)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     *  分享
     * @param activity 上下文
     * @param data 分享链接
     * @param media 社交平台名字 facebook twitter wechat moment
     * @param title 分享标题
     * @param des 分享文字
     **/
    suspend fun shareUrl(
        activity: FragmentActivity,
        data: String,
        media: String,
        title: String? = null,
        des: String? = null
    ) {
        // The six-argument call resolves to the private overload with no image URL, so WeChat
        // shares use the app icon as thumbnail.
        shareUrl(activity, data, media, title, des, null)
    }

    suspend fun shareUrlImg(
        activity: FragmentActivity,
        data: String,
        media: String,
        title: String? = null,
        des: String? = null,
        img: String?,
    ) {
        // img is a URL that the private overload downloads on the IO dispatcher, only for WECHAT
        // and MOMENTS shares.
        shareUrl(activity, data, media, title, des, img)
    }


    /**
     * Same steps as the private shareUrl but takes a ready Bitmap, so nothing is downloaded; a
     * null img leaves the app icon as the thumbnail.
     */
    suspend fun shareUrlImgBitmap(
        activity: FragmentActivity,
        data: String,
        media: String,
        title: String? = null,
        des: String? = null,
        img: Bitmap?,
    ) {
        shareEventCallback?.invoke(media, data)
        // hasInstall is true for every media except WECHAT and MOMENTS, so the WeChat market page
        // opens only when WeChat is missing for a WeChat share.
        if (!hasInstall(activity, ShareMedia.toShare_Media(media.uppercase()))) {
            WechatUtils.goToMarket(activity, "com.tencent.mm")
        }

        // Twitter uses the tweet composer with just the URL, so it returns before the icon lookup.
        if (media.uppercase() == "TWITTER") {
            shareContent(activity, data, media)
            return
        }

        // This is the default thumbnail. Media names not matched below, such as WHATS_APP, get
        // nothing beyond the callback and install check.
        var icon: Drawable? = getAppIcon(activity, "cn.com.jallatec.atlas")
        when (media.uppercase()) {
            "WECHAT" -> {
                img?.let {
                   icon = BitmapDrawable(activity.resources, it)
                }
                val req = WechatUtils.buildWeb(
                    shareUrl = data,
                    logoDrawable = icon,
                    title = title ?: "",
                    description = des ?: "",
                    scence = "WECHAT"
                )
                // Sent with the scene string "WECHAT", which leaves the request at its default
                // scene; only "MOMENTS" switches it to the timeline.
                WechatUtils.sendRequest(activity, req, "YOUR_WECHAT_APP_ID")
            }
            "MOMENTS" -> {
                img?.let {
                   icon = BitmapDrawable(activity.resources, it)
                }
                val momentsReq = WechatUtils.buildWeb(
                    shareUrl = data,
                    logoDrawable = icon,
                    title = title ?: "",
                    description = des ?: "",
                    scence = "MOMENTS"
                )
                WechatUtils.sendRequest(activity, momentsReq, "YOUR_WECHAT_APP_ID")
            }
            "FACEBOOK" -> {
                shareToFacebook(activity, data)
            }
        }

    }

    /**
     * Returns null when the URL cannot be opened or read, and decodeStream itself returns null for
     * data that is not an image. The stream is closed in both cases.
     */
    private suspend fun downloadImageToBitMap(url: String): Bitmap? {
        return withContext(Dispatchers.IO) {
            var inputStream: InputStream? = null
            try {
                inputStream = URL(url).openStream()
                BitmapFactory.decodeStream(inputStream)
            } catch (e: Exception) {
                null
            } finally {
                inputStream?.close()
            }
        }
    }


    /**
     * Example: type "wechat" with urlImg set is upper-cased to WECHAT and the image is downloaded.
     * If the download fails the app icon is kept, and a web-page request with scene "WECHAT" is
     * sent.
     */
    private suspend fun shareUrl(
        context: FragmentActivity,
        url: String,
        type: String,
        title: String? = null,
        text: String? = null,
        urlImg: String? = null
    ) {
        shareEventCallback?.invoke(type, url)
        if (!hasInstall(context, ShareMedia.toShare_Media(type.uppercase()))) {
            WechatUtils.goToMarket(context, "com.tencent.mm")
        }

        if (type.uppercase() == "TWITTER") {
            shareContent(context, url, type)
            return
        }

        var icon: Drawable? = getAppIcon(context, "cn.com.jallatec.atlas")
        when (type.uppercase()) {
            "WECHAT" -> {
                // The download finishes before buildWeb runs; a null urlImg or a failed download
                // leaves icon as the app icon.
                val bitmap = urlImg?.let { downloadImageToBitMap(it) }
                bitmap?.let {
                    icon = BitmapDrawable(context.resources, it)
                }
                val req = WechatUtils.buildWeb(
                    shareUrl = url,
                    logoDrawable = icon,
                    title = title ?: "",
                    description = text ?: "",
                    scence = "WECHAT"
                )
                WechatUtils.sendRequest(context, req, "YOUR_WECHAT_APP_ID")
            }
            "MOMENTS" -> {
                // Same as the WECHAT branch except for the scene string, which makes buildWeb
                // target the timeline.
                val bitmap = urlImg?.let { downloadImageToBitMap(it) }
                bitmap?.let {
                    icon = BitmapDrawable(context.resources, it)
                }
                val momentsReq = WechatUtils.buildWeb(
                    shareUrl = url,
                    logoDrawable = icon,
                    title = title ?: "",
                    description = text ?: "",
                    scence = "MOMENTS"
                )
                WechatUtils.sendRequest(context, momentsReq, "YOUR_WECHAT_APP_ID")
            }
            "FACEBOOK" -> {
                // The Facebook share carries only the URL, as plain text.
                shareToFacebook(context, url)
            }
        }
    }

    private fun shareToFacebook(context: Context, url: String) {
        val browserIntent = Intent(Intent.ACTION_SEND)
        browserIntent.type = "text/plain"
        browserIntent.putExtra(Intent.EXTRA_TEXT, url)
        // Pinning the intent to the Facebook app package makes startActivity throw
        // ActivityNotFoundException when that app is absent, which triggers the web fallback
        // below.
        browserIntent.setPackage("com.facebook.katana")
        try {
            context.startActivity(browserIntent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.facebook.com/sharer/sharer.php")
                        .buildUpon().appendQueryParameter("u", url).build()
                )
            )
        }
    }

    /**
     * Only the TWITTER case starts an activity here; the match is case-insensitive.
     */
    fun shareContent(activity: FragmentActivity, data: String, media: String) {
        when (media.uppercase()) {
            "TWITTER" -> {
                // URL(data) throws MalformedURLException for a string without a known protocol,
                // and the exception propagates to the caller.
                activity.startActivity(
                    TweetComposer.Builder(activity)
                    .url(URL(data))
                    .createIntent())
            }
            "FACEBOOK" -> {

            }
            "MOMENTS", "WECHAT" -> {

            }
        }
    }


    /**
     * Starts as true, so any type other than WECHAT or MOMENTS counts as installed: "facebook",
     * for example, returns true without a package check.
     */
    fun hasInstall(context: Activity, type: String): Boolean {
        var has = true
        when (type.uppercase()) {
            "WECHAT", "MOMENTS" -> {
                has = SystemUtils.isInstall(context, "com.tencent.mm")
            }
        }
        return has
    }


    /**
     *  初始化firebase 配置
     */
    private fun initFireBase(authId: String) {
        // 设置获取哪些信息
        gso = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(authId)
            .requestEmail()
            .build()
    }

    /**
     *  Facebook 登录
     */
    suspend fun faceBookAuth(context: FragmentActivity) {
        // A new CallbackManager is created on each call. onActivityResult must route the login
        // result to it, or the suspension below waits until the caller is cancelled.
        facebookCallbackManager = CallbackManager.Factory.create()
        val loginManager = LoginManager.getInstance()
        loginManager.logInWithReadPermissions(
            context,
            arrayListOf("email", "public_profile", "user_friends")
        )
        // Suspends until the SDK reports back. Success resumes with the token, cancel throws
        // CancellationException in the caller, and an error cancels with the FacebookException as
        // cause.
        val accessToken =
            suspendCancellableCoroutine<AccessToken> { continuation ->
                loginManager.registerCallback(
                    facebookCallbackManager, object : FacebookCallback<LoginResult> {
                        override fun onCancel() {
                            continuation.cancel()
                        }

                        override fun onError(error: FacebookException) {
                            continuation.cancel(error)
                        }

                        override fun onSuccess(result: LoginResult) {
                            continuation.resume(result.accessToken)
                        }

                    }
                )
            }
        // The callback emits {platform=FACEBOOK, id=<id>} from the activity's lifecycleScope, so
        // nothing is emitted after the activity is destroyed. A null obj gives an empty id.
        val request =
            GraphRequest.newMeRequest(
                accessToken
            ) { obj, response ->
                context.lifecycleScope.launch {
                    if (response?.error != null) {
                        throw Exception(response.error?.exception)
                    }
                    LogUtils.i("facebbokGraph", obj)
                    val bId = obj?.get("id") ?: ""
                    _authStream.emit(
                        mutableMapOf("platform" to "FACEBOOK", "id" to bId)
                    )
                }

            }
        // executeAsync is started on the main thread. faceBookAuth returns before the graph
        // response, so the id reaches callers only through authStream.
        withContext(Dispatchers.Main) {
            val parameters = Bundle()
            parameters.putString("fields", "id,name")
            request.parameters = parameters
            request.executeAsync()
        }
    }

    /**
     * google 登录
     */
    suspend fun googleAuth(context: FragmentActivity): AuthInfo? {
        // Suspends until the sign-in activity returns: it resumes with an AuthInfo on success, or
        // cancels on failure or user cancellation.
        return suspendCancellableCoroutine { continuation ->
            val activity = WeakReference(
                context
            )
            val mGoogleSignInClient: GoogleSignInClient =
                GoogleSignIn.getClient(context, gso)
            val signInIntent: Intent = mGoogleSignInClient.signInIntent
            // Headless fragment added to the activity so that the sign-in result comes back to its
            // onActivityResult, which calls resultCallback; the host activity does not need to
            // forward this result.
            val resultFragment = ResultFragment()
            resultFragment.resultCallback = { requestCode, resultCode, googleData ->
                context.supportFragmentManager.beginTransaction().remove(resultFragment).commitNow()
                if (requestCode == 123 && googleData != null) {
                    Log.i("google登录", "${googleData.extras}")
                    // Only request code 123, the one passed to startActivityForResult below, is
                    // handled, and only when result data is present.
                    val task: Task<GoogleSignInAccount> =
                        GoogleSignIn.getSignedInAccountFromIntent(googleData)
                    Log.i("google登录Task", "${googleData.extras}")

                    try {
                        // getResult throws ApiException on failure. On success AuthInfo gets the
                        // account id, and name and photo stay at their empty-string defaults.
                        val account = task.getResult(ApiException::class.java)!!
                        val mTokenId: String = account.idToken!!
                        // the token itself is a credential and stays out of the log
                        Log.i("google登录Id", "idToken length: ${mTokenId.length}")
                        val info = AuthInfo(
                            "GOOGLE",
                            account.id!!,
                        )
                        continuation.resume(info)
                    } catch (e: ApiException) {
                        e.printStackTrace()
                        // User cancellation reaches the caller as CancellationException; any other
                        // status code cancels with a generic exception.
                        if (e.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                            continuation.cancel()
                        } else {
                            continuation.cancel(Exception("GoogleService is unavailable"))
                        }
                    }
                }
            }
            // commitNow attaches the fragment synchronously, which startActivityForResult on the
            // fragment requires before the next line runs.
            activity.get()?.supportFragmentManager?.beginTransaction()?.add(resultFragment, "result")
                ?.commitNow()
            resultFragment.startActivityForResult(signInIntent, 123)
        }

    }

    /**
     * twitter 登录
     */

    private fun twitterAuth(activity: FragmentActivity) {
        // Creates the client only once; later calls reuse it so onActivityResult can compare
        // against its requestCode.
        if (!this::twitterApiClient.isInitialized) {
            twitterApiClient = TwitterAuthClient()
        }
        twitterApiClient.authorize(activity, object : Callback<TwitterSession>() {
            override fun failure(p0: TwitterException?) {
                // Failure only cancels the pending authorization; nothing is emitted, so
                // authStream collectors see no event.
                twitterApiClient.cancelAuthorize()
            }

            override fun success(result: Result<TwitterSession>) {
                LogUtils.i("twitter授权成功", result.data)
                // launchWhenResumed holds the emit until the activity is resumed after the Twitter
                // screen closes; the id is the numeric Twitter user id.
                activity.lifecycleScope.launchWhenResumed {
                    _authStream.emit(
                        mutableMapOf(
                            "platform" to "TWITTER",
                            "id" to result.data.userId
                        )
                    )
                }
            }
        })
    }

    /**
     * 登录
     * @param activity 上下文
     * @param type 社交平台名字 FACEBOOK TWITTER WECHAT
     */
    suspend fun auth(
        activity: FragmentActivity,
        type: String
    ) {
        // Matched case-sensitively, unlike the share calls. GOOGLE and any other value do nothing
        // here, since googleAuth returns its result directly.
        when (type) {
            "WECHAT" -> {
                // WeChat sign-in only sends the request; the code arrives later through
                // WechatUtils.authCode and then authStream.
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                WechatUtils.sendRequest(
                    activity,
                    req,
                    "YOUR_WECHAT_APP_ID"
                )
            }
            "TWITTER" -> {
                twitterAuth(activity)
            }
            "FACEBOOK" -> {
                // Suspends until Facebook login completes or is cancelled; the id then arrives on
                // authStream.
                faceBookAuth(activity)

            }

        }
    }


    /**
     *  用在onActivityResult
     */
    fun onActivityResult(
        context: Context,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        LogUtils.i(requestCode, resultCode)

        // Any exception is swallowed, including access to facebookCallbackManager or
        // twitterApiClient before its flow ever ran, so results from other flows are ignored.
        try {
            // Facebook login request code
            if (requestCode == 64206) {
                facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
                return
            }
            // The Twitter request code comes from the client created in twitterAuth.
            if (requestCode == twitterApiClient.requestCode) {
                twitterApiClient.onActivityResult(requestCode, resultCode, data)
            }
        } catch (e: Exception) {
        }

    }

    fun release() {
    }
}
