package cn.com.jallatec.module_message

import android.view.View
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.entity.PostMomentEntity
import cn.com.jallatec.module_discover.model.DiscoverModel
import cn.com.jallatec.module_message.ui.MessageHomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.CommunityPart
import ui.CommunityTestSupport.account
import ui.CommunityTestSupport.idleUntil
import ui.CommunityTestSupport.server
import ui.CommunityTestSupport.showTab
import ui.CommunityTestSupport.signIn
import ui.CommunityTestSupport.signOut

/**
 * The messages tab against the stand-in server: another user's like shows the like mark, and
 * the clear button reads everything on the server and takes the mark away.
 */
@RunWith(RobolectricTestRunner::class)
class MessageJobsTest {

    private val server = server()
    private val community get() = CommunityPart.of(server)

    @After
    fun signedOut() = signOut()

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

        val home = showTab<MessageHomeFragment>(R.navigation.navigation_message)
        idleUntil("the like mark") { home.binding.likeUnreadTip.visibility == View.VISIBLE }
        assertEquals(View.GONE, home.binding.attentionUnreadTip.visibility)

        home.binding.messageClearIv.performClick()
        idleUntil("the marks cleared") { home.binding.likeUnreadTip.visibility == View.GONE }
        assertTrue(community.interactive(owner, "likes", null).all { it["msgState"] == "1" })
    }
}
