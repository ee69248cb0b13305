/*
 * Creates a new MyViewModelFactory for MomentDetailViewModel, with a null second argument, on each
 * call, after reading the activity's ViewModelStore.
 */
package cn.com.jallatec.module_discover.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_discover.viewmodel.MomentDetailViewModel

private class MomentDetailFactoryProvider(
    private val activity: FragmentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        activity.viewModelStore
        return MyViewModelFactory(MomentDetailViewModel::class.java,null)
    }
}
