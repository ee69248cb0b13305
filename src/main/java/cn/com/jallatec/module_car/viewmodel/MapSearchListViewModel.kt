/*
 * Drives a map search list screen: it runs keyword searches through the HERE-based engine, records
 * search history and tracking events, and manages favourites and sending a trip to the car through
 * MapModel. Results reach the UI through LiveData. searchList carries found places, collectState
 * carries favourite status, and state moves from LOADDING to SUCCESS or ERROR around each remote
 * call. Each remote action runs inside the base class's launch, whose second lambda handles the
 * failure. getCollectState differs from the rest by handing its answer back through suspension
 * instead of posting it.
 */
package cn.com.jallatec.module_car.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.lib_location.HereEngine
import cn.com.jallatec.lib_util.ext.LocationHandler
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.database.openDb
import cn.com.jallatec.module_base.entity.CollectedState
import cn.com.jallatec.module_base.entity.CollectionItem
import cn.com.jallatec.module_base.entity.PoiItem
import cn.com.jallatec.module_base.entity.SendToCarEntity
import cn.com.jallatec.module_car.model.MapModel
import com.blankj.utilcode.util.EncryptUtils
import com.here.sdk.search.Place
import com.here.sdk.search.SearchCallback
import com.here.sdk.search.SearchError
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.eltera.acosdk.core.api.AcoException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class MapSearchListViewModel : BaseViewModel() {
    /**
     * Progress of the current remote action, always one of MapViewModel's LOADDING, SUCCESS or
     * ERROR. It is held in UnPeekLiveData, which is meant not to replay an old value to a newly
     * attached observer.
     */
    val state by lazy {
        UnPeekLiveData<Int>()
    }

    private val mapModel by lazy {
        MapModel()
    }

    //搜索结果
    val searchList by lazy {
        MutableLiveData<List<Place>?>()
    }

    //收藏结果
    val collectState by lazy {
        MutableLiveData<CollectedState>()
    }

    val address by lazy {
        MutableLiveData<Place>()
    }

    /**
     * Category codes are compared as plain strings in searchCategory, and SCENIC_SPOT is not among
     * the matched cases.
     */
    companion object {
        val GAS_STATION = "700-7600"
        val PARKING = "800-8500"
        val HOTEL = "500-5000"
        val FOOD = "100"
        val SCENIC_SPOT = "Scenic Spot"
    }

    fun searchKeyword(keyword: String, searchType: Int) {
        launch {

            HereEngine.searchKeyword(keyword, object : SearchCallback {
                // On error the list is set to null rather than keeping older results, so observers
                // see the failure as well as the toast. On success the SDK's list, which may
                // itself be null, is posted as it is.
                override fun onSearchCompleted(searchError: SearchError?, list: MutableList<Place>?) {
                    if (searchError != null) {
                        searchList.value = null
                        showToast("No Results")
                        return
                    }
                    searchList.value = list
                }
            })
            // The keyword is saved to history whether or not the search succeeds, together with
            // its MD5 hex string as the row id, so each keyword keeps one row.
            openDb().poiDao().insertSearchHistoryPoiItem(
                PoiItem(
                    keyword,
                    id = EncryptUtils.encryptMD5ToString(keyword)
                )
            )
            // GPS is written as "lat,lng". When no location is known, both parts become the text
            // "null", giving "null,null".
            insertEvent(
                buildEvent(
                    "Map_Click_Search",
                    mapOf(
                        "searchType" to searchType.toString(),
                        "searchWord" to keyword,
                        "locationGps" to "${LocationHandler.getLocation()?.latitude},${LocationHandler.getLocation()?.longitude}"
                    )
                )
            )
        }


    }

    // Category search does nothing yet; the known categories are only matched
    fun searchCategory(categories: String) {
        when (categories) {
            GAS_STATION, PARKING, HOTEL, FOOD -> {
            }
        }
    }

    fun createCollect(
        userId: String, vin: String, name: String, uid: String,
        latitude: String, longitude: String, address: String,
        poiType: String, poiPhoneNumbers: List<String>?
    ) {
        launch({
            state.value = MapViewModel.LOADDING
            // The coordinate system is fixed to "WGS84" and a fixed "2" is passed. The phone list
            // is passed as a mutable copy, or as null when absent.
            val res = mapModel.createCollect(
                userId, vin, name, uid, latitude, longitude, address,
                poiType, "2", "WGS84", poiPhoneNumbers?.toMutableList()
            )
            val id = res?.id
            // A collected state is posted only when both the response and its id are present.
            // Otherwise null is posted, so observers must handle a null value.
            collectState.value = if (id != null && res != null) {
                CollectedState(id, true)
            } else {
                null
            }
            state.value = MapViewModel.SUCCESS
        }, {
            // A failure only marks state as ERROR, and collectState keeps its previous value.
            state.value = MapViewModel.ERROR
            true
        })
    }

    /**
     * Unlike isCollected, it posts nothing to state or collectState. The answer goes straight back
     * to the suspended caller.
     */
    suspend fun getCollectState(
        userId: String, uid: String,
        latitude: String, longitude: String
    ): CollectedState =
        suspendCoroutine { continuation ->
            launch({
                val result = mapModel.isCollected(
                    userId, uid, "WGS84",
                    latitude, longitude
                )
                // Resumes with the result; a thrown error resumes the caller with that error.
                continuation.resume(result)
            }, { e ->
                continuation.resumeWithException(e)
                true
            })
        }

    /**
     * Runs the same query as getCollectState, but posts the result to collectState and tracks
     * loading in state.
     */
    fun isCollected(userId: String, uid: String, latitude: String, longitude: String) = launch({
        state.value = MapViewModel.LOADDING
        collectState.value = mapModel.isCollected(
            userId, uid, "WGS84",
            latitude, longitude
        )
        state.value = MapViewModel.SUCCESS
    }, {
        state.value = MapViewModel.ERROR
        true
    })

    fun deleteCollect(userId: String, ids: String) = launch({
        state.value = MapViewModel.LOADDING
        mapModel.deleteCollect(userId, ids)
        // The deleted ids string becomes the id of the not-collected state. If the delete throws,
        // this line is never reached and collectState is unchanged.
        collectState.value = CollectedState(ids, false)
        state.value = MapViewModel.SUCCESS
    }, {
        state.value = MapViewModel.ERROR
        true
    })

    fun sendToCar(sendToCarEntity: SendToCarEntity) = launch({
        // The tracking event is recorded before loading starts, so it is logged even when the send
        // later fails.
        insertEvent(
            buildEvent(
                "Map_Click_SendtoCar", mapOf(
                    "pageName" to "2",
                    "locationGps" to "${sendToCarEntity.endPoi?.latLng?.latitude},${sendToCarEntity.endPoi?.latLng?.longitude}"
                )
            )
        )
        state.value = MapViewModel.LOADDING
        // Without a last current place nothing is sent and the send fails.
        (HereEngine.getLastCurrentPlace() ?: throw IllegalStateException("No current place")).let {
            // The start point is built from the engine's last current place and written into the
            // caller's entity, so that object is changed before the model sends it.
            val startPoi = CollectionItem().apply {
                name = it.title
                uid = it.id
                latLng.latitude = it.geoCoordinates?.latitude.toString()
                latLng.longitude = it.geoCoordinates?.longitude.toString()
                address = it.address.addressText
            }
            sendToCarEntity.startPoi = startPoi

            mapModel.sendToCar(sendToCarEntity)
        }

        showToast("successfully")
        state.value = MapViewModel.SUCCESS
    }, { e ->
        val msg = when (e) {
            is ApiException -> e.msg
            is AcoException -> e.msg
            else -> null
        } ?: "Failed to send"

        showToast(msg)
        state.value = MapViewModel.ERROR
        true
    })
}
