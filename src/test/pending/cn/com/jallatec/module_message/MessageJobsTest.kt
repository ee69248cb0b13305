package cn.com.jallatec.module_message

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.entity.PostMomentEntity
import cn.com.jallatec.module_discover.model.DiscoverModel
import cn.com.jallatec.module_message.ui.MessageHomeFragment
import cn.com.jallatec.module_message.ui.VehicleNewsFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * The messages tab against the stand-in server: unread marks from another user's like, clearing
 * them, and the vehicle news list with read marking.
 */
@RunWith(RobolectricTestRunner::class)
class MessageJobsTest {

    companion object {
        init {
            LocalServer.start()
        }
    }

    private val server = LocalServer.start()
    private val community get() = CommunityPart.of(server)

    @After
    fun signedOut() = signOut()

    private fun messageHome(): MessageHomeFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.navigationView.selectedItemId = R.id.navigation_message
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        return host.shown()
    }

    @Test
    fun aLikeShowsTheUnreadMarkAndClearingReadsEverything() {
        val owner = account(server, "60200000001")
        account(server, "60200000002")
        signIn(server, "60200000001")
        runBlocking { DiscoverModel().postMoment(PostMomentEntity(content = "my car")) }
        val post = community.posts().last()
        signIn(server, "60200000002")
        runBlocking { DiscoverModel().updateLike(null, "1", "0", "0", post.id) }
        signIn(server, "60200000001")

        val home = messageHome()
        idleUntil("the like mark") { home.binding.likeUnreadTip.visibility == View.VISIBLE }
        assertEquals(View.GONE, home.binding.attentionUnreadTip.visibility)

        home.binding.messageClearIv.performClick()
        idleUntil("the marks cleared") { home.binding.likeUnreadTip.visibility == View.GONE }
        assertTrue(community.interactive(owner, "likes", null).all { it["msgState"] == "1" })
    }

    @Test
    fun vehicleNewsListsTheLabelsMessagesAndATapReadsIt() {
        val owner = account(server, "60200000003")
        signIn(server, "60200000003")
        val id = community.addLabelled(owner, "1", "Remote", "Doors locked", "VEHICLE_CONTROL")

        val home = messageHome()
        idleUntil("the tabs") { home.binding.viewPager.adapter?.count == 3 }
        val news = home.childFragmentManager.fragments.filterIsInstance<VehicleNewsFragment>().first()
        idleUntil("the vehicle news") { news.binding.messageList.adapter?.itemCount == 1 }
        news.binding.messageList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil("the message read") {
            runBlocking { cn.com.jallatec.module_message.model.Msg.getMessageList(listOf("1"), 1) }
                .first { it.id == id }.readStatus == 1
        }
    }
}
