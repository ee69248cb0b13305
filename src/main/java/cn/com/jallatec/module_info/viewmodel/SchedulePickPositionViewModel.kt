/*
 * Turns a map coordinate into an address through HereEngine's reverse search. The first Place of a
 * successful result is published in address for observers.
 */
package cn.com.jallatec.module_info.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.com.jallatec.lib_location.HereEngine
import cn.com.jallatec.module_base.BaseViewModel

import com.here.sdk.core.GeoCoordinates
import com.here.sdk.search.Place
import com.here.sdk.search.SearchCallback
import com.here.sdk.search.SearchError

class SchedulePickPositionViewModel :BaseViewModel() {
    val address : MutableLiveData<Place> by lazy {
        MutableLiveData<Place>()
    }

    fun  getAddressForCoordinates(geoCoordinates: GeoCoordinates) {
        HereEngine.getAddressForCoordinates(geoCoordinates,object : SearchCallback {
            override fun onSearchCompleted(searchError: SearchError?, list: MutableList<Place>?) {
                // On error nothing is posted, so observers keep the previous place. A success is
                // expected to carry a non-empty list.
                if (searchError == null) {
                    address.value = list!![0]
                }
            }
        })
    }
}
