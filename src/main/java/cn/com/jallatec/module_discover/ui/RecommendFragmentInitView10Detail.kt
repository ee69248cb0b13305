/*
 * Opens the detail screen for the community item at a list position through the router's
 * RouterService API.
 */
package cn.com.jallatec.module_discover.ui

import cn.com.jallatec.module_base.entity.CommunityItem
import cn.com.jallatec.module_base.route.RouterService

import com.xiaojinzi.component.impl.Router

import util.justStart

/**
 * position must index mAdapter.data and point at a CommunityItem, or the lookup or cast throws.
 */
suspend fun RecommendFragment.initView10Detail(position: Int) {
    Router.withApi(RouterService::class.java)
        .toInfoDetail(
            requireContext(),
            (mAdapter.data[position] as CommunityItem).id
        )
        .justStart()
}
