package cn.com.jallatec.module_car.ui.map

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.CommunityTestSupport

/**
 * Send to friend (route car/map/send_to_friend, the map's "send to friends" button): the link
 * shared carries an invitation code the server issued to the signed-in user; the page says what it does.
 */
@RunWith(RobolectricTestRunner::class)
class SendToFriendTest {

    @Test
    fun linkCarriesTheUsersInvitationCode() {
        CommunityTestSupport.signOut()
        val server = CommunityTestSupport.server()
        val userId = CommunityTestSupport.account(server, "60155100003")
        CommunityTestSupport.signIn(server, "60155100003")

        val activity = Robolectric.buildActivity(SendToFriendActivity::class.java).setup().get()
        // The page shows its picture and says what the link does.
        assertNotNull(activity.binding.friendIcon.drawable)
        assertTrue(activity.binding.tips1.text.startsWith("Send a friend an invitation link"))
        val link = runBlocking { activity.createLink() }!!
        assertTrue(link, link.contains("/#/pickFriends?invitationCode=INV$userId-"))
        assertTrue(link, link.endsWith("&fromId=$userId"))
    }
}
