package cn.com.jallatec.module_discover

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.entity.PostMomentEntity
import cn.com.jallatec.module_discover.model.DiscoverModel
import cn.com.jallatec.module_discover.ui.HomeFragment
import cn.com.jallatec.module_discover.ui.MomentDetailActivity
import cn.com.jallatec.module_discover.ui.MomentDetailFragment
import cn.com.jallatec.module_discover.ui.RecommendFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.CommunityPart
import ui.CommunityTestSupport.account
import ui.CommunityTestSupport.idleUntil
import ui.CommunityTestSupport.server
import ui.CommunityTestSupport.showTab
import ui.CommunityTestSupport.signIn
import ui.CommunityTestSupport.signOut

/**
 * The discover tab against the stand-in server: its start screen with the four pages and the
 * recommend feed showing a posted moment; a moment's detail with its comments and the like, and
 * the not-exist page for a moment the server doesn't have.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverJobsTest {

    private val server = server()
    private val community get() = CommunityPart.of(server)

    @After
    fun signedOut() = signOut()

    @Test
    fun theTabShowsThePagesAndTheFeedShowsAPostedMoment() {
        val signedIn = account(server, "60100000001")
        signIn(server, "60100000001")
        runBlocking { DiscoverModel().postMoment(PostMomentEntity(content = "first moment")) }
        val id = community.posts().last().id

        val home = showTab<HomeFragment>(R.navigation.navigation_discover)
        assertEquals(4, home.binding.viewPager.adapter!!.count)
        idleUntil("the recommend page") {
            home.childFragmentManager.fragments.any { it is RecommendFragment && it.purpose == "0" }
        }
        val feed = home.childFragmentManager.fragments.filterIsInstance<RecommendFragment>()
            .first { it.purpose == "0" }
        // What the page's pull-to-refresh runs (the refresh layout has no header here to start it).
        feed.viewModel.refreshCommunityList(signedIn, feed.purpose)
        idleUntil("the feed") { feed.mAdapter.data.any { it.id == id } }
        assertEquals("first moment", feed.mAdapter.data.first { it.id == id }.content)
    }

    /** The detail activity's nav host, as the feed opens the detail of this moment. */
    private fun detail(id: String): NavHostFragment {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val intent = Intent(app, MomentDetailActivity::class.java).putExtra("dynamicId", id)
        val activity = Robolectric.buildActivity(MomentDetailActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        idleUntil("the detail screen") { host.childFragmentManager.primaryNavigationFragment != null }
        return host
    }

    @Test
    fun theDetailShowsTheMomentAndItsCommentsAndTheLikeReachesTheServer() {
        account(server, "60100000002")
        val reader = account(server, "60100000003")
        signIn(server, "60100000002")
        runBlocking { DiscoverModel().postMoment(PostMomentEntity(content = "second moment")) }
        val post = community.posts().last()
        signIn(server, "60100000003")
        runBlocking { DiscoverModel().commentsDynamic(null, post.id, "0", "nice one") }

        val screen = detail(post.id).childFragmentManager.primaryNavigationFragment as MomentDetailFragment
        idleUntil("the moment") { screen.binding.momentsDescription.text.toString().contains("second moment") }
        idleUntil("the comments") { screen.viewModel.commentList.value?.any { it.content == "nice one" } == true }
        screen.binding.like.performClick()
        idleUntil("the like on the server") { post.likes.contains(reader) }
    }

    @Test
    fun aMomentTheServerDoesNotHaveOpensTheNotExistPage() {
        account(server, "60100000004")
        signIn(server, "60100000004")
        val host = detail("no-such-moment")
        idleUntil("the not-exist page") { host.navController.currentDestination?.id == R.id.nav_context_not_exist }
    }
}
