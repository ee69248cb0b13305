/*
 * Opens the moment detail for the item at position, with purpose as the schedule id. After the
 * OK-result start returns, it triggers autoRefresh and returns its Boolean.
 */
package cn.com.jallatec.module_discover.ui

import cn.com.jallatec.module_base.entity.CommunityItem
import cn.com.jallatec.module_base.route.RouterService
import com.xiaojinzi.component.impl.Router
import util.justStartForResultOk

suspend fun RecommendFragment.refreshAfterMomentDetail(position: Int): Boolean {
    Router.withApi(RouterService::class.java)
        .toMomentDetail(requireContext(), (mAdapter.data[position] as CommunityItem).id, purpose, position)
        .justStartForResultOk()
    return binding.refresh.autoRefresh()
}
