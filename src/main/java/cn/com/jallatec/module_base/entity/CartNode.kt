/*
 * Base type for cart tree nodes, requiring each to expose a string id.
 */
package cn.com.jallatec.module_base.entity

import com.chad.library.adapter.base.entity.node.BaseNode

abstract class CartNode : BaseNode() {
    abstract val id: String
}
