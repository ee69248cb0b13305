/*
 * Lets a BaseItemProvider build its views from a view binding: onCreateViewHolder wraps the
 * subclass's createBinding result in a BindingViewHolder, and binds cast the holder back to reach
 * that binding.
 */
package cn.com.jallatec.lib_ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.provider.BaseItemProvider

abstract class BindingItemProvider<ITEM, BD : ViewBinding>
    : BaseItemProvider<ITEM>() {


    abstract fun createBinding(parent: ViewGroup, viewType: Int): BD


    abstract fun convert(bd: BD, holder: BaseViewHolder, item: ITEM)





    /**
     * The cast holds only for holders created by this provider's onCreateViewHolder.
     */
    override fun convert(helper: com.chad.library.adapter.base.viewholder.BaseViewHolder, item: ITEM) {
        convert((helper as BindingViewHolder<BD>).viewBinding, helper, item)
    }

    abstract fun convertPayloads(bd: BD, item: ITEM, payloads: Bundle)



    /**
     * Returns 0 since nothing is inflated by layout id here.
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
        item: ITEM,
        payloads: List<Any>
    ) {
        // An empty payload list does nothing; otherwise only the first entry is used, as a Bundle.
        if (payloads.isNotEmpty()) {
            convertPayloads(
                (helper as BindingViewHolder<BD>).viewBinding,item,payloads[0] as Bundle
            )
        }
    }

}
