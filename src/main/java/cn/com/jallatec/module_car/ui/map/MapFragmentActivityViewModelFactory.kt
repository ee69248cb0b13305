/*
 * Supplies the ViewModelProvider.Factory for activity-scoped map ViewModels, building a new
 * MyViewModelFactory bound to MapViewModel on each call rather than using the activity's default
 * factory.
 */
package cn.com.jallatec.module_car.ui.map

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_car.viewmodel.MapViewModel

class MapFragmentActivityViewModelFactory(
    private val activity: FragmentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val viewModelStore = activity.viewModelStore
        return MyViewModelFactory(MapViewModel::class.java, null)
    }
}
