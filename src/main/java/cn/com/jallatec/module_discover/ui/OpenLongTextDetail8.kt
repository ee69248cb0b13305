package cn.com.jallatec.module_discover.ui

import cn.com.jallatec.module_base.entity.CommunityItem
import cn.com.jallatec.module_base.route.RouterService

import com.xiaojinzi.component.impl.Router

import util.justStart

suspend fun RecommendFragment.openLongTextDetail8(position: Int) {
    // Same route as openLongTextDetail10 (the route has no shoutSchema flag); the item must be a
    // CommunityItem.
    Router.withApi(RouterService::class.java).toLongTextDetail(
        requireContext(), (mAdapter.data[position] as CommunityItem).id, "5"
    ).justStart()
}
