/*
 * Supplies, on each call, a new factory object that the view-model machinery uses to create the
 * activity-scoped HomeViewModel.
 */
package cn.com.jallatec.module_discover.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_discover.viewmodel.HomeViewModel

/**
 * Supplies the factory for the activity-scoped [HomeViewModel].
 */
class RecommendFragmentActivityViewModelFactory(
    private val activity: FragmentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        activity.viewModelStore
        // The factory is keyed to HomeViewModel's class, with null passed as its second argument.
        return MyViewModelFactory(HomeViewModel::class.java, null)
    }
}
