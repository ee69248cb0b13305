/*
 * Starts and stops one Bluetooth LE scan on the default adapter. It tracks whether a scan is
 * running, so a repeated start or stop call does nothing. start uses a single empty filter, which
 * matches every advertisement, with low-latency settings that report all matches, and hands
 * results to the caller's ScanCallback. stop must receive that same callback for the platform to
 * end the scan.
 */
package com.wb.first.watchbletool;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ScanManager {

    private BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    boolean isRunning;
    BluetoothLeScanner scanner;
    Context mContext;
    MutableLiveData<Map<String, BluetoothDevice>> scanResults;
    public static UUID UUID_SERVER = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");

    public ScanManager(Context context) {
        this.mContext = context;
    }

    public boolean start(ScanCallback callback) {
        WatchBleLog.logI("isRunning..."+isRunning);
        if (!isRunning) {
            scanResults = new MutableLiveData<>();
            scanner = adapter.getBluetoothLeScanner();
            // If the adapter gives no scanner, such as when Bluetooth is off, isRunning stays
            // false and start returns false.
            if (scanner != null) {
                WatchBleLog.logI("start...");
                scanner.startScan(buildScanFilters(), buildScanSettings(), callback);
                isRunning = true;
            }
        }
        return isRunning;
    }

    public boolean stop(ScanCallback callback) {
        if (isRunning) {
            isRunning = false;
            WatchBleLog.logI("stopScan...");
            scanner.stopScan(callback);
        }
        // Returns true whenever no scan is running after the call, including when none had been
        // started.
        return !isRunning;
    }

    private List<ScanFilter> buildScanFilters() {
        List<ScanFilter> scanFilters = new ArrayList<>();
        ScanFilter.Builder builder = new ScanFilter.Builder();
        scanFilters.add(builder.build());
        return scanFilters;
    }

    private ScanSettings buildScanSettings() {
        ScanSettings.Builder builder = new ScanSettings.Builder();
        builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
        builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        return builder.build();
    }
}
