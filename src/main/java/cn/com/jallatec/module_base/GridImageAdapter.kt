/*
 * Gives a generic binding adapter empty convert and convertPayloads bodies, so items are bound
 * only by subclasses that override them; otherwise rows and payload updates change nothing.
 */
package cn.com.jallatec.module_base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder

abstract class GridImageAdapter<BD : ViewBinding, ITEM> : BaseBindingAdapter<ITEM, BD>() {
    override fun convert(
        bd: BD,
        holder: BaseViewHolder,
        item: ITEM
    ) {
    }

    override fun convertPayloads(
        bd: BD,
        item: ITEM,
        payloads: Bundle
    ) {
    }
}
