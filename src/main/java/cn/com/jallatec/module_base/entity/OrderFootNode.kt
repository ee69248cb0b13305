/*
 * Wraps an order's footer totals as a BaseNode for a node-tree list adapter.
 */
package cn.com.jallatec.module_base.entity

import com.chad.library.adapter.base.entity.node.BaseNode
import java.math.BigDecimal

/**
 * childNode defaults to null, which leaves the node without children.
 */
data class OrderFootNode(
    val price: String,
    val discount: BigDecimal = BigDecimal.ZERO,
    val fees: String,
    val totalCount: String,
    val realPrice: String,
    override val childNode: MutableList<BaseNode>? = null,
    val isEntity: Boolean

) : BaseNode()
