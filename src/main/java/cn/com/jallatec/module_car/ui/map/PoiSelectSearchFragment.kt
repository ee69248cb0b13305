/*
 * Lets the user search for places and hands the chosen one back to the calling activity. Typed
 * text goes to the activity-scoped PoiSelectViewModel through suggestSearch, and its
 * suggestPoiList LiveData fills the list inside a bottom sheet. The map loads its scene only after
 * the fine-location permission flow emits, then centres on the current coordinates. Pressing the
 * search button draws one marker per suggestion that has coordinates, replacing the markers
 * tracked in mMapMarkerList. Tapping a result packs it into a PoiItem extra named "poi", sets
 * RESULT_OK on the host activity and finishes it.
 */
package cn.com.jallatec.module_car.ui.map

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.lib_location.HereEngine
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.ext.gone
import cn.com.jallatec.lib_ui.ext.visible
import cn.com.jallatec.lib_util.ext.PermissionHelper
import cn.com.jallatec.lib_util.ext.formatDistance
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.MapSearchListItemBinding
import cn.com.jallatec.module_base.databinding.PoiSelectSearchFragmentBinding
import cn.com.jallatec.module_base.entity.PoiItem
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.util.TextCommonUtils
import cn.com.jallatec.module_car.viewmodel.PoiSelectViewModel
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.here.sdk.core.Anchor2D
import com.here.sdk.mapview.MapError
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapScheme
import com.here.sdk.search.Place
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class PoiSelectSearchFragment : BaseVMFragment<PoiSelectSearchFragmentBinding>() {

    /**
     * Result intent for the host activity; the item click handler replaces it with a fresh Intent
     * before filling it.
     */
    var mIntent = Intent()

    /**
     * Scoped to the host activity, so other fragments of the same activity share this suggestion
     * list.
     */
    val viewModel: PoiSelectViewModel by activityViewModels {
        MyViewModelFactory(PoiSelectViewModel::class.java, null)
    }

    val distanceInMeters = 10000.0

    /**
     * Markers currently on the map scene; addMarkerList removes and clears them first, so markers
     * from earlier searches do not pile up.
     */
    var mMapMarkerList: MutableList<MapMarker> = mutableListOf()

    val adapter: BaseBindingAdapter<Place, MapSearchListItemBinding> =
        object : BaseBindingAdapter<Place, MapSearchListItemBinding>() {
            override fun createBinding(
                parent: ViewGroup,
                viewType: Int
            ): MapSearchListItemBinding {
                return MapSearchListItemBinding.inflate(LayoutInflater.from(context), parent, false)
            }

            // Highlights the typed query inside the title in base_green, reading the search text
            // at bind time so rows bound later follow the current query.
            override fun convert(bd: MapSearchListItemBinding, holder: BaseViewHolder, item: Place) {
                SpannableStringBuilder(item.title)
                bd.poiName.text = TextCommonUtils.resolveSearchText(
                    item.title,
                    binding.searchBar.editText.text.toString(),
                    resources.getColor(R.color.base_green)
                )
                // Only a distance of exactly 0 hides the divider; any other value, null included,
                // shows it and sets the formatted distance.
                if (item.distanceInMeters != 0) {
                    bd.dividingLine.visible()
                    bd.poiDistance.text = item.distanceInMeters?.formatDistance()
                } else {
                    bd.dividingLine.gone()
                }
                bd.poiAddress.text = item.address.addressText
                // Route shortcuts are hidden in every row because this screen only picks a place.
                bd.routeIv.visibility = View.GONE
                bd.routeTv.visibility = View.GONE
            }

            override fun convertPayloads(
                bd: MapSearchListItemBinding,
                item: Place,
                payloads: Bundle
            ) {

            }
        }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Sheet height is screen height minus nav bar minus pt48, e.g. a 2000 px screen with a 100
        // px nav bar and pt48 at 144 px gives 1756 px.
        val layoutParam = binding.bottomSheetLayout.layoutParams
        layoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT
        //height是屏幕的高度 - 底部虚拟导航按钮的高度 — 当前页面的top距离
        layoutParam.height = (ScreenUtils.getAppScreenHeight() - BarUtils.getNavBarHeight() -
                resources.getDimension(R.dimen.pt48)).toInt()
        val powerBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        powerBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The same height is applied again on every state change so the sheet keeps its
                // size.
                val mLayoutParams = bottomSheet.layoutParams
                mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                //height是屏幕的高度 - 底部虚拟导航按钮的高度 — 当前页面的top距离
                mLayoutParams.height = (ScreenUtils.getAppScreenHeight() - BarUtils.getNavBarHeight() -
                        resources.getDimension(R.dimen.pt48)).toInt()
                // The head icon shows a down arrow only while expanded, hinting that a tap
                // collapses it.
                if (newState == BottomSheetBehavior.STATE_EXPANDED)
                    binding.head.setImageResource(R.mipmap.down_arrow)
                else binding.head.setImageResource(R.mipmap.open_icon)

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
        // The sheet starts expanded so the result list is visible at once.
        powerBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        // The map view must be created before loadMapScene uses its scene and camera.
        binding.mapView.onCreate(savedInstanceState,this)
        // loadMapScene runs for each value the permission flow emits; an exception from the flow
        // is swallowed by the empty catch, and the scene is then not loaded.
        launch({
            PermissionHelper.request(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
                .onStart {
                }.onCompletion {
                }.catch {
                }.collect {
                    loadMapScene()
                }
        })

        binding.SuggestionPoiList.adapter = adapter
        viewModel.suggestPoiList.observe(this) {
            // The empty view is set once, the first time the list comes back null or empty;
            // setList still runs with that value.
            if ((it.isNullOrEmpty())) {
                if (!adapter.hasEmptyView()) {
                    adapter.setEmptyView(R.layout.rv_empty)
                }
            }
            adapter.setList(it)
        }
        // Tapping the head toggles between expanded and collapsed.
        binding.head.setOnClickListener {
            if (powerBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                powerBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                powerBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        binding.searchBar.mDelete.setImageResource(R.mipmap.nav_search_word_delete)
        binding.searchBar.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Clearing the text does not trigger a search, so the list keeps the last
                // suggestions.
                if (s.toString().isNotEmpty()) {
                    viewModel.suggestSearch(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding.searchBar.back.setOnClickListener {
            findNavController().popBackStack()
        }
        // While the search button is shown this clears the query; otherwise it hides the keyboard
        // and leaves the screen.
        binding.searchBar.mDelete.setOnClickListener {
            if (binding.searchBar.searchLayout.visibility == View.VISIBLE) {
                binding.searchBar.editText.text.clear()
            } else {
                KeyboardUtils.hideSoftInput(binding.searchBar.editText)
                findNavController().popBackStack()
            }
        }

        //搜索框右侧的按钮点击事件
        binding.searchBar.searchLayout.setOnClickListener {
            // Only acts on a non-empty query, placing markers for the current suggestions before
            // switching the bar out of search mode.
            if (binding.searchBar.editText.text.isNotEmpty()) {
                KeyboardUtils.hideSoftInput(binding.searchBar.editText)
                addMarkerList(viewModel.suggestPoiList.value)
                binding.searchBar.setNoSearchButton()
            }
        }


        //搜索框输入框点击事件
        binding.searchBar.editText.setOnClickListener {
            // Tapping the input brings back the search button and expands the sheet.
            binding.searchBar.searchLayout.visibility = View.VISIBLE
            powerBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.searchBar.editText.setOnFocusChangeListener { _, _ ->

        }

        //搜索结果条目点击事件
        adapter.setOnItemClickListener { _, view, position ->
            mIntent = Intent()
            val poiItem = PoiItem()
            // Places without coordinates give a PoiItem with null latitude and longitude.
            poiItem.latitude = adapter.data[position].geoCoordinates?.latitude
            poiItem.longitude = adapter.data[position].geoCoordinates?.longitude
            poiItem.id = adapter.data[position].id
            poiItem.name = adapter.data[position].title
            mIntent.putExtra("poi", poiItem)
            // The result is set before finish so the calling activity receives it.
            requireActivity().setResult(Activity.RESULT_OK, mIntent)
            requireActivity().finish()
        }
        // This back button finishes the whole activity, unlike the search bar's back, which only
        // pops the navigation stack.
        binding.back.setOnClickListener {
            requireActivity().finish()
        }
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PoiSelectSearchFragmentBinding {
        // Inflated without the container; attaching the view is left to the fragment framework.
        return PoiSelectSearchFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Loads the normal day scheme; on success the camera is moved inside a coroutine to the
     * coordinates from HereEngine, and on failure only the error name is logged.
     */
    private fun loadMapScene() {
        binding.mapView.mapScene.loadScene(
            MapScheme.NORMAL_DAY
        ) { error: MapError? ->
            if (error == null) {
                launch({
                    binding.mapView.camera.lookAt(HereEngine.getCurrentGeoCoordinates())
                })
            } else {
                Log.d(
                    TAG,
                    "Loading map failed: mapError: " + error.name
                )
            }
        }
    }

    /**
     * Null or empty input returns before any removal, so the previous markers stay on the map.
     */
    private fun addMarkerList(places: List<Place>?) {
        if (places.isNullOrEmpty()) {
            return
        }
        if (mMapMarkerList.isNotEmpty()) {
            mMapMarkerList.forEach {
                binding.mapView.mapScene.removeMapMarker(it)
            }
            mMapMarkerList.clear()
        }
        // Anchor (0.5, 1.0) pins the bottom-centre of the icon to the coordinate, so the pin's tip
        // marks the place.
        val anchor2D = Anchor2D(0.5, 1.0)
        // One image is built and shared by every marker in this pass.
        val mapImage = MapImageFactory.fromResource(resources, R.mipmap.poi_icon)
        // The camera centres on the first place only, and only if it has coordinates.
        places[0]?.geoCoordinates?.let { binding.mapView.camera.lookAt(it) }
        for (i in 0 until places.size) {
            // Places without coordinates get no marker and are not tracked.
            places[i].geoCoordinates?.let {
                val mapMarker = MapMarker(
                    it,
                    mapImage,
                    anchor2D,
                )
                binding.mapView.mapScene.addMapMarker(mapMarker)
                mMapMarkerList.add(mapMarker)
            }
        }
    }


}
