/*
 * Supplies a ViewModelProvider.Factory. Each invocation constructs a new MyViewModelFactory for
 * MainViewModel, passing null as its second argument.
 */
package cn.com.jallatec.module_discover.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import cn.com.jallatec.module_base.MainViewModel
import cn.com.jallatec.module_base.MyViewModelFactory

class MainViewModelFactoryProvider(private val activity: FragmentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val viewModelStore: ViewModelStore = activity.viewModelStore
        val clazz = MainViewModel::class.java
        return MyViewModelFactory(clazz, null)
    }
}
