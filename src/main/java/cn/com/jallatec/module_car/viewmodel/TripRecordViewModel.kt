/*
 * Backs a trip-history screen: it pages a vehicle's trip records within the startTime–endTime
 * window, fills in start and end addresses by reverse geocoding, loads track points for the
 * selected trip, and deletes trips. Results reach the UI through LiveData fields; the outcome of a
 * deletion goes through a shared flow instead. getTripRecordList writes tripList first, then
 * starts one geocoding job per record, and each job posts that record's list position to
 * updateTripRecord when it finishes. getTrackList requires currentTripRecord to be set first.
 */
package cn.com.jallatec.module_car.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.lib_location.HereEngine
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.entity.PageInfo
import cn.com.jallatec.module_car.entity.TrackPosition
import cn.com.jallatec.module_car.entity.TripRecord
import cn.com.jallatec.module_car.model.TripRecordModel
import com.here.sdk.core.GeoCoordinates
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class TripRecordViewModel : BaseViewModel() {

    val model: TripRecordModel by lazy { TripRecordModel() }

    var currentTripRecord: TripRecord? = null

    val pageInfo: PageInfo by lazy { PageInfo() }

    var isSelectable: Boolean = false

    /**
     * Carries the absolute list position of a record whose addresses were just looked up, so a
     * single row can be refreshed.
     */
    val updateTripRecord: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    val tripList: MutableLiveData<MutableList<TripRecord>?> by lazy { MutableLiveData<MutableList<TripRecord>?>() }

    val trackList: UnPeekLiveData<MutableList<TrackPosition>> by lazy { UnPeekLiveData<MutableList<TrackPosition>>() }

    /**
     * Created with no replay or buffer, so an emit made while nothing is collecting is dropped.
     */
    private val _removeTripState: MutableSharedFlow<Boolean> by lazy { MutableSharedFlow() }

    val removeTripState = _removeTripState.asSharedFlow()

    var endTime = TimeUtils.dayTimeInMillis(false)
    var startTime = TimeUtils.getOffsetTime(-2)

    /**
     * A false nextPage resets pageInfo, so the first-page check below replaces the list instead of
     * appending to it.
     */
    fun getTripRecordList(vin: String, nextPage: Boolean = false) {
        if (nextPage) {
            pageInfo.nextPage()
        } else {
            pageInfo.reset()
        }
        launch({
            val params = hashMapOf(
                "startTime" to startTime,
                "endTime" to endTime,
                "vin" to vin,
                "isPage" to true,
                "currentPage" to pageInfo.page,
                "pageSize" to 10
            )
            var data = model.getTripList(params)
            val newList = data?.toMutableList()
            if (pageInfo.isFirstPage()) {
                tripList.value = newList
            } else {
                // Appends into the existing list object and reassigns it so observers are
                // notified; if no list is held yet, the value stays null.
                tripList.value = tripList.value?.let {
                    newList?.let { list -> it.addAll(list) }
                    it
                }
            }

            transformTripData(newList)
        }, {
            // Reassigns the current value so observers are notified even when the request fails.
            tripList.value = tripList.value
            true
        })
    }


    fun getTrackList(vin: String) {
        launch({
            // currentTripRecord must be non-null here, or the !! throws; one request asks for up
            // to 1000 points.
            val params = hashMapOf(
                "startTime" to currentTripRecord!!.tripStartTime,
                "endTime" to currentTripRecord!!.tripEndTime,
                "currentPage" to 0,
                "pageSize" to 1000,
                "vin" to vin
            )
            trackList.value = model.getTrackList(params).toMutableList()
        }, {
            trackList.value = null
            true
        })
    }

    private suspend fun transformTripData(data: MutableList<TripRecord>?) {
        // Read before the jobs start, so each position uses the page these records came from even
        // if pageInfo moves on; with the page size of 10, page 2 and index 3 give position 13.
        val page = pageInfo.page
        data?.forEachIndexed { index, it ->
            launch({
                // A record missing either coordinate of an end, or getting a null place result,
                // keeps that end's address fields unchanged.
                if (!it.tripStartLatitude.isNullOrEmpty() && !it.tripStartLongitude.isNullOrEmpty()) {
                    val placeResult = HereEngine.getAddressForPlace(
                        GeoCoordinates(it.tripStartLatitude!!.toDouble(), it.tripStartLongitude!!.toDouble())
                    )
                    if (placeResult != null) {
                        it.startAddressTitle = placeResult.title
                        it.startAddressText = placeResult.address.addressText
                    }
                }
                if (!it.tripEndLatitude.isNullOrEmpty() && !it.tripEndLongitude.isNullOrEmpty()) {
                    val placeResult = HereEngine.getAddressForPlace(
                        GeoCoordinates(it.tripEndLatitude!!.toDouble(), it.tripEndLongitude!!.toDouble())
                    )
                    if (placeResult != null) {
                        it.endAddressTitle = placeResult.title
                        it.endAddressText = placeResult.address.addressText
                    }
                }
            }, { true }).invokeOnCompletion {
                // Runs whether the lookup succeeded or failed, so the row is refreshed either way.
                updateTripRecord.value = (page - 1) * 10 + index
            }
        }
    }

    fun deleteTripLog(vin: String, starTimes: List<Long?>) = launch({
        val params = mapOf(
            "vin" to vin,
            "startTime" to starTimes
        )
        model.deleteTripLog(params)
        // Selection mode is left only after the delete request returns without throwing.
        isSelectable = false
        _removeTripState.emit(true)
    }, {
        _removeTripState.emit(false)
        false
    })

}
