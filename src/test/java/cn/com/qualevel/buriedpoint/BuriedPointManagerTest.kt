/*
 * Checks that buried-point events recorded by BuriedPointManager are stored, and that a scan hands
 * the stored batch to the uploader installed as scanResultAdapter. The uploader's answer decides
 * the outcome: SUCCESS removes the batch from the store, while FAIL keeps it for the next scan.
 * Before each test the store is emptied.
 */
package cn.com.qualevel.buriedpoint

import android.app.Application
import cn.com.qualevel.buriedpoint.data.Event
import cn.com.qualevel.buriedpoint.services.BaseServices
import cn.com.qualevel.buriedpoint.services.ScanServices
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * Usage analytics on the device side: a recorded event is stored in the buried_point database, a
 * scan hands the stored batch to the uploader, and the batch leaves the store only when the
 * uploader reports SUCCESS.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class BuriedPointManagerTest {

    private val manager = BuriedPointManager.instance

    @Before
    fun init() {
        manager.init(RuntimeEnvironment.getApplication(), Config())
        // Removes whatever an earlier test left, so each test counts only its own events.
        runBlocking { BaseServices.removeEvent(ScanServices.startScan(100)) }
    }

    /**
     * Insertion is asynchronous, so the scan is repeated every 20 ms until exactly expected events
     * are stored, or the timeout ends the test after 10 s.
     */
    private suspend fun storedEvents(expected: Int): List<Event> = withTimeout(10_000) {
        var list = ScanServices.startScan(100)
        while (list.size != expected) {
            delay(20)
            list = ScanServices.startScan(100)
        }
        list
    }

    private fun uploaderAnswering(answer: Int): CompletableDeferred<List<Event>> {
        val received = CompletableDeferred<List<Event>>()
        // Replaces the manager's uploader: it records the batch it receives and answers with the
        // given code.
        manager.scanResultAdapter = object : ScanResultAdapter {
            override suspend fun scanResult(result: List<Event>): Int {
                received.complete(result)
                return answer
            }
        }
        return received
    }

    @Test
    fun recordedEventReachesTheUploaderAndLeavesTheStoreOnSuccess() = runBlocking {
        val received = uploaderAnswering(SUCCESS)

        manager.insertPoint("""{"action":"Discovery_Click_Tab"}""", "user-1")
        // The stored batch is handed to the uploader explicitly instead of waiting for the
        // scanner's own timing.
        BaseServices.handlerScanEvents(storedEvents(1))

        val batch = withTimeout(10_000) { received.await() }
        assertEquals(1, batch.size)
        assertEquals("user-1", batch[0].createId)
        assertEquals("""{"action":"Discovery_Click_Tab"}""", batch[0].content)
        // Polling for zero waits until the SUCCESS answer has removed the batch.
        assertEquals(0, storedEvents(0).size)
    }

    @Test
    fun aFailedUploadKeepsTheBatchForTheNextScan() = runBlocking {
        val received = uploaderAnswering(FAIL)

        manager.insertPoint("""{"action":"open"}""", "user-2")
        BaseServices.handlerScanEvents(storedEvents(1))
        withTimeout(10_000) { received.await() }
        // Leaves time for any removal to happen, so the single event still stored afterwards shows
        // that FAIL kept the batch.
        delay(200)

        assertEquals(listOf("user-2"), ScanServices.startScan(100).map { it.createId })
    }
}
