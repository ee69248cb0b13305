/*
 * Shows vehicles with VIN, model, image, a default marker and a selection checkbox. convert does
 * the full bind. convertPayloads refreshes only the checkbox, and only when the payload has an
 * "isCheck" key, so toggling selection need not reload the image.
 */
package cn.com.jallatec.module_info.adapter

import android.os.Bundle
import cn.com.jallatec.lib_ui.BaseBindingAdapterV2
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.ext.visible
import cn.com.jallatec.lib_util.ext.LifecycleUtils
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.entity.MyWatchVehicleInfo
import cn.com.jallatec.module_info.databinding.MyWatchVehicleItemBinding

class BindableVehicleAdapter :
    BaseBindingAdapterV2<MyWatchVehicleInfo, MyWatchVehicleItemBinding>() {
    override fun convertPayloads(
        bd: MyWatchVehicleItemBinding,
        item: MyWatchVehicleInfo,
        payloads: Bundle,
    ) {
        // Only the presence of the key matters, because the new selection state is read from
        // item.isCheck and not from the bundle.
        if (payloads.get("isCheck") != null) {
            item.let {
                bd.checkbox.isSelected = it.isCheck
            }
        }
    }

    override fun convert(
        bd: MyWatchVehicleItemBinding,
        holder: BaseViewHolder,
        item: MyWatchVehicleInfo,
    ) {
        bd.carVinValue.text = item.vin
        bd.carModelValue.text = item.modelName
        bd.ivCar.tag = item.vin
        // The error and placeholder images are both the default car icon, so a missing or failed
        // image looks the same as one still loading.
        bd.ivCar.load(
            LifecycleUtils.lifecycle(context),
            item.imageUrl,
            error = R.mipmap.icon_default_car,
            placeholder = R.mipmap.icon_default_car
        )
        bd.tvDefault.visible(item.isDefault)
        bd.checkbox.isSelected = item.isCheck
    }
}
