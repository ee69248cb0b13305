/*
 * Wraps the scanner and per-device connections behind one shared instance. init must come first,
 * because it resolves the adapter that scan and connect both use. scan hands the adapter and a
 * fixed timeout to the BleScanner singleton. connect drops any existing connection stored under
 * the same device key, then stores a fresh BleBluetooth in a capacity-bounded map before starting
 * it. Connection problems found here go to the callback's onConnectFail instead of being thrown.
 * Only a null callback throws.
 */
package com.wb.first.watchbletool.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.wb.first.watchbletool.fastble.bluetooth.BleBluetooth;
import com.wb.first.watchbletool.fastble.callback.BleGattCallback;
import com.wb.first.watchbletool.fastble.callback.BleScanCallback;
import com.wb.first.watchbletool.fastble.data.BleDevice;
import com.wb.first.watchbletool.fastble.data.BleScanState;
import com.wb.first.watchbletool.fastble.exception.BleException;
import com.wb.first.watchbletool.fastble.scan.BleScanner;
import com.wb.first.watchbletool.fastble.utils.BleLruHashMap;

/**
 * Entry point of the bundled BLE helper: scans on the default adapter and keeps up to
 * MAX_CONNECTIONS device connections (the least recently used one is disconnected).
 */
public class BleManager {

    /**
     * Capacity passed to the connection map.
     */
    private static final int MAX_CONNECTIONS = 7;
    /**
     * Milliseconds, because BleScanner passes it to Handler.postDelayed: 10_000 is ten seconds.
     */
    private static final long SCAN_TIMEOUT = 10_000;
    private static final long CONNECT_TIMEOUT = 10_000;
    private static final BleManager INSTANCE = new BleManager();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    private Application context;
    private BluetoothAdapter adapter;
    /**
     * Keyed by BleDevice.getKey. Both map accesses below lock on this map.
     */
    private final BleLruHashMap<String, BleBluetooth> connections = new BleLruHashMap<>(MAX_CONNECTIONS);

    /** Binds to app's Bluetooth adapter; a second call with the same app changes nothing. */
    public void init(Application app) {
        // A null app is ignored. A different app rebinds the adapter.
        if (app == null || app == context) {
            return;
        }
        context = app;
        BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        // When the service or adapter is missing, adapter stays null: connect then fails with
        // "Bluetooth not enabled", and scan reports onScanStarted(false).
        adapter = manager == null ? null : manager.getAdapter();
    }

    public BleScanState getScanSate() {
        return BleScanner.getInstance().getScanState();
    }

    public void scan(BleScanCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleScanCallback can not be null");
        }
        BleScanner.getInstance().scan(adapter, SCAN_TIMEOUT, callback);
    }

    public void connect(BleDevice device, BleGattCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleGattCallback can not be null");
        }
        // Reported synchronously on the caller's thread. The device passed to onConnectFail may
        // itself be null.
        if (context == null || adapter == null || !adapter.isEnabled()) {
            callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enabled"));
            return;
        }
        if (device == null || device.getDevice() == null) {
            callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_OTHER, "no device"));
            return;
        }
        BleBluetooth old;
        synchronized (connections) {
            // The old entry is removed under the lock but disconnected outside it, so the map lock
            // is never held during GATT calls.
            old = connections.remove(device.getKey());
        }
        if (old != null) {
            old.disconnect();
        }
        BleBluetooth bluetooth = new BleBluetooth(device);
        synchronized (connections) {
            // Stored before connecting, so a later connect for the same key can find and
            // disconnect this one.
            connections.put(device.getKey(), bluetooth);
        }
        bluetooth.connect(context, callback, CONNECT_TIMEOUT);
    }
}
