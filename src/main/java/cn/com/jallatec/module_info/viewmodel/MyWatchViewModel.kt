/*
 * Bridges the watch Bluetooth library and the watch network model for the watch screens, turning
 * callbacks and server replies into flows that the UI collects. Scanning starts in scanWatch or
 * connectBoundWatch: each one installs a result callback, starts a scan and arms a 15-second
 * timeout job. When a device name matches, the scan stops, the device is connected and the timeout
 * job is cancelled. Connection callbacks then become integer codes on scanWatchState, and binding
 * and unbinding go through the server to mBindingState. currentScanWatch, currentWatchVehicleInfo
 * and mIsReConnectBound are shared state that later steps read.
 */
package cn.com.jallatec.module_info.viewmodel

import android.bluetooth.BluetoothDevice
import android.util.Log
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.NO_SUPPORT_CAR_MODE
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.entity.MyWatchVehicleInfo
import cn.com.jallatec.module_base.entity.WatchInfo
import cn.com.jallatec.module_base.entity.WatchPushState
import cn.com.jallatec.module_info.model.WatchModel
import cn.com.jallatec.module_info.utils.WatchManager
import com.blankj.utilcode.util.LogUtils
import com.wb.first.watchbletool.ConnectStatus
import com.wb.first.watchbletool.ConnectStatusCallback
import com.wb.first.watchbletool.ScanResultCallback
import com.wb.first.watchbletool.WatchBle
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class MyWatchViewModel : BaseViewModel(), ConnectStatusCallback, ScanResultCallback {

    /**
     * Codes are only unique within one flow: CONNECT_TIMEOUT and BINDING_SUCCESS are both 0, and
     * SCAN_SUCCESS and TSP_SUCCESS are both 1. Read scanWatchState values against the connection
     * set and mBindingState values against the binding set.
     */
    companion object {
        /**
         * These match the btState values written to currentScanWatch in onConnectStatusUpdate: 0
         * disconnected, 1 connected, 2 connecting.
         */
        const val BLE_STATE_DISCONNECTION = 0
        const val BLE_STATE_CONNECTED = 1
        const val BLE_STATE_CONNECTING = 2

        const val BINDING_SUCCESS = 0
        const val SCAN_SUCCESS = 1
        const val CONNECTED = 11
        const val DISCONNECTED = -11
        const val SERVICE_DISCOVERY_SUCCESS = 12
        const val SERVICE_DISCOVERY_FAILED = -12
        const val RE_CONNECTED = 21
        const val RE_DISCONNECTED = -21
        const val RE_CONNECTING = 20
        const val RE_DISCONNECTING = -20
        const val CONNECTING = 10
        const val DISCONNECTING = -10
        const val CONNECT_ERROR = -1
        const val RE_CONNECT_ERROR = -2
        const val RE_CONNECT_TIMEOUT = -3
        const val CONNECT_TIMEOUT = 0
        const val UNBINDING = 4
        const val UNBINDING_SUCCESS = 5
        const val UNBINDING_ERROR = 6
        const val WATCH_BOUND = 7

        const val TSP_SUCCESS = 1
        const val TSP_ERROR = 2
        const val ROAM2FREE_ERROR = 3
    }

    val model by lazy { WatchModel() }

    /**
     * The public StateFlow reads this lazy right away, so it is created during construction even
     * though the lazy is unsynchronized; null means not loaded yet or failed.
     */
    private val _watchList by lazy(LazyThreadSafetyMode.NONE) { MutableStateFlow<List<WatchInfo>?>(null) }
    val watchList: StateFlow<List<WatchInfo>?> = _watchList.asStateFlow()

    private val _vehicleList by lazy(LazyThreadSafetyMode.NONE) { MutableStateFlow<List<MyWatchVehicleInfo>?>(null) }
    val vehicleList: StateFlow<List<MyWatchVehicleInfo>?> = _vehicleList.asStateFlow()

    /**
     * A SharedFlow with no replay, so a connection code emitted while no one is collecting is
     * lost.
     */
    internal val _scanWatchState by lazy(LazyThreadSafetyMode.NONE) { MutableSharedFlow<Int>() }
    val scanWatchState: SharedFlow<Int> = _scanWatchState.asSharedFlow()

    private val _mBindingState by lazy { MutableSharedFlow<Int>() }
    val mBindingState: SharedFlow<Int> = _mBindingState.asSharedFlow()

    private val _watchSettings by lazy(LazyThreadSafetyMode.NONE) { MutableStateFlow<List<WatchPushState>?>(null) }
    val watchSettings: StateFlow<List<WatchPushState>?> = _watchSettings.asStateFlow()

    var currentScanWatch: WatchInfo? = null

    var currentWatchVehicleInfo: MyWatchVehicleInfo? = null

    /**
     * A shared library instance; on first use the view model sets the package names the library
     * monitors.
     */
    private val watchBle by lazy(LazyThreadSafetyMode.NONE) {
        WatchBle.getInstance().apply {
            setMonitorAppPkgNames(
                arrayOf(
                    "com.tencent.mm",
                    "com.android.dialer",
                    "com.android.mms",
                    "com.whatsapp",
                    "com.tencent.mobileqq"
                )
            )
        }
    }

    private var scanJob: Job? = null

    /**
     * Picks the RE_ variant of each connection and timeout code; scanWatch sets it from its
     * argument and connectBoundWatch sets it to true.
     */
    private var mIsReConnectBound: Boolean = false

    /**
     * The second lambda given to launch emits null and returns true. Reconnection starts before
     * the list is published.
     */
    fun getWatchList() = launch({
        val watchList = WatchModel().getWatchList()
        connectBoundWatch(watchList)
        _watchList.emit(watchList)
    }, {
        _watchList.emit(null)
        true
    })

    /**
     * 重连已绑定手表
     */
    fun connectBoundWatch(watchs: List<WatchInfo>?) {
        // A null or empty list returns before any scan state is touched.
        watchs?.apply {
            if (isNullOrEmpty()) return
            mIsReConnectBound = true
            // Cancels the previous timeout job only if it is still running, so an older timeout
            // cannot stop this new scan.
            scanJob?.run {
                if (isActive) this else null
            }?.cancel()
            watchBle.setScanFilter(currentScanWatch?.watchName)
            // Clears earlier result callbacks, including this view model's own onScanResult, so
            // only the lambda below handles results.
            watchBle.removeAllScanResultCallback()
            watchBle.setConnectStatusCallback(this@MyWatchViewModel)
            watchBle.setScanResultCallback { lists ->
                LogUtils.d("重连成功: " + lists)
                // If the result list is null or empty, each bound watch in turn becomes
                // currentScanWatch and the filter, so the last one wins. For example, with watches
                // [A, B] and an empty result, the filter ends on B.
                watchs.forEach { innerTarget ->
                    lists?.apply {
                        if (isNullOrEmpty()) {
                            currentScanWatch = innerTarget
                            watchBle.setScanFilter(currentScanWatch?.watchName)
                        } else {
                            forEach { target ->
                                if (innerTarget.watchName == target.name) {
                                    currentScanWatch = innerTarget
                                    watchBle.stopScan()
                                    watchBle.connect(target)
                                    scanJob?.cancel()
                                    launch({
                                        _scanWatchState.emit(SCAN_SUCCESS)
                                    })
                                    return@setScanResultCallback
                                }
                            }
                        }
                    } ?: run {
                        currentScanWatch = innerTarget
                        watchBle.setScanFilter(currentScanWatch?.watchName)
                    }
                }
            }
            watchBle.startScan()
            scanJob = launch({
                // If no match cancels this job within 15000 ms, the watch is marked disconnected,
                // a timeout code is emitted and the scan is stopped.
                delay(15000)
                currentScanWatch?.apply {
                    btState = 0
                }
                _scanWatchState.emit(if (mIsReConnectBound) RE_CONNECT_TIMEOUT else CONNECT_TIMEOUT)
                watchBle.stopScan()
            })
        }
    }

    /**
     * 停止扫描
     */
    fun stopScan(): Boolean {
        // Only a still-active timeout job counts as a scan in progress. In that case the scan is
        // stopped and true is returned; otherwise nothing is done and false is returned.
        scanJob?.run {
            if (isActive) this else null
        }?.apply {
            scanJob?.cancel()
            watchBle.stopScan()
            return true
        }
        return false
    }

    /**
     * 扫描
     */
    fun scanWatch(isReConnectBound: Boolean = false) {
        // Same flow as connectBoundWatch, but it matches only currentScanWatch, through
        // onScanResult; the timeout code depends on the argument.
        mIsReConnectBound = isReConnectBound
        scanJob?.run {
            if (isActive) this else null
        }?.cancel()
        watchBle.removeAllScanResultCallback()
        watchBle.setConnectStatusCallback(this)
        watchBle.setScanResultCallback(this)
        watchBle.setScanFilter(currentScanWatch?.watchName)
        watchBle.startScan()
        scanJob = launch({
            delay(15000)
            currentScanWatch?.apply {
                btState = 0
            }
            _scanWatchState.emit(if (mIsReConnectBound) RE_CONNECT_TIMEOUT else CONNECT_TIMEOUT)
            watchBle.stopScan()
        })

    }

    /**
     * 获取车型列表
     */
    fun getVehicleList(userId: String) = launch({
        _vehicleList.emit(
            model.getVehicleInfoList(userId)?.filter {
                !NO_SUPPORT_CAR_MODE.contains(it.modelCode)
            }?.takeIf {
                it.isNotEmpty()
            }?.apply {
                find {
                    it.isDefault
                } ?: run {
                    first().isDefault = true
                }
            })
    }, {
        Log.d("AAA", "getVehicleList: $it")
        _vehicleList.emit(null)
        true
    })

    /**
     * Every library status becomes a code on scanWatchState inside a new coroutine. Connected,
     * disconnected and connecting also set btState to 1, 0 and 2; disconnecting leaves btState
     * unchanged.
     */
    override fun onConnectStatusUpdate(connectStatus: ConnectStatus?) {
        when (connectStatus) {
            ConnectStatus.CONNECTED -> {
                Log.d("AAA", "连接成功: ")
                launch({
                    currentScanWatch?.apply {
                        btState = 1
                    }
                    _scanWatchState.emit(if (mIsReConnectBound) RE_CONNECTED else CONNECTED)
                })
            }
            ConnectStatus.DISCONNECTED -> {
                Log.d("AAA", "断开连接: ")
                launch({
                    currentScanWatch?.apply {
                        btState = 0
                    }
                    _scanWatchState.emit(if (mIsReConnectBound) RE_DISCONNECTED else DISCONNECTED)
                })
            }
            ConnectStatus.CONNECTING -> {
                Log.d("AAA", "开始连接: ")
                launch({
                    currentScanWatch?.apply {
                        btState = 2
                    }
                    _scanWatchState.emit(if (mIsReConnectBound) RE_CONNECTING else CONNECTING)
                })
            }
            ConnectStatus.DISCONNECTING -> {
                Log.d("AAA", "开始断开连接: ")
                launch({
                    _scanWatchState.emit(if (mIsReConnectBound) RE_DISCONNECTING else DISCONNECTING)
                })
            }
            // Service-discovery codes have no RE_ variant, so they are the same for a fresh scan
            // and a reconnect.
            ConnectStatus.SERVICE_DISCOVERY_SUCCESS -> {
                Log.d("AAA", "发现服务成功: ")
                launch({
                    _scanWatchState.emit(SERVICE_DISCOVERY_SUCCESS)
                })

            }
            ConnectStatus.SERVICE_DISCOVERY_FAILED -> {
                Log.d("AAA", "发现服务失败: ")
                launch({
                    _scanWatchState.emit(SERVICE_DISCOVERY_FAILED)
                })
            }
            null -> {}
        }
    }

    /**
     * Used only after scanWatch, because connectBoundWatch removes this callback. It matches
     * device names against currentScanWatch alone.
     */
    override fun onScanResult(btDevList: ArrayList<BluetoothDevice>?) {
        Log.d("AAA", "onScanResult: $btDevList")
        btDevList?.apply {
            forEach {
                if (currentScanWatch?.watchName == it.name) {
                    watchBle.stopScan()
                    watchBle.connect(it)
                    scanJob?.cancel()
                    launch({
                        _scanWatchState.emit(SCAN_SUCCESS)
                    })
                }
            }
        }
    }

    /**
     * 激活手表
     */
    fun activeWatch(watchVehicleInfo: MyWatchVehicleInfo? = null): Job {
        // Passing null keeps the vehicle chosen earlier. currentScanWatch, currentWatchVehicleInfo
        // and the current user must be set, or the !! operators throw.
        currentWatchVehicleInfo = watchVehicleInfo ?: currentWatchVehicleInfo
        return launch({
            val watchStateResult =
                model.checkWatchState(currentScanWatch?.vin, currentScanWatch!!.eid) ?: return@launch
            for (b in watchStateResult) {
                // An entry already bound on the server gets the bind command sent to the watch,
                // BINDING_SUCCESS is emitted, and the loop stops without updating the server.
                if (b.bindingState == "1") {
                    WatchManager.getInstance()
                        .sendBindCommand(currentUser(this@MyWatchViewModel)!!.mobilePhone, currentUser(this@MyWatchViewModel)!!.md5Pwd)
                    _mBindingState.emit(BINDING_SUCCESS)
                    return@launch
                }
                // For unbound entries, the Bluetooth result becomes the fourth argument ("1" or
                // "0"), while the third argument always marks the watch active. The server reply
                // decides between BINDING_SUCCESS and TSP_ERROR.
                val binState = WatchManager.getInstance()
                    .sendBindCommand(currentUser(this@MyWatchViewModel)!!.mobilePhone, currentUser(this@MyWatchViewModel)!!.md5Pwd)
                val updateWatchStateSuccess = model.updateWatchState(
                    currentWatchVehicleInfo!!.vin,
                    currentScanWatch!!.eid,
                    "1",
                    if (binState) "1" else "0",
                    currentScanWatch!!.watchName
                )

                _mBindingState.emit(if (updateWatchStateSuccess) BINDING_SUCCESS else TSP_ERROR)
            }
        }, {
            LogUtils.i("绑定", "eid->>" + it.message)
            _mBindingState.emit(TSP_ERROR)
            true
        })
    }

    /**
     * The caller suspends until the launched coroutine resumes it. The result is returned and also
     * emitted on mBindingState, except ROAM2FREE_ERROR, which is only returned.
     */
    suspend fun reActiveWatch():Int = suspendCancellableCoroutine { cancellableContinuation->
         launch({
            try {

                val updateWatchStateSuccess = model.updateWatchState(
                    currentWatchVehicleInfo!!.vin,
                        currentScanWatch!!.eid,
                    "1",
                    "1",
                currentScanWatch!!.watchName
                )
                // Skips the resume and the emit if the caller has already been cancelled.
                if (!cancellableContinuation.isActive) return@launch
                if (!updateWatchStateSuccess){
                    cancellableContinuation.resume(TSP_ERROR)
                    _mBindingState.emit(TSP_ERROR)
                }else{
                    cancellableContinuation.resume(BINDING_SUCCESS)
                    _mBindingState.emit(BINDING_SUCCESS)
                }

            }catch (e:Exception){
                if (cancellableContinuation.isActive) {
                    cancellableContinuation.resume(ROAM2FREE_ERROR)
                }
            }


         })

    }



    /**
     * 校准手表激活状态（是否可以发起蓝牙绑定命令）
     */
    suspend fun correctWatchActiveStatus() {
        val scanWatch = currentScanWatch
        if (scanWatch?.bindingState == "0") {
            val sendBindCommandSuccess = WatchManager.getInstance()
                .sendBindCommand(currentUser(this@MyWatchViewModel)!!.mobilePhone, currentUser(this@MyWatchViewModel)!!.md5Pwd)
            model.updateWatchState(
                scanWatch.vin,
                scanWatch.eid,
                "1",
                if (sendBindCommandSuccess) {
                    "1"
                } else {
                    "0"
                },
                scanWatch.watchName
            )
        }
    }

    /**
     * 解绑手表
     */
    fun unBinding(
        vin: String,
        eid: String,
        msisdn: String,
        watchName: String
    ) {
        // Both flags go to the server as "0". A false reply and an exception both become
        // UNBINDING_ERROR.
        launch({
            try {
                if (model.updateWatchState(vin, eid, "0", "0", watchName)) {
                    _mBindingState.emit(UNBINDING_SUCCESS)
                } else {
                    _mBindingState.emit(UNBINDING_ERROR)
                }
            } catch (e: Exception) {
                _mBindingState.emit(UNBINDING_ERROR)
            }
        })
    }

    fun getWatchPushState(eid: String) = launch({
        // Sets the StateFlow value directly; observers see a new list only if it differs from the
        // current one.
        _watchSettings.value = model.getWatchSettings(eid)
    })


    fun checkMonitorNotification(): Boolean {
        // Reads the library singleton directly, so this check does not set up the lazy watchBle or
        // its monitored package list.
        return WatchBle.getInstance().isEnabledSystemMonitorNotification
    }

    /**
     * 设置
     */
    suspend fun setWatch(eid: String, vin: String = "", type: Int, state: Int) {
        // Suspends until the model call returns, and any exception reaches the caller.
        model.setWatch(eid, vin, type, state)
    }


    /**
     * 退出手表登录
     */
    fun exitWatchLogin(id: String) = launch({
        // Fire-and-forget: no result or error is exposed to the UI.
        model.exitWatchLogin(id)
    })

}
