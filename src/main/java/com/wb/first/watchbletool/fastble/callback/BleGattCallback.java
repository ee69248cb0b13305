/*
 * Receives the connection events of one device from BleManager and BleBluetooth. Failures carry a
 * BleException, and success arrives only after service discovery.
 */
package com.wb.first.watchbletool.fastble.callback;

import android.bluetooth.BluetoothGatt;

import com.wb.first.watchbletool.fastble.data.BleDevice;
import com.wb.first.watchbletool.fastble.exception.BleException;

/**
 * Connection events of one device; onConnectSuccess comes once its services are discovered.
 */
public abstract class BleGattCallback {

    public abstract void onStartConnect();

    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    /**
     * isActiveDisConnected is true when disconnect was called on this connection.
     */
    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
