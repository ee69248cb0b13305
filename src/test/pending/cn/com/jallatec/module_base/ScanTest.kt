package cn.com.jallatec.module_base

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.util.Base64
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Scanning a QR code: the scan page returns the decoded text and Scan.handlerScan dispatches it
 * by its content.
 */
@RunWith(RobolectricTestRunner::class)
class ScanTest {

    /** Starts the scan from a screen of the app and answers the scan page with [text]. */
    private fun scan(text: String): AcoCropActivity {
        val activity = Robolectric.buildActivity(AcoCropActivity::class.java).setup().get()
        Scan.handlerScan(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val scanPage = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, scanPage.intent.component!!.className)
        shadowOf(activity).receiveResult(
            scanPage.intent, Activity.RESULT_OK, Intent().putExtra(ScanActivity.SCAN_RESULT, text)
        )
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun confirmDialog(activity: AcoCropActivity) =
        activity.supportFragmentManager.findFragmentByTag("CONFIRM") as DefaultConfirmDialog

    @Test
    fun watchCodeAsksToLogInTheWatch() {
        val activity = scan("https://watch.example/bind?watchId=W302-0001")

        assertEquals("Are you sure to log in to Huawei Watch?", confirmDialog(activity).title)
    }

    @Test
    fun headUnitCodeAsksToLogInTheInfotainment() {
        val json = """{"accessCode":"A1","equipmentKeyType":"vin","equipmentKeyValue":"VIN0001"}"""
        val code = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
        val activity = scan("https://car.example/login?$code")

        assertEquals("Confirm to log in to the In-Vehicle Infotainment?", confirmDialog(activity).title)
    }
}
