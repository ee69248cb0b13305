/*
 * Starts the long-text detail route for the adapter item at a given position, through the
 * RouterService API.
 */
package cn.com.jallatec.module_discover.ui

import cn.com.jallatec.module_base.entity.CommunityItem
import cn.com.jallatec.module_base.route.RouterService

import com.xiaojinzi.component.impl.Router

import util.justStart

suspend fun RecommendFragment.openLongTextDetail10(position: Int) {
    // A non-CommunityItem at position makes the cast throw ClassCastException before any
    // navigation starts.
    Router.withApi(RouterService::class.java).toLongTextDetail(
        requireContext(), (mAdapter.data[position] as CommunityItem).id, "5"
    ).justStart()
}
