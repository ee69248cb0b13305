/*
 * Lets a BaseNodeProvider build its views from a view binding: holder creation wraps the
 * subclass's createBinding result in a BindingViewHolder, and binds cast the holder and node back
 * to the subclass's types before calling its convert methods.
 */
package cn.com.jallatec.lib_ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.youth.banner.util.LogUtils

abstract class BindingItemNodeProvider<ITEM : BaseNode, BD : ViewBinding>
    : BaseNodeProvider() {


    abstract fun createBinding(parent: ViewGroup, viewType: Int): BD


    abstract fun convert(bd: BD, holder: BaseViewHolder, item: ITEM)





    /**
     * Both casts assume the holder came from onCreateViewHolder here and the node is an ITEM.
     */
    override fun convert(helper: com.chad.library.adapter.base.viewholder.BaseViewHolder, item: BaseNode) {
        convert((helper as BindingViewHolder<BD>).viewBinding, helper, item as ITEM)
    }

    abstract fun convertPayloads(bd: BD, item: ITEM, payloads: Bundle)



    /**
     * The layout id is unused because onCreateViewHolder inflates through createBinding.
     */
    override val layoutId: Int
        get() = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): com.chad.library.adapter.base.viewholder.BaseViewHolder {
        return createBaseViewHolder(createBinding(parent, viewType))
    }

    private fun createBaseViewHolder(bd: BD): BindingViewHolder<BD> {
        return BindingViewHolder(bd)
    }


    override fun convert(
        helper: com.chad.library.adapter.base.viewholder.BaseViewHolder,
        item: BaseNode,
        payloads: List<Any>
    ) {
        LogUtils.i("convetPayload")
        // Only the first payload is read, as a Bundle.
        if (payloads.isNotEmpty()) {
            convertPayloads(
                (helper as BindingViewHolder<BD>).viewBinding,item as ITEM,payloads[0] as Bundle
            )
        }
    }

}
