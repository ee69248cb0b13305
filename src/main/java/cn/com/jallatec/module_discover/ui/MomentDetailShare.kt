/*
 * Handles a tapped share-sheet item on the moment detail screen. It first builds the share link
 * from the current user and dynamicId, then branches on the item id: it shares to a platform,
 * copies the link or opens the report flow. Platform shares also record a share event, and its
 * first code does not always match the item id. Once the detail has loaded, the view model is then
 * asked to forward the moment.
 */
package cn.com.jallatec.module_discover.ui

import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.buriedpoint.buildShareEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.toLogin
import cn.com.jallatec.module_base.widget.ShareItem
import com.blankj.utilcode.util.ClipboardUtils
import com.xiaojinzi.component.impl.Router

/**
 * 处理分享项点击
 */
internal suspend fun MomentDetailFragment.handleShare(shareItem: ShareItem) {
    // The user id may be null, since currentUser can return null, and it is passed on unchanged.
    var link = viewModel.getShareUrl(
        currentUser(this@handleShare)?.userId,
        dynamicId
    )
    when (shareItem.id) {
        "1" -> {
            shareFragment.shareUrl(
                "WECHAT",
                link,
                viewModel.getShareDes(),
                viewModel.getShareTitle(),
                viewModel.getShareImg()
            )
            val event =
                buildShareEvent("1", link, "2")
            insertEvent(event)
        }

        "2" -> {
            shareFragment.shareUrl(
                "MOMENTS",
                link,
                viewModel.getShareDes(),
                viewModel.getShareTitle(),
                viewModel.getShareImg()
            )
            val event =
                buildShareEvent("2", link, "2")
            insertEvent(event)
        }

        "3" -> {
            shareFragment.shareUrl(
                "FACEBOOK",
                link,
                viewModel.getShareDes(),
                viewModel.getShareTitle(),
                viewModel.getShareImg()
            )
            // Facebook is logged with code "5" and Twitter with code "4", not with their item ids.
            val event =
                buildShareEvent("5", link, "2")
            insertEvent(event)
        }

        "4" -> {
        }

        "5" -> {
            ClipboardUtils.copyText(link)
            showToast("Link successfully copied")
        }

        "6" -> {
            shareFragment.shareUrl(
                "TWITTER",
                link,
                viewModel.getShareDes(),
                viewModel.getShareTitle(),
                viewModel.getShareImg()
            )
            val event =
                buildShareEvent("4", link, "2")
            insertEvent(event)
        }

        "7" -> {
            // Reporting needs a login, so a guest is sent to login in a launched coroutine and the
            // report page is not opened afterwards.
            if (!AppViewStore.getInstance().isLogin()) {
                launch({ requireActivity().toLogin() })
            } else {
                Router.withApi(RouterService::class.java)
                    .toReport(requireContext(), "0", dynamicType, dynamicId)
            }
        }
    }
    // Runs for every item id, including "4" and unmatched ids, but is skipped while momentDetail
    // holds no value.
    if (viewModel.momentDetail.value != null) {
        viewModel.forwardMoment(currentUser(this@handleShare)?.userId, dynamicId, dynamicType)
    }
}
