/*
 * Checks that a moment's unfinished text survives leaving the post page. postForm opens the page
 * as the discover tab does; the test types text, backs out and confirms keeping the draft, then
 * opens the page again and waits for the same text. Each opening goes through the router and next,
 * and the form is read only once it is the nav host's primary fragment.
 */
package cn.com.jallatec.module_discover

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_discover.ui.HomeFragment
import cn.com.jallatec.module_discover.ui.PostMomentActivity
import cn.com.jallatec.module_discover.ui.PostMomentHomeFragment
import com.xiaojinzi.component.impl.Router
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.CommunityTestSupport.account
import ui.CommunityTestSupport.idleUntil
import ui.CommunityTestSupport.next
import ui.CommunityTestSupport.server
import ui.CommunityTestSupport.showTab
import ui.CommunityTestSupport.signIn
import ui.CommunityTestSupport.signOut

/** Leaving a new moment with text asks whether to keep it; a kept draft is there on the next visit. */
@RunWith(RobolectricTestRunner::class)
class MomentDraftTest {

    private val server = server()

    @After
    fun signedOut() = signOut()

    /** The post page as discover's "+" menu opens it, and its form. */
    private fun postForm(): Pair<PostMomentActivity, PostMomentHomeFragment> {
        // The tab is shown again on every call, so the second visit routes from a fresh home and
        // gets a new post activity.
        val home = showTab<HomeFragment>(R.navigation.navigation_discover)
        Router.withApi(RouterService::class.java).toAddMoment(home.requireContext(), 1).forward()
        val post = next(home.requireActivity(), PostMomentActivity::class.java)
        val host = post.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        lateinit var form: PostMomentHomeFragment
        idleUntil("the post form") { (host.childFragmentManager.primaryNavigationFragment as? PostMomentHomeFragment)?.also { form = it } != null }
        return post to form
    }

    @Test
    fun leavingWithTextKeepsItAsADraft() {
        account(server, "60188000201")
        signIn(server, "60188000201")
        val (post, form) = postForm()
        form.binding.momentsDescriptionEd.setText("half-written ride report")

        // The back press goes to the activity; the dialog it leads to is added to the form's child
        // fragment manager under the tag CONFIRM.
        post.onBackPressed()
        // Idles the main looper so the dialog's pending transaction has run before it is looked
        // up; its right button is the one that keeps the draft.
        shadowOf(Looper.getMainLooper()).idle()
        (form.childFragmentManager.findFragmentByTag("CONFIRM") as DefaultConfirmDialog).bd.rightTv.performClick()
        // Keeping the draft also closes the page.
        idleUntil("the post page to close") { post.isFinishing }

        // A second post page; the draft's text arrives after the form appears, hence the poll.
        val (_, again) = postForm()
        idleUntil("the draft's text") { again.binding.momentsDescriptionEd.text.toString() == "half-written ride report" }
    }
}
