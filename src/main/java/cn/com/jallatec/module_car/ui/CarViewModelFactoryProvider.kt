/*
 * Produces the ViewModel factory for CarViewModel. Each invoke builds a new MyViewModelFactory
 * from CarViewModel's class and a null second argument.
 */
package cn.com.jallatec.module_car.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_car.viewmodel.CarViewModel

internal class CarViewModelFactoryProvider(
    private val activity: FragmentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Touches the activity's store before the factory is built
        activity.viewModelStore
        return MyViewModelFactory(CarViewModel::class.java, null)
    }
}
