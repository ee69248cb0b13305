/*
 * Exercises two settings screens built by Robolectric against the stub server. On the feedback
 * screen, the submit action in the custom bar stays unclickable until the description is long
 * enough, and the activity finishes once the text reaches the server. On the notification screen,
 * flipping one switch is written to the server's settings and then read back into
 * AppViewStore.configData. The notification test calls refreshConfig before building its screen,
 * so the switches start from the server's values.
 */
package cn.com.jallatec.module_info

import cn.com.jallatec.module_base.app.AppViewStore
import ui.CommunityTestSupport.account
import ui.CommunityTestSupport.idleUntil
import cn.com.jallatec.module_info.InfoTestSupport.signIn
import cn.com.jallatec.module_info.InfoTestSupport.signOut
import cn.com.jallatec.module_info.ui.FeedbackActivity
import cn.com.jallatec.module_info.ui.NotificationSettingActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.InfoPart
import ui.DrawnWindow

/** Settings jobs of the "me" tab: feedback (I12) and notification switches (I10). */
@RunWith(RobolectricTestRunner::class)
class InfoSettingsTest {

    private val server = InfoTestSupport.server()

    @After
    fun signedOut() = signOut()

    @Test
    fun feedbackIsSentOnlyOnceLongEnoughAndThenTheScreenCloses() {
        val me = account(server, "60120000001")
        signIn(server, "60120000001")
        // setup() drives the activity through create, start and resume, so its binding and custom
        // bar exist before the test reads them.
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val submit = screen.customBar!!.rightTitle
        // The description field takes the typing once pressed where the window draws it.
        DrawnWindow.tap(screen.binding.questionsDescriptionEt)
        assertTrue(screen.binding.questionsDescriptionEt.hasFocus())

        // Fewer than 20 characters keep the submit action off.
        screen.binding.questionsDescriptionEt.setText("too short")
        assertFalse(submit.isClickable)

        val text = "The map does not open when I tap the car icon."
        screen.binding.questionsDescriptionEt.setText(text)
        DrawnWindow.tap(submit)
        // The submission runs asynchronously, so the test waits on the server's record instead of
        // asserting right after the tap.
        idleUntil("the feedback to arrive") { InfoPart.of(server).feedback(me).isNotEmpty() }
        assertEquals(text, InfoPart.of(server).feedback(me)[0]["content"])
        idleUntil("the screen to close") { screen.isFinishing }
    }

    @Test
    fun turningOffLikeNoticesIsStoredAndReadBack() {
        val me = account(server, "60120000002")
        signIn(server, "60120000002")
        runBlocking { AppViewStore.instance.refreshConfig(me) }
        val screen = Robolectric.buildActivity(NotificationSettingActivity::class.java).setup().get()

        screen.binding.likeSwitch.isChecked = false
        idleUntil("the switch to be stored") { InfoPart.of(server).settings(me)["likesEnable"] == "0" }
        // Only the like switch was turned off, so the comment setting keeps its "1"; this shows
        // the write changed one key and left the others.
        assertEquals("1", InfoPart.of(server).settings(me)["commentsEnable"])
        idleUntil("the settings to be read back") { AppViewStore.instance.configData.value?.likesEnable == "0" }
    }
}
