package cn.com.jallatec.module_base.buriedpoint

import cn.com.qualevel.buriedpoint.services.BaseServices
import cn.com.qualevel.buriedpoint.services.ScanServices
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.AnalyticsHandler
import ui.LocalServer

/**
 * Usage analytics as the app sets them up at start: a recorded event is stored, the periodic
 * scan (MainWork) hands the batch to the app's uploader, which posts it to data/app/collect; the
 * batch leaves the store once the server took it.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsUploadTest {


    private val server = LocalServer.start()

    @Test
    fun recordedEventIsUploadedAndLeavesTheStore() = runBlocking {
        insertEvent(buildEvent("Discovery_Click_Tab", mapOf("tab" to "2")))
        // The store is one per process: events of earlier tests may wait there too.
        val stored = withTimeout(10_000) {
            var list = ScanServices.startScan(1000)
            while (list.none { it.content.contains("\"tab\":\"2\"") }) {
                delay(20)
                list = ScanServices.startScan(1000)
            }
            list
        }

        // What MainWork does with the batch it scanned.
        BaseServices.handlerScanEvents(stored)

        val ids = stored.map { it.eventId }.toSet()
        val uploaded = withTimeout(10_000) {
            while (ScanServices.startScan(1000).any { it.eventId in ids }) delay(20)
            AnalyticsHandler.of(server).events().filter {
                it.get("action").asString == "Discovery_Click_Tab" && it.getAsJsonObject("data")?.get("tab")?.asString == "2"
            }
        }
        assertEquals(1, uploaded.size)
        assertEquals(1, uploaded[0].get("device_type").asInt)
    }
}
