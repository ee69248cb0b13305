/*
 * Acts as the process-wide vehicle data store: it holds the selected car, cached per-VIN status
 * and location, and the capability lists, and it wraps the remote calls that fill or change them.
 * Callers get the single instance, set defaultCar, then run the suspend methods from coroutines.
 * Status and location results are written into per-VIN maps that are exposed read-only as LiveData
 * and StateFlow for the UI to observe. Most REST methods build a new HTTP client and HttpService
 * on every call and return the response's getData(), so a failed or empty response shows up as
 * null. clear() resets the shared state, for example when the user session ends.
 */
package cn.com.jallatec.module_car.model

import android.location.Location
import android.text.TextUtils
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.core.entity.Capability
import cn.com.jallatec.core.entity.CapabilityEntity
import cn.com.jallatec.core.entity.CarStatus
import cn.com.jallatec.core.entity.MainStatusEvent
import cn.com.jallatec.core.utils.SoftReferenceMap
import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.lib_http.config.defaultConfig
import cn.com.jallatec.lib_location.HereEngine
import cn.com.jallatec.module_base.api.AcoApi
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.entity.CapabilityEnum
import cn.com.jallatec.module_base.entity.DashBoardInfo
import cn.com.jallatec.module_base.entity.DistributorEntity
import cn.com.jallatec.module_base.entity.ManualEntity
import cn.com.jallatec.module_base.util.Request
import cn.com.jallatec.module_car.entity.FlowEntity
import cn.com.jallatec.module_car.entity.ManualChapterItem
import cn.com.jallatec.module_car.entity.ManualChapterTextItem
import cn.com.jallatec.module_car.entity.MenuCapability
import cn.com.jallatec.module_car.entity.RemoteCapability
import cn.com.jallatec.module_car.entity.convertDisplay
import cn.com.jallatec.module_car.http.HttpService
import cn.com.jallatec.module_car.http.VehicleService
import com.blankj.utilcode.util.LogUtils
import com.eltera.acosdk.rvc.api.VehicleInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The constructor is private, so the only way to get this model is the lazily built companion
 * instance.
 */
class VehicleModel private constructor() : BaseModel() {

    companion object {
        /**
         * Java callers see the getter as instance(), and getInstance() returns the same object.
         * The SYNCHRONIZED lazy ensures that only one VehicleModel is ever created, even if
         * several threads ask for it at once.
         */
        @get:JvmName("instance")
        val instance: VehicleModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VehicleModel()
        }

        @JvmStatic
        fun getInstance(): VehicleModel = instance
    }

    /**
     * Every assignment also copies the VIN into AppViewStore.currentVin, so other modules follow
     * the current car. Assigning null, as clear() does, sets currentVin to null.
     */
    var defaultCar: VehicleInfo? = null
        set(value) {
            field = value
            AppViewStore.instance.currentVin = value?.vin
            LogUtils.i("defaultCar",value)

        }

    /**
     * 支持的能力集
     */
    val allCapabilitySet = mutableMapOf<String, List<Capability>>()

    /**
     * Holds a mutable map of CarStatus values keyed by VIN. refreshCarState writes into this same
     * map instance and then sets it as the value again so that observers are notified.
     */
    private val _carStatus by lazy {
        MutableLiveData<SoftReferenceMap<String, CarStatus>>(SoftReferenceMap())
    }

    /**
     * Maps a VIN to the last known Location, whose extras carry an ADDRESS string. It starts empty
     * and is reset to empty by clear().
     */
    private val _carLocation by lazy {
        MutableStateFlow<Map<String, Location>>(mutableMapOf())
    }

    var carLocation: StateFlow<Map<String, Location>> = _carLocation.asStateFlow()

    val carStatus: LiveData<SoftReferenceMap<String, CarStatus>> = _carStatus

    private val _dashBoardData = MutableLiveData<SoftReferenceMap<String, DashBoardInfo>>(SoftReferenceMap())
    val dashBoardData: LiveData<SoftReferenceMap<String, DashBoardInfo>> = _dashBoardData

    /**
     * replay = 1 and extraBufferCapacity = 1, so a collector that arrives late still receives the
     * last emitted car, and emit rarely suspends. Within this class, only clear() emits into it,
     * and it emits null.
     */
    private val _defaultCarData by lazy {
        MutableSharedFlow<VehicleInfo?>(1, 1)
    }

    val defaultCarData: Flow<VehicleInfo?> = _defaultCarData

    /**
     * Fetches the latest state through the remote controller using the fixed appId "atlas". If the
     * controller returns null, nothing is changed.
     */
    suspend fun refreshCarState(userId: String, vin: String) {
        val it = AtlasCore.remoteVehicleController.refreshCarState(
            userId = userId,
            vin = vin,
            appId = "atlas"
        )
        it ?: return
        // LiveData.value may only be set on the main thread, so the write is moved to
        // Dispatchers.Main.
        withContext(Dispatchers.Main) {
            // If the current map is null, apply exits early and null is stored again. Otherwise
            // the status is stored under vin, for example map["VIN1"] = status, and the same map
            // object is reassigned so that observers fire.
            _carStatus.value = _carStatus.value.apply {
                this ?: return@apply
                this[vin] = it
                MainStatusEvent(
                    aStatus = it.vehicleStatus.additionalVehicleStatus,
                    bStatus = it.vehicleStatus.basicVehicleStatus,
                    updateTime = it.vehicleStatus.updateTime?:System.currentTimeMillis()
                )
            }
        }

    }

    /**
     * Makes the same controller call as refreshCarState but only returns the result, without
     * caching it or notifying observers.
     */
    suspend fun getVehicleStatus(userId: String, vin: String): CarStatus? {
        return AtlasCore.remoteVehicleController.refreshCarState(userId, vin, "atlas")
    }

    /**
     * DEC
     * 说明书目录
     */
    suspend fun getChapter(id: String): List<ManualChapterItem>? {
        // Runs the chapter query with isPage = false and nodeType = 0. A null response gives null.
        val config = defaultConfig
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + HttpService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + HttpService::class.java.name)
        val service = client.buildServices(HttpService::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + HttpService::class.java.name)
        return service
            .manualChapter(
                id,
                isPage = false,
                nodeType = 0
            ).getData()
    }

    /**
     * DEC
     * 说明书详情
     */
    suspend fun getChapterText(id: String, chapterId: String): List<ManualChapterTextItem>? {
        // Runs the text query for one chapter of manual id with fixed flags: isPage false,
        // hasChild 2 and nodeType 1.
        val config = defaultConfig
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + HttpService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + HttpService::class.java.name)
        val service = client.buildServices(HttpService::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + HttpService::class.java.name)
        return service
            .manualText(
                id, chapterId,
                isPage = false,
                hasChild = 2,
                nodeType = 1
            ).getData()
    }

    /**
     * Passes the call through to the remote controller. The result is not stored in
     * allCapabilitySet here.
     */
    suspend fun capability(userId: String, vin: String): List<Capability>? {
        return AtlasCore.remoteVehicleController.capability(userId, vin)
    }


    suspend fun capabilityStatus(
        userId: String,
        vin: String,
        itemType: String
    ): List<Capability>? {
        // Returns only the list inside the response data, so a missing response or a missing list
        // both give null.
        val config = defaultConfig
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + HttpService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + HttpService::class.java.name)
        val service = client.buildServices(HttpService::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + HttpService::class.java.name)
        return service
            .statusCapability(userId, vin, itemType)
            .getData()?.list
    }

    /**
     * Keeps only the capabilities whose parentCode equals one of the two fixed codes, then drops
     * any entry that convertDisplay turns into null.
     */
    fun filterRemoteCapability(source: List<Capability>): List<RemoteCapability> {
        return try {
            source
                .filter { it.parentCode == "A001X001" || it.parentCode == "A001X006" }
                .mapNotNull { it.convertDisplay() }
        } catch (e: Exception) {
            // Any exception thrown while filtering or converting gives an empty list, so callers
            // never see a partial result.
            emptyList()
        }

    }

    suspend fun distributors(
        userId: String,
        page: Int,
        lat: String,
        lng: String,
        coordinate: String,
        pageSize: Int,
        name: String = "",
        vin: String = "",
        categorys: String = "",
    ): List<DistributorEntity>? {
        // Note that the service takes coordinate before lat and lng, which is not the order of
        // this method's own parameters, and that a fixed true is passed between lng and page.
        val config = defaultConfig
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + HttpService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + HttpService::class.java.name)
        val service = client.buildServices(HttpService::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + HttpService::class.java.name)
        return service
            .distributors(userId, coordinate, lat, lng, true, page, pageSize, name, vin, categorys)
            .getData()
    }

    suspend fun menuCapability(): List<CapabilityEnum>? {
        val config = defaultConfig
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + HttpService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + HttpService::class.java.name)
        val service = client.buildServices(HttpService::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + HttpService::class.java.name)
        // Maps each itemCode to a CapabilityEnum, drops codes with no matching entry, and keeps
        // only the entries marked display.
        return service
            .menuCapability()
            .getData()?.list?.mapNotNull {
                CapabilityEnum.getValue(it.itemCode)
            }?.filter { it.display }

    }

    suspend fun appCapability(): List<CapabilityEnum>? {
        // Unlike the other methods, this one uses the AcoApi client and VehicleService. It takes
        // the first top-level item with the fixed item code and maps only its children. It returns
        // null if no such item exists, and it keeps an entry only when both display and appDisplay
        // are true.
        return AcoApi.buildClient(AcoApi.defaultConfig).buildServices(VehicleService::class.java)
            .menuCapability()
            .getData()
            ?.firstOrNull { it.itemCode == "D001X001" }
            ?.child?.mapNotNull {
                CapabilityEnum.getValue(it.itemCode)
            }?.filter { it.display && it.appDisplay }

    }

    suspend fun setPreferred(userId: String, id: String, vin: String) {
        // The request body is a JSON-style map with the keys userId, vin and id, built by
        // Request.toRequestBody.
        val body =
            Request.toRequestBody(mapOf("userId" to userId, "vin" to vin, "id" to id))
        val config = defaultConfig
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + HttpService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + HttpService::class.java.name)
        val service = client.buildServices(HttpService::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + HttpService::class.java.name)
        // getData() is called only to finish the request. Its result is discarded, so callers get
        // no success signal.
        service
            .setPreferred(body).getData()
    }

    suspend fun getCustomServices(type: Int): String? {
        val config = defaultConfig
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + HttpService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + HttpService::class.java.name)
        val service = client.buildServices(HttpService::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + HttpService::class.java.name)
        return service
            .getCustomServices(type).getData()
    }

    suspend fun manual(): List<ManualEntity>? {
        val config = defaultConfig
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + HttpService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + HttpService::class.java.name)
        val service = client.buildServices(HttpService::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + HttpService::class.java.name)
        // Asks for the manual list with isPage = true and returns the response data as it is.
        return service
            .manual(isPage = true)
            .getData()
    }

    suspend fun flow(userId: String, vin: String): FlowEntity? {
        val config = defaultConfig
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + HttpService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + HttpService::class.java.name)
        val service = client.buildServices(HttpService::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + HttpService::class.java.name)
        return service
            .flow(userId, vin).getData()
    }

    suspend fun codingAddress(vin: String, location: Location) {
        var currentLocationData: Location? = null
        // Example: a stored location at (31.2, 121.4) with a non-empty ADDRESS is reused when the
        // new point is exactly (31.2, 121.4). Any change in the coordinates, or a stored address
        // that is empty or null, triggers a new lookup.
        val oldLocation = _carLocation.value[vin]
        // 位置未变化且已有地址时，沿用原有数据
        if (oldLocation != null && location.latitude == oldLocation.latitude
            && location.longitude == oldLocation.longitude
        ) {
            if (!TextUtils.isEmpty(oldLocation.extras?.getString("ADDRESS"))) {
                currentLocationData = oldLocation
            }
        }

        if (currentLocationData == null) {
            // The incoming Location is copied before its extras are replaced, so the caller's
            // object is never changed. A failed lookup stores a null ADDRESS, and the next call
            // with the same point will look it up again.
            currentLocationData = Location(location)
            // 转换成地址
            val address = getAddress(location)
            currentLocationData.extras = bundleOf(
                Pair("ADDRESS", address)
            )
        }
        // A new map is built and assigned as a whole, because the StateFlow only emits when its
        // value is replaced. The other VINs' entries are carried over unchanged.
        val newData = _carLocation.value.toMutableMap().apply { this[vin] = currentLocationData }
        LogUtils.i("新的车辆位置数据", newData[vin])
        _carLocation.value = newData
    }

    /**
     * Reverse-geocodes the coordinates through HereEngine. It may return null.
     */
    private suspend fun getAddress(location: Location): String? =
        HereEngine.getAddress4Coordinates(
            lat = location.latitude,
            lng = location.longitude
        )

    /**
     * The steps run in order: capabilities are cleared, the controller is cleared, defaultCar is
     * set to null (which also clears currentVin), locations are emptied, and finally null is
     * emitted so that collectors of defaultCarData see that no car is selected.
     */
    override suspend fun clear() {
        allCapabilitySet.clear()
        AtlasCore.remoteVehicleController.clear()
        defaultCar = null
        _carLocation.value = mutableMapOf()
        _defaultCarData.emit(null)
    }

    suspend fun updateSession(userId: String) {
        // Nothing is sent when no default car is set. The body uses that car's VIN, not a
        // parameter.
        defaultCar ?: return
        val map = mutableMapOf<String, String?>()
        map["vin"] = defaultCar?.vin
        // The language is always sent as en_US, and the token field is sent with the fixed value
        // written here.
        map["jallatecLanguage"] = "en_US"
        map["userId"] = userId
        map["sessionToken"] = ""
        val body = Request.toRequestBody(map)
        val config = defaultConfig
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + HttpService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + HttpService::class.java.name)
        val service = client.buildServices(HttpService::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + HttpService::class.java.name)
        service
            .updateSession(body)
    }

    /**
     * Sends the VIN and the new plate number in the body under the key plateNum. The response data
     * is read but not returned.
     */
    suspend fun changePlatNum(vin: String, platNum: String) {
        val map = mutableMapOf<String, String?>()
        map["vin"] = vin
        map["plateNum"] = platNum
        val body = Request.toRequestBody(map)
        val config = defaultConfig
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + HttpService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + HttpService::class.java.name)
        val service = client.buildServices(HttpService::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + HttpService::class.java.name)
        service
            .changePlatNum(body)
            .getData()
    }

}
