/*
 * Starts navigation in a coroutine to the detail screen of the item at a list position, asking for
 * comments to open.
 */
package cn.com.jallatec.module_discover.ui

import cn.com.jallatec.module_base.entity.CommunityItem
import cn.com.jallatec.module_base.route.RouterService

import com.xiaojinzi.component.impl.Router

import kotlinx.coroutines.Job

import util.justStart

fun RecommendFragment.initView10Launch(position: Int): Job {
    // The Job is returned so callers can cancel; an invalid position or a non-CommunityItem entry
    // fails inside the coroutine, not at the call.
    return launch {
        Router.withApi(RouterService::class.java)
            .toInfoDetail(
                requireContext(),
                (mAdapter.data[position] as CommunityItem).id,
                openComment = true
            )
            .justStart()
    }
}
