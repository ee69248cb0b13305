/*
 * Finds a BLE device by name, opens a GATT connection to it, raises the MTU, discovers services
 * and writes a JSON account record to a fixed write characteristic. Everything lives in the
 * companion object and shares one set of mutable fields: mBluetoothGatt holds the current
 * connection, while mBluetoothAdapter, mIsScanning and mConnectScanCallback track the scan that
 * stopScan has to end. A connect call must finish service discovery before bindNotify or sendData
 * can find the service, since both look it up on mBluetoothGatt. The permission helpers ask for
 * BLUETOOTH_CONNECT on Android 12 and later before they try to turn the adapter on.
 */
package cn.com.jallatec.module_base.util.watch

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import cn.com.jallatec.lib_util.ext.JsonUtil
import cn.com.jallatec.lib_util.ext.LifecycleUtils
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.buriedpoint.buildPermissionEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import com.blankj.utilcode.util.PermissionUtils
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * All members sit in the companion, so instances carry no state and every caller shares the same
 * connection and scan fields.
 */
class WatchUtils {

    companion object {
        /**
         * 用于连接Gatt
         */
        var mBluetoothGatt: BluetoothGatt? = null

        //过滤蓝牙设备
        const val FILTER_BLE_NAME = "W302"

        /**
         * Set by startScan and by the address-based connectWatch; stopScan only calls into the
         * scanner while this is true.
         */
        private var mIsScanning = false
        private var scanResult: ScanResult? = null
        private var mBluetoothAdapter: BluetoothAdapter? = null
        /**
         * Holds the scan callback that the address-based connectWatch creates, so that stopScan
         * can stop that scan as well as the one started with scanCallback.
         */
        private var mConnectScanCallback: ScanCallback? = null

        /**
         * 要连接设备的服务UUID
         */
        var UUID_SERVER = UUID.fromString("10000000-0000-0000-0000-000000000000")

        /**
         * 订阅 UUID
         */
        var UUID_CHAR_READ = UUID.fromString("11000000-0000-0000-0000-000000000000")

        /**
         * 写操作 UUID 发送数据需要的
         */
        var UUID_CHAR_WRITE = UUID.fromString("12000000-0000-0000-0000-000000000000")


        fun isOpen(): Boolean {
            // Returns false when the device has no Bluetooth adapter.
            return BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: false
        }

        fun openBt(): Boolean {
            // Passes on the Boolean from the adapter's enable call, or false when there is no
            // adapter.
            return BluetoothAdapter.getDefaultAdapter()?.enable() ?: false
        }

        suspend fun connectWatch(
            context: Context,
            bluetoothDevice: BluetoothDevice
        ) {
            // The callback can report several state changes, but a continuation may be resumed
            // only once. The AtomicBoolean lets the first CONNECTED or DISCONNECTED state win. The
            // Boolean is thrown away, so the caller learns nothing about the outcome. With no
            // timeout here, the call stays suspended until one of those states arrives.
            suspendCoroutine<Boolean> { continuation ->
                val resumed = AtomicBoolean(false)
                bluetoothDevice.connectGatt(context, false, object : BluetoothGattCallback() {
                    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
                        super.onConnectionStateChange(gatt, status, newState)
                        // Stores the gatt before handling the state, so closeBluetoothGatt on a
                        // disconnect closes this same client.
                        this@Companion.mBluetoothGatt = gatt
                        when (newState) {
                            BluetoothProfile.STATE_CONNECTED -> {
                                mBluetoothGatt?.apply {
                                    // Only the MTU request is issued here. This callback doesn't
                                    // override onMtuChanged or onServicesDiscovered, so it doesn't
                                    // start service discovery.
                                    requestMtu(512)
                                }
                                stopScan()
                                if (resumed.compareAndSet(false, true)) continuation.resume(true)
                            }

                            BluetoothProfile.STATE_DISCONNECTED -> {
                                closeBluetoothGatt()
                                stopScan()
                                if (resumed.compareAndSet(false, true)) continuation.resume(false)
                            }

                            BluetoothProfile.STATE_CONNECTING -> {}
                            BluetoothProfile.STATE_DISCONNECTING -> {}
                        }
                    }
                })
            }
        }

        private var address = ""

        private const val PKG = "pkg"
        private const val POST: String = "post"
        private const val TITLE: String = "title"
        private const val CONTENT: String = "content"


        /**
         * Resumes with true once services are discovered with GATT_SUCCESS. It resumes with false
         * if there is no adapter or the link drops first. It throws when address is null or when
         * outTime (30000 ms by default) passes before either outcome.
         */
        suspend fun connectWatch(
            context: Context?,
            address: String?,
            outTime: Long = 30 * 1000L
        ): Boolean {
            return suspendCoroutine { continuation ->
                val resumed = AtomicBoolean(false)
                val found = AtomicBoolean(false)
                if (address == null) {
                    continuation.resumeWithException(Exception("address=null"))
                    return@suspendCoroutine
                }
                // Inside the suspendCoroutine lambda, this refers to the companion, so the address
                // is kept in its private field.
                if (address != null) this.address = address
                // Throws if context is null or isn't an Activity, because the timeout runs in that
                // activity's lifecycle scope.
                val activity = context as Activity
                // This is the timeout. After outTime it stops the scan and fails the call unless a
                // result has already come. Each other outcome cancels it. If the activity's
                // lifecycle scope ends first, the timer goes with it, and only the GATT callbacks
                // can still resume the caller.
                val job = LifecycleUtils.lifecycle(activity).coroutineScope.launch {
                    delay(outTime)
                    stopScan()
                    if (resumed.compareAndSet(false, true)) continuation.resumeWithException(Exception("outTime"))
                }
                val bluetoothManager =
                    activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                mBluetoothAdapter = bluetoothManager.adapter
                if (mBluetoothAdapter == null) {
                    job.cancel()
                    if (resumed.compareAndSet(false, true)) continuation.resume(false)
                    return@suspendCoroutine
                }
                // The flag is set before startScan so that stopScan, whether from the timeout or
                // from the connected state, will stop this scan.
                mIsScanning = true
                mBluetoothAdapter?.bluetoothLeScanner?.startScan(object : ScanCallback() {
                    override fun onScanResult(callbackType: Int, result: ScanResult?) {
                        val deviceAddress = result?.device?.address
                        val name = result?.device?.name
                        Log.d(
                            "watchdbg",
                            "result?.device?.address?$deviceAddress  name= $name  address=$address"
                        )
                        // A device matches when its advertised name contains the address text; for
                        // example, address "1234" matches the name "W302-1234". The found flag
                        // lets only the first match open a connection, because scan results keep
                        // arriving until the scan is stopped.
                        if (result?.device?.name?.contains(address!!) == true && found.compareAndSet(false, true)) {
                            //连接设备
                            result.device.connectGatt(
                                context,
                                false,
                                object : BluetoothGattCallback() {
                                    override fun onConnectionStateChange(
                                        gatt: BluetoothGatt,
                                        status: Int,
                                        newState: Int
                                    ) {
                                        super.onConnectionStateChange(gatt, status, newState)
                                        // Closes any different client stored earlier, so that only
                                        // one GATT connection stays open.
                                        if (this@Companion.mBluetoothGatt !== gatt) closeBluetoothGatt()
                                        this@Companion.mBluetoothGatt = gatt
                                        when (newState) {
                                            BluetoothProfile.STATE_CONNECTED -> {
                                                mBluetoothGatt?.apply {
                                                    // requestMtu returns false when the request can't
                                                    // start, and then onMtuChanged never comes.
                                                    // Discovery starts at once in that case, so the flow
                                                    // can still reach onServicesDiscovered.
                                                    if (!requestMtu(256)) discoverServices()
                                                }
                                                stopScan()
                                            }

                                            // A drop during any step ends the call with false, and
                                            // the timeout is cancelled so it can't fail the call
                                            // later.
                                            BluetoothProfile.STATE_DISCONNECTED -> {
                                                closeBluetoothGatt()
                                                job.cancel()
                                                stopScan()
                                                if (resumed.compareAndSet(false, true)) continuation.resume(false)
                                            }

                                            BluetoothProfile.STATE_CONNECTING -> {

                                            }

                                            BluetoothProfile.STATE_DISCONNECTING -> {

                                            }
                                        }
                                    }

                                    override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
                                        super.onMtuChanged(gatt, mtu, status)
                                        // Discovery starts whatever status the MTU exchange
                                        // reports, so a rejected MTU still leads on to
                                        // onServicesDiscovered.
                                        gatt.discoverServices()
                                    }

                                    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
                                        super.onServicesDiscovered(gatt, status)
                                        job.cancel()
                                        // This is the normal end of the flow: true only when
                                        // discovery reports GATT_SUCCESS.
                                        if (resumed.compareAndSet(false, true)) continuation.resume(status == BluetoothGatt.GATT_SUCCESS)
                                    }
                                }
                            )
                        }
                    }
                }.also { mConnectScanCallback = it })
            }
        }


        /**
         * Used by startScan. It ignores results with no name and stops scanning at the first name
         * that contains FILTER_BLE_NAME.
         */
        private val scanCallback: ScanCallback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                super.onScanResult(callbackType, result)
                val device = result.device
                val name = device.name
                val address = device.address
                if (TextUtils.isEmpty(name)) {
                } else {
                    //筛选对应蓝牙设备
                    if (name.contains(FILTER_BLE_NAME)) {
                        //停止搜索
                        stopScan()
                    }
                }
            }
        }

        /**
         * Has the same name filter as scanCallback, but uses the older LeScanCallback form of the
         * API.
         */
        private val leScanCallback = object : BluetoothAdapter.LeScanCallback {
            override fun onLeScan(device: BluetoothDevice?, rssi: Int, scanRecord: ByteArray?) {
                val name = device?.name
                val address = device?.address
                if (!TextUtils.isEmpty(name) && !name.isNullOrEmpty() && name.contains(FILTER_BLE_NAME)) {
                    //停止搜索
                    stopScan()
                }
            }
        }


        /**
         * 停止扫描
         */
        fun stopScan() {
            // Both callbacks are passed to stopScan, so one call ends a scan from startScan or
            // from connectWatch. The stored callback and the flag are cleared even when no scan
            // was running.
            if (mIsScanning && mBluetoothAdapter != null) {
                mBluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
                mConnectScanCallback?.let { mBluetoothAdapter?.bluetoothLeScanner?.stopScan(it) }
            }
            mConnectScanCallback = null
            mIsScanning = false
        }

        /**
         * 开启扫描
         */
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        @Suppress("deprecation")
        fun startScan(context: Context) {
            val bluetoothManager =
                context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            mBluetoothAdapter = bluetoothManager.adapter
            if (mBluetoothAdapter == null) {
                return
            }
            // The flag is set after the call, and it is set even if bluetoothLeScanner is null and
            // no scan starts.
            mBluetoothAdapter?.bluetoothLeScanner?.startScan(scanCallback)
            mIsScanning = true
        }

        /**
         * 连接回调
         */
        private val bluetoothGattCallback: BluetoothGattCallback = object : BluetoothGattCallback() {
            // Follows this chain: connected leads to an MTU request, a successful MTU change leads
            // to service discovery, and successful discovery leads to bindNotify. Any failed step
            // closes the client.
            override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
                super.onConnectionStateChange(gatt, status, newState)
                mBluetoothGatt = gatt
                when (newState) {
                    BluetoothProfile.STATE_CONNECTED -> {
                        mBluetoothGatt?.apply {
                            requestMtu(256)
                        }
                    }

                    BluetoothProfile.STATE_DISCONNECTED -> {
                        closeBluetoothGatt()
                    }

                    BluetoothProfile.STATE_CONNECTING -> {}
                    BluetoothProfile.STATE_DISCONNECTING -> {}
                }
            }

            override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) {
                super.onReadRemoteRssi(gatt, rssi, status)
            }

            override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
                super.onMtuChanged(gatt, mtu, status)
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    mBluetoothGatt?.discoverServices()
                } else {
                    closeBluetoothGatt()
                }
            }

            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
                super.onServicesDiscovered(gatt, status)
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    bindNotify()
                } else {
                    closeBluetoothGatt()
                }
            }

            override fun onCharacteristicChanged(
                gatt: BluetoothGatt,
                characteristic: BluetoothGattCharacteristic
            ) {
                super.onCharacteristicChanged(gatt, characteristic)
                // Reads the notified bytes and decodes them as UTF-8 text.
                val bytes: ByteArray = characteristic.value
                val str = bytes.toString(Charsets.UTF_8);
            }
        }

        /**
         * 关闭gatt
         */
        fun closeBluetoothGatt() {
            // Does nothing when there is no client. Otherwise it closes the client and clears the
            // field, so the next connection starts fresh.
            if (mBluetoothGatt != null) {
                mBluetoothGatt!!.close()
                mBluetoothGatt = null
            }
        }

        /**
         * 绑定通知
         */
        fun bindNotify() {
            // Does nothing when there is no client or the service isn't among the discovered
            // services. The Boolean returned by setCharacteristicNotification isn't checked.
            if (mBluetoothGatt != null) {
                val service = mBluetoothGatt!!.getService(UUID_SERVER)
                if (service != null) {
                    val characteristic = service.getCharacteristic(UUID_CHAR_READ)
                    mBluetoothGatt!!.setCharacteristicNotification(characteristic, true)
                }
            }
        }

        // 解析形如 a=..&b=..&c=..&d=.. 的字符串，返回 c 的值
         fun getMacaddress(result: String): String {
            val listA = result.split("a=".toRegex())
                .toTypedArray()
            if (listA.size < 2) return ""
            val listB = listA[1].split("&b=".toRegex())
                .toTypedArray()
            if (listB.size < 2) return ""
            val listC = listB[1].split("&c=".toRegex())
                .toTypedArray()
            if (listC.size < 2) return ""
            val listD = listC[1].split("&d=".toRegex())
                .toTypedArray()
            return listD[0]
        }


        /**
         * Serializes a WatchAccount with Moshi, turns the JSON into bytes through
         * ByteUtil.buildData, sets that as the write characteristic's value and starts the write.
         * When there is no client, the method does nothing and logs nothing.
         */
        fun sendData(username: String, password: String) {
            if (mBluetoothGatt != null) {
                val service = mBluetoothGatt!!.getService(UUID_SERVER)
                if (service != null) {
                    val characteristic = service.getCharacteristic(UUID_CHAR_WRITE)
                    mBluetoothGatt!!.setCharacteristicNotification(characteristic, true)

                    val entity = WatchAccount(username, password)
                    val jsonstr = JsonUtil.moshi.adapter(WatchAccount::class.java).toJson(entity)
                    val data: ByteArray = ByteUtil.buildData(jsonstr)
                    characteristic.value = data

                    // The result only shows whether the write was queued. The peripheral's answer
                    // would come through onCharacteristicWrite, which this code doesn't handle.
                    val result = mBluetoothGatt!!.writeCharacteristic(characteristic)
                    Log.d("watchdbg", "发送数据内容 = $username")
                    Log.d("watchdbg", "发送数据结果 = $result")
                } else {
                    Log.d("watchdbg", "service= null")
                }
            }
        }

        /**
         * 请求蓝牙权限并打开蓝牙
         *
         */
        fun openBtWithPermission(context: Context, manager: FragmentManager, lifecycleOwner: LifecycleOwner) {
            // BLUETOOTH_CONNECT became a runtime permission in Android 12 (API 31). Earlier
            // versions turn the adapter on directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_CONNECT)) {
                    WatchUtils.openBt()
                } else {
                    PermissionUtils.permission(Manifest.permission.BLUETOOTH_CONNECT)
                        .apply {
                            callback { isAllGranted, _, deniedForever, _ ->
                                insertEvent(buildPermissionEvent(listOf(1)))
                                if (isAllGranted) {
                                    WatchUtils.openBt()
                                } else if (deniedForever.isNotEmpty()) {
                                    val confirmDialog = DefaultConfirmDialog(lifecycleOwner)
                                    confirmDialog.setTitle(context.resources.getString(R.string.permission_denied_forever_tip))
                                    confirmDialog.setLeftText(context.resources.getString(R.string.cancel))
                                    confirmDialog.setRightText(context.resources.getString(R.string.to_setting))
                                    confirmDialog.setLeftClick {
                                        confirmDialog.dismiss()
                                    }
                                    confirmDialog.setRightClick {
                                        confirmDialog.dismiss()
                                        PermissionUtils.launchAppDetailsSettings()
                                    }
                                    confirmDialog.show(manager)
                                }
                            }
                            request()
                        }
                }
            } else {
                WatchUtils.openBt()
            }
        }

        /**
         * 打开蓝牙并在回调中感知结果
         * @param callback 打开结果（成功/失败）
         */
        fun openBtCallback(context: Context, manager: FragmentManager, lifecycleOwner: LifecycleOwner, callback: ((Boolean) -> Unit)?) {
            // Reports through callback: true or false from openBt when it runs, or false when
            // permission is refused. It does not report a result when the user later grants
            // permission from settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_CONNECT)) {
                    PermissionUtils.permission(Manifest.permission.BLUETOOTH_CONNECT)
                        .apply {
                            callback { isAllGranted, _, deniedForever, _ ->
                                insertEvent(buildPermissionEvent(listOf(1)))
                                // On any denial the caller hears false first. A permanent denial
                                // also shows the settings dialog after that.
                                if (!isAllGranted) callback?.invoke(false)
                                if (isAllGranted) {
                                    val resultOpen = WatchUtils.openBt()
                                    callback?.invoke(resultOpen)
                                } else if (deniedForever.isNotEmpty()) {
                                    val confirmDialog = DefaultConfirmDialog(lifecycleOwner)
                                    confirmDialog.setTitle(context.resources.getString(R.string.permission_denied_forever_tip))
                                    confirmDialog.setLeftText(context.resources.getString(R.string.cancel))
                                    confirmDialog.setRightText(context.resources.getString(R.string.to_setting))
                                    confirmDialog.setLeftClick {
                                        confirmDialog.dismiss()
                                    }
                                    confirmDialog.setRightClick {
                                        confirmDialog.dismiss()
                                        PermissionUtils.launchAppDetailsSettings()
                                    }
                                    confirmDialog.show(manager)
                                }
                            }
                            request()
                        }
                } else {
                    val resultOpen = WatchUtils.openBt()
                    callback?.invoke(resultOpen)
                }
            } else {
                // Below Android 12, no runtime permission is needed, so the result comes back
                // right away.
                val resultOpen = WatchUtils.openBt()
                callback?.invoke(resultOpen)
            }
        }

    }
}
