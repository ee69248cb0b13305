/*
 * Drives the watch scan on Robolectric's Bluetooth adapter and checks where it ends up: the scan
 * state held by the fastble BleManager singleton, the device list handed to a registered result
 * callback, and the states the watch view model emits. Both singletons outlive a single test, so
 * setUp rebinds WatchBle's callback and filter before each test. The first two tests only move the
 * main looper's clock forward. The third plays the adapter's part by calling the scan callback
 * that Robolectric's LE scanner shadow recorded.
 */
package com.wb.first.watchbletool

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import cn.com.jallatec.module_base.entity.WatchInfo
import cn.com.jallatec.module_info.viewmodel.MyWatchViewModel
import com.wb.first.watchbletool.fastble.BleManager
import com.wb.first.watchbletool.fastble.data.BleScanState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * The watch scan (MyWatchViewModel.scanWatch → WatchBle.startScan → the bundled fastble scanner)
 * on Robolectric's Bluetooth adapter: no watch can be had, so the test plays the adapter's part
 * and reports the devices it "sees".
 */
@RunWith(RobolectricTestRunner::class)
class WatchBleScanTest {

    private val app = RuntimeEnvironment.getApplication()
    private val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    /**
     * Stays null until the callback fires, so an assertion can tell an empty report from no report
     * at all.
     */
    private var results: ArrayList<BluetoothDevice>? = null
    private val callback = ScanResultCallback { results = it }

    @Before
    fun setUp() {
        WatchBle.getInstance().init(app) { it.toString() }
        // Dropping every result callback before adding this test's one keeps callbacks left on the
        // shared WatchBle singleton by earlier tests from being called.
        WatchBle.getInstance().removeAllScanResultCallback()
        WatchBle.getInstance().setScanResultCallback(callback)
        WatchBle.getInstance().setScanFilter(null)
        results = null
    }

    @Test
    fun scanWithBluetoothOnAndNoWatchEndsEmpty() {
        shadowOf(adapter).setEnabled(true)

        WatchBle.getInstance().startScan()
        // The state is read straight after startScan, before the main looper has run anything that
        // was posted.
        assertEquals(BleScanState.STATE_SCANNING, BleManager.getInstance().scanSate)
        // The main looper is paused, so idleFor moves its clock 11 seconds ahead and runs every
        // task posted within that time, including the scan's end.
        shadowOf(Looper.getMainLooper()).idleFor(11, TimeUnit.SECONDS)

        assertEquals(BleScanState.STATE_IDLE, BleManager.getInstance().scanSate)
        // An empty list rather than null: the callback was called when the scan ended, just with
        // no devices.
        assertEquals(emptyList<BluetoothDevice>(), results)
    }

    @Test
    fun scanWithBluetoothOffReportsNothing() {
        shadowOf(adapter).setEnabled(false)

        WatchBle.getInstance().startScan()
        shadowOf(Looper.getMainLooper()).idleFor(11, TimeUnit.SECONDS)

        assertEquals(BleScanState.STATE_IDLE, BleManager.getInstance().scanSate)
        // With the adapter off the callback is never called, so the field keeps the null that
        // setUp gave it.
        assertNull(results)
    }

    /**
     * The pairing scan as the watch list starts it (MyWatchListFragment → MyWatchViewModel.scanWatch):
     * the first device named as the chosen watch ends the scan and is connected to.
     */
    @Test
    fun pairingScanStopsAtTheNamedWatchAndConnectsToIt() {
        shadowOf(adapter).setEnabled(true)
        // The watch name set here is the one the pairing scan looks for.
        val viewModel = MyWatchViewModel().apply { currentScanWatch = WatchInfo(watchName = "WATCH-2") }
        val states = mutableListOf<Int>()
        viewModel.viewModelScope.launch { viewModel.scanWatchState.collect { states.add(it) } }
        // Idling the main looper lets the collector start before the scan does, so no emitted
        // state is missed.
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.scanWatch()
        // single() also checks that exactly one callback was registered with the shadow LE
        // scanner.
        val scanCallback = shadowOf(adapter.bluetoothLeScanner).scanCallbacks.single()
        // WATCH-1 does not match the chosen name, so the scan must go on. The ScanResult arguments
        // are the device, no scan record, an RSSI of -60 and a timestamp of 0.
        scanCallback.onScanResult(1, ScanResult(device("00:11:22:33:44:01", "WATCH-1"), null, -60, 0))
        scanCallback.onScanResult(1, ScanResult(device("00:11:22:33:44:02", "WATCH-2"), null, -60, 0))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(BleScanState.STATE_IDLE, BleManager.getInstance().scanSate)
        // CONNECTING comes before SCAN_SUCCESS, and the unmatched WATCH-1 adds no state of its
        // own.
        assertEquals(listOf(MyWatchViewModel.CONNECTING, MyWatchViewModel.SCAN_SUCCESS), states)
    }

    private fun device(address: String, name: String): BluetoothDevice =
        ShadowBluetoothDevice.newInstance(address).also { shadowOf(it).setName(name) }
}
