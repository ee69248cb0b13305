package cn.com.jallatec.module_car.ui.map

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.CommunityTestSupport

/**
 * Send to friend (route car/map/send_to_friend, the map's "send to friends" button): the link
 * shared carries an invitation code the server issued to the signed-in user.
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
        val link = runBlocking { activity.createLink() }!!
        assertTrue(link, link.contains("/#/pickFriends?invitationCode=INV$userId-"))
        assertTrue(link, link.endsWith("&fromId=$userId"))
    }
}
