package com.wb.first.watchbletool;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;

/**
 * 扫描结果回调
 */
public interface ScanResultCallback {

    /**
     * scan 结果
     *
     * @param scanResults 扫描结果
     */
    void onScanResult(ArrayList<BluetoothDevice> scanResults);
}
