package com.wb.first.watchbletool

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Looper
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
import java.util.concurrent.TimeUnit

/**
 * The watch scan (MyWatchListFragment → WatchBle.startScan) on Robolectric's Bluetooth: no watch
 * can be had, so the scan runs until the adapter reports what it saw.
 */
@RunWith(RobolectricTestRunner::class)
class WatchBleScanTest {

    private val app = RuntimeEnvironment.getApplication()
    private val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    private var results: ArrayList<BluetoothDevice>? = null
    private val callback = ScanResultCallback { results = it }

    @Before
    fun setUp() {
        WatchBle.getInstance().init(app) { it.toString() }
        WatchBle.getInstance().removeAllScanResultCallback()
        WatchBle.getInstance().setScanResultCallback(callback)
        WatchBle.getInstance().setScanFilter(null)
        results = null
    }

    @Test
    fun scanWithBluetoothOnAndNoWatchEndsEmpty() {
        shadowOf(adapter).setEnabled(true)

        WatchBle.getInstance().startScan()
        assertEquals(BleScanState.STATE_SCANNING, BleManager.getInstance().scanSate)
        shadowOf(Looper.getMainLooper()).idleFor(11, TimeUnit.SECONDS)

        assertEquals(BleScanState.STATE_IDLE, BleManager.getInstance().scanSate)
        assertEquals(emptyList<BluetoothDevice>(), results)
    }

    @Test
    fun scanWithBluetoothOffReportsNothing() {
        shadowOf(adapter).setEnabled(false)

        WatchBle.getInstance().startScan()
        shadowOf(Looper.getMainLooper()).idleFor(11, TimeUnit.SECONDS)

        assertEquals(BleScanState.STATE_IDLE, BleManager.getInstance().scanSate)
        assertNull(results)
    }

    /** With a name filter, the first device of that name ends the scan and is the only result. */
    @Test
    fun filteredScanStopsAtTheNamedWatch() {
        shadowOf(adapter).setEnabled(true)
        WatchBle.getInstance().setScanFilter("WATCH-2")

        WatchBle.getInstance().startScan()
        val leScanner = shadowOf(adapter.bluetoothLeScanner)
        val scanCallback = leScanner.scanCallbacks.single()
        scanCallback.onScanResult(1, ScanResult(device("00:11:22:33:44:01", "WATCH-1"), null, -60, 0))
        assertNull(results)
        scanCallback.onScanResult(1, ScanResult(device("00:11:22:33:44:02", "WATCH-2"), null, -60, 0))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(BleScanState.STATE_IDLE, BleManager.getInstance().scanSate)
        assertEquals(listOf("00:11:22:33:44:02"), results!!.map { it.address })
    }

    private fun device(address: String, name: String): BluetoothDevice =
        ShadowBluetoothDevice.newInstance(address).also { shadowOf(it).setName(name) }
}
