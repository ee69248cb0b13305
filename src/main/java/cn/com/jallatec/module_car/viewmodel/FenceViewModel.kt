/*
 * Fetches geofences for a vehicle by VIN and publishes them through fenceList; getFenceList
 * assigns the MapModel result inside launch, so observers see it only after that call returns.
 */
package cn.com.jallatec.module_car.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.entity.FenceInfo
import cn.com.jallatec.module_car.model.MapModel

class FenceViewModel : BaseViewModel() {
    val model: MapModel by lazy {
        MapModel()
    }
    val fenceList: MutableLiveData<List<FenceInfo>> by lazy {
        MutableLiveData()
    }

    fun getFenceList(vin: String) {
        launch {
            val data = fenceList
            data.value = model.fenceList(vin)
        }
    }

}
