/*
 * Shows CapabilityEnum values as menu rows, each with the enum's display name and its default icon
 * set as the icon view's background. Partial payload updates do nothing, so only a full rebind
 * changes a row.
 */
package cn.com.jallatec.module_car.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.module_base.databinding.ItemMenuCapabilityBinding
import cn.com.jallatec.module_base.entity.CapabilityEnum

class MenuCapabilityAdapter :
    BaseBindingAdapter<CapabilityEnum, ItemMenuCapabilityBinding>() {
    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemMenuCapabilityBinding {
        return ItemMenuCapabilityBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
    }

    override fun convert(
        bd: ItemMenuCapabilityBinding,
        holder: BaseViewHolder,
        item: CapabilityEnum
    ) {
        bd.name.text = item.displayName
        bd.icon.setBackgroundResource(item.defaultIcon)
    }

    override fun convertPayloads(
        bd: ItemMenuCapabilityBinding,
        item: CapabilityEnum,
        payloads: Bundle
    ) {
    }
}
