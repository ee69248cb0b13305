/*
 * Opens the moment detail for the feed item at position, with purpose as the schedule id. Once the
 * OK-result start returns, it triggers autoRefresh on the list and returns that Boolean.
 */
package cn.com.jallatec.module_discover.ui

import cn.com.jallatec.module_base.entity.CommunityItem
import cn.com.jallatec.module_base.route.RouterService
import com.xiaojinzi.component.impl.Router
import util.justStartForResultOk

/**
 * Same flow as refreshAfterMomentDetail (the detail route takes no isFromDis flag).
 */
suspend fun RecommendFragment.momentDetailThenRefresh(position: Int): Boolean {
    // The cast throws if the entry at position is not a CommunityItem.
    Router.withApi(RouterService::class.java)
        .toMomentDetail(
            context = requireContext(),
            dynamicId = (mAdapter.data[position] as CommunityItem).id,
            schedule_id = purpose,
            position = position
        )
        .justStartForResultOk()
    return binding.refresh.autoRefresh()
}
