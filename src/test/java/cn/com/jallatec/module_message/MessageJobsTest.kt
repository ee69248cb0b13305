/*
 * Runs three messages-tab flows against a local server, with several accounts acting through the
 * app's own models. Each flow changes the signed-in user with signIn: the owner posts, another
 * account likes or comments as themselves, and the owner signs in last so the tab loads the
 * owner's notices. That order is required, because a like or comment needs the post to exist, and
 * the notices belong to whoever is signed in when showTab opens the tab. CommunityPart reads the
 * server's state back, so the assertions check what the taps did there as well as on screen.
 */
package cn.com.jallatec.module_message

import android.view.View
import android.widget.TextView
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.entity.PostMomentEntity
import cn.com.jallatec.module_discover.model.DiscoverModel
import cn.com.jallatec.module_message.ui.MessageHomeFragment
import cn.com.jallatec.module_message.ui.ReplyActivity
import cn.com.jallatec.module_message.ui.ReviewActivity
import cn.com.jallatec.module_message.ui.VehicleNewsFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.CommunityPart
import ui.CommunityTestSupport.account
import ui.CommunityTestSupport.idleUntil
import ui.CommunityTestSupport.next
import ui.CommunityTestSupport.row
import ui.CommunityTestSupport.server
import ui.CommunityTestSupport.showTab
import ui.CommunityTestSupport.signIn
import ui.CommunityTestSupport.signOut
import ui.DrawnWindow.tap

/**
 * The messages tab against the stand-in server: another user's like shows the like mark, and
 * the clear button reads everything on the server and takes the mark away; a comment is replied
 * to from its notice, each step a tap on the drawn window; a vehicle message is deleted from its
 * long-press menu.
 */
@RunWith(RobolectricTestRunner::class)
class MessageJobsTest {

    private val server = server()
    /**
     * A getter, so every use calls CommunityPart.of(server) again instead of keeping one instance.
     */
    private val community get() = CommunityPart.of(server)

    @After
    fun signedOut() = signOut()

    @Test
    fun aLikeShowsTheUnreadMarkAndClearingReadsEverything() {
        // The owner's id is kept to read back the owner's like notices at the end.
        val owner = account(server, "60200000001")
        account(server, "60200000002")
        signIn(server, "60200000001")
        runBlocking { DiscoverModel().postMoment(PostMomentEntity(content = "my car")) }
        // The last post on the server is taken as the one just published.
        val post = community.posts().last()
        signIn(server, "60200000002")
        // Sent while the second account is signed in, so the like comes from that account.
        runBlocking { DiscoverModel().updateLike(null, "1", "0", "0", post.id) }
        // Switching back to the owner makes the messages tab load the owner's notices.
        signIn(server, "60200000001")

        val home = showTab<MessageHomeFragment>(R.navigation.navigation_message)
        idleUntil("the like mark") { home.binding.likeUnreadTip.visibility == View.VISIBLE }
        // Only a like was made, so the attention mark must stay hidden.
        assertEquals(View.GONE, home.binding.attentionUnreadTip.visibility)

        home.binding.messageClearIv.performClick()
        idleUntil("the marks cleared") { home.binding.likeUnreadTip.visibility == View.GONE }
        // Every like notice the server holds for the owner must now have msgState "1".
        assertTrue(community.interactive(owner, "likes", null).all { it["msgState"] == "1" })
    }

    @Test
    fun aCommentIsRepliedToFromItsNotice() {
        account(server, "60200000003")
        // The fan's id is kept, because the reply is checked among the fan's comment notices.
        val fan = account(server, "60200000004")
        signIn(server, "60200000003")
        runBlocking { DiscoverModel().postMoment(PostMomentEntity(content = "road trip")) }
        val post = community.posts().last()
        signIn(server, "60200000004")
        runBlocking { DiscoverModel().commentsDynamic(null, post.id, "0", "where to?") }
        signIn(server, "60200000003")

        val home = showTab<MessageHomeFragment>(R.navigation.navigation_message)
        tap(home.binding.messageReviewsLayout)
        val reviews = next(home.requireActivity(), ReviewActivity::class.java)
        // The list at rest, its refresh header closed: while it closes, the refresh layout keeps a press
        // from the rows and replays it only if it is let go within 500 ms of the wall clock.
        idleUntil("the notices") { reviews.binding.rvContent.childCount > 0 && reviews.binding.refresh.state == RefreshState.None }
        val notice = reviews.binding.rvContent.row(0)
        assertEquals("road trip", notice.findViewById<TextView>(R.id.tv_like_content).text.toString())
        tap(notice.findViewById(R.id.action_reply))
        val reply = next(reviews, ReplyActivity::class.java)
        // The reply text goes straight into the field; only the send press is a tap on the drawn
        // bar.
        reply.binding.tvContent.setText("Cameron Highlands")
        tap(reply.customBar!!.rightTitle)

        // The reply screen finishes once the reply is sent, so isFinishing marks when the server
        // can be checked.
        idleUntil("the reply sent") { reply.isFinishing }
        // The fan's comment notices filtered by "1" must hold exactly the reply's text.
        assertEquals(listOf("Cameron Highlands"), community.interactive(fan, "comments", "1").map { it["interactiveContent"] })
    }

    @Test
    fun aVehicleMessageIsDeletedFromItsLongPressMenu() {
        val owner = account(server, "60200000005")
        signIn(server, "60200000005")
        // The message is added under label "1", the same label the final check reads.
        community.addLabelled(owner, "1", "Service due", "Your car is due for its service.", "")

        val home = showTab<MessageHomeFragment>(R.navigation.navigation_message)
        // Assigned inside the polling lambda once the fragment is found, and used after the wait.
        lateinit var news: VehicleNewsFragment
        // Each safe call keeps the loop waiting until the fragment, its list, row 0 and the
        // description all exist and the text matches.
        idleUntil("the vehicle news") {
            home.childFragmentManager.fragments.filterIsInstance<VehicleNewsFragment>().firstOrNull()?.also { news = it }
                ?.binding?.messageList?.findViewHolderForAdapterPosition(0)?.itemView
                ?.findViewById<TextView>(R.id.vehicle_message_description)?.text?.toString() == "Your car is due for its service."
        }
        // The long press opens a popup menu, which Robolectric records as the application's latest
        // popup window.
        news.binding.messageList.row(0).performLongClick()
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.delete))
        // Waits until the server holds no label "1" messages for the owner.
        idleUntil("the message deleted on the server") { community.labelled(owner, listOf("1")).isEmpty() }
    }
}
