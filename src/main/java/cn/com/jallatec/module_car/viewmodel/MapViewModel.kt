/*
 * Backs a map screen: fence editing, saved-place collection, search history and reverse geocoding,
 * with results published through LiveData and one StateFlow. Remote calls go through MapModel
 * inside launch, which sets state to LOADDING before the call and to SUCCESS after it, while the
 * error callback sets ERROR. The fence methods all read the shared fenceInfo, so it must be set,
 * for example by createFenInfo, before commitFence, updateFenceStatus or deleteFence run.
 * deleteCollect relies on a list loaded earlier by getCollectionList. History calls use the local
 * database through openDb().poiDao().
 */
package cn.com.jallatec.module_car.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.lib_location.HereEngine
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.database.openDb
import cn.com.jallatec.module_base.entity.CollectedState
import cn.com.jallatec.module_base.entity.CollectionItem
import cn.com.jallatec.module_base.entity.FenceInfo
import cn.com.jallatec.module_base.entity.PoiItem
import cn.com.jallatec.module_car.model.MapModel
import cn.com.jallatec.module_car.model.VehicleModel
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.search.Place
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

class MapViewModel : BaseViewModel() {
    /**
     * Status codes posted to state and listState.
     */
    companion object {
        val SUCCESS = 0
        val ERROR = 1
        val LOADDING = 2
        val SCOLLECT_SUCCESS = 3
    }

    /**
     * One status stream is shared by the fence, collection and isCollected requests, so
     * overlapping requests overwrite each other's status.
     */
    val state by lazy {
        UnPeekLiveData<Int>()
    }
    /**
     * Kept separate so that loading the fence list does not change state.
     */
    val listState by lazy {
        UnPeekLiveData<Int>()
    }
    private val vehicleModel = VehicleModel.instance
    private val mapModel by lazy {
        MapModel()
    }
    val address by lazy {
        MutableLiveData<Place>()
    }
    /**
     * Stays null until getCollectionList emits, and deleteCollect's !! depends on that load having
     * happened.
     */
    private val _collectionList by lazy {
        MutableStateFlow<List<CollectionItem>?>(null)
    }
    /**
     * Exposes the same mutable flow, so callers can write to it, as deleteCollect does.
     */
    val collectionList = _collectionList
    val fenceList by lazy {
        MutableLiveData<List<FenceInfo>>()
    }
    val fenceInfo by lazy {
        MutableLiveData<FenceInfo>()
    }
    val collectState by lazy {
        MutableLiveData<CollectedState>()
    }
    val mapCenter by lazy {
        MutableLiveData<GeoCoordinates>()
    }
    val historySearchList by lazy {
        MutableLiveData<List<PoiItem>>()
    }

    fun getHistorySearch() {
        launch({
            historySearchList.value = openDb().poiDao().queryTopHistory()
        })
    }

    suspend fun deleteHistory(poiItem: PoiItem) = openDb().poiDao().deleteById(poiItem.id)

    /**
     * Reloads after deleting so that historySearchList observers receive the now-empty result.
     */
    fun clearHistory() {
        launch({
            openDb().poiDao().deleteAll()
            getHistorySearch()
        })
    }

    /**
     * Requires fenceInfo and its endTime to be non-null. Every request sends the coordinate system
     * "WGS84", and isCreate chooses between create and update.
     */
    fun commitFence(userId: String, vin: String, isCreate: Boolean): Job? {
        return launch({
            if (fenceInfo.value!!.endTime!! <= TimeUtils.getCurTime()) {
                // An expired fence sends no request and leaves state unchanged.
                showToast("The fence has expired, please reset the duration of the fence")
            } else {
                val msg = if (isCreate) {
                    state.value = LOADDING
                    mapModel.createFence(userId, vin, "WGS84", fenceInfo.value!!)
                    "Data Added Successfully"
                } else {
                    state.value = LOADDING
                    mapModel.updateFence(userId, vin, "WGS84", fenceInfo.value!!)
                    "Data Edited Successfully"
                }
                showToast(msg)
                // SUCCESS is posted 500 ms after the toast.
                delay(500)
                state.value = SUCCESS
            }
        }, {
            // Only an ApiException with a non-null msg shows a toast. Every failure sets ERROR.
            if (this is ApiException)
                msg?.let {
                    showToast(it)
                }
            state.value = ERROR
            true
        })
    }

    fun updateFenceStatus(vin: String, status: Boolean): Job? {
        return launch({
            state.value = LOADDING
            mapModel.updateStatus(fenceInfo.value!!.id!!, vin, status)
            state.value = SUCCESS
            // The local status changes only after the call returns. Because this mutates the
            // object in place, fenceInfo observers are not notified.
            fenceInfo.value!!.status = status
        }, {
            state.value = ERROR
            true
        })
    }

    fun deleteFence(userId: String, vin: String) {
        launch({
            state.value = LOADDING
            mapModel.deleteFence(userId, vin, fenceInfo.value!!)
            showToast("Data deletion successfully")
            delay(500)
            state.value = SUCCESS
        }, {
            state.value = ERROR
            true
        })
    }

    fun createFenInfo() {
        fenceInfo.value = FenceInfo()
    }

    fun getFenceList(vin: String) {
        launch({
            listState.value = LOADDING
            fenceList.value = mapModel.fenceList(vin)
            listState.value = SUCCESS
        }, {
            listState.value = ERROR
            true
        })
    }

    fun getCollectionList(userId: String, vin: String): Job? {
        return launch({
            state.value = LOADDING
            // Emits the fetched list into the StateFlow read by collectionList and deleteCollect.
            _collectionList.emit(mapModel.collectList(userId, vin))
            state.value = SUCCESS
        }, {
            state.value = ERROR
            true
        })
    }

    fun getAddressForCoordinates(geoCoordinates: GeoCoordinates) {
        // Publishes the first returned place. On a search error, address is left unchanged.
        HereEngine.getAddressForCoordinates(geoCoordinates) { searchError, places ->
            if (searchError == null) {
                address.value = places!![0]
            }
        }
    }

    fun createCollect(
        userId: String, vin: String,
        name: String, uid: String, latitude: String, longitude: String,
        address: String, poiType: String, poiPhoneNumbers: List<String>?,
    ) {
        launch({
            state.value = LOADDING
            // Sends the fixed values "2" and "WGS84" with the caller's fields.
            val collect = mapModel.createCollect(
                userId, vin, name, uid, latitude, longitude, address, poiType, "2",
                "WGS84", poiPhoneNumbers?.toMutableList()
            )
            // collectState becomes null when the response or its id is null.
            collectState.value = collect?.id?.let { CollectedState(it, true) }
            state.value = SUCCESS
        }, {
            state.value = ERROR
            true
        })
    }

    fun deleteCollect(userId: String): Job? {
        return launch({
            val items = collectionList.value!!.filter {
                it.isSelected
            }
            // Selected ids are joined with commas, so ids "a" and "b" are sent as "a,b".
            val ids = items.joinToString(",") {
                it.id
            }
            state.value = LOADDING
            mapModel.deleteCollect(userId, ids)
            collectState.value = CollectedState(ids, false)
            state.value = SUCCESS
            // Selected items are removed locally only after the delete call succeeds. A failure
            // keeps the list intact.
            collectionList.value = collectionList.value!!.filter {
                !it.isSelected
            }
        }, {
            state.value = ERROR
            true
        })
    }

    fun isCollected(userId: String, uid: String, latitude: String, longitude: String): Job? {
        return launch({
            state.value = LOADDING
            collectState.value =
                mapModel.isCollected(userId, uid, "WGS84", latitude, longitude)
            state.value = SUCCESS
        }, {
            state.value = ERROR
            true
        })
    }

    /**
     * Returns true only when both name and radius are non-null and non-empty. A null fenceInfo, or
     * a name of "" with any radius, gives false.
     */
    fun checkFenceInfo() =
        fenceInfo.value?.name?.isNotEmpty() == true
                && fenceInfo.value?.radius?.isNotEmpty() == true


}
