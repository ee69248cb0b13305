/*
 * Handles a tap on a share-panel item by building the long-text share URL from the current user
 * and dynamic id, running the item's action, then recording a forward. Item "5" copies the URL and
 * shows a toast; item "7" reports or starts login; other ids take no action here.
 */
package cn.com.jallatec.module_discover.ui

import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.toLogin
import cn.com.jallatec.module_base.widget.ShareItem

import com.blankj.utilcode.util.ClipboardUtils
import com.xiaojinzi.component.impl.Router

import kotlinx.coroutines.CoroutineScope

internal class LongTextDetailShareAction(
    private val fragment: LongTextDetailFragment,
    private val shareItem: ShareItem,
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val shareUrl =
            fragment.viewModel.getLongTextShareUrl(fragment.currentUser()?.userId, fragment.dynamicId)
        when (shareItem.id) {
            "1" -> {}
            "2" -> {}
            "3" -> {}
            "4" -> {}
            "5" -> {
                ClipboardUtils.copyText(shareUrl)
                fragment.showToast("Link successfully copied")
            }

            "6" -> {}

            "7" -> {
                // Logged-in users go to the report screen with "0" plus the dynamic's type and id.
                if (AppViewStore.getInstance().isLogin()) {
                    Router.withApi(RouterService::class.java)
                        .toReport(fragment.requireContext(), "0", fragment.dynamicType, fragment.dynamicId)
                } else {
                    // Login is started through fragment.launch and not awaited, so invoke
                    // continues to the forward step at once.
                    fragment.launch {
                        fragment.requireActivity().toLogin()
                    }
                }
            }
        }
        // With no moment detail loaded, the method returns null and records no forward; otherwise
        // it forwards for every item id, including those with no action.
        fragment.viewModel.momentDetail.value ?: return null
        fragment.viewModel.forwardMoment(fragment.currentUser()?.userId, fragment.dynamicId, fragment.dynamicType)
        return Unit
    }
}
