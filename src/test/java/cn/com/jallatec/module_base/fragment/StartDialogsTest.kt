package cn.com.jallatec.module_base.fragment

import android.os.Looper
import cn.com.jallatec.module_base.AcoCropActivity
import cn.com.jallatec.module_base.MainViewModel
import cn.com.jallatec.module_base.entity.ResourceVersion
import cn.com.jallatec.module_base.entity.Version
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
 * The dialogs the home screen opens at start: updated terms to accept (as ui.MainActivity wires
 * MainViewModel to AgreementUpdateDialog) and the first-run permission explanation.
 */
@RunWith(RobolectricTestRunner::class)
class StartDialogsTest {


    private val server = LocalServer.start()

    @Before
    @After
    fun signedOut() = signOut()

    private fun screen() = Robolectric.buildActivity(AcoCropActivity::class.java).setup().get()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun updatedTermsAreShownAndAcceptingThemIsRecorded() {
        val userId = signedIn(server, "60199000001")
        // Privacy notice and community guidelines changed, the terms of service did not.
        server.resources().publish("0", "2.0", "Privacy Notice", "privacy text", false)
        server.resources().publish("3", "2.0", "Community Guidelines", "guidelines text", false)
        val activity = screen()
        val viewModel = MainViewModel()
        viewModel.init(userId)
        idleUntil { viewModel.agreementUpdateInfo.value != null }

        val dialog = AgreementUpdateDialog(activity)
        dialog.show(activity.supportFragmentManager, viewModel.agreementUpdateInfo.value!!) {
            viewModel.accept(userId, it)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val text = dialog.bd.updateContent.text.toString()
        assertTrue(text, text.contains("Privacy Notice and Community Guidelines"))
        dialog.bd.acceptTv.performClick()

        // The next start finds nothing new to accept.
        idleUntil { server.resources().versions(userId, "0,1,3", "0,0,0").none { it["isUpdated"] == true } }
        assertEquals(listOf(false, false, false),
            server.resources().versions(userId, "0,1,3", "0,0,0").map { it["isUpdated"] })
        assertFalse(dialog.isAdded)
    }

    @Test
    fun startDialogsCloseWhenTheScreenIsRebuilt() {
        val screen = Robolectric.buildActivity(AcoCropActivity::class.java).setup()
        val terms = listOf(ResourceVersion("c0", "0", true, "2.0", "", listOf(Version(contentId = "c0"))))
        AgreementUpdateDialog(screen.get()).show(screen.get().supportFragmentManager, terms)
        // The forced upgrade's prompt, as MainActivity shows it.
        DefaultConfirmDialog(screen.get()).apply {
            setTitle("A new version must be installed")
            setRightText("Upgrade now")
        }.show(screen.get().supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()

        // As after a rotation: the fragment manager brings the dialogs back without what show was
        // given, so they close (the home screen shows them again: the terms from its view model,
        // the upgrade from its next version check).
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val manager = screen.get().supportFragmentManager
        assertNull(manager.findFragmentByTag("update"))
        assertNull(manager.findFragmentByTag("CONFIRM"))
    }

    @Test
    fun permissionExplanationRunsTheRequestOnlyAfterAccept() {
        val activity = screen()
        var accepted = false
        val dialog = PermissionDesDialog(activity) { accepted = true }
        dialog.show(activity.supportFragmentManager, "permission")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(accepted)
        // It names each permission MainActivity then asks for, in that order, with what it is for.
        assertEquals("Before we ask for permissions", dialog.bd.tvTopTitle.text.toString())
        assertEquals(listOf("Location", "Camera", "Calendar", "Notifications"),
            listOf(dialog.bd.tvTitle1, dialog.bd.tvTitle2, dialog.bd.tvTitle3, dialog.bd.tvTitle4).map { it.text.toString() })
        assertTrue(listOf(dialog.bd.tvContent1, dialog.bd.tvContent2, dialog.bd.tvContent3, dialog.bd.tvContent4).all { it.text.isNotBlank() })

        dialog.bd.tvAccept.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(accepted)
        assertFalse(dialog.isAdded)
    }
}
