package cn.com.jallatec.module_base.fragment

import android.os.Looper
import cn.com.jallatec.module_base.AcoCropActivity
import cn.com.jallatec.module_base.entity.Agreement
import cn.com.jallatec.module_base.entity.ResourceVersion
import cn.com.jallatec.module_base.entity.Version
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The dialogs the home screen opens at start: updated terms to accept and the first-run
 * permission explanation.
 */
@RunWith(RobolectricTestRunner::class)
class StartDialogsTest {

    private fun screen() = Robolectric.buildActivity(AcoCropActivity::class.java).setup().get()

    private fun doc(type: String, updated: Boolean, contentId: String) = ResourceVersion(
        type = type, isUpdated = updated,
        versionList = listOf(Version(contentId = contentId, version = "2.0"))
    )

    @Test
    fun acceptingUpdatedTermsHandsBackOnlyTheUpdatedDocuments() {
        val activity = screen()
        var accepted: List<Agreement>? = null
        val dialog = AgreementUpdateDialog(activity)
        // Privacy notice and community guidelines changed, the terms of service did not.
        dialog.show(
            activity.supportFragmentManager,
            listOf(doc("0", true, "P2"), doc("1", false, "T1"), doc("3", true, "G2"))
        ) { accepted = it }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.bd.updateContent.text.toString().contains("Privacy Notice and Community Guidelines"))
        dialog.bd.acceptTv.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("P2", "G2"), accepted!!.map { it.contentId })
        assertFalse(dialog.isAdded)
    }

    @Test
    fun permissionExplanationRunsTheRequestOnlyAfterAccept() {
        val activity = screen()
        var accepted = false
        val dialog = PermissionDesDialog(activity) { accepted = true }
        dialog.show(activity.supportFragmentManager, "permission")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(accepted)

        dialog.bd.tvAccept.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(accepted)
        assertFalse(dialog.dialog!!.isShowing)
    }
}
