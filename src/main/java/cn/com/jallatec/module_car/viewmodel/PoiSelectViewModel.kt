/*
 * Runs place searches through HereEngine in BaseViewModel coroutines and posts the results to
 * LiveData for observers. A nearby search starts only when the item has both latitude and
 * longitude. A new suggestion search cancels any unfinished earlier one, so a slow older reply
 * cannot overwrite newer results.
 */
package cn.com.jallatec.module_car.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.lib_location.HereEngine
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.entity.PoiItem
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.search.Place
import kotlinx.coroutines.Job

class PoiSelectViewModel: BaseViewModel() {

    companion object {
        val SUCCESS = 0;
        val ERROR = 1;
        val LOADDING = 2;
        val SCOLLECT_SUCCESS = 3;
    }

    val selectedPoi by lazy { MutableLiveData<Place>() }
    val nearbyPoiList by lazy { MutableLiveData<List<Place>>() }
    val suggestPoiList by lazy { MutableLiveData<List<Place>>() }

    var mJob: Job? = null

    fun getNearbyPoiList(poiItem: PoiItem) {
        launch({
            poiItem.latitude?.let { latitude ->
                poiItem.longitude?.let { longitude ->
                    nearbyPoiList.value = HereEngine.searchNearbyPoi(GeoCoordinates(latitude, longitude))
                }
            }
        }, {
            true
        })
    }

    fun suggestSearch(keyword: String) {
        // isCompleted is false only while the job is still running, so a finished job is never
        // cancelled.
        if (mJob?.isCompleted == false) {
            mJob?.cancel()
        }
        mJob = launch {
            val list = mutableListOf<Place>()
            HereEngine.suggestSearch(keyword).forEach {
                // Suggestions that carry no place are dropped, so the list holds only usable
                // places.
                it.place?.run {
                    list.add(this)
                }
            }
            suggestPoiList.value = list
        }
    }
}
