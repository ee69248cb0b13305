package cn.com.jallatec.module_discover

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.entity.PostMomentEntity
import cn.com.jallatec.module_discover.model.DiscoverModel
import cn.com.jallatec.module_discover.ui.HomeFragment
import cn.com.jallatec.module_discover.ui.MomentDetailActivity
import cn.com.jallatec.module_discover.ui.MomentDetailFragment
import cn.com.jallatec.module_discover.ui.PostMomentActivity
import cn.com.jallatec.module_discover.ui.PostMomentHomeFragment
import cn.com.jallatec.module_discover.ui.RecommendFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.CommunityPart
import ui.CommunityTestSupport.account
import ui.CommunityTestSupport.idleUntil
import ui.CommunityTestSupport.shown
import ui.CommunityTestSupport.signIn
import ui.CommunityTestSupport.signOut
import ui.LocalServer
import ui.MainActivity

/**
 * The discover jobs on the app's own screens against the stand-in server: the feed and a post's
 * detail with its comments, paging, posting a moment, liking and commenting.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverJobsTest {

    companion object {
        init {
            LocalServer.start()
        }
    }

    private val server = LocalServer.start()
    private val community get() = CommunityPart.of(server)

    @After
    fun signedOut() = signOut()

    private fun post(text: String) = runBlocking {
        DiscoverModel().postMoment(PostMomentEntity(content = text))
    }

    /** The recommend page of the discover tab, as the bottom bar opens it. */
    private fun recommend(): RecommendFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.navigationView.selectedItemId = R.id.navigation_discover
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val home = host.shown<HomeFragment>()
        return home.childFragmentManager.fragments.filterIsInstance<RecommendFragment>()
            .first { it.purpose == "0" }
    }

    @Test
    fun feedShowsPostsAndOpensTheDetailWithItsComments() {
        account(server, "60100000001")
        account(server, "60100000002")
        signIn(server, "60100000001")
        post("first moment")
        val id = community.posts().last().id
        signIn(server, "60100000002")
        runBlocking { DiscoverModel().commentsDynamic(null, id, "0", "nice one") }

        val feed = recommend()
        idleUntil("the feed") { feed.mAdapter.data.any { it.id == id } }
        val position = feed.mAdapter.data.indexOfFirst { it.id == id }
        assertEquals("first moment", feed.mAdapter.data[position].content)

        // A tap on the row opens the moment's detail.
        feed.binding.rv.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        feed.binding.rv.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<android.view.View>(R.id.item_root).performClick()
        idleUntil("the detail screen") { shadowOf(feed.requireActivity()).peekNextStartedActivity() != null }
        val intent = shadowOf(feed.requireActivity()).nextStartedActivity
        assertEquals(MomentDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(id, intent.getStringExtra("dynamicId"))

        val detail = Robolectric.buildActivity(MomentDetailActivity::class.java, intent).setup().get()
        val host = detail.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val fragment = host.shown<MomentDetailFragment>()
        idleUntil("the comments") { fragment.viewModel.commentList.value?.any { it.content == "nice one" } == true }
        idleUntil("the moment") { fragment.binding.momentsDescription.text.toString().contains("first moment") }
    }

    @Test
    fun feedLoadsTheNextPageWhenScrolledToTheEnd() {
        account(server, "60100000003")
        signIn(server, "60100000003")
        val before = community.posts().size
        repeat(12) { post("moment $it") }
        val feed = recommend()
        idleUntil("the first page") { feed.mAdapter.data.size == 10 }
        feed.viewModel.nextCommunityList(null, "0")
        idleUntil("the second page") { feed.mAdapter.data.size == minOf(20, before + 12) }
    }

    @Test
    fun postAMomentFromThePostScreenAndLikeAndCommentIt() {
        account(server, "60100000004")
        signIn(server, "60100000004")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val activity = Robolectric.buildActivity(
            PostMomentActivity::class.java,
            Intent(app, PostMomentActivity::class.java).putExtra("TARGET", 1)
        ).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screen = host.shown<PostMomentHomeFragment>()
        screen.binding.momentsDescriptionEd.setText("posted from the app")
        shadowOf(Looper.getMainLooper()).idle()
        screen.activityBar()!!.rightTitle.performClick()
        idleUntil("the post on the server") { community.posts().any { it.content == "posted from the app" } }
        val post = community.posts().last { it.content == "posted from the app" }

        // It is in the feed; the detail's like and comment reach the server.
        val feed = recommend()
        idleUntil("the new post in the feed") { feed.mAdapter.data.any { it.id == post.id } }
        val detailIntent = Intent(app, MomentDetailActivity::class.java)
            .putExtra("dynamicId", post.id).putExtra("purpose", "0")
        val detail = Robolectric.buildActivity(MomentDetailActivity::class.java, detailIntent).setup().get()
        val fragment = (detail.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .shown<MomentDetailFragment>()
        idleUntil("the detail") { fragment.viewModel.momentDetail.value != null }
        fragment.binding.like.performClick()
        idleUntil("the like") { post.likes.isNotEmpty() }
        fragment.viewModel.commentMoment(post.personId, post.id, "my own comment")
        idleUntil("the comment") { post.comments.any { it.content == "my own comment" } }
    }

    @Test
    fun aDeletedPostOpensTheNotExistPage() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent(app, MomentDetailActivity::class.java).putExtra("dynamicId", "no-such-post")
        val detail = Robolectric.buildActivity(MomentDetailActivity::class.java, intent).setup().get()
        val host = detail.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        idleUntil("the not-exist page") { host.navController.currentDestination?.id == R.id.nav_context_not_exist }
    }
}
