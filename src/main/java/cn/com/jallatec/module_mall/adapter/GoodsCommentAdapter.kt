/*
 * Binds goods comments: avatar, name, text, time and a nested image grid. Each row keeps and
 * reuses its own GridAdapter and spacing decoration across rebinds, replacing only the image list.
 */
package cn.com.jallatec.module_mall.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.GridSpaceItemDecoration
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.lib_util.ext.LifecycleUtils
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.MallEvaluateItemBinding
import cn.com.jallatec.module_base.entity.GoodsCommentItem

class GoodsCommentAdapter: BaseBindingAdapter<GoodsCommentItem,MallEvaluateItemBinding>() {
    override fun createBinding(parent: ViewGroup, viewType: Int): MallEvaluateItemBinding {
        return MallEvaluateItemBinding.inflate(LayoutInflater.from(context),parent,false)
    }

    override fun convert(
        bd: MallEvaluateItemBinding,
        holder: BaseViewHolder,
        item: GoodsCommentItem
    ) {
        bd.ivHead.load(lifecycle = LifecycleUtils.lifecycle(context), uri=item.personIconUrl,placeholder = R.mipmap.default_avatar, circleCrop = true)
        bd.userName.text = item.personName
        bd.tvContent.text = item.content
        // A null commentTime leaves the text null, so the view shows nothing instead of a stale
        // time from a recycled row.
        bd.tvTime.text = item.commentTime?.let { TimeUtils.formatDateEN(it, true) }
        // The grid adapter is created once per recycled view holder and reused, so rebinding only
        // swaps its data.
        if(bd.picRv.adapter == null){
            bd.picRv.adapter = GridAdapter()
        }
        // The decoration is added only on first bind; adding it on every bind would stack the
        // spacing each time a holder is recycled.
        if(bd.picRv.itemDecorationCount <1){
            bd.picRv.addItemDecoration(GridSpaceItemDecoration(20,1))
        }
        (bd.picRv.adapter as GridAdapter).setList(item.mediaList?.mapNotNull {
            // Media without a URL are dropped. A null mediaList is passed on as null.
            it.mediaUrl
        })
    }

    /**
     * Payload updates are ignored, so only a full convert refreshes a comment row.
     */
    override fun convertPayloads(
        bd: MallEvaluateItemBinding,
        item: GoodsCommentItem,
        payloads: Bundle
    ) {
    }

}
