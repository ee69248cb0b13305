package cn.com.jallatec.module_mall.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import cn.com.jallatec.module_base.entity.CartNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Diff of the cart's rows (ShopCartAdapter): shops and goods are the same row when their class and
 * id match; other rows (the shop footers) when they are equal. Contents compare by equality.
 */
class ShopCartDiff : DiffUtil.ItemCallback<BaseNode>() {
    override fun areItemsTheSame(oldItem: BaseNode, newItem: BaseNode): Boolean {
        return if (oldItem is CartNode && newItem is CartNode) {
            oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id
        } else {
            oldItem == newItem
        }
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: BaseNode, newItem: BaseNode): Boolean = oldItem == newItem
}
