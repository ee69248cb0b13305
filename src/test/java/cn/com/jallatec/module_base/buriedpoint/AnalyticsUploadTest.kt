package cn.com.jallatec.module_base.buriedpoint

import android.os.Looper
import cn.com.qualevel.buriedpoint.services.ScanServices
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.AnalyticsHandler
import ui.CommunityTestSupport.idleUntil
import ui.LaunchActivity
import ui.LocalServer
import java.util.concurrent.TimeUnit

/**
 * Usage analytics as the app sets them up at start: a recorded event is stored, the home screen
 * schedules the periodic scan (MainWork on WorkManager), which hands the batch to the app's
 * uploader, which posts it to data/app/collect; the batch leaves the store once the server took it.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsUploadTest {


    private val server = LocalServer.start()

    private fun stored() = runBlocking { ScanServices.startScan(1000) }.filter { it.content.contains("\"tab\":\"2\"") }

    @Test
    fun recordedEventIsUploadedFromTheStartAndLeavesTheStore() {
        insertEvent(buildEvent("Discovery_Click_Tab", mapOf("tab" to "2")))
        runBlocking { withTimeout(10_000) { while (stored().isEmpty()) delay(20) } }

        // The app from its launcher: the launch screen, then home.
        val app = RuntimeEnvironment.getApplication()
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        Robolectric.buildActivity(ui.MainActivity::class.java, shadowOf(launch).nextStartedActivity).setup()

        idleUntil("the event on the server and out of the store") {
            AnalyticsHandler.of(server).events().any {
                it.get("action").asString == "Discovery_Click_Tab" && it.getAsJsonObject("data")?.get("tab")?.asString == "2"
            } && stored().isEmpty()
        }
        val uploaded = AnalyticsHandler.of(server).events().filter { it.getAsJsonObject("data")?.get("tab")?.asString == "2" }
        assertEquals(1, uploaded.size)
        assertEquals(1, uploaded[0].get("device_type").asInt)
    }
}
