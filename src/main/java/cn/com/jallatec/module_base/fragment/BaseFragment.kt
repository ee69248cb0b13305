/*
 * Base fragment that sends dialogs, toasts, errors and confirm prompts to the hosting BaseActivity
 * and ties coroutines to its lifecycle. A lifecycle observer registers the fragment's back
 * listeners on resume, removes them on pause, and calls firstLoad on the first resume. setBindJob
 * ties one job at a time to the loading dialog. A back press while that job is active, binding
 * another job, or the bound job finishing closes the dialogs. The binding is inflated once per
 * instance in onCreateView, and initView runs once after the view is created. Many helpers cast
 * the host to BaseActivity, so the fragment must live in one.
 */
package cn.com.jallatec.module_base.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import cn.com.jallatec.lib_ui.wiget.CustomToolbar
import cn.com.jallatec.module_base.BaseActivity
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.BaseViewCapability
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.showToast
import cn.com.jallatec.module_base.widget.DefaultProgressDialogFragment
import com.blankj.utilcode.util.LogUtils
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseFragment<BD : ViewBinding> : Fragment(), BaseViewCapability {
    /**
     * Added to and removed from the activity's back listeners together with _backBlock on resume
     * and pause.
     */
    open val backBlock: (() -> Boolean)? = null//返回事件
    protected val TAG = this.javaClass.name

    /**
     * Set on each resume; endTime is set on each onDestroyView.
     */
    protected var startTime: Long? = null
    protected var endTime: Long? = null
    /**
     * Limits initView to a single run per instance, even when the view is created again.
     */
    private var isInitView = false
    protected open val loadingDialog by lazy {
        DefaultProgressDialogFragment.newInstance()
    }

     /**
      * Set after the first resume, so firstLoad runs only once per instance.
      */
     private var isFirstLoad: Boolean = false
     /**
      * When the bound job is still active, it hides the fragment and activity loading dialogs,
      * cancels the job and returns true; otherwise it returns false. It serves as the back handler
      * and is also called when another job replaces the bound one.
      */
     fun hasCancelJob():Boolean{
        if(_bindJob?.isActive == true) {
            showFragmentDialog(false)
            showDialog(false)
            cancelJob(_bindJob!!, CancellationException("back CancelJob"))
            return true
        }
       return false
    }

    //监听Lifecycle
    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            // Resume counts as visible, so the back listeners are registered first and firstLoad
            // runs after them, on the first resume only.
            onHidden(false)

            if (!isFirstLoad) {
                firstLoad()
                isFirstLoad = true
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            onHidden(true)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // The observer removes itself when the fragment is destroyed.
            lifecycle.removeObserver(this)
        }
    }

    /**
     * A single lambda instance is kept so that the same object is added to and removed from the
     * activity's listener list.
     */
    private val _backBlock: () -> Boolean = {
        hasCancelJob()
    }

    private fun cancelJob(job: Job, e: CancellationException) {
        job.cancel(e)
    }

    /**
     * 首次加载方法
     */
    open fun firstLoad() {

    }


    /**
     * 加载中时弹框
     */
    open fun showFragmentDialog(isShow: Boolean, text: String = "") {
        // Shows only when the dialog is not already added, falling back to the loading string for
        // empty text; hiding acts only once the dialog has been created.
        if (isShow) {
            if (!loadingDialog.isAdded) {
                var textNew = text
                if (TextUtils.isEmpty(text)) {
                    textNew = this.getString(R.string.loading)
                }
                loadingDialog.showMessage(childFragmentManager, textNew, false)
            }
        } else {
            if (loadingDialog.dialog != null) {
                loadingDialog.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * 绑定栈内的读取状态
     */

    private var _bindJob: Job? = null
    /**
     * Passing a new job or null cancels a bound job that is still active, so at most one job
     * drives the loading dialog.
     */
    internal fun setBindJob(value: Job?) {
        LogUtils.i("bindJob", value.toString())
        if (_bindJob != null) {
            hasCancelJob()
        }
        _bindJob = value
    }

    override fun showDialog(isShow: Boolean, text: String) {
      // Failures of the cast or of the activity call are only printed.
      try {
          (activity as BaseActivity<*>).showDialog(isShow,text)
      }catch (e : Exception){
          e.printStackTrace()
      }
    }

    fun showDialog(isShow: Boolean,block: suspend CoroutineScope.() -> Any?,text: String = ""){
        (activity as BaseActivity<*>).showDialog(isShow,block,text)
    }

    /**
     * Binding happens first, so an earlier active job is cancelled. A job already completed hides
     * the dialog. Otherwise the completion handler hides it when the job ends, cancellation
     * included. With a null job, only isShow applies.
     */
    fun showDialog(isShow: Boolean, job: Job? = null, text: String = "") {
        setBindJob(job)
        Log.d(this.TAG, "showDialog: 绑定job" + job?.key + "")
        if (job != null && job!!.isCompleted) {
            showDialog(false, text)
        } else {
            showDialog(isShow, text)
        }

        _bindJob?.invokeOnCompletion {
            Log.d(TAG, "showDialog: job完成" + job?.key + "")
            this.showDialog(false)
        }
    }

    fun requireBaseActivity(): BaseActivity<*>? {
        // Returns null instead of throwing when the host is not a BaseActivity; requireActivity
        // still throws when the fragment is detached.
        return if (requireActivity() is BaseActivity<*>) requireActivity() as BaseActivity<*> else null
    }

    @Synchronized
    override fun showOperationState(state: Int, msg: String, delay: Long) {
        (activity as BaseActivity<*>).showOperationState(state, msg, delay)
    }

    //显示 toast
    fun showToast(msg: String?, gravity: Int = Gravity.CENTER) {
        // Null or empty messages are dropped.
        if (!msg.isNullOrEmpty()) {
            (activity as FragmentActivity).showToast(msg, gravity)
        }
    }

    override fun isShowingDialog(): Boolean {
        return (activity as BaseActivity<*>).isShowingDialog()
    }

    /**
     * The lazy reads _binding once. Reading it before onCreateView throws, and after that it keeps
     * returning the first binding.
     */
    val binding: BD by lazy { _binding!! }
    private var _binding: BD? = null
    /**
     * Looked up once in the binding root by the custom_bar id; it is null when the layout has no
     * such view.
     */
    val customBar: CustomToolbar? by lazy {
        binding.root?.findViewById<CustomToolbar>(R.id.custom_bar)
    }

    open fun onHidden(isHidden: Boolean) {
        LogUtils.i(javaClass.name, "HIDDEN:" + isHidden)
        // _backBlock is added before backBlock, and the two are removed in reverse order.
        if (!isHidden) {
            if (requireActivity() is BaseActivity<*>) {
                (requireActivity() as BaseActivity<*>).addBackListener(_backBlock)
                (requireActivity() as BaseActivity<*>).addBackListener(backBlock)
                LogUtils.i(javaClass.name, "添加backBlock")
            }
        } else {
            if (requireActivity() is BaseActivity<*>) {
                (requireActivity() as BaseActivity<*>).removeBackListener(backBlock)
                (requireActivity() as BaseActivity<*>).removeBackListener(_backBlock)
                LogUtils.i(javaClass.name, "移除backBlock")
            }
        }
    }

    /**
     * Called once before initView, so every layout with a custom_bar gets the back icon and a back
     * action routed to the activity.
     */
    private fun setCustomBar() {
        customBar?.setNavigationIcon(cn.com.jallatec.lib_ui.R.mipmap.icon_back_main)
        customBar?.setBackAction {
            requireActivity().onBackPressed()
        }
    }

    fun activityBar(): CustomToolbar? {
        return (requireActivity() as BaseActivity<*>).customBar
    }

    fun setTitle(title: String) {
        customBar?.setMainTitle(title)
    }

    /**
     * The launch { } form: default error handler, no cancel handler.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        launch(block, (requireActivity() as BaseActivity<*>).defaultError, null, EmptyCoroutineContext)

    /**
     * A CancellationException goes to cancel. Any other exception hides the activity dialog and
     * runs error, and if error returns false the activity's errorObserver receives the exception.
     * The default error is resolved from the activity at call time, so calling this while detached
     * throws.
     */
    fun <T> launch(
        block: suspend CoroutineScope.() -> T,
        error: (suspend (Exception) -> Boolean) = (requireActivity() as BaseActivity<*>).defaultError,
        cancel: (suspend (CancellationException) -> Unit)? = null,
        context: CoroutineContext = EmptyCoroutineContext
    ) = lifecycleScope.launch(context = context) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is CancellationException) {
                cancel?.invoke(e)
            } else {
                showDialog(false)
                if (!error.invoke(e)) {
                    requireBaseActivity()?.errorObserver?.onChanged(e)
                }
            }
        } finally {

            // Here `this` is the launched coroutine. Only the job bound through setBindJob closes
            // the dialogs and unbinds itself; other launches leave the bound job alone.
            if (_bindJob == this) {
                showFragmentDialog(false)
                showDialog(false)
                setBindJob(null)
            }
        }
    }

    /**
     * Block starts once the lifecycle reaches CREATED; exceptions go to the optional handlers and
     * are otherwise swallowed.
     */
    protected fun <T> launchWhenCreated(
        block: suspend CoroutineScope.() -> T,
        error: (suspend (Exception) -> Unit)? = null,
        cancel: (suspend (CancellationException) -> Unit)? = null
    ) = lifecycleScope.launchWhenCreated {
        try {
            block(this)
        } catch (e: Exception) {
            if (e is CancellationException) cancel?.invoke(e) else error?.invoke(e)
        }
    }

    /**
     * Same as launchWhenCreated, but it waits for STARTED.
     */
    protected fun <T> launchWhenStart(
        block: suspend CoroutineScope.() -> T,
        error: (suspend (Exception) -> Unit)? = null,
        cancel: (suspend (CancellationException) -> Unit)? = null
    ) = lifecycleScope.launchWhenStarted {
        try {
            block(this)
        } catch (e: Exception) {
            if (e is CancellationException) cancel?.invoke(e) else error?.invoke(e)
        }
    }

    /**
     * Same as launchWhenCreated, but it waits for RESUMED.
     */
    protected fun <T> launchWhenResume(
        block: suspend CoroutineScope.() -> T,
        error: (suspend (Exception) -> Unit)? = null,
        cancel: (suspend (CancellationException) -> Unit)? = null
    ) = lifecycleScope.launchWhenResumed {
        try {
            block(this)
        } catch (e: Exception) {
            if (e is CancellationException) cancel?.invoke(e) else error?.invoke(e)
        }
    }

    /**
     * Called at most once per instance from onCreateView, and the returned root becomes the
     * fragment's view.
     */
    abstract fun bindingView(inflater: LayoutInflater, container: ViewGroup?): BD
    abstract fun initView(view: View, savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d(this::class.simpleName)
        lifecycle.addObserver(lifecycleObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is reused when the view is recreated, because _binding is cleared in onDestroy,
        // not in onDestroyView.
        if (_binding == null) {
            _binding = bindingView(inflater, container)
        }
        return _binding?.root
    }

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        endTime = System.currentTimeMillis()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup waits until the lifecycle is at least CREATED and a context exists. Without a
        // context, isInitView stays false, so a later view creation can retry.
        lifecycleScope.launchWhenCreated {
            if (context != null) {
                if (!isInitView) {
                    setCustomBar()
                    val viewNew = binding.root
                    initView(viewNew, savedInstanceState)
                }
                isInitView = true
            }

        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Released only when the fragment itself is destroyed.
        _binding = null
    }

    /**
     * Sends the exception straight to the activity's errorObserver, which needs a BaseActivity
     * host.
     */
    fun onError(e: Exception) {
        (requireActivity() as BaseActivity<*>).errorObserver.onChanged(e)
    }

    protected fun <T> async(
        block: suspend CoroutineScope.() -> T,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT
    ): Deferred<T> {
        // Delegates to the activity's async, unlike launch, which uses the fragment's
        // lifecycleScope.
        return (requireActivity() as BaseActivity<*>).async(block, context, start)
    }

    /**
     * @param content 提示文字
     * @param leftText 左按钮文字
     * @param rightText 右按钮文字
     */
    suspend fun showConfirmDialog(
        content: String,
        leftText: String? = null,
        rightText: String = getString(R.string.confirm)
    ) = (requireActivity() as BaseVMActivity<*, *>).showConfirmDialog(content, leftText, rightText)
}

/**
 * Reads the LiveData stored under key in the current back-stack entry's saved state, so a
 * destination can observe a result set by the screen above it. Returns null when there is no
 * entry.
 */
inline fun <reified T> Fragment.getNavigationResult(key: String  = "result"): MutableLiveData<T>? {
    return findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)
}

/**
 * Writes to the previous entry, the counterpart of getNavigationResult on the screen below;
 * nothing is written when there is no previous entry.
 */
fun Fragment.setNavigationResult(result: Any, key: String  = "result") {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
}
