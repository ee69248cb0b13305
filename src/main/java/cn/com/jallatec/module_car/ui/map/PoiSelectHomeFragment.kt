/*
 * Shows a HERE map centred on the device location and a bottom sheet listing places near a chosen
 * point, and hands the tapped place back to the host activity as its result. The starting point
 * comes from the "poiItem" argument, or from the last known current place when that item has an
 * empty name. initView first requests location permission, which leads to loadMapScene: the scene
 * loads, the camera moves, and drawFenceArea outlines a circle of the "radius" argument around
 * that point. The nearby list is loaded through the activity-scoped view model and observed into
 * the adapter. A row tap packs the place into a PoiItem, sets RESULT_OK and finishes the activity.
 */
package cn.com.jallatec.module_car.ui.map

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.lib_location.HereEngine
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.ext.gone
import cn.com.jallatec.lib_ui.ext.visible
import cn.com.jallatec.lib_util.ext.formatDistance
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.buriedpoint.buildPermissionEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.databinding.MapSearchListItemBinding
import cn.com.jallatec.module_base.databinding.PoiSelectHomeFragmentBinding
import cn.com.jallatec.module_base.entity.PoiItem
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_car.viewmodel.PoiSelectViewModel
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.here.sdk.core.Color
import com.here.sdk.core.GeoBox
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoOrientationUpdate
import com.here.sdk.mapview.MapPolygon
import com.here.sdk.mapview.MapScheme
import com.here.sdk.search.Place

class PoiSelectHomeFragment : BaseVMFragment<PoiSelectHomeFragmentBinding>() {
    // Activity 范围的 ViewModel
    val viewModel: PoiSelectViewModel by lazy {
        val activity = requireActivity()
        createViewModelLazy(
            PoiSelectViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            {
                activity.viewModelStore
                MyViewModelFactory(PoiSelectViewModel::class.java, null)
            }
        ).value
    }

    /**
     * Holds the circle drawn last, so drawFenceArea can remove it before adding a new one and
     * circles never stack up.
     */
    private var fenceCircle: MapPolygon?= null
    var mIntent: Intent = Intent()
    val mPoiItem by lazy {
        // When there are no arguments or no "poiItem" entry, a default PoiItem is used and
        // initView then decides whether to fill it from the current location.
        arguments?.getParcelable<PoiItem>("poiItem") ?: PoiItem()
    }

    val radius by lazy {
        // This is null only when the fragment has no arguments at all; with arguments but no
        // "radius" key, getInt returns 0 and a zero-radius fence is still drawn.
        arguments?.getInt("radius")
    }

    val adapter = object :
        BaseBindingAdapter<Place, MapSearchListItemBinding>() {
        override fun createBinding(parent: ViewGroup, viewType: Int): MapSearchListItemBinding {
            return MapSearchListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        }

        override fun convert(
            bd: MapSearchListItemBinding,
            holder: BaseViewHolder,
            item: Place,
        ) {
            // The row at position 0 always shows the "my location" label, in green and with a
            // check mark, in place of the place title; every other row shows its own title in
            // gray.
            if (getItemPosition(item) == 0) {
                bd.poiName.text = resources.getString(R.string.my_location)
                bd.poiName.setTextColor(resources.getColor(R.color.base_green))
                bd.poiAddress.setTextColor(resources.getColor(R.color.base_green))
                bd.checked.visibility = View.VISIBLE
            } else {
                bd.poiName.setTextColor(resources.getColor(R.color.base_tv_gray))
                bd.poiAddress.setTextColor(resources.getColor(R.color.base_tv_gray))
                bd.poiName.text = item.title
                bd.checked.visibility = View.GONE
            }
            // 距离为0时不显示距离
            if (item.distanceInMeters != 0) {
                bd.dividingLine.visible()
                bd.poiDistance.text = item.distanceInMeters?.let { it.formatDistance() }
            } else {
                bd.dividingLine.gone()
            }
            bd.poiAddress.text = item.address.addressText
            // The route button and label are hidden on every row, because this list is only for
            // choosing a place.
            bd.routeIv.visibility = View.GONE
            bd.routeTv.visibility = View.GONE
        }

        // Payload updates are ignored, so partial rebinds leave the row unchanged.
        override fun convertPayloads(
            bd: MapSearchListItemBinding,
            item: Place,
            payloads: Bundle,
        ) {
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The map view has to get onCreate before loadMapScene touches mapScene or camera.
        binding.mapView.onCreate(savedInstanceState, this)

        // 地图底部留出边距
        var params = binding.mapView.layoutParams
        var marginParams=params as ViewGroup.MarginLayoutParams
        // The bottom margin lifts the map's visible area above the collapsed bottom sheet.
        marginParams.setMargins(0, 0, 0, resources.getDimensionPixelSize(R.dimen.pt695));
        binding.mapView.layoutParams =marginParams;

        binding.nearbyPoiList.adapter = adapter
        requestLocationPermissions()
        // An empty name is read as "no place given". The current place is then fetched inside a
        // coroutine before the nearby search runs. If no place is found, the coordinates become
        // null and name, address and id become the literal string "null" through toString().
        if (mPoiItem.name!!.isEmpty()) {
            launch({
                val place = HereEngine.getLastCurrentPlace()
                mPoiItem.latitude = place?.geoCoordinates?.latitude
                mPoiItem.longitude = place?.geoCoordinates?.longitude
                mPoiItem.name = place?.title.toString()
                mPoiItem.address = place?.address?.addressText.toString()
                mPoiItem.id = place?.id.toString()
                viewModel.getNearbyPoiList(mPoiItem)
            }, { true })
        } else {
            viewModel.getNearbyPoiList(mPoiItem)
        }
        viewModel.nearbyPoiList.observe(this) {
            adapter.setList(it)
        }

        // The result always comes from the tapped Place, including row 0, which shows "my
        // location" but returns its own coordinates, id, title and address under the "poi" extra.
        adapter.setOnItemClickListener { _, _, i ->
            mIntent = Intent()
            val poiItem = PoiItem()
            poiItem.latitude = adapter.data[i].geoCoordinates?.latitude
            poiItem.longitude = adapter.data[i].geoCoordinates?.longitude
            poiItem.id = adapter.data[i].id
            poiItem.name = adapter.data[i].title
            poiItem.address = adapter.data[i].address.addressText
            mIntent.putExtra("poi", poiItem)
            requireActivity().setResult(Activity.RESULT_OK, mIntent)
            requireActivity().finish()
        }

        binding.searchBar.setOnClickListener {
            findNavController().navigate(R.id.nav_poi_select_search)
        }
        binding.back.setOnClickListener {
            requireActivity().finish()
        }
        // The sheet height is the screen height minus the navigation bar minus pt48. For example,
        // 2340 − 126 − 96 gives 2118 px.
        val layoutParams = binding.bottomSheetLayout.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // 减小bottom-sheet的高度
        layoutParams.height =
            (ScreenUtils.getAppScreenHeight() - BarUtils.getNavBarHeight() - resources.getDimension(
                R.dimen.pt48)).toInt()

        val behavior: BottomSheetBehavior<View> =
            BottomSheetBehavior.from(binding.bottomSheetLayout)
        // Tapping the header switches between expanded and collapsed. Any other state, such as
        // hidden or dragging, counts as "not expanded" and expands the sheet.
        binding.head.setOnClickListener {
            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The same height is applied again on every state change, and the header icon
                // shows a down arrow only while the sheet is expanded.
                val layoutParams = bottomSheet.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                // 减小bottom-sheet的高度
                layoutParams.height = (ScreenUtils.getAppScreenHeight() - BarUtils.getNavBarHeight() - resources.getDimension(
                    R.dimen.pt48)).toInt()
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    binding.head.setImageResource(R.mipmap.down_arrow)
                } else {
                    binding.head.setImageResource(R.mipmap.open_icon)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): PoiSelectHomeFragmentBinding {
        // Inflates with the fragment's own layoutInflater and no container, so the returned root
        // is not attached to a parent.
        return PoiSelectHomeFragmentBinding.inflate(layoutInflater)
    }

    private fun requestLocationPermissions() {
        // When permission is already granted, the map loads right away and no request or tracking
        // event is made.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // 定位权限有了再加载地图
            loadMapScene()
            return
        }

        PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .callback { isAllGranted, granted, deniedForever, denied ->
                insertEvent(buildPermissionEvent(listOf(1)))
                if (isAllGranted) {
                    loadMapScene()
                } else {
                    // Only a permanent denial shows the dialog that leads to the app settings
                    // screen. Any denial still loads the map below, just without a known location.
                    if (deniedForever.isNotEmpty()) {
                        val dialog = DefaultConfirmDialog(this)
                        dialog.setTitle(resources.getString(R.string.permission_denied_forever_tip))
                        dialog.setLeftText(resources.getString(R.string.cancel))
                        dialog.setRightText(resources.getString(R.string.to_setting))
                        dialog.setLeftClick {
                            dialog.dismiss()
                        }
                        dialog.setRightClick {
                            dialog.dismiss()
                            PermissionUtils.launchAppDetailsSettings()
                        }
                        dialog.show(childFragmentManager)
                    }
                    loadMapScene()
                }
            }
            .request()
    }

    private fun loadMapScene() {
        // Load a scene from the SDK to render the map with a map style.
        binding.mapView.mapScene.loadScene(MapScheme.NORMAL_DAY) { mapError ->
            if (mapError == null) {
                launch {
                    // The camera first centres on the current coordinates. drawFenceArea then
                    // moves it again to fit the fence when the point and radius are known.
                    binding.mapView.camera.lookAt(HereEngine.getCurrentGeoCoordinates())
                    drawFenceArea()
                }
            } else {
                Log.d(TAG, "Loading map failed: mapError: " + mapError.name)
            }
        }

        // The location marker is pinned in its own coroutine, which does not wait for the
        // scene-load callback.
        val imageView = ImageView(requireContext())
        imageView.setImageResource(R.mipmap.my_location_marker)
        val linearLayout = LinearLayout(requireContext())
        linearLayout.addView(imageView)

        launch {
            binding.mapView.pinView(linearLayout, HereEngine.getCurrentGeoCoordinates())
        }
    }

    fun drawFenceArea() {
        fenceCircle?.let { polygon ->
            binding.mapView.removeMapPolygon(polygon)
        }
        // Without coordinates or a radius, no circle is drawn, and any circle drawn before has
        // already been removed above.
        if (mPoiItem.latitude != null && mPoiItem.longitude != null && radius != null) {
            val center = GeoCoordinates(mPoiItem.latitude!!, mPoiItem.longitude!!)
            val polygon = binding.mapView.addMapPolygon(
                center,
                radius!! * 1000.0,
                Color.valueOf(0.0f, 151.0f / 255.0f, 224.0f / 255.0f, 0.4f)
            )
            // The padding scales with the radius and shrinks on wider views. For example, radius 2
            // on a 1080 px wide view gives 2000 × 40 / 1080 ≈ 74.1, applied to all four sides of
            // the box.
            val factor: Float = 40.0f / binding.mapView.width
            val padding = radius!! * 1000.0 * factor


            // The camera box is the bounding box of the polygon's vertices: the lowest latitude
            // and longitude form the southwest corner and the highest form the northeast corner.
            val southwest = GeoCoordinates(polygon.geometry.vertices.minOf { it.latitude },
                polygon.geometry.vertices.minOf { it.longitude })
            val northeast = GeoCoordinates(polygon.geometry.vertices.maxOf { it.latitude },
                polygon.geometry.vertices.maxOf { it.longitude })
            val geoBox = GeoBox(southwest, northeast)
            binding.mapView.camera.lookAt(
                geoBox.expandedBy(padding, padding, padding, padding),
                GeoOrientationUpdate(null, null)
            )

            // The new circle is kept so the next call can remove it.
            fenceCircle = polygon
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
