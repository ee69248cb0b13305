/*
 * Sends a tap on a discovery feed item to a detail screen chosen by the item's type string. Types
 * "1", "6" and "5" open the question, info and long-text detail screens. Any other type opens the
 * moment detail, and the list is refreshed after that screen returns. Every branch except "1"
 * first records a Discovery_Click_Article event with the item id, using pageName "1" for types 6
 * and 5 and "2" otherwise.
 */
package cn.com.jallatec.module_discover.ui

import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.entity.CommunityItem
import cn.com.jallatec.module_base.route.RouterService
import com.xiaojinzi.component.impl.Router
import util.justStart
import util.justStartForResultOk

/**
 * The when is the expression body, so the return type is inferred from what the branches yield.
 * Only the else branch yields autoRefresh's Boolean.
 */
suspend fun RecommendFragment.openDiscoveryItem(position: Int) = when (mAdapter.data[position].type) {
    "1" -> {
        Router.withApi(RouterService::class.java)
            .toQADetail(
                context = requireContext(),
                questionId = (mAdapter.data[position] as CommunityItem).id
            )
            .justStart()
    }
    "6" -> {
        // The click event is inserted before navigation starts.
        insertEvent(buildEvent(
            "Discovery_Click_Article", mapOf(
                "articleId" to (mAdapter.data[position] as CommunityItem).id,
                "pageName" to "1"
            )
        ))

        Router.withApi(RouterService::class.java)
            .toInfoDetail(
                context = requireContext(),
                dynamicId = (mAdapter.data[position] as CommunityItem).id
            )
            .justStart()
    }
    "5" -> {
        insertEvent(buildEvent(
            "Discovery_Click_Article", mapOf(
                "articleId" to (mAdapter.data[position] as CommunityItem).id,
                "pageName" to "1"
            )
        ))

        Router.withApi(RouterService::class.java)
            .toLongTextDetail(
                context = requireContext(),
                dynamicId = (mAdapter.data[position] as CommunityItem).id,
                dynamicType = "5"
            )
            .justStart()
    }
    else -> {
        insertEvent(buildEvent(
            "Discovery_Click_Article", mapOf(
                "articleId" to (mAdapter.data[position] as CommunityItem).id,
                "pageName" to "2"
            )
        ))
        Router.withApi(RouterService::class.java)
            .toMomentDetail(
                context = requireContext(),
                dynamicId = (mAdapter.data[position] as CommunityItem).id,
                schedule_id = purpose,
                position = position
            )
            .justStartForResultOk()
        // This runs only after justStartForResultOk returns, so the feed reloads once the user is
        // back from the moment detail.
        binding.refresh.autoRefresh()
    }
}
