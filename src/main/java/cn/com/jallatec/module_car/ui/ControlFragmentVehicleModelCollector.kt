/*
 * Sets the car image background from each vehicle model emission. It uses the entity's overhead
 * bitmap when present and the default vehicle background otherwise.
 */
package cn.com.jallatec.module_car.ui

import android.graphics.drawable.BitmapDrawable
import androidx.core.content.res.ResourcesCompat
import cn.com.jallatec.module_base.R
import com.blankj.utilcode.util.LogUtils
import com.eltera.acosdk.rvc.api.VehicleModelEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ControlFragmentVehicleModelCollector(private val fragment: ControlFragment, private val scope: CoroutineScope) : FlowCollector<VehicleModelEntity?> {
    override suspend fun emit(value: VehicleModelEntity?) {
        LogUtils.i("车模图：", value)
        // Nothing changes while there is no default vehicle, so the previous background stays.
        fragment.carViewModel.defaultVehicle.value?.let {
            // A null entity and an entity without an overhead view both fall back to the same
            // default drawable.
            if (value != null) {
                value.overHeadView?.let {
                    fragment.binding.carIv.background =
                        BitmapDrawable(fragment.requireContext().resources, it)
                } ?: run {
                    fragment.binding.carIv.background = ResourcesCompat.getDrawable(fragment.resources, R.mipmap.vehiclebg_default, null)
                }
            } else {
                fragment.binding.carIv.background = ResourcesCompat.getDrawable(fragment.resources, R.mipmap.vehiclebg_default, null)
            }
        }
    }
}
