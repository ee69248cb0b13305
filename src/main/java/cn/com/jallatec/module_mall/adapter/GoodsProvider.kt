/*
 * Binds a cart goods row in two passes. convert does the full bind: title, image, prices with an
 * optional discount, quantity controls and the status badge. convertPayloads is the partial
 * refresh; it redoes only selection, quantity, SKU and status, and leaves the image and prices as
 * they are. Both passes reset visibility before checking state, so a recycled row never keeps
 * another item's hidden or badged look.
 */
package cn.com.jallatec.module_mall.adapter

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.BindingItemNodeProvider
import cn.com.jallatec.lib_ui.wiget.getPriceUnit
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.lib_util.ext.LifecycleUtils
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.CartItemBinding
import cn.com.jallatec.module_base.entity.CartItem
import com.blankj.utilcode.util.LogUtils
import java.math.BigDecimal

class GoodsProvider : BindingItemNodeProvider<CartItem, CartItemBinding>() {
    override fun createBinding(parent: ViewGroup, viewType: Int): CartItemBinding {
        return CartItemBinding.inflate(LayoutInflater.from(context),parent,false)
    }

    /**
     * Matches the type an adapter gives cart items when it maps CartItem to 1, which is how this
     * provider gets chosen.
     */
    override val itemViewType: Int
        get() = 1

    override fun convertPayloads(
        bd: CartItemBinding,
        item: CartItem,
        payloads: Bundle
    ) {
        LogUtils.i("购物车列表更新")

        bd.checkbox.isSelected = item.isChecked
        bd.tvNum.text = item.goodsNum.toString()
        // Plus is disabled only when the quantity equals the stock exactly. For example, 3 of 3
        // disables it, while 2 of 3 keeps it enabled.
        bd.addNumber.isEnabled = item.goodsNum != item.totalStock
        // Minus is disabled at quantity 1, so the count cannot go below one from this control.
        bd.reduceNumber.isEnabled = item.goodsNum >1
        bd.tvSku.text = item.specificationsName
        bd.checkbox.isSelected = item.isChecked
        // Views are made visible again first because a recycled holder may still hold the hidden
        // state of an invalid item.
        bd.skuLayout.visibility= View.VISIBLE
        bd.numberLayout.visibility= View.VISIBLE
        bd.productsPrice.visibility= View.VISIBLE
        // The status checks run in a fixed order: any state other than 2 gets the invalid badge
        // and hides the controls, then no stock gets sold-out, then an over-stock quantity gets
        // out-of-stock. For example, with state 2, stock 3 and quantity 5 the third badge shows.
        // With quantity 2 the badge is cleared.
        if(item.state !=2){
            bd.numberLayout.visibility= View.INVISIBLE
            bd.skuLayout.visibility= View.INVISIBLE
            bd.productsPrice.visibility= View.INVISIBLE
            bd.itemStatusBg.setImageResource(R.mipmap.icon_invaild_out)
            return
        }
        if(item.totalStock <= 0 && item.state ==2){
            bd.itemStatusBg.setImageResource(R.mipmap.icon_sold_out)
            return
        }
        if(item.goodsNum > item.totalStock && item.state ==2 && item.totalStock>0){
            bd.itemStatusBg.setImageResource(R.mipmap.icon_out_of_stock)
            return
        }
        // Resource 0 removes the badge image from a recycled row.
        bd.itemStatusBg.setImageResource(0)
    }

    override fun convert(bd: CartItemBinding, holder: BaseViewHolder, item: CartItem) {
        bd.reduceNumber.isEnabled = item.goodsNum >1
        bd.addNumber.isEnabled = item.goodsNum != item.totalStock
        bd.tvNum.text = item.goodsNum.toString()
        bd.title.text = item.goodsName
        // The discount case applies only when hasCost holds and rate is above zero. With rate 20
        // the tag reads "20% off", the struck-through original price shows price, and the main
        // price shows discountPrice.
        if(item.hasCost && item.rate > BigDecimal.ZERO){
            bd.tvDiscount.text = "${item.rate}% off"
            bd.originalPrice.visibility = View.VISIBLE
            bd.originalPrice.setPrice(unit = item.currencyUnit.getPriceUnit(), price = item.price, symbolSize = context.resources.getDimensionPixelSize(R.dimen.pt24), decimalSize = context.resources.getDimensionPixelSize(R.dimen.pt24), priceSize = context.resources.getDimensionPixelSize(R.dimen.pt24))
            bd.originalPrice.paint.flags = bd.originalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            bd.productsPrice.setPrice(unit = item.currencyUnit.getPriceUnit(),price = item.discountPrice, symbolSize = context.resources.getDimensionPixelSize(R.dimen.pt20), decimalSize = context.resources.getDimensionPixelSize(R.dimen.pt36), priceSize = context.resources.getDimensionPixelSize(R.dimen.pt36))
        }else{
            // The strike-through flag is cleared here, since a recycled view may still carry it
            // from a discounted item.
            bd.originalPrice.paint.flags = bd.originalPrice.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            bd.tvDiscount.text = item.description
            bd.originalPrice.visibility = View.GONE
            bd.productsPrice.setPrice(unit = item.currencyUnit.getPriceUnit(),price = item.price, symbolSize = context.resources.getDimensionPixelSize(R.dimen.pt20), decimalSize = context.resources.getDimensionPixelSize(R.dimen.pt36), priceSize = context.resources.getDimensionPixelSize(R.dimen.pt36))
        }
        bd.tvSku.text = item.specificationsName

        bd.ivPic.load(lifecycle = LifecycleUtils.lifecycle(context), uri=item.imageUrl,error= R.mipmap.icon_goods_place, cornerRadius = context.resources.getDimension(R.dimen.pt6))
        bd.checkbox.isSelected = item.isChecked
        bd.skuLayout.visibility= View.VISIBLE
        bd.numberLayout.visibility= View.VISIBLE
        bd.productsPrice.visibility= View.VISIBLE
        if(item.state !=2){
            bd.numberLayout.visibility= View.INVISIBLE
            // An invalid item also empties the SKU text and removes the layouts with GONE, not
            // just hiding them.
            bd.skuLayout.visibility= View.GONE
            bd.tvSku.text = ""
            bd.productsPrice.visibility= View.GONE
            bd.itemStatusBg.setImageResource(R.mipmap.icon_invaild_out)
            return
        }
        if(item.totalStock <= 0 && item.state ==2){
            bd.itemStatusBg.setImageResource(R.mipmap.icon_sold_out)
            return
        }
        if(item.goodsNum > item.totalStock && item.state ==2 && item.totalStock>0){
            bd.itemStatusBg.setImageResource(R.mipmap.icon_out_of_stock)
            return
        }
        bd.itemStatusBg.setImageResource(0)
    }

}
