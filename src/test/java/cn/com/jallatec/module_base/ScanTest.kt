/*
 * Drives the QR-scan flow under Robolectric against the suite's local server. The scan page is
 * answered with a chosen text, and Scan.handlerScan sorts it by content. Watch and head-unit codes
 * open a "CONFIRM" dialog, and confirming it records a scan login on the server for the signed-in
 * user. Text of no known kind opens neither a dialog nor a screen.
 */
package cn.com.jallatec.module_base

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.util.Base64
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.CommunityTestSupport.signOut
import ui.CommunityTestSupport.signedIn
import ui.LocalServer

/**
 * Scanning a QR code: the scan page returns the decoded text, Scan.handlerScan dispatches it by
 * its content and, once the user confirms, lets the device in through the server.
 */
@RunWith(RobolectricTestRunner::class)
class ScanTest {


    /**
     * The suite's shared local server, whose accounts record each scan login per user.
     */
    private val server = LocalServer.start()

    /**
     * Signing out both before and after keeps each test from seeing or leaving a stored user.
     */
    @Before
    @After
    fun signedOut() = signOut()

    /** Confirms the dialog and waits for the server to see the login. */
    private fun confirm(activity: AcoCropActivity, userId: String): List<String> {
        // Clicking the right button of the "CONFIRM" dialog is the user's yes.
        val dialog = activity.supportFragmentManager.findFragmentByTag("CONFIRM") as DefaultConfirmDialog
        dialog.bd.rightTv.performClick()
        // The login reaches the server only after the main looper is idled, so the loop idles
        // every 20 ms for up to 10 s. On a timeout it returns whatever the server holds, so a
        // missed login fails the list comparison as an empty list.
        val end = System.currentTimeMillis() + 10_000
        while (server.accounts().scanLogins(userId).isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return server.accounts().scanLogins(userId)
    }

    @Test
    fun watchCodeLogsTheWatchInAfterConfirming() {
        val userId = signedIn(server, "60177000001")
        val activity = scan("https://watch.example/bind?watchId=W302-0001")
        val dialog = activity.supportFragmentManager.findFragmentByTag("CONFIRM") as DefaultConfirmDialog
        assertEquals("Are you sure to log in to Huawei Watch?", dialog.title)

        // The server records the login as its kind and the watch id taken from the code's watchId
        // parameter.
        assertEquals(listOf("watch:W302-0001"), confirm(activity, userId))
    }

    @Test
    fun headUnitCodeLogsTheInfotainmentInAfterConfirming() {
        val userId = signedIn(server, "60177000002")
        val json = """{"accessCode":"A1","equipmentKeyType":"vin","equipmentKeyValue":"VIN0001"}"""
        // The head-unit code is the JSON in Base64, placed after the '?'. NO_WRAP keeps line
        // breaks out of the URL.
        val code = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
        val activity = scan("https://car.example/login?$code")
        val dialog = activity.supportFragmentManager.findFragmentByTag("CONFIRM") as DefaultConfirmDialog
        assertEquals("Confirm to log in to the In-Vehicle Infotainment?", dialog.title)

        // The record holds the access code, then the key type and value from the JSON.
        assertEquals(listOf("equipment:A1/vin=VIN0001"), confirm(activity, userId))
    }

    @Test
    fun codeOfNoKnownKindOpensNothing() {
        // Text with no known kind: there is no dialog and no started screen.
        val activity = scan("plain text")

        assertTrue(activity.supportFragmentManager.findFragmentByTag("CONFIRM") == null)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    companion object {
        /** Starts the scan from a screen of the app and answers the scan page with [text]. */
        fun scan(text: String): AcoCropActivity {
            // The crop activity serves only as an app screen to host the scan flow and its dialog.
            val activity = Robolectric.buildActivity(AcoCropActivity::class.java).setup().get()
            Scan.handlerScan(activity)
            shadowOf(Looper.getMainLooper()).idle()
            val scanPage = shadowOf(activity).nextStartedActivityForResult
            assertEquals(ScanActivity::class.java.name, scanPage.intent.component!!.className)
            // The scan page started for a result also sits in the queue of started activities.
            // Taking it here leaves that queue to whatever the scan's handling starts, which the
            // unknown-kind test expects to be empty.
            shadowOf(activity).nextStartedActivity
            // The scan page's answer: RESULT_OK with the text under SCAN_RESULT, delivered to the
            // activity that asked for it. The idle below lets handlerScan act on it.
            shadowOf(activity).receiveResult(
                scanPage.intent, Activity.RESULT_OK, Intent().putExtra(ScanActivity.SCAN_RESULT, text)
            )
            shadowOf(Looper.getMainLooper()).idle()
            return activity
        }
    }
}
