/*
 * Screen for picking a fence center: a HERE map view centred on the device's position, plus the
 * same search list, collection link and search bar as the drawer. initView hands the saved state
 * to the map view first, then requests fine location permission in a coroutine. Each value the
 * permission flow emits triggers a scene load, and the camera is pointed at HereEngine's current
 * coordinates only after the scene loads without error. The search button passes true as a third
 * argument to toMapSearchList, which the drawer's search does not.
 */
package cn.com.jallatec.module_car.ui.map

import android.Manifest
import android.os.Bundle
import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.jallatec.lib_location.HereEngine
import cn.com.jallatec.lib_util.ext.PermissionHelper
import cn.com.jallatec.module_base.BaseActivity
import cn.com.jallatec.module_base.databinding.FenceCenterPickActitivtyBinding
import cn.com.jallatec.module_base.entity.PoiItem
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_car.adapter.MapSearchListAdapter

import com.here.sdk.mapview.MapScheme
import com.xiaojinzi.component.impl.Router

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class FenceCenterPickActivity:BaseActivity<FenceCenterPickActitivtyBinding>() {

    val mapSearchListAdapter: MapSearchListAdapter = MapSearchListAdapter()

    override fun inflateBinding(): FenceCenterPickActitivtyBinding {
        return FenceCenterPickActitivtyBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The map view gets the saved state and this activity before any scene is loaded into it,
        // since loadMapScene works on the same view.
        binding.mapView.onCreate(savedInstanceState, this)
        launch {
            PermissionHelper.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .onStart {

                }
                .onCompletion {

                }
                .catch {

                }
                .collect{ granted ->
                    loadMapScene();
                }
        }
        mapSearchListAdapter.setNewData(testData().toMutableList())
        mapSearchListAdapter.setOnItemChildClickListener { adapter, view, position ->
        }
        binding.searchList.apply {
            layoutManager = LinearLayoutManager(this@FenceCenterPickActivity,
                RecyclerView.VERTICAL, false)
            adapter = mapSearchListAdapter
        }
        binding.collection.setOnClickListener {
            Router.withApi(RouterService::class.java).toCollection(this)
        }
        binding.searchBar.setNoBackButton()
        binding.searchBar.searchTv.setOnClickListener {
            // The query text is read at tap time, so whatever is in the edit box when tapped is
            // what goes to the search screen.
            Router.withApi(RouterService::class.java).toMapSearchList(this, binding.searchBar.editText.text.toString(),true)
        }
    }

    fun testData(): List<PoiItem> {
        val mutableListOf = mutableListOf<PoiItem>()
        // 0 until 21 yields 21 default PoiItem rows, the same as the drawer's list.
        for (i in 0 until  21 step 1) {
            mutableListOf.add(PoiItem())
        }
        return mutableListOf
    }

    fun loadMapScene() {
        // The callback's error is null on success; only then is the camera moved. On failure the
        // error name is logged and the map keeps its default view.
        binding.mapView.getMapScene().loadScene(MapScheme.NORMAL_DAY) { mapError ->
            if (mapError == null) {
                launch {
                    // The camera is read from the map view only after the scene has loaded, and
                    // inside the activity's coroutine.
                    val lookAt =  binding.mapView.getCamera()
                    lookAt.lookAt(HereEngine.getCurrentGeoCoordinates())
                }
            } else {
                Log.d(TAG, "Loading map failed: mapError: " + mapError.name)
            }
        }
    }


}
