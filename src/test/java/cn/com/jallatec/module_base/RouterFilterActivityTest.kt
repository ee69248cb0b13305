package cn.com.jallatec.module_base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import cn.com.jallatec.module_base.entity.MsgNoticeItem
import cn.com.jallatec.module_base.util.parseRouterPath
import cn.com.jallatec.module_base.web.WebActivity
import cn.com.jallatec.module_user.ui.AccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.CommunityTestSupport.signOut

/**
 * Deep links and push payloads: "scheme://atlas:8080/<path>" reaches RouterFilterActivity, which
 * turns the path into a route of the app and closes itself.
 */
@RunWith(RobolectricTestRunner::class)
class RouterFilterActivityTest {

    /**
     * The path is appended to the deep-link prefix as given, so it keeps any encoding
     * parseRouterPath put in. The looper is idled so the activity can start its target before the
     * checks.
     */
    private fun open(path: String): RouterFilterActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("scheme://atlas:8080$path"))
        val activity = Robolectric.buildActivity(RouterFilterActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun pushPayloadsBecomeDeepLinkPaths() {
        // A push of subcategory "notice" carries its text in the JSON content.
        val notice = Bundle().apply {
            putString("messageSubcategory", "notice")
            putString("content", """{"msg":"Account notice","description":"Your post was hidden"}""")
        }
        // msg becomes title and description becomes des, with spaces encoded as %20, so the whole
        // text stays one query value each.
        assertEquals("/msg/message_detail?title=Account%20notice&des=Your%20post%20was%20hidden", notice.parseRouterPath())

        val ferry = Bundle().apply {
            putString("messageSubcategory", "ferryGuests")
            // The location is itself a JSON string inside the content, with escaped quotes. Its
            // latitude and longitude come out as two query parameters.
            putString("content", """{"subType":"52","location":"{\"latitude\":3.139,\"longitude\":101.6869}"}""")
        }
        assertEquals("/car/receiver?latitude=3.139&longitude=101.6869", ferry.parseRouterPath())
        // Without a subType no route is made.
        ferry.putString("content", """{"location":"{}"}""")
        assertEquals("", ferry.parseRouterPath())
    }

    @Test
    fun noticeWithAnAmpersandOpensTheMessageWithItsWholeText() {
        val notice = Bundle().apply {
            putString("messageSubcategory", "notice")
            putString("content", """{"msg":"Terms & rules","description":"Posts & replies were hidden"}""")
        }
        // The path built from the payload is opened as a deep link, so any '&' in the text must
        // survive the trip without splitting the query.
        val activity = open(notice.parseRouterPath())

        // The message screen gets its data as a MsgNoticeItem under "DATA". The full title and
        // description show nothing was cut at the '&'.
        val msg = shadowOf(activity).nextStartedActivity.getParcelableExtra<MsgNoticeItem>("DATA")!!
        assertEquals("Terms & rules", msg.title)
        assertEquals("Posts & replies were hidden", msg.description)
    }

    @Test
    fun voteLinkOpensTheWebPageWithTheVote() {
        val activity = open("/activity/vote?id=V7")

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, started.component!!.className)
        // The vote page is a fragment route of the web page. The id does not go into the URL; it
        // travels in the "PARAMS" bundle.
        assertTrue(started.getStringExtra("url")!!.endsWith("/#/vote"))
        assertEquals("V7", started.getBundleExtra("PARAMS")!!.getString("id"))
        // The router closes itself once it has handed on the route.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun logisticsLinkAsksForLoginFirst() {
        // The logistics page needs a signed-in user: with nobody signed in, the login page opens
        // instead of the web page.
        signOut()
        val activity = open("/web/logistics?orderId=A100")

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AccountActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun pathWithoutCaseClosesWithoutOpeningAnything() {
        // "/car/mqi" is a route parseRouterPath does produce, but the router has no case for it.
        // Nothing starts, yet the activity still finishes.
        val activity = open("/car/mqi")

        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }
}
