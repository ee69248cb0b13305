/*
 * Drives the car screens and delegates IRemoteVehicleControlService to the implementation loaded
 * from AcoMobileSdk. It combines the vehicle status and capability flows into three StateFlows,
 * for the menu entries, the remote-control tiles with their on/off state, and the dashboard. Each
 * of these stays active five seconds after its last collector. remoteControls emits tiles only
 * after remoteCapabilities() has run while capabilitySet holds a value. sendCommand runs a command
 * and re-emits its result events on execCommandState. Most other suspend functions forward to
 * VehicleModel, MaintainModel, ManualModel, ThemeModel or CustomModel.
 */
package cn.com.jallatec.module_car.viewmodel

import android.location.Location

import androidx.lifecycle.viewModelScope

import cn.com.jallatec.core.entity.SearchResultItem
import cn.com.jallatec.lib_location.HereEngine
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.app.MyContext
import cn.com.jallatec.module_base.appVm
import cn.com.jallatec.module_base.buriedpoint.buildRvcEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.entity.CapabilityEnum
import cn.com.jallatec.module_base.entity.DashBoardInfo
import cn.com.jallatec.module_base.entity.GeoLocation
import cn.com.jallatec.module_base.entity.GlobalHotSearch
import cn.com.jallatec.module_base.entity.WeatherInfo
import cn.com.jallatec.module_base.model.CustomModel
import cn.com.jallatec.module_car.entity.CarColor
import cn.com.jallatec.module_car.entity.FlowEntity
import cn.com.jallatec.module_car.entity.MQI
import cn.com.jallatec.module_car.entity.RemoteCapability
import cn.com.jallatec.module_car.model.MaintainModel
import cn.com.jallatec.module_car.model.ManualModel
import cn.com.jallatec.module_car.model.ThemeModel
import cn.com.jallatec.module_car.model.VehicleModel
import cn.com.jallatec.module_car.util.MainStatusUtils

import com.blankj.utilcode.util.LogUtils
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.rvc.api.Capability
import com.eltera.acosdk.rvc.api.CapabilityEntity
import com.eltera.acosdk.rvc.api.Command
import com.eltera.acosdk.rvc.api.RemoteEvent
import com.eltera.acosdk.rvc.api.VehicleInfo
import com.eltera.acosdk.rvc.service.IRemoteVehicleControlService
import com.xiaojinzi.support.ktx.app

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

/**
 * The plate shown falls back from the custom plate to the registered plate to the last four
 * characters of the VIN; for example, a VIN ending "5678" shows "5678".
 */
val VehicleInfo.showPlateNumber get() = customPlateNo ?: plateNo ?: vin.takeLast(4)

open class CarViewModel : BaseViewModel(), IRemoteVehicleControlService by AcoMobileSdk.load(
    IRemoteVehicleControlService::class.java
) {
    // The setter mirrors the vin into AppViewStore.instance.currentVin, so setting null also
    // clears it.
    var defaultCar: VehicleInfo? = null
        set(value) {
            field = value
            AppViewStore.instance.currentVin = value?.vin
        }

    /**
     * The vehicle the car screens show (the SDK's default vehicle as they last received it).
     */
    @JvmName("selectDefaultCar")
    fun setDefaultCar(vehicle: VehicleInfo?) {
        // Assigning through the property runs its setter, so currentVin follows. @JvmName keeps
        // this function apart from the property's generated setter, which has the same JVM
        // signature.
        defaultCar = vehicle
    }
    protected val vehicleModel = VehicleModel.instance

    // This is null until remoteCapabilities() runs, and it is reset to null in onCleared.
    private val _remoteCapabilitySet = MutableStateFlow<List<RemoteCapability>?>(null)
    val remoteCapabilitySet = _remoteCapabilitySet.asStateFlow()
    /**
     * The widget's commands for both readers of the car screen (control and air conditioning,
     * each acting on its own): the channel is read once for all of them; the latest command stays
     * for a reader that joins while another collects and goes when none collects, so a restarted
     * screen doesn't run it again.
     */
    val widgetChannel = app.appVm().widgetControl.receiveAsFlow()
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(0, 0), replay = 1)
    // There is no replay and no buffer, so emit suspends until current collectors take the value,
    // and a value emitted while nobody collects is lost.
    private val _touchEventState: MutableSharedFlow<Int> by lazy { MutableSharedFlow() }
    val touchEvent = _touchEventState.asSharedFlow()
    // Result events from sendCommand reach only collectors that are active when they arrive.
    private val _execCommandState = MutableSharedFlow<RemoteEvent>()
    val execCommandState = _execCommandState.asSharedFlow()
    // This stays null until fetchMQI gets a non-null result, and a null result keeps the previous
    // list.
    private val _mqi = MutableStateFlow<List<MQI>?>(null)
    val mqi = _mqi.asStateFlow()
    private val _appCapability = MutableStateFlow<List<CapabilityEnum>?>(null)
    val appCapability = _appCapability.asStateFlow()
    // Vehicle-side entries are added only once the capability set is non-null. App-fetched entries
    // are appended, and duplicates are kept. The list is then sorted by sort in descending order,
    // so sort values 3, 10, 1 end up as 10, 3, 1.
    val menuCapability = combine(
        capabilitySet,
        appCapability
    ) { currentCapabilities, fetchedAppCapabilities ->
        val currentList = arrayListOf<CapabilityEnum>()
        currentCapabilities?.let {
            // The set's contents are not read here; each CapabilityEnum entry is kept when it is
            // displayable for both app and vehicle and containCapability confirms it.
            CapabilityEnum.values()
                .filter { it.display && it.vehicleDisplay && containCapability(it.capability) }
                .apply { currentList.addAll(this) }
        }
        fetchedAppCapabilities?.let { currentList.addAll(it) }
        if (currentList.size > 1) currentList.sortByDescending { it.sort }
        currentList
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = null
    )

    // A null result leaves the previously fetched app capabilities in place.
    suspend fun appCapability() {
        vehicleModel.appCapability()?.let {
            _appCapability.value = it
        }
    }

    // The list is empty until both status and the filtered capabilities exist. Each tile is copied
    // with a state derived from the current status, so the source list is not changed.
    val remoteControls = combine(
        vehicleStatus,
        remoteCapabilitySet
    ) { vehicleStatus, remoteCapabilities ->
        if (remoteCapabilities != null && vehicleStatus != null) {
            remoteCapabilities.map {
                var state = it.state
                // TurnOnAc and TurnOnEngine are matched by type because they are classes, while
                // the other commands are compared by equality. Commands not listed keep their
                // existing state; for example, a Lock tile is on when the car is locked, and an
                // UnLock tile is on when it is not.
                state = when (it.command) {
                    Command.Lock -> vehicleStatus.isLocked
                    Command.UnLock -> !vehicleStatus.isLocked
                    Command.OpenWindow -> !vehicleStatus.allWindowClose
                    Command.CloseWindow -> vehicleStatus.allWindowClose
                    Command.OpenSunroof -> !vehicleStatus.isSunroofClose
                    Command.CloseSunroof -> vehicleStatus.isSunroofClose
                    Command.OpenVentilation -> vehicleStatus.ventilateOpen
                    Command.CloseVentilation -> !vehicleStatus.ventilateOpen
                    Command.OpenSunshade -> !vehicleStatus.isSunshadeClose
                    Command.CloseSunshade -> vehicleStatus.isSunshadeClose
                    is Command.TurnOnAc -> vehicleStatus.acActive == true
                    Command.TurnOffAc -> vehicleStatus.acActive != true
                    Command.LockTrunk -> vehicleStatus.isTrunkClose
                    is Command.TurnOnEngine -> vehicleStatus.isEngineOn
                    Command.UnLockTrunk -> !vehicleStatus.isTrunkClose
                    // The charge tiles read bookChargeSts, and only the exact value "1" counts as
                    // charging on.
                    Command.StartCharge -> vehicleStatus.bookChargeSts == "1"
                    Command.StopCharge -> vehicleStatus.bookChargeSts != "1"
                    Command.TurnOnDefogger -> vehicleStatus.defrostActive == true
                    Command.TurnOffDefogger -> vehicleStatus.defrostActive != true
                    Command.TurnOnCabinCleaning -> vehicleStatus.airBlowerActive == true
                    Command.TurnOffCabinCleaning -> vehicleStatus.airBlowerActive != true
                    Command.FastCooling -> vehicleStatus.rapidCooling
                    else -> state
                }
                it.copy(
                    state = state
                )
            }.filter {
                // groups 5 and 6 are hidden
                it.groupId != "5" && it.groupId != "6"
            }
        } else {
            emptyList()
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = emptyList()
    )

    // This reads defaultVehicle, not the defaultCar property, so it can differ from what
    // setDefaultCar last stored.
    val showPlateNumber: String?
        get() = defaultVehicle.value?.run {
            customPlateNo ?: plateNo ?: vin.takeLast(4)
        }

    // This is a one-off snapshot, so it must be called again after capabilitySet changes. A null
    // set stores null, which makes remoteControls empty.
    fun remoteCapabilities() {
        val remoteCapabilities =
            capabilitySet.value?.let { capabilities ->
                filterRemoteCapability(capabilities)
            }
        _remoteCapabilitySet.value = remoteCapabilities
    }

    /**
     * 过滤出显示的远程控车
     */
    private fun filterRemoteCapability(source: List<CapabilityEntity>): List<RemoteCapability> {
        return try {
            // When the remote-control-disable capability is present, no tiles are produced.
            // Otherwise the seven candidates keep this fixed order and are dropped if not
            // displayable or not supported, and any exception yields an empty list.
            if (containCapability(Capability.RemoteControlDisable)) emptyList() else listOf(
                CapabilityEnum.CENTRAL_LOCK,
                CapabilityEnum.HORN_FLASH,
                CapabilityEnum.UNLOCK_TRUNK,
                CapabilityEnum.OPEN_WINDOWS,
                CapabilityEnum.CLOSE_WINDOWS,
                CapabilityEnum.OPEN_VENTILATION,
                CapabilityEnum.ON_ENGINE
            ).filter {
                it.display && containCapability(it.capability)
            }.map {
                // Enum fields are copied into a new tile, while state is left for remoteControls
                // to fill from the vehicle status.
                RemoteCapability().apply {
                    serviceId = it.serviceId
                    name = it.displayName
                    icon = it.defaultIcon
                    itemCode = it.itemCode
                    groupId = it.group
                    stateIcon = it.stateIcon
                    fid = it.fid
                    command = it.command
                }
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    // The dashboard is rebuilt on every status or capability emission. Its initial value is
    // computed eagerly from the current values, so a collector gets a filled dashboard before the
    // first combine runs.
    val dashBoardInfo: StateFlow<DashBoardInfo> = combine(
        vehicleStatus,
        capabilitySet
    ) { status, capabilities ->
        MainStatusUtils.getVehicleUpdateData(
            status,
            capabilities,
            MyContext.context()
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        MainStatusUtils.getVehicleUpdateData(
            vehicleStatus.value,
            capabilitySet.value,
            MyContext.context()
        )
    )


    // This returns null when there is no signed-in user or no default vehicle vin.
    suspend fun flow(): FlowEntity? {
        return vehicleModel.flow(
            currentUser()?.userId ?: return null,
            defaultVehicle.value?.vin ?: return null
        )
    }

    suspend fun codingAddress(vin:String,location:Location){
        VehicleModel.instance.codingAddress(vin,location)
    }


    // The userId is sent as a request parameter, and a null result keeps the previous MQI list.
    suspend fun fetchMQI() {
        val info = currentUser() ?: return
        val params = mapOf("userId" to info.userId)
        MaintainModel.fetchMQI(
            params
        )?.let {
            _mqi.value = it
        }
    }

    fun changeTouchEvent(motionEvent: Int) {
        // The emit happens inside a coroutine because emit suspends until collectors take the
        // value.
        launch({
            _touchEventState.emit(motionEvent)
        })
    }

    suspend fun manualSearchHistory() = ManualModel.querySearchHistory()
    suspend fun insertHistory(key: String) {
        ManualModel.insert(GlobalHotSearch(key, type = 1))
    }

    suspend fun deleteAll() {
        ManualModel.deleteAll()
    }

    suspend fun queryManual(manualId: String, key: String, page: Int): List<SearchResultItem>? {
        // This returns null without querying when no user is signed in.
        return ManualModel.query(manualId, key, currentUser()?.userId ?: return null, page)
    }

    suspend fun carColors(vin: String): List<CarColor>? {
        return ThemeModel.instance.colorList(vin)
    }

    suspend fun getChapters(id: String) = vehicleModel.getChapter(id)

    suspend fun getChaptersText(id: String, chapterId: String) =
        vehicleModel.getChapterText(id, chapterId)

    suspend fun getManual() =
        vehicleModel.manual()

    suspend fun changePlatNum(vin: String, platNum: String) {
        // Only the plate number is passed on to setVehiclePlateNo.
        this@CarViewModel.setVehiclePlateNo(
            platNum
        )
    }

    @Deprecated("请使用remoteControls")
    fun filterDisplayCapability(source: List<RemoteCapability>): List<RemoteCapability> {
        // Null entries and lock, unlock and window open/close items are dropped. associateBy then
        // keeps the last item per groupId, so two items in group "2" leave only the later one, and
        // groups stay in first-seen order.
        return source.mapNotNull {
            if (it != null) {
                when (it.itemCode) {
                    in Capability.LockDoor.itemCodes,
                    in Capability.UnlockDoor.itemCodes,
                    in Capability.OpenWindow.itemCodes,
                    in Capability.CloseWindow.itemCodes -> {
                        null
                    }
                    else -> {
                        it
                    }
                }
            } else {
                null
            }
        }.associateBy {
            it.groupId
        }.values.toList()
    }

    private suspend fun getAddress(location: Location): String? {
        return HereEngine.getAddress4Coordinates(
            location.latitude,
            location.longitude
        )
    }

    suspend fun weather(lat: String, lng: String): WeatherInfo? {
        // This returns null when the reverse geocode fails; missing city fields are passed on as
        // empty strings rather than stopping the call.
        val geoLocation = geoLocation(lat, lng) ?: return null
        return CustomModel.weather(
            geoLocation.geo?.city_info?.location ?: "",
            geoLocation.geo?.city_info?.cp ?: "",
            "en"
        )
    }

    suspend fun geoLocation(lat: String, lng: String): GeoLocation? {
        return CustomModel.geoLocation(
            lat, lng, "en"
        )
    }

    fun sendCommand(command: Command, functionId: String?, isOn: Boolean?) {
        // An analytics event is recorded only when both functionId and isOn are given.
        if (functionId != null && isOn != null) {
            insertEvent(buildRvcEvent(functionId, isOn))
        }
        LogUtils.i("executeCommand: ", command)
        // Each call starts its own collection in viewModelScope, which ends when the view model is
        // cleared. Every RemoteEvent is forwarded to execCommandState.
        executeCommand(command)
            .onEach {
                _execCommandState.emit(it)
            }
            .launchIn(viewModelScope)
    }

    override fun onCleared() {
        super.onCleared()
        // This clears the filtered capability list, so remoteControls has no tiles left to build.
        _remoteCapabilitySet.value = null
    }
}
