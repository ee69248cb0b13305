/*
 * Runs one LE scan at a time through a shared instance. scan starts the scan and arms a timeout.
 * Results from the platform ScanCallback pass through onDevice, which forwards every sighting and
 * records each new address once. stopLeScan can be triggered by the timeout, a scan failure or the
 * caller. It returns the state to idle, cancels the timeout and posts a copy of the recorded
 * devices to the main thread. Scan state, the found list and the callback are read and written
 * only under this object's lock.
 */
package com.wb.first.watchbletool.fastble.scan;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.wb.first.watchbletool.fastble.callback.BleScanCallback;
import com.wb.first.watchbletool.fastble.data.BleDevice;
import com.wb.first.watchbletool.fastble.data.BleScanState;
import com.wb.first.watchbletool.fastble.utils.BleLog;

import java.util.ArrayList;
import java.util.List;

/**
 * One LE scan at a time on the default adapter; it ends after the timeout or on stopLeScan, and
 * then reports every device it saw (each address once).
 */
@SuppressLint("MissingPermission")
public class BleScanner {

    private static final BleScanner INSTANCE = new BleScanner();

    public static BleScanner getInstance() {
        return INSTANCE;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cleared at the start of each scan and copied when a scan ends.
     */
    private final List<BleDevice> found = new ArrayList<>();
    private BleScanState state = BleScanState.STATE_IDLE;
    /**
     * Cleared by stopLeScan, so results arriving after a stop are dropped in onDevice.
     */
    private BleScanCallback callback;
    private BluetoothLeScanner leScanner;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onDevice(new BleDevice(result.getDevice()));
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult r : results) {
                onDevice(new BleDevice(r.getDevice()));
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            BleLog.w("scan failed: " + errorCode);
            // A failed scan ends like a timeout and still reports the devices recorded so far.
            stopLeScan();
        }
    };

    /**
     * Kept as a single instance so removeCallbacks can cancel exactly this pending timeout.
     */
    private final Runnable timeout = this::stopLeScan;

    public synchronized void scan(BluetoothAdapter adapter, long timeOut, BleScanCallback bleScanCallback) {
        if (state == BleScanState.STATE_SCANNING) {
            // A scan already running is left untouched, and this caller gets no onScanFinished.
            bleScanCallback.onScanStarted(false);
            return;
        }
        leScanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (leScanner == null) {
            // When the adapter is null or off, both callbacks fire synchronously: not started,
            // then an empty result.
            bleScanCallback.onScanStarted(false);
            bleScanCallback.onScanFinished(new ArrayList<>());
            return;
        }
        found.clear();
        callback = bleScanCallback;
        state = BleScanState.STATE_SCANNING;
        leScanner.startScan(scanCallback);
        bleScanCallback.onScanStarted(true);
        if (timeOut > 0) {
            // Milliseconds. Zero or less leaves the scan running until stopLeScan.
            handler.postDelayed(timeout, timeOut);
        }
    }

    public synchronized void stopLeScan() {
        // A second stop does nothing, so the timeout and an explicit stop cannot both report.
        if (state != BleScanState.STATE_SCANNING) {
            return;
        }
        state = BleScanState.STATE_IDLE;
        handler.removeCallbacks(timeout);
        try {
            // Any runtime exception from stopScan is only logged, so the state and the final
            // report still complete.
            leScanner.stopScan(scanCallback);
        } catch (RuntimeException e) {
            BleLog.w("stopScan: " + e);
        }
        BleScanCallback done = callback;
        callback = null;
        // A copy, so the next scan's clear cannot change the list already handed out.
        List<BleDevice> result = new ArrayList<>(found);
        // Delivered later on the main thread, after this lock is released.
        handler.post(() -> done.onScanFinished(result));
    }

    public synchronized BleScanState getScanState() {
        return state;
    }

    private synchronized void onDevice(BleDevice device) {
        if (state != BleScanState.STATE_SCANNING || callback == null) {
            return;
        }
        BleScanCallback current = callback;
        current.onLeScan(device);
        // Linear search by MAC. For example, two advertisements from one address give two onLeScan
        // calls but one onScanning call. A device whose MAC is null is never matched.
        for (BleDevice d : found) {
            if (d.getMac() != null && d.getMac().equals(device.getMac())) {
                return;
            }
        }
        found.add(device);
        current.onScanning(device);
    }
}
