/*
 * Base activity that gets its view model class from the abstract bindViewModel rather than by
 * reflection. The default ViewModelProvider factory is replaced with a lazily built
 * MyViewModelFactory. Both createViewModel and any lookup through the default factory therefore
 * use it. Launched coroutines fall back to defaultCancel when no cancel handler is passed.
 */
package cn.com.jallatec.module_base

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import cn.com.jallatec.module_base.app.ApplicationVM
import com.blankj.utilcode.util.LogUtils
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

abstract class BaseVMActivity<VM : BaseViewModel, vb : ViewBinding> : BaseActivity<vb>() {

    val viewModel: VM by lazy {
        createViewModel()
    }

    /**
     * This holds the Lazy itself, so callers must read .value. The ViewModel is scoped to this
     * activity's ViewModelStore.
     */
    val applicationVM : Lazy<ApplicationVM> by lazy {
        viewModels<ApplicationVM> { ViewModelProvider.AndroidViewModelFactory.getInstance(application) }
    }

    open fun saveStateHandler() : SavedStateHandle? = null


    /**
     * Built lazily so that bindViewModel and saveStateHandler run only after the subclass is fully
     * constructed.
     */
    override val defaultViewModelProviderFactory: MyViewModelFactory by lazy {
        MyViewModelFactory(bindViewModel(), saveStateHandler())
    }

    abstract fun bindViewModel(): Class<VM>

    open fun createViewModel():VM{
        val factory = { defaultViewModelProviderFactory }
        return ViewModelLazy(bindViewModel().kotlin,{ viewModelStore },factory).value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LogUtils.i("activity" + this)
    }

    override fun <T> launch(
        block: suspend CoroutineScope.() -> T,
        error: (suspend (Exception) -> Boolean)?,
        cancel: (suspend (CancellationException) -> Unit)?,
        context: CoroutineContext
    ): Job {
        // A null cancel handler is replaced with defaultCancel before delegating.
        return super.launch(block, error, cancel ?: defaultCancel, context)
    }
}
