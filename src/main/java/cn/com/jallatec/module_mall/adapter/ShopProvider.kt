/*
 * Binds a cart shop header with its name and a check box whose selected state mirrors isChecked. A
 * payload update refreshes only that check box, so a selection change needs no full rebind.
 */
package cn.com.jallatec.module_mall.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.BindingItemNodeProvider
import cn.com.jallatec.module_base.databinding.MallCartShopRootItemBinding
import cn.com.jallatec.module_base.entity.CartShopEntity

class ShopProvider(val type: Int = 0) :
    BindingItemNodeProvider<CartShopEntity, MallCartShopRootItemBinding>() {

    override fun convertPayloads(bd: MallCartShopRootItemBinding, item: CartShopEntity, payloads: Bundle) {
        bd.checkBox.isSelected = item.isChecked()
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): MallCartShopRootItemBinding {
        return MallCartShopRootItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convert(bd: MallCartShopRootItemBinding, holder: BaseViewHolder, item: CartShopEntity) {
        bd.shopName.text = item.shopName
        // Type 1 hides the check box, and it is never made visible again; this is correct because
        // the type stays fixed for the provider's whole life.
        if (type == 1) {
            bd.checkBox.visibility = View.GONE
        }
        bd.checkBox.isSelected = item.isChecked()
    }

    override val itemViewType: Int
        get() = 0
}
