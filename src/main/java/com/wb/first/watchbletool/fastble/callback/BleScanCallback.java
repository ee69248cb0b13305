package com.wb.first.watchbletool.fastble.callback;

import com.wb.first.watchbletool.fastble.data.BleDevice;

import java.util.List;

/**
 * Scan events: started (false when Bluetooth is absent or off), each device as it is seen (every
 * advertisement in onLeScan, each new device once in onScanning), and the devices found when the
 * scan ends.
 */
public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    public void onLeScan(BleDevice bleDevice) {
    }

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
