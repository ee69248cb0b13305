/*
 * Adds to the binding fragment base a lazily fetched AppViewStore instance and helpers that obtain
 * BaseViewModel subclasses through MyViewModelFactory, scoped either to an activity or to a
 * fragment store.
 */
package cn.com.jallatec.module_base.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.app.AppViewStore

abstract class BaseVMFragment<BD : ViewBinding> : BaseFragment<BD>() {

    val appViewStore by lazy { AppViewStore.getInstance() }

    /**
     * The lazy result is read at once, so this fragment must already be attached, and the model
     * lives in its host activity's store.
     */
    inline fun <reified T : BaseViewModel> getViewModel(activity: FragmentActivity): T =
        activityViewModels<T> {
            activity.viewModelStore
            MyViewModelFactory(T::class.java, null)
        }.value

    inline fun <reified T : BaseViewModel> getViewModel(fragment: Fragment): T = ViewModelProvider(
        fragment.viewModelStore, MyViewModelFactory(T::class.java, null)
    )[T::class.java]
}
