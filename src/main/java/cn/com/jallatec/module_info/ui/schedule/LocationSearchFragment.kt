/*
 * Lets the user pick a location for a schedule entry, using a HERE map, a bottom-sheet list of POI
 * items and a search bar. The map scene loads only after the fine-location permission flow emits,
 * and the camera is then centred on the current coordinates. Tapping a list row or the
 * current-location row writes a name and coordinates into the activity-scoped MyScheduleViewModel
 * and pops back. The current-location row reads poi, which stays at PoiItem defaults until
 * viewModel.address emits the reverse-geocode result of the current coordinates. A keyboard search
 * hands the query to another screen through the router.
 */
package cn.com.jallatec.module_info.ui.schedule

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jallatec.lib_location.HereEngine
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.PermissionHelper
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.LocationSearchFragmentBinding
import cn.com.jallatec.module_base.databinding.MapSearchListItemBinding
import cn.com.jallatec.module_base.entity.PoiInfo
import cn.com.jallatec.module_base.entity.PoiItem
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_info.viewmodel.MyScheduleViewModel
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.here.sdk.mapview.MapError
import com.here.sdk.mapview.MapScheme
import com.here.sdk.search.Place
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class LocationSearchFragment : BaseVMFragment<LocationSearchFragmentBinding>() {

    /**
     * Holds the reverse-geocoded current location, written by the address observer and read when
     * the current-location row is tapped.
     */
    val poi = PoiItem()

    /**
     * Scoped to the activity, so values written here are still visible to the previous screen
     * after popBackStack.
     */
    val viewModel: MyScheduleViewModel by activityViewModels {
        MyViewModelFactory(MyScheduleViewModel::class.java, null)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The map view gets the saved state before any scene is loaded into it.
        binding.mapView.onCreate(savedInstanceState, this)

        launch {
            // loadMapScene runs once for each value this flow emits. The empty catch swallows an
            // upstream error, so on failure no scene is loaded and nothing is reported.
            PermissionHelper.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .onStart {
                }.onCompletion {
                }.catch {
                }.collect {
                    loadMapScene()
                }
        }

        val behavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                with(bottomSheet.layoutParams) {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    // Recomputed on every state change as screen height minus navigation-bar
                    // height minus pt48. For example, 2340 − 132 − 144 px gives 2064 px.
                    height = (ScreenUtils.getAppScreenHeight() - BarUtils.getNavBarHeight() - resources.getDimension(R.dimen.pt48)).toInt()
                }
                // The back button is hidden only while the sheet is fully expanded.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    binding.back.visibility = View.GONE
                } else {
                    binding.back.visibility = View.VISIBLE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
        binding.searchBar.editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Focusing the search field opens the sheet to full height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // Starts the list with the 21 default items built by testData.
        mAdapter.setNewInstance(testData())
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as PoiItem
            // Writes only when scheduleInfoItem already holds a value. If it is null, nothing is
            // stored, but the screen still pops. Coordinates are stored as strings.
            viewModel.scheduleInfoItem.value?.apply {
                address = item.name
                latitude = item.latitude.toString()
                longitude = item.longitude.toString()
            }
            // position receives only the place name, not the coordinates.
            viewModel.position.value = item.name
            findNavController().popBackStack()
        }

        // Unlike a list-row tap, this path does not update viewModel.position.
        binding.currentLocationLayout.setOnClickListener {
            viewModel.scheduleInfoItem.value?.apply {
                address = poi.name
                latitude = poi.latitude.toString()
                longitude = poi.longitude.toString()
            }
            findNavController().popBackStack()
        }

        launch {
            // The result comes back through viewModel.address, which the observer below copies
            // into poi.
            viewModel.getAddressForCoordinates(HereEngine.getCurrentGeoCoordinates())
        }
        // Bound to this fragment's lifecycle. Each emission overwrites poi's address, name and
        // poiInfo.
        viewModel.address.observe(this) {
            with(poi) {
                address = it.address.addressText
                name = it.title
                // Latitude and longitude become null here when the result has no geoCoordinates.
                poiInfo = PoiInfo(it.title, it.geoCoordinates?.latitude, it.geoCoordinates?.longitude)
            }
        }

        binding.searchList.layoutManager = LinearLayoutManager(requireContext())
        binding.searchList.adapter = mAdapter

        binding.searchBar.setNoBackButton()
        // Swaps the default list out for the search-result list. Nothing switches them back within
        // this screen.
        binding.searchBar.searchTv.setOnClickListener {
            binding.defaultList.visibility = View.GONE
            binding.searchResultList.visibility = View.VISIBLE
        }
        binding.back.setOnClickListener { findNavController().popBackStack() }
        // Returning true consumes the IME search action. Any other action returns false so the
        // default handling still runs.
        binding.searchBar.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Router.withApi(RouterService::class.java).toMapSearchList(
                    requireContext(), binding.searchBar.editText.text.toString(), mode = "schedule"
                )
                true
            } else false
        }
        viewModel.searchList.observe(this) {

        }
    }

    /**
     * Inflated with the fragment's own layoutInflater and not attached to container.
     */
    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?) =
        LocationSearchFragmentBinding.inflate(layoutInflater)

    /**
     * When the sheet is expanded, a back press collapses it instead of leaving it open.
     */
    override val backBlock: (() -> Boolean) = {
        if (BottomSheetBehavior.from(binding.bottomSheetLayout).state == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.from(binding.bottomSheetLayout).state = BottomSheetBehavior.STATE_COLLAPSED
            false
        } else {
            false
        }
    }

    /**
     * Binds PoiItem rows for the default list: the name goes into both the name and distance
     * fields, and the address into the address field.
     */
    val mAdapter: BaseBindingAdapter<PoiItem, MapSearchListItemBinding> =
        object : BaseBindingAdapter<PoiItem, MapSearchListItemBinding>() {
            override fun createBinding(parent: ViewGroup, viewType: Int): MapSearchListItemBinding {
                return MapSearchListItemBinding.inflate(LayoutInflater.from(context), parent, false)
            }

            override fun convert(bd: MapSearchListItemBinding, holder: BaseViewHolder, item: PoiItem) {
                bd.poiName.text = item.name
                bd.poiDistance.text = item.name
                bd.poiAddress.text = item.address
            }

            override fun convertPayloads(
                bd: MapSearchListItemBinding,
                item: PoiItem,
                payloads: Bundle
            ) {
            }

        }

    /**
     * Binds HERE Place results: title, distanceInMeters rendered as text, and the address text.
     */
    val searchAdapter: BaseBindingAdapter<Place, MapSearchListItemBinding> =
        object : BaseBindingAdapter<Place, MapSearchListItemBinding>() {
            override fun createBinding(parent: ViewGroup, viewType: Int): MapSearchListItemBinding {
                return MapSearchListItemBinding.inflate(LayoutInflater.from(context), parent, false)
            }

            override fun convert(bd: MapSearchListItemBinding, holder: BaseViewHolder, item: Place) {
                bd.poiName.text = item.title
                bd.poiDistance.text = item.distanceInMeters.toString()
                bd.poiAddress.text = item.address.addressText
            }

            override fun convertPayloads(
                bd: MapSearchListItemBinding,
                item: Place,
                payloads: Bundle
            ) {
            }

        }


    /**
     * Loads the NORMAL_DAY scheme. The camera is moved only in the success callback, because a
     * camera pointed at a map with no scene has nothing to show.
     */
    private fun loadMapScene() {
        // Load a scene from the SDK to render the map with a map style.
        binding.mapView.mapScene.loadScene(MapScheme.NORMAL_DAY) { mapError: MapError? ->
            if (mapError == null) {
                // getCurrentGeoCoordinates is called from a coroutine here, as in the
                // reverse-geocode request above.
                launch {
                    // 设置地图可视区域
                    binding.mapView.camera.lookAt(HereEngine.getCurrentGeoCoordinates())
                }
            } else {
                // A load failure is only logged, and the map stays without a scene.
                Log.d(TAG, "Loading map failed: mapError: " + mapError.name)
            }
        }
    }

    fun testData(): MutableList<PoiItem> {
        val data = arrayListOf<PoiItem>()
        // The range 0..20 is inclusive, so this adds 21 default PoiItem instances.
        for (i in 0..20) {
            data.add(PoiItem())
        }
        return data
    }
}
