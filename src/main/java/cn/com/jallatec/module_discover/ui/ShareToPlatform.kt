/*
 * Acts on a share-sheet choice from the activity detail screen, branching on the item's id.
 * Platform ids hand the view model's link, description, title and image to shareFragment, then
 * record a share event. One id copies the link, and another opens reporting or, when signed out,
 * login. After the branch, a forward is recorded whenever the view model holds an activity item.
 */
package cn.com.jallatec.module_discover.ui

import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.buriedpoint.buildShareEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.toLogin
import cn.com.jallatec.module_base.widget.ShareItem

import com.blankj.utilcode.util.ClipboardUtils
import com.xiaojinzi.component.impl.Router

internal suspend fun ActivitiesDetailActivity.shareToPlatform(shareItem: ShareItem) {
    // With no current user the user id passed here is null.
    var shareUrl = viewModel.getShareUrl(currentUser()?.userId, dynamicId)
    when (shareItem.id) {
        "1" -> {
            shareFragment.shareUrl(
                "WECHAT",
                shareUrl,
                viewModel.getShareDes(),
                viewModel.getShareTitle(),
                viewModel.getShareImg()
            )
            // The event code need not match the item id: id 1 logs 1, id 3 logs 5 and id 6 logs 4.
            insertEvent(buildShareEvent("1", shareUrl, "3"))
        }
        "2" -> {
            shareFragment.shareUrl(
                "MOMENTS",
                shareUrl,
                viewModel.getShareDes(),
                viewModel.getShareTitle(),
                viewModel.getShareImg()
            )
            insertEvent(buildShareEvent("2", shareUrl, "3"))
        }
        "3" -> {
            shareFragment.shareUrl(
                "FACEBOOK",
                shareUrl,
                viewModel.getShareDes(),
                viewModel.getShareTitle(),
                viewModel.getShareImg()
            )
            insertEvent(buildShareEvent("5", shareUrl, "3"))
        }
        "4" -> {

        }
        "5" -> {
            ClipboardUtils.copyText(shareUrl)
            showToast("Link successfully copied")
        }
        "6" -> {
            shareFragment.shareUrl(
                "TWITTER",
                shareUrl,
                viewModel.getShareDes(),
                viewModel.getShareTitle(),
                viewModel.getShareImg()
            )
            insertEvent(buildShareEvent("4", shareUrl, "3"))
        }
        "7" -> {
            if (!AppViewStore.getInstance().isLogin()) {
                // Login runs in its own coroutine, so this function does not wait for it and the
                // forward below still runs.
                launch { toLogin() }
            } else {
                // Passed to toReport together with the dynamic's type and id.
                val isInner: String = "0"
                Router.withApi(RouterService::class.java)
                    .toReport(this@shareToPlatform, isInner, dynamicType, dynamicId)
            }
        }
    }
    // Reached for every id, including unmatched ones, but only once the activity item has loaded.
    viewModel.activitiyItem.value?.let {
        viewModel.forwardMoment(currentUser()?.userId, dynamicId, dynamicType)
    }
}
