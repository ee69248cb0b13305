/*
 * Gives view-binding fragments ViewModel lookup helpers and a binding created by reflection.
 * bindingView takes the last type argument of the class's direct generic superclass, finds that
 * type's static inflate(LayoutInflater, ViewGroup, Boolean) method and calls it with the
 * fragment's layoutInflater, the container, and attach set to false.
 */
package cn.com.jallatec.module_base.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.app.AppViewStore

import java.lang.reflect.ParameterizedType

@Suppress("UNCHECKED_CAST")
abstract class BaseBindingFragment<BD : ViewBinding> : BaseFragment<BD>() {
    protected val appViewStore: AppViewStore by lazy {
        AppViewStore.getInstance()
    }

    /**
     * Scoped to the hosting activity through activityViewModels, so fragments of the same activity
     * share one instance of T built by MyViewModelFactory.
     */
    inline fun <reified T : BaseViewModel> getViewModel(activity: FragmentActivity): T {
        return activityViewModels<T>(
            factoryProducer = {
                activity.viewModelStore
                MyViewModelFactory(T::class.java, null)
            }).value as T
    }

    /**
     * Scoped to the given fragment's own store, so the instance is kept only as long as that
     * fragment's store.
     */
    inline fun <reified T : BaseViewModel> getViewModel(fragment: Fragment): T {
        val factory = MyViewModelFactory(T::class.java, null)
        val viewModelFactory = ViewModelProvider(fragment.viewModelStore, factory)
        return viewModelFactory[T::class.java]
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): BD {
        // Works only when the concrete class directly extends this one with a concrete binding as
        // its last type argument; otherwise the cast to ParameterizedType or Class fails.
        val vbType =
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments.last() as Class<*>?
        val viewBinding =
            vbType?.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                ?.invoke(null, layoutInflater, container, false)
        return viewBinding as BD
    }


}
