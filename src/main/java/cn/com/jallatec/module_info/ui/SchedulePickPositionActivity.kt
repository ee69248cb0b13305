/*
 * Lets the user pick a position for a schedule. It shows a HERE map centred on the current
 * location, a list of PoiItem rows and a search bar. The map scene loads only after the
 * fine-location permission flow emits. The view model reverse-geocodes the current coordinates,
 * and its address LiveData fills the shared poi field, which the current-location row sends back
 * through backScheduleEdit. Tapping a list row sends that row's item instead, and searching opens
 * the map search list in "schedule" mode.
 */
package cn.com.jallatec.module_info.ui

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jallatec.lib_location.HereEngine
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.PermissionHelper
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.databinding.MapSearchListItemBinding
import cn.com.jallatec.module_base.databinding.SchedulePickPositionActivityBinding
import cn.com.jallatec.module_base.entity.PoiInfo
import cn.com.jallatec.module_base.entity.PoiItem
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_info.viewmodel.SchedulePickPositionViewModel
import com.here.sdk.mapview.MapScheme
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class SchedulePickPositionActivity :
    BaseVMActivity<SchedulePickPositionViewModel, SchedulePickPositionActivityBinding>() {


    /**
     * Current-location result, filled in place by the address observer; until geocoding delivers
     * it stays a default-constructed PoiItem.
     */
    val poi = PoiItem()

    /**
     * Binds each PoiItem to a search-list row; convertPayloads does nothing, so only full binds
     * change a row.
     */
    val mAdapter = object : BaseBindingAdapter<PoiItem, MapSearchListItemBinding>() {
        override fun createBinding(
            parent: ViewGroup,
            viewType: Int
        ): MapSearchListItemBinding {
            return MapSearchListItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        }

        override fun convert(
            bd: MapSearchListItemBinding,
            holder: BaseViewHolder,
            item: PoiItem
        ) {
            bd.apply {
                poiName.text = item.name
                poiDistance.text = item.name
                poiAddress.text = item.address
            }
        }

        override fun convertPayloads(
            bd: MapSearchListItemBinding,
            item: PoiItem,
            payloads: Bundle
        ) {

        }

    }
    override fun bindViewModel() = SchedulePickPositionViewModel::class.java

    override fun inflateBinding() = SchedulePickPositionActivityBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        // The map view gets its onCreate here, before loadMapScene can run from the permission
        // flow below.
        binding.mapView.onCreate(savedInstanceState, this)
        launch {
            // loadMapScene runs once for each value the permission flow emits; catch swallows any
            // error, so a failure leaves the map unloaded.
            PermissionHelper.request(
                Manifest.permission.ACCESS_FINE_LOCATION,
            ).onStart {
            }.onCompletion {
            }.catch {
            }.collect {
                loadMapScene()
            }
        }

        // Seeds the list with the 21 placeholder items from testData.
        mAdapter.setNewInstance(testData())
        // The clicked position indexes the adapter's data and is cast back to PoiItem before being
        // returned to the schedule editor.
        mAdapter.setOnItemClickListener { adapter, _, i ->

            Router.withApi(RouterService::class.java).backScheduleEdit(this@SchedulePickPositionActivity,
                adapter.data[i] as PoiItem
            )
        }
        binding.currentLocationLayout.setOnClickListener {
            Router.withApi(RouterService::class.java).backScheduleEdit(this@SchedulePickPositionActivity,
                poi
            )
        }
        launch {
            // Reverse-geocodes the current coordinates; the result arrives through
            // viewModel.address, observed below.
            viewModel.getAddressForCoordinates(
                HereEngine.getCurrentGeoCoordinates()
            )
        }
        // Mutates poi instead of replacing it, so the current-location click listener always sends
        // the latest address.
        viewModel.address.observe(this) { p ->
            poi.apply {
                address = p?.address!!.addressText
                name = p.title
                poiInfo = PoiInfo(p.title, p.geoCoordinates?.latitude, p.geoCoordinates?.longitude)
            }
        }
        binding.searchList.layoutManager =
            LinearLayoutManager(this@SchedulePickPositionActivity, LinearLayoutManager.VERTICAL, false)
        binding.searchList.adapter = mAdapter
        binding.searchBar.setNoBackButton()
        // Tapping the search text and the keyboard search action both open the search list with
        // the typed text, flag true and mode "schedule".
        binding.searchBar.searchTv.setOnClickListener {
            Router.withApi(RouterService::class.java).toMapSearchList(this,
                binding.searchBar.editText.text.toString(),
                true,
                mode = "schedule"
            )
        }
        binding.back.setOnClickListener { onBackPressed() }
        binding.searchBar.editText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Router.withApi(RouterService::class.java).toMapSearchList(this,
                    binding.searchBar.editText.text.toString(),
                    true,
                    mode = "schedule"
                )
                // Returning true consumes the search action; any other action returns false and
                // keeps its default handling.
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Loads the day scheme; on success the camera is pointed at the current coordinates inside
     * launch, and on failure only the error name is logged.
     */
    fun loadMapScene() {
        binding.mapView.getMapScene()
            .loadScene(MapScheme.NORMAL_DAY) { mapError ->
                if (mapError == null) {
                    launch {
                        with(binding.mapView.getCamera()) {
                            lookAt(HereEngine.getCurrentGeoCoordinates())
                        }
                    }
                } else {
                    Log.d(TAG, "Loading map failed: mapError: " + mapError.name)
                }
            }
    }
    /**
     * The range 0..20 is inclusive, so this builds 21 default-constructed PoiItem rows.
     */
    fun testData(): MutableList<PoiItem> {
        val mutableListOf = mutableListOf<PoiItem>()
        for (i in 0..20) {
            mutableListOf.add(PoiItem())
        }
        return mutableListOf
    }

}
