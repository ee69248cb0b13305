/*
 * Mutable event payload carrying position, like, follow and count states for one item.
 */
package cn.com.jallatec.module_discover.entity

data class DiscoverEvent(
    var purpose: String = "0",
    var position: Int = 0,
    var isLike: String = "",
    var followState: String = "",
    var listCount: String = "",
    var commentCount: String = "",
    var userId: String = "",
)
