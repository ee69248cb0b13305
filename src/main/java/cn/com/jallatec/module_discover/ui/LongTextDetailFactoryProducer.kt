/*
 * Creates a new MyViewModelFactory for MomentDetailViewModel, with null as its second argument,
 * each time the producer is invoked.
 */
package cn.com.jallatec.module_discover.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_discover.viewmodel.MomentDetailViewModel

public class LongTextDetailFactoryProducer(
    private val activity: FragmentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        activity.viewModelStore
        return MyViewModelFactory(MomentDetailViewModel::class.java, null)
    }
}
