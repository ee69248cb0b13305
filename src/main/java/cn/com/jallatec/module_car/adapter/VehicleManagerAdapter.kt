/*
 * Shows the user's vehicles as list rows with VIN, model name, plate number, car image and a
 * default-vehicle marker. convert binds a whole row from a VehicleInfo. convertPayloads applies
 * only the imageUrl, plateNum and default keys found in the Bundle and leaves the other views as
 * they are. Both paths send taps on the plate, edit, switch-color and set-default views to
 * setOnItemChildClick with the row's position.
 */
package cn.com.jallatec.module_car.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.LifecycleUtils
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.VehicleListItemBinding
import cn.com.jallatec.module_car.viewmodel.showPlateNumber

import com.blankj.utilcode.util.LogUtils
import com.eltera.acosdk.rvc.api.VehicleInfo

class VehicleManagerAdapter :
    BaseBindingAdapter<VehicleInfo, VehicleListItemBinding>() {
    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): VehicleListItemBinding {
        return VehicleListItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convertPayloads(
        bd: VehicleListItemBinding,
        item: VehicleInfo,
        payloads: Bundle
    ) {
        LogUtils.i("convertPayloads")
        // Each key is optional, and a missing key leaves its view unchanged. The default car icon
        // is shown while the image loads and if loading fails.
        payloads["imageUrl"]?.let {
            bd.ivCar.load(
                lifecycle = LifecycleUtils.lifecycle(context),
                uri = it.toString(),
                error = R.mipmap.icon_default_car,
                placeholder = R.mipmap.icon_default_car
            )
        }
        payloads["plateNum"]?.let {
            bd.carNumber.text = it.toString()
        }
        payloads["default"]?.let {
            // Only a Boolean true counts as default; false, or even the string "true", takes the
            // non-default branch.
            val default = it == true
            if (default) {
                bd.defaultTag.visibility = View.VISIBLE
                bd.switchColor.visibility = View.VISIBLE
                bd.carSetDefault.visibility = View.INVISIBLE
            } else {
                bd.defaultTag.visibility = View.GONE
                bd.switchColor.visibility = View.INVISIBLE
                bd.carSetDefault.visibility = View.VISIBLE
            }
        }
        // Listeners are attached again here. Their position comes from getChildAdapterPosition on
        // the row view, which is read at tap time from the row's current place in recyclerView.
        bd.carNumber.setOnClickListener {
            setOnItemChildClick(
                it,
                recyclerView.getChildAdapterPosition(bd.root)
            )
        }

        bd.editNumber.setOnClickListener {
            setOnItemChildClick(
                it,
                recyclerView.getChildAdapterPosition(bd.root)
            )
        }

        bd.switchColor.setOnClickListener {
            setOnItemChildClick(
                it,
                recyclerView.getChildAdapterPosition(bd.root)
            )
        }

        bd.carSetDefault.setOnClickListener {
            setOnItemChildClick(
                it,
                recyclerView.getChildAdapterPosition(bd.root)
            )
        }
    }

    override fun convert(
        bd: VehicleListItemBinding,
        holder: BaseViewHolder,
        item: VehicleInfo
    ) {
        LogUtils.i("convert", item.vin)
        bd.carVinValue.text = item.vin
        bd.carModelValue.text = item.modelName
        bd.ivCar.tag = item.vin
        bd.carNumber.text = item.showPlateNumber
        // The same default car icon is used as placeholder and error image, so a failed or empty
        // URL still shows a car.
        bd.ivCar.load(
            lifecycle = LifecycleUtils.lifecycle(context),
            uri = item.vehicleModelUrl,
            error = R.mipmap.icon_default_car,
            placeholder = R.mipmap.icon_default_car
        )
        // A default row shows the tag and the switch-color button and hides set-default but keeps
        // its space (INVISIBLE). A non-default row does the reverse, and GONE also frees the tag's
        // space.
        if (item.isDefault) {
            bd.defaultTag.visibility = View.VISIBLE
            bd.switchColor.visibility = View.VISIBLE
            bd.carSetDefault.visibility = View.INVISIBLE
        } else {
            bd.defaultTag.visibility = View.GONE
            bd.switchColor.visibility = View.INVISIBLE
            bd.carSetDefault.visibility = View.VISIBLE
        }

        // holder.layoutPosition is read when the tap happens, so it gives the row's position in
        // the latest layout.
        bd.carNumber.setOnClickListener {
            setOnItemChildClick(it, holder.layoutPosition)
        }

        bd.editNumber.setOnClickListener {
            setOnItemChildClick(it, holder.layoutPosition)
        }

        bd.switchColor.setOnClickListener {
            setOnItemChildClick(it, holder.layoutPosition)
        }

        bd.carSetDefault.setOnClickListener {
            setOnItemChildClick(it, holder.layoutPosition)
        }

    }
}
