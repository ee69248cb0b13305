/*
 * Binds new-product cards: image, sold-out badge, title, optional brand and the price of the first
 * specification. Brand presence drives two views, vHolder and the brand text, both keyed on
 * brand.isEmpty(). Payload refreshes are ignored.
 */
package cn.com.jallatec.module_mall.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.ext.gone
import cn.com.jallatec.lib_ui.ext.visible
import cn.com.jallatec.lib_ui.wiget.getPriceUnit
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.lib_util.ext.LifecycleUtils
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.NewProductsItemBinding
import cn.com.jallatec.module_base.entity.GoodsItem

class NewProductionAdapter : BaseBindingAdapter<GoodsItem,NewProductsItemBinding>() {

    override fun createBinding(parent: ViewGroup, viewType: Int): NewProductsItemBinding {
        return NewProductsItemBinding.inflate(LayoutInflater.from(context),parent,false)
    }

    override fun convert(bd: NewProductsItemBinding, holder: BaseViewHolder, item: GoodsItem) {
        // vHolder and the brand text below are both switched by brand.isEmpty(), with opposite
        // helpers (visible versus gone).
        bd.vHolder.visible(item.brand.isEmpty())
        bd.newProductsIv.load(lifecycle = LifecycleUtils.lifecycle(context), uri=item.icon,error= R.mipmap.icon_goods_place, cornerRadius = context.resources.getDimension(R.dimen.pt4))
        // Zero or negative stock shows the sold-out background. Otherwise resource 0 clears it so
        // a recycled card does not keep the badge.
        if (item.totalStock <= 0) {
            bd.itemStatusBg.setBackgroundResource(R.mipmap.icon_sold_out)
        } else {
            bd.itemStatusBg.setBackgroundResource(0)
        }
        bd.newProductsTitle.text = item.goodsName
        bd.newProductsBrand.text = item.brand
        bd.newProductsBrand.gone(item.brand.isEmpty())
        // Price comes from the first specification only: the discount price if it has a cost, else
        // the sale price. With no specifications the price view is hidden.
        bd.newProductsPrice.visible(item.specificationsList.isNotEmpty())
        if(item.specificationsList.isNotEmpty()){
            // The currency unit gets a trailing space before the number. For example, with a first
            // specification where hasCost is true, its discountPrice is shown with the symbol at
            // pt20 and the integer part at pt36.
            bd.newProductsPrice.setPrice(unit = item.currencyUnit.getPriceUnit() +" ",price = if(item.specificationsList[0].hasCost) item.specificationsList[0].discountPrice else item.specificationsList[0].salePrice, symbolSize = context.resources.getDimensionPixelSize(R.dimen.pt20), decimalSize = context.resources.getDimensionPixelSize(R.dimen.pt20), priceSize = context.resources.getDimensionPixelSize(R.dimen.pt36))
        }
    }

    /**
     * Partial payload updates are not handled, so changes need a full rebind through convert.
     */
    override fun convertPayloads(
        bd: NewProductsItemBinding,
        item: GoodsItem,
        payloads: Bundle
    ) {
    }

}
