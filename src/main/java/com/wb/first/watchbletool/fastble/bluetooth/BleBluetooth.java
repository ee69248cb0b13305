/*
 * Drives one GATT connection through connect, service discovery and disconnect. GATT events and
 * the connect timeout are posted to the main-thread handler. All of them lock this object, so they
 * run one at a time together with connect and disconnect. The connection counts as successful only
 * after services are discovered. The connected flag decides whether a later disconnect is reported
 * as onDisConnected or as onConnectFail. A timeout clears the callback, which makes every later
 * GATT event a no-op.
 */
package com.wb.first.watchbletool.fastble.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wb.first.watchbletool.fastble.callback.BleGattCallback;
import com.wb.first.watchbletool.fastble.data.BleDevice;
import com.wb.first.watchbletool.fastble.exception.BleException;

/**
 * One GATT connection: connects, discovers the services and reports to its BleGattCallback on
 * the main thread.
 */
@SuppressLint("MissingPermission")
public class BleBluetooth {

    private final BleDevice bleDevice;
    /**
     * Main-thread handler: it runs the timeout and every GATT event, and is also the queue that
     * disconnect and failures clear.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BleGattCallback callback;
    private BluetoothGatt gatt;
    /**
     * Passed to onDisConnected as isActiveDisConnected. connect resets it to false.
     */
    private boolean activeDisconnect;
    /**
     * Becomes true only in onServicesDiscovered with GATT_SUCCESS, and false again on disconnect.
     */
    private boolean connected;

    public BleBluetooth(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public BleDevice getDevice() {
        return bleDevice;
    }

    public synchronized BluetoothGatt connect(Context context, BleGattCallback callback, long timeOut) {
        this.callback = callback;
        activeDisconnect = false;
        callback.onStartConnect();
        // autoConnect is false, so the attempt is a direct connection.
        gatt = bleDevice.getDevice().connectGatt(context, false, gattCallback);
        if (gatt == null) {
            // No timeout is posted when gatt is null, so this is the only report for the attempt.
            callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_GATT, "connectGatt returned null"));
        } else if (timeOut > 0) {
            // A timeOut of zero or less means the attempt never times out here.
            handler.postDelayed(this::onTimeout, timeOut);
        }
        return gatt;
    }

    public synchronized void disconnect() {
        activeDisconnect = true;
        // Before success, clearing the handler cancels the pending timeout and any GATT events
        // still queued.
        if (!connected) {
            handler.removeCallbacksAndMessages(null);
        }
        if (gatt != null) {
            gatt.disconnect();
            if (!connected) {
                // Not yet connected: the gatt is closed at once. When connected, closing is left
                // to the STATE_DISCONNECTED branch, which then reports onDisConnected with
                // activeDisconnect true.
                gatt.close();
            }
        }
    }

    private synchronized void onTimeout() {
        // Ignored once connected, or when the callback has already been cleared.
        if (!connected && callback != null) {
            if (gatt != null) {
                gatt.close();
            }
            callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_TIMEOUT, "connection timed out"));
            // Clearing the callback makes later state and discovery events return early.
            callback = null;
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> {
                synchronized (BleBluetooth.this) {
                    BleGattCallback cb = callback;
                    if (cb == null) {
                        return;
                    }
                    if (newState == BluetoothProfile.STATE_CONNECTED) {
                        // Connection alone is not reported. Success waits for
                        // onServicesDiscovered.
                        g.discoverServices();
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        g.close();
                        // Without a prior success, a disconnect means the attempt failed. The
                        // pending timeout is cancelled so the failure is not reported twice.
                        if (connected) {
                            connected = false;
                            cb.onDisConnected(activeDisconnect, bleDevice, g, status);
                        } else {
                            handler.removeCallbacksAndMessages(null);
                            cb.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_GATT, "gatt status " + status));
                        }
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                synchronized (BleBluetooth.this) {
                    BleGattCallback cb = callback;
                    // The connected check stops a repeated discovery result from reporting success
                    // twice.
                    if (cb == null || connected) {
                        return;
                    }
                    // Discovery finished either way, so the timeout is cancelled before reporting.
                    handler.removeCallbacksAndMessages(null);
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        connected = true;
                        cb.onConnectSuccess(bleDevice, g, status);
                    } else {
                        g.close();
                        cb.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_GATT, "service discovery failed: " + status));
                    }
                }
            });
        }
    };
}
