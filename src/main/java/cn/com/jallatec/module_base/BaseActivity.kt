/*
 * Base activity that inflates a view binding, lays it out edge to edge with inset padding, and
 * runs the subclass's initView once the activity reaches STARTED. Coroutines started through its
 * launch helpers run in lifecycleScope. Cancellation goes to a cancel handler and other exceptions
 * go to an error handler, which by default feeds errorObserver and then handlerError. A job can be
 * bound to the loading dialog or to the in-layout loading view: the UI hides when the job
 * completes, and a back press cancels an active bound job before anything else. API error codes
 * choose between a toast, the login page and a token-expired dialog, and the token, MQI and report
 * dialogs each keep a job and a dialog reference so they are not stacked.
 */
package cn.com.jallatec.module_base

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.PowerManager
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.lifecycle.withStarted
import androidx.viewbinding.ViewBinding
import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.lib_ui.HideIMEUtil
import cn.com.jallatec.lib_ui.UIConfig
import cn.com.jallatec.lib_ui.ext.gone
import cn.com.jallatec.lib_ui.ext.visible
import cn.com.jallatec.lib_ui.wiget.CustomToolbar
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.databinding.ProgressDialogBinding
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.util.ShowUtils
import cn.com.jallatec.module_base.widget.DefaultProgressDialogFragment
import cn.com.jallatec.module_base.widget.OperationDialog
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import util.justStart
import util.justStartForResultIntentOnResultOk
import java.util.LinkedList
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity(), BaseViewCapability {

    /**
     * Per-instance lock that makes concurrent logOut calls from this activity's coroutines run
     * appViewStore.out one after another.
     */
    private val mutex = Mutex()
    @JvmField
    protected val TAG: String = javaClass.simpleName
    /**
     * Fragment tag that showTokenDialog looks up so that a token-expired dialog already on screen
     * is not added a second time.
     */
    internal val TOKEN_EXPIRED_DIALOG_TAG = "TOKEN_OFFLINE_DIALOG"
    /**
     * Time in milliseconds of the last accepted showTokenDialogSafely call; starts at 0, so the
     * first call always passes the throttle.
     */
    private var lastShowTime = 0L
    lateinit var binding: T
        protected set

    // ⚠️ 不暴露 var，用方法控制
    internal var _bindJob: Job? = null
    /**
     * Before a new job is bound, any previously bound job that is still active is cancelled, so
     * only one job drives the loading UI at a time.
     */
    private fun setBindJob(value: Job?) {
        LogUtils.i("bindJob", value.toString())
        if (_bindJob != null) {
            hasCancelJob()
        }
        _bindJob = value
    }
    private var delayDismiss: Job? = null
        set(value) {
            field = value
            field?.invokeOnCompletion {
                operationDialog?.dialog?.let {
                    if (it.isShowing) {
                        operationDialog?.dismissAllowingStateLoss()
                    }
                }

            }
        }

    /**
     * Subclasses may override the defaults below: edgeToTop keeps the root's own top padding
     * instead of the status bar inset, requireHideIME wraps the activity with HideIMEUtil, and
     * enableLoadingState puts the content inside a loading container.
     */
    open fun topView(): View? = null
    open fun requireHideIME() = true
    open fun enableLoadingState() = false

    private var loadingViewBinding: ProgressDialogBinding? = null
    protected open val loadingDialog: DefaultProgressDialogFragment by lazy {
        DefaultProgressDialogFragment.newInstance()
    }
    private var tokenDialogJob: Job? = null
    private var mlock: PowerManager.WakeLock? = null
    private val _backListeners = LinkedList<() -> Boolean>()
    protected var operationDialog: OperationDialog? = null
    internal var tokenDialog: DefaultConfirmDialog? = null
    internal var mqiDialog: DefaultConfirmDialog? = null
    internal var reportDialog: DefaultConfirmDialog? = null
    private var reportDialogJob: Job? = null
    private var mqiDialogJob: Job? = null
    open fun edgeToTop() = false
    protected var startTime: Long? = null
    protected var endTime: Long? = null
    val appViewStore: AppViewStore by lazy { AppViewStore.getInstance() }

    val customBar: CustomToolbar? by lazy { findViewById<CustomToolbar>(R.id.custom_bar) }

    /**
     * Pads the binding root by the system bar insets, because onCreate turns off decor fitting.
     * For the bottom it takes the larger of the bar and keyboard insets: a 48 px navigation bar
     * with an 800 px keyboard gives 800, so the content sits above the keyboard. The insets are
     * returned unconsumed, so child views still receive them.
     */
    open fun setWindowInsetListener() {// window insets listener
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            val bottomPadding = max(statusBarInsets.bottom, imeInsets.bottom)
            view.setPadding(
                view.paddingLeft,
                if (edgeToTop()) view.paddingTop else statusBarInsets.top,
                view.paddingRight,
                bottomPadding
            )

            windowInsets
        }
    }



    /**
     * The order matters: decor fitting is turned off before the content is set, the binding exists
     * before it is optionally wrapped in the loading container, and the insets listener needs
     * binding.root. Toolbar setup and initView wait until STARTED, and any exception they throw is
     * only printed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val color =
            ColorDrawable(ContextCompat.getColor(this, R.color.default_background))
        window.setBackgroundDrawable(color)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = inflateBinding()
        val rootView = if (enableLoadingState()) bindLoadingView(binding.root) else binding.root
        setContentView(rootView)
        if(requireHideIME()) HideIMEUtil.wrap(this)
        BarUtils.setNavBarColor(
            this,
            resources.getColor(R.color.default_background)
        )
        setWindowInsetListener()
        launchWhenStart(
            block = {
                setCustomBar()
                initView(savedInstanceState)
            },
            error = { it.printStackTrace() }
        )

    }

    /**
     * Only applies when the layout contains a view with the custom_bar id; the back arrow goes
     * through onBackPressed, so it follows the same chain as the hardware back key.
     */
    private fun setCustomBar() {
        customBar?.apply {
            setNavigationIcon(cn.com.jallatec.lib_ui.R.mipmap.icon_back_main)
            setBackAction {
                onBackPressed()
            }
        }
    }

    /**
     * The operation dialog is closed when the activity leaves the foreground, so it is not left
     * over when the user returns.
     */
    override fun onPause() {
        super.onPause()
        operationDialog?.dialog?.let {
            if (it.isShowing) {
                operationDialog?.dialog?.dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // startTime is set on every resume, and endTime is set in onDestroy.
        startTime = System.currentTimeMillis()
    }

    fun setStatusBarColor(color: Int) {
        BarUtils.setStatusBarColor(this, color)
    }

    abstract fun inflateBinding(): T
    abstract fun initView(savedInstanceState: Bundle?)

    open fun onBack(): Boolean {
        return false
    }

    /**
     * Back handling stops at the first step that consumes it: an active bound job is cancelled and
     * the loading dialog hidden; then listeners run in the order they were added, and the first
     * one returning true wins; a loading dialog that is added blocks back entirely; then the
     * onBack hook; and only after all of these the default behaviour.
     */
    override fun onBackPressed() {
        val flag = hasCancelJob()
        if (flag) {
            showDialog(false)
            return
        }
        for (listener in _backListeners) {
            if (listener.invoke())
                return
        }

        if (loadingDialog.isAdded) {
            return
        }

        if (onBack()) return
        super.onBackPressed()
    }

    /**
     * Returns true only when the bound job was still active and has now been cancelled; a finished
     * or null job gives false.
     */
    private fun hasCancelJob(): Boolean {
        if (_bindJob?.isActive == true) {
            cancelJob(_bindJob!!, CancellationException("back CancelJob"))
            return true
        }
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key's down event is routed to onBackPressed and always consumed, so every back
        // path goes through the chain above.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun setMainTitle(resID: Int) {
        customBar?.setMainTitle(resID)
    }

    fun setMainTitle(text: String) {
        customBar?.setMainTitle(text)
    }

    fun addBackListener(backBlock: (() -> Boolean)?) {
        backBlock?.let { _backListeners.add(it) }
    }

    /**
     * Removal works by equality, so the same lambda instance that was passed to addBackListener
     * must be passed here.
     */
    fun removeBackListener(backBlock: (() -> Boolean)?) {
        _backListeners.remove(backBlock)
    }

    fun showToast(resID: Int) {
        showToast(getString(resID))
    }

    fun showToast(content: String) {
        showToast(content, Gravity.CENTER)
    }

    /**
     * color and size are resource ids, which are resolved here; the click handler is attached to
     * the text view returned by the toolbar only when one is given.
     */
    fun setRightTitle(
        resID: Int,
        color: Int = R.color.white,
        size: Int = R.dimen.pt32,
        clickEvent: (() -> Unit)? = null
    ) {
        val string = resources.getString(resID)
        val resColor = resources.getColor(color)
        val textSize = resources.getDimensionPixelSize(size)
        customBar?.apply {
            val textView = setRightTitle(string)
            setRightColor(resColor)
            setRightTitleSize(textSize)
            clickEvent?.let { event ->
                textView.setOnClickListener { event() }
            }
        }
    }

    fun setRightIcon(resID: Int?, clickEvent: (() -> Unit)?) {
        customBar?.let { bar ->
            if (resID == null) {
                bar.imgRight.visibility = View.INVISIBLE
                return
            }

            val imgView = bar.setRightIcon(resID)
            clickEvent?.let { event ->
                imgView.setOnClickListener { event() }
            }
        }
    }

    fun setRightTitleClick(block: (View) -> Unit) {
        customBar?.rightTitle?.setOnClickListener { block(it) }
    }

    /**
     * Synchronized on the activity. Showing is skipped while the fragment is already added, so
     * repeated calls do not add it twice. Empty text falls back to the loading string. Hiding only
     * happens once the fragment has created its dialog.
     */
    @Synchronized
    override fun showDialog(isShow: Boolean, text: String) {
        if (isShow) {
            if (!loadingDialog.isAdded) {
                loadingDialog.showMessage(
                    supportFragmentManager,
                    text.ifEmpty { getString(R.string.loading) },
                    true
                )
            }
        } else {
            if (loadingDialog.dialog != null) {
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * 展示loading弹窗。为true显示dialog，false关闭
     */
    fun showDialog(
        isShow: Boolean,
        block: (suspend CoroutineScope.() -> Any?)? = null,
        text: String = ""
    ) {
        // Without a block this only shows or hides the dialog; with a block, the block is launched
        // with the default handlers and its job is bound to the dialog.
        if (block == null) return showDialog(
            isShow, text
        )
        showDialog(
            isShow,
            launch(block = block)
        )
    }

    /**
     * Binds the job, then hides at once if it has already completed, or otherwise shows or hides
     * as asked. The completion handler hides the dialog when the bound job ends, including by
     * cancellation from a back press.
     */
    fun showDialog(
        isShow: Boolean,
        job: Job?,
        text: String = ""
    ) {
        setBindJob(job)
        if (job?.isCompleted == true) {
            showDialog(false, text)
        } else
            showDialog(isShow)

        _bindJob?.invokeOnCompletion {
            showDialog(false)
        }
    }

    /**
     * True only while the loading fragment's dialog exists and is on screen.
     */
    override fun isShowingDialog(): Boolean {
        return loadingDialog.dialog?.isShowing == true
    }

    open val defaultCancel: (suspend (Exception) -> Unit) = { exception ->
        if (_bindJob == this@BaseActivity) {
            showDialog(false)
            setBindJob(null)
            LogUtils.i("JOB被取消",
                exception.toString())
        }
    }

    /**
     * The default error handler forwards every exception to errorObserver and reports it as
     * handled.
     */
    open val defaultError: (suspend (Exception) -> Boolean) = {
        errorObserver.onChanged(it)
        true
    }

    /**
     * The launch { } form, with the default error and cancel handlers.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        launch(block, defaultError, defaultCancel, EmptyCoroutineContext)

    /**
     * Runs the block in lifecycleScope, so it is cancelled when the activity is destroyed.
     * Cancellation is passed to cancel and not rethrown, and any other Exception is passed to
     * error, whose Boolean result is not used here. Throwables that are not Exceptions are not
     * caught.
     */
    open fun <T> launch(
        block: suspend CoroutineScope.() -> T,
        error: (suspend (Exception) -> Boolean)? = defaultError,
        cancel: (suspend (CancellationException) -> Unit)? = defaultCancel,
        context: CoroutineContext = EmptyCoroutineContext
    ): Job {
        return lifecycleScope.launch(context) {
            try {
                block()
            } catch (e: CancellationException) {
                cancel?.invoke(e)
            } catch (e: Exception) {
                error?.invoke(e)
            }
        }
    }

    /**
     * Same wrapping as launch, but the block is held until the lifecycle is at least STARTED, and
     * with no handlers by default a caught exception is silently dropped.
     */
    protected fun <T> launchWhenStart(
        block: suspend CoroutineScope.() -> T,
        error: (suspend (Exception) -> Unit)? = null,
        cancel: (suspend (CancellationException) -> Unit)? = null
    ): Job {
        return lifecycleScope.launchWhenStarted {
            try {
                block()
            } catch (e: CancellationException) {
                cancel?.invoke(e)
            } catch (e: Exception) {
                error?.invoke(e)
            }
        }
    }

    /**
     * Plain async in lifecycleScope with no exception wrapping; failures surface when the Deferred
     * is awaited.
     */
    fun <T> async(
        block: suspend CoroutineScope.() -> T,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT
    ): Deferred<T> {
        return lifecycleScope.async(context = context, start = start, block = { block() })
    }

    /**
     * Like launchWhenStart, except the block waits for RESUMED.
     */
    protected fun <T> launchWhenResume(
        block: suspend CoroutineScope.() -> T,
        error: (suspend (Exception) -> Unit)? = null,
        cancel: (suspend (CancellationException) -> Unit)? = null
    ): Job {
        return lifecycleScope.launchWhenResumed {
            try {
                block()
            } catch (e: CancellationException) {
                cancel?.invoke(e)
            } catch (e: Exception) {
                error?.invoke(e)
            }
        }
    }

    /**
     * Every resource lookup is scaled by AdaptScreenUtils: in portrait against UIConfig.HEIGTH,
     * and in landscape against UIConfig.WIDTH.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()

        return if (ScreenUtils.isPortrait()) {
            AdaptScreenUtils.adaptHeight(resources, UIConfig.HEIGTH)
        } else {
            AdaptScreenUtils.adaptWidth(resources, UIConfig.WIDTH)
        }
    }

    @Synchronized
    override fun showOperationState(state: Int, msg: String, delay: Long) {
        ShowUtils.showToastImg(this, state, msg)
    }

    private fun delayDisMiss(delay: Long) {
        if (delayDismiss != null) {
            if (!delayDismiss!!.isCompleted)
                delayDismiss!!.cancel()
        }
        delayDismiss = launch(block = { kotlinx.coroutines.delay(delay) })
    }

    fun getTAG() = TAG

    /**
     * Hides the loading dialog first, so an error never leaves it spinning, logs the exception and
     * then hands it to handlerError.
     */
    open val errorObserver: Observer<Exception> = Observer<Exception> {
        showDialog(false)
        LogUtils.i(this::class.java, "errorObserver", it)
        it?.let { handlerError(it) }
    }

    /**
     * Drops the dialog references, cancels the dialog jobs and clears the back listeners before
     * the superclass is destroyed.
     */
    override fun onDestroy() {
        endTime = System.currentTimeMillis()
        tokenDialog = null
        operationDialog = null
        mqiDialog = null
        reportDialog = null
        delayDismiss?.cancel()
        tokenDialogJob?.cancel()
        mqiDialogJob?.cancel()
        reportDialogJob?.cancel()
        _backListeners.clear()
        super.onDestroy()
    }

    /**
     * The exception is handled only while the activity is at least STARTED, so a failure that
     * arrives in the background is held until the user is back.
     */
    open fun handlerError(it: Exception) {
        launch(block = {
            whenStarted {
                handleError(it)
            }

        })
    }

    open fun handlerApiException(it: ApiException) {
        // Code 1405 is ignored. Codes 40006 and 40009 fall through to the logout steps after the
        // when. Code 40005 clears the widget data and opens the login page without logging out.
        // Any other code shows its message through showOperationState, with a fixed text when msg
        // is null.
        when (it.code) {
            "1405" -> {
                return
            }

            "40006", "40009" -> {
            }

            "40005" -> {
                clearAppWidgetData()
                launch(block = {
                    Router.withApi(RouterService::class.java)
                        .toLoginView(this@BaseActivity)
                        .justStart()
                })
                return
            }

            else -> {
                showOperationState(-1, it.msg ?: "UnKnow Error")
                return
            }
        }
        // Logout runs on a new IO scope that is not tied to this activity, so it still finishes if
        // the activity is destroyed.
        CoroutineScope(Dispatchers.IO).launch {
            logOut()
        }
        clearAppWidgetData()
        // The token dialog is shown only when the store still reports a login; the throttle stops
        // a burst of these errors from opening several dialogs.
        if (AppViewStore.getInstance().isLogin) {
            showTokenDialogSafely()
        }
    }

    /**
     * 清除当前 app 对应的桌面组件数据
     */
    internal fun clearAppWidgetData() {
        // The widget provider class is looked up by name; if it cannot be found, or any later step
        // throws, runCatching swallows the failure and nothing is sent.
        runCatching {
            val appWidgetManager = AppWidgetManager.getInstance(this)
            val clz = Class.forName("cn.com.jallatec.atlas.AppWidget")
            val allWidgetIds =
                appWidgetManager.getAppWidgetIds(ComponentName(this, clz))
            //发送更新 widget 的广播
            val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds)
            }
            sendBroadcast(intent)
        }
    }

    private fun cancelJob(job: Job, e: CancellationException) {
        job.cancel(e)
    }

    suspend fun logOut() {
        mutex.withLock {
            appViewStore.out()
        }
    }

    /**
     * Opens the scan page through the router and waits for its result. The scanResult extra is
     * returned when the result is OK; any exception gives null.
     */
    suspend fun startScan(): String? {
        return try {
            Router.withApi(RouterService::class.java)
                .toScan(this)
                .justStartForResultIntentOnResultOk()
                ?.getStringExtra("scanResult")
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The base context is wrapped by LanguageUtils, so resources follow the language chosen in the
     * app.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LanguageUtils.attachBaseContext(newBase))
    }

    fun showTokenDialogSafely() {
        // Calls less than 1000 ms after the last accepted one are dropped: with lastShowTime 5000,
        // a call at 5600 is ignored and one at 6000 is shown.
        val now = System.currentTimeMillis()
        if (now - lastShowTime < 1000) return // 防止1秒内多次往当前界面推送token过期的弹窗
        lastShowTime = now
        showTokenDialog()
    }

    /**
     * Synchronized on the activity, and it may be called from any thread: the widget data is
     * cleared at once and the rest runs on the UI thread.
     */
    @Synchronized
    fun showTokenDialog(msg: String = getString(R.string.token_time_out)) {
        clearAppWidgetData()
        runOnUiThread {
            // Nothing is shown on a finishing or destroyed activity, while a dialog with the token
            // tag is added, or while an earlier token dialog job is still active.
            if (isFinishing || isDestroyed) {
                return@runOnUiThread
            }
            val oldDialog = supportFragmentManager.findFragmentByTag(TOKEN_EXPIRED_DIALOG_TAG)
            if (oldDialog != null && oldDialog.isAdded) return@runOnUiThread
            if (tokenDialogJob?.isActive == true) return@runOnUiThread
            // The dialog's confirm button logs out and opens the login page.
            tokenDialogJob = launch(
                block = {
                    showTokenExpiredDialog(msg)
                },
            )
        }
    }

    /**
     * Only shown while logged in; its confirm opens the MQI page (MqiDialogShowAction). The job
     * and isAdded checks prevent stacking.
     */
    fun showMqiDialog(title: String, msg: String) {
        if (!appViewStore.isLogin) return
        if (mqiDialogJob?.isActive == true) return
        if (mqiDialog != null && mqiDialog!!.isAdded) return
        mqiDialogJob = launch(block = {
            lifecycle.withStarted(MqiDialogShowAction(this@BaseActivity, title, msg))
        })

    }

    fun showReportDialog(title: String = "", msg: String) {
        if (!appViewStore.isLogin) return
        if (reportDialogJob?.isActive == true) return
        if (reportDialog != null && reportDialog!!.isAdded) return
        // Builds a dialog that cannot be cancelled, whose only button dismisses it. It is kept in
        // reportDialog so later calls are skipped while it is added.
        reportDialogJob = launch(block = {
            lifecycle.withStarted {
                val dialog = DefaultConfirmDialog(this@BaseActivity)
                dialog.setTopTitle(title)
                dialog.setTitle(msg)
                dialog.setRightText(getString(R.string.confirm))
                dialog.isCancelable = false
                dialog.dialog?.setCanceledOnTouchOutside(false)
                dialog.setRightClick {
                    dialog.dismiss()
                }
                reportDialog = dialog
                reportDialog?.show(supportFragmentManager)
            }
        })

    }

    /**
     * Suspends until a button is pressed: left gives false and right gives true. If a fragment
     * with the same tag already exists, it returns false at once without showing anything.
     */
    suspend fun showConfirmDialog(
        content: String,
        leftText: String? = null,
        rightText: String = getString(R.string.confirm),
        tag: String = "Confirm"
    ): Boolean {
        return suspendCoroutine { continuation ->
            val oldConfirmDialog = supportFragmentManager.findFragmentByTag(tag)
            if (oldConfirmDialog != null) {
                continuation.resume(false)
            } else {
                val dialog = DefaultConfirmDialog(this)
                dialog.setTitle(content)
                dialog.setLeftText(leftText)
                dialog.setRightText(rightText)
                dialog.setLeftClick {
                    dialog.dismiss()
                    continuation.resume(false)
                }
                dialog.setRightClick {
                    dialog.dismiss()
                    continuation.resume(true)
                }
                dialog.showWithTag(supportFragmentManager, tag)
            }
        }
    }

    /**
     * 关闭所有可见的 DialogFragment
     */
    fun dismissAllDialogFragments() {
        // Only DialogFragments that are currently visible are dismissed. State loss is allowed so
        // this can run after onSaveInstanceState.
        val allFragments = supportFragmentManager.fragments
        for (fragment in allFragments) {
            val df: DialogFragment? = fragment as? DialogFragment
            if (df != null) {
                if (df.isVisible) {
                    df.dismissAllowingStateLoss()
                }
            }
        }
    }
    /**
     * Stacks the loading view and the content full size in one FrameLayout, with the content added
     * last so it draws on top. The content starts hidden until showLoadingUI is called.
     */
    private fun bindLoadingView(targetView: View): FrameLayout {
        val container = FrameLayout(this)
        loadingViewBinding = ProgressDialogBinding.inflate(layoutInflater)
        loadingViewBinding!!.tvMessage.setTextColor(getColor(R.color.white))
        loadingViewBinding!!.root.setBackgroundColor(getColor(R.color.base_bg))
        container.addView(loadingViewBinding!!.root, ViewGroup.LayoutParams(-1, -1))
        container.addView(targetView, ViewGroup.LayoutParams(-1, -1))
        targetView.gone()
        return container
    }

    /**
     * Same binding rules as the job form of showDialog, but it drives the in-layout loading view.
     * It only has an effect when enableLoadingState created that view.
     */
    fun showLoading(showLoading: Boolean, job: Job?) {
        setBindJob(job)
        if (job?.isCompleted == true) {
            showLoadingUI(false)
        } else
            showLoadingUI(showLoading)

        job?.invokeOnCompletion {
            showLoadingUI(false)
        }
    }

    /**
     * The loading view and the content are both set from the same flag through the lib_ui
     * visibility extensions; when loadingViewBinding is null, only the content is changed.
     */
    internal fun showLoadingUI(showLoading: Boolean) {
        loadingViewBinding?.root?.visible(showLoading)
        binding.root.gone(showLoading)
    }

}
