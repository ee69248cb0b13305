package cn.com.jallatec.module_info

import cn.com.jallatec.module_base.R
import ui.CommunityTestSupport.account
import ui.CommunityTestSupport.idleUntil
import ui.CommunityTestSupport.next
import ui.CommunityTestSupport.row
import ui.DrawnWindow
import cn.com.jallatec.module_info.ui.UserSpaceActivity
import ui.CommunityTestSupport.showTab
import cn.com.jallatec.module_info.InfoTestSupport.signIn
import cn.com.jallatec.module_info.InfoTestSupport.signOut
import cn.com.jallatec.module_info.ui.HomeFragment
import cn.com.jallatec.module_info.ui.MyFansActivity
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.CommunityPart
import org.robolectric.RobolectricTestRunner
import cn.com.jallatec.module_info.model.UserModel as InfoUserModel

/**
 * The "me" tab (I1): its graph's start screen, the dashboard with the user's name and counts, and
 * its menu entries.
 */
@RunWith(RobolectricTestRunner::class)
class InfoHomeTest {

    private val server = InfoTestSupport.server()

    @After
    fun signedOut() = signOut()

    /** The info tab's nav graph in a host, as MainActivity's bottom bar holds it. */
    private fun meTab(): HomeFragment = showTab(R.navigation.navigation_info)

    @Test
    fun signedInUserSeesTheirServerNameAndCounts() {
        val me = account(server, "60110000001")
        val fan = account(server, "60110000002")
        server.accounts().byId(me).profile["name"] = "Aisha"
        // The fan follows me and I follow the fan back, through the app's own follow call.
        signIn(server, "60110000002", "fan")
        runBlocking { InfoUserModel().updateFollowState(fan, me, "0") }
        signIn(server, "60110000001", "old name")
        runBlocking { InfoUserModel().updateFollowState(me, fan, "0") }

        val home = meTab()
        idleUntil("the server's name") { home.binding.userNickname.text.toString() == "Aisha" }
        idleUntil("the counts") { home.binding.fansNum.text.toString() == "1" }
        assertEquals("1", home.binding.followNum.text.toString())
        assertEquals("0", home.binding.releaseTv.text.toString())

    }

    @Test
    fun followersCountOpensTheListOfFollowers() {
        val me = account(server, "60110000003")
        val fan = account(server, "60110000004")
        server.accounts().byId(fan).profile["name"] = "Ben"
        signIn(server, "60110000004", "fan")
        runBlocking { InfoUserModel().updateFollowState(fan, me, "0") }
        signIn(server, "60110000003", "me")

        val home = meTab()
        idleUntil("the counts") { home.binding.fansNum.text.toString() == "1" }
        DrawnWindow.tap(home.binding.fansLayout)
        // The list's first page loads through the refresh layout's autoRefresh.
        val fans = next(home.requireActivity(), MyFansActivity::class.java)
        idleUntil("the followers") { fans.adapter.data.map { it.name } == listOf("Ben") }
        // One way ("0"); following back from the row's button makes it mutual.
        assertEquals("0", fans.adapter.data.single().state)
        DrawnWindow.tap(fans.binding.rv.row(0).findViewById(R.id.follow_layout))
        idleUntil("the mutual label") { fans.binding.rv.row(0).findViewById<TextView>(R.id.follow_tv).text.toString() == fans.getString(R.string.mutuals) }
        assertEquals(listOf(fan), CommunityPart.of(server).following(me))
        // The follower's row, pressed where the list draws it, opens their space.
        DrawnWindow.tap(fans.binding.rv.row(0))
        assertEquals(fan, next(fans, UserSpaceActivity::class.java).intent.getStringExtra("USER_ID"))
    }

    @Test
    fun signedOutTabShowsThePlaceholderAndNoCounts() {
        signOut()
        val home = meTab()
        idleUntil("the logged-out header") {
            home.binding.userNickname.text.toString() == home.getString(R.string.no_login_nick)
        }
        assertEquals("0", home.binding.fansNum.text.toString())
        assertEquals(android.view.View.GONE, home.binding.levelIcon.visibility)
    }
}
