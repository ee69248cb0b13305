/*
 * Base activity that takes its view model and view binding types from the generic arguments of the
 * concrete subclass, using reflection. The init block reads the first type argument as the view
 * model class. createViewModel builds that model lazily through ViewModelLazy, bound to this
 * activity's viewModelStore. inflateBinding takes the last type argument and calls its static
 * inflate(LayoutInflater). Coroutines launched here fall back to defaultCancel when no cancel
 * handler is given.
 */
package cn.com.jallatec.module_base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import cn.com.jallatec.module_base.app.ApplicationVM
import com.blankj.utilcode.util.LogUtils
import java.lang.reflect.ParameterizedType
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

abstract class BaseBindingActivity<VM : BaseViewModel,bd:ViewBinding> : BaseActivity<bd>() {

    /**
     * Held as a lambda, so the factory and the saveStateHandler result are only created when
     * ViewModelLazy first asks for them.
     */
    private val myViewModelFactory = { MyViewModelFactory(viewModelType, saveStateHandler()) }

    val viewModel: VM by lazy { createViewModel() }
    private val viewModelType : Class<VM>
    open fun saveStateHandler() : SavedStateHandle? = null

    val applicationVM : ApplicationVM by lazy {
        // The AndroidViewModelFactory lets ApplicationVM receive the Application instance.
        viewModels<ApplicationVM> { ViewModelProvider.AndroidViewModelFactory.getInstance(application) }.value
    }

    init {
        // The cast holds only when the runtime class extends this class directly with concrete
        // arguments. For example, class A : BaseBindingActivity<LoginVM, ActivityLoginBinding>()
        // yields LoginVM.
        viewModelType = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
    }

    open fun createViewModel():VM{
        return ViewModelLazy(viewModelType.kotlin,{ viewModelStore },myViewModelFactory).value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading applicationVM here forces its lazy creation during onCreate.
        LogUtils.i("APPVM" + applicationVM)
    }

    override fun <T> launch(
        block: suspend CoroutineScope.() -> T,
        error: (suspend (Exception) -> Boolean)?,
        cancel: (suspend (CancellationException) -> Unit)?,
        context: CoroutineContext
    ): Job {
        return super.launch(block, error, cancel ?: defaultCancel, context)
    }

    // 通过反射调用最后一个泛型参数(ViewBinding)的静态inflate方法
    override fun inflateBinding(): bd {
        var superclass = javaClass.genericSuperclass
        val types = (superclass as ParameterizedType).actualTypeArguments
        val type: Class<ViewBinding>? = types.last() as Class<ViewBinding>?
        val inflateMethod = type?.getMethod("inflate",LayoutInflater::class.java)
        inflateMethod?.let {
            // inflate is static, so it is invoked with a null receiver.
            return inflateMethod.invoke(null,layoutInflater) as bd
        }
        return null as bd
    }
}
