package cn.com.jallatec.module_discover.ui

import cn.com.jallatec.module_base.entity.CommunityItem
import cn.com.jallatec.module_base.route.RouterService
import com.xiaojinzi.component.impl.Router
import util.justStartForResultOk

/**
 * Same flow as refreshAfterMomentDetail, except isFromDis = true is passed to the detail route.
 */
suspend fun RecommendFragment.momentDetailThenRefresh(position: Int): Boolean {
    Router.withApi(RouterService::class.java)
        .toMomentDetail(
            context = requireContext(),
            id = (mAdapter.data[position] as CommunityItem).id,
            purpose = purpose,
            position = position,
            isFromDis = true
        )
        .justStartForResultOk()
    // Reached only once justStartForResultOk returns; any exception from it skips this refresh.
    return binding.refresh.autoRefresh()
}
