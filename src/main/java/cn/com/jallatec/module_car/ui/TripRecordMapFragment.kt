/*
 * Shows one trip record as text and as a line on a HERE map with start and end markers. initView
 * stores the trip from the arguments in a view model shared across the activity and fills the text
 * views from it. It asks for fine location permission, and each value the permission flow emits
 * loads the map scene. A scene that loads without error requests the track for the current VIN.
 * The trackList observer registered first draws the line when points arrive, and a bottom sheet
 * toggles between expanded and collapsed from its head view.
 */
package cn.com.jallatec.module_car.ui

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.lib_util.ext.PermissionHelper
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.TripRecordMapFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_car.entity.TripRecord
import cn.com.jallatec.module_car.viewmodel.TripRecordViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.here.sdk.core.Anchor2D
import com.kunminx.architecture.ui.callback.observeInFragment
import com.here.sdk.core.Color
import com.here.sdk.core.GeoBox
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoOrientationUpdate
import com.here.sdk.core.GeoPolyline
import com.here.sdk.mapview.LineCap
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapMeasureDependentRenderSize
import com.here.sdk.mapview.MapPolyline
import com.here.sdk.mapview.MapScheme
import com.here.sdk.mapview.RenderSize
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class TripRecordMapFragment : BaseVMFragment<TripRecordMapFragmentBinding>() {
    /**
     * Assigned in drawPolyline on every draw; being lateinit, reading it before the first track is
     * drawn would throw.
     */
    private lateinit var mapPolyline: MapPolyline
    /**
     * Scoped to the activity, so currentTripRecord and trackList are shared with other fragments
     * of the same activity.
     */
    val viewModel: TripRecordViewModel by activityViewModels { MyViewModelFactory(TripRecordViewModel::class.java, null) }

    override val backBlock = {
        findNavController().popBackStack()
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): TripRecordMapFragmentBinding = TripRecordMapFragmentBinding.inflate(layoutInflater)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initObserver()
        // The map view is created here, before the permission flow below can call loadScene on it.
        binding.mapView.onCreate(savedInstanceState,this)
        val tripRecord = arguments?.getParcelable<TripRecord>("tripRecord")
        // A missing "tripRecord" argument leaves this null, so the toast check and the text block
        // below are skipped.
        viewModel.currentTripRecord = tripRecord
        // For example "1.5" gives 1.5 < 2 and shows the toast; a null value makes the let yield
        // null, which is not true, so no toast.
        if (viewModel.currentTripRecord?.tripPowerCns?.let { it.toFloat() < 2.0f } == true) {
            showToast("Fuel consumption was less than 2L since it was a short trip")
        }
        launch({
            PermissionHelper.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .onStart {

                }.onCompletion {

                }.catch {

                }.collect {
                    // The map scene loads only when the permission flow emits; a failure reaches
                    // the empty catch and no map is loaded.
                    loadMapScene()
                }
        })
        viewModel.currentTripRecord?.let {
            binding.dateTime.text = TimeUtils.formatTimestamps(it.tripStartTime,it.tripEndTime)
            binding.startTitle.text = it.startAddressTitle
            binding.startAddress.text = it.startAddressText
            binding.endTitle.text = it.endAddressTitle
            binding.endAddress.text = it.endAddressText
            binding.distance.text = "%s km".format(it.tripUseMiles)
            binding.speed.text = "%s km/h".format(it.avgSpeed)
            // Replaces the text set on the line above. "45.678" becomes "45.6 km/h" because DOWN
            // truncates; a non-numeric string gives null, which format rejects, so the catch shows
            // "--", as does a null speed.
            binding.speed.text = it.avgSpeed?.let { speed ->
                val decimalFormat = DecimalFormat("#.0")
                decimalFormat.roundingMode = RoundingMode.DOWN
                try {
                    "${decimalFormat.format(speed.toDoubleOrNull())} km/h"
                } catch (e: Exception) {
                    "--"
                }
            } ?: "--"
            binding.time.text = calculateTime(it.tripStartTime,it.tripEndTime)
            binding.fuelConsumption.text = "%s L".format(it.tripPowerCns)
        }
        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }
        initBottomSheet()
    }

    /**
     * Works in whole seconds, dropping leftover milliseconds. 3 725 000 ms is 3725 s, giving
     * "01:02:05"; 125 000 ms is 125 s, giving "02:05" with no hour part.
     */
    private fun calculateTime(startTime: Long, endTime: Long): String {
        val timeDifferenceInSeconds = (endTime - startTime) / 1000
        val hours = timeDifferenceInSeconds / 3600
        val minutes = (timeDifferenceInSeconds % 3600) / 60
        val seconds = timeDifferenceInSeconds % 60
        return if (timeDifferenceInSeconds >= 3600) {
            "${"%02d".format(hours)}:${"%02d".format(minutes)}:${"%02d".format(seconds)}"
        } else {
            "${"%02d".format(timeDifferenceInSeconds / 60)}:${"%02d".format(seconds)}"
        }
    }
    private fun initBottomSheet() {
        // Posted so it runs after layout, when bottomRoot has a measured height instead of zero.
        binding.bottomRoot.post {
            binding.bottomSheetLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.bottomSheetLayout.layoutParams.height = binding.bottomRoot.height
        }
        // Initialize the BottomSheetBehavior
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)

        // Toggle the bottom sheet when the head is clicked
        binding.head.setOnClickListener {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // Add callback to handle state changes and adjust the content height dynamically
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The sheet is resized to bottomRoot on every state change, so it keeps filling
                // the container.
                bottomSheet.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet.layoutParams.height = binding.bottomRoot.height
                when(newState){
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.head.setImageResource(R.mipmap.open_icon)
                    }
                    else -> {
                        binding.head.setImageResource(R.mipmap.icon_bottom_sheet_expand)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    private fun initObserver() {
        viewModel.trackList.observeInFragment(this) {
            val coordinates = it.filter { trackPosition ->
                trackPosition.latitude != null && trackPosition.longitude != null
            }.map { trackPosition ->
                GeoCoordinates(trackPosition.latitude!!.toDouble(),trackPosition.longitude!!.toDouble())
            }
            // An empty list would make minOf and maxOf throw and leave no first point for the
            // start marker.
            if (coordinates.isNotEmpty()) {
                drawPolyline(coordinates)
            }
        }
    }

    private fun getTrackList(vin: String) {
        viewModel.getTrackList(vin)
    }

    private fun drawPolyline(  coordinates: List<GeoCoordinates>) {
        // The box spans the extreme latitudes and longitudes; points (10, 20) and (12, 18) give a
        // south-west corner of (10, 18) and a north-east corner of (12, 20).
        val southWestCorner = GeoCoordinates(coordinates.minOf { it.latitude }, coordinates.minOf { it.longitude })
        val northEastCorner = GeoCoordinates(coordinates.maxOf { it.latitude }, coordinates.maxOf { it.longitude })
        val geoBox = GeoBox(southWestCorner, northEastCorner)

        val geoPolyline = GeoPolyline(coordinates)
        val polylineColor: Color = Color.valueOf(0.07f, 0.84f, 0.76f)
        val lineWidthInPixels = 20.0
        val widthInPixels = MapMeasureDependentRenderSize(RenderSize.Unit.PIXELS, lineWidthInPixels)
        val polylineRepresentation = MapPolyline.SolidRepresentation( widthInPixels, polylineColor, LineCap.ROUND )

        mapPolyline = MapPolyline(geoPolyline, polylineRepresentation)
        binding.mapView.mapScene.addMapPolyline(mapPolyline)
        // The camera fits the box widened by 200 on each side, so the line and its end markers are
        // not at the screen edge.
        binding.mapView.camera.lookAt(
            geoBox.expandedBy(200.0,200.0,200.0,200.0),
            GeoOrientationUpdate(null,null)
        )
        // Anchor2D(0.5, 1.0) pins the bottom centre of the image to the coordinate; a single-point
        // track puts both markers on the same spot.
        binding.mapView.mapScene.addMapMarker(
            MapMarker(
                coordinates[0],
                MapImageFactory.fromResource(resources, R.mipmap.icon_trip_marker_a),
                Anchor2D(0.5, 1.0)
            )
        )
        binding.mapView.mapScene.addMapMarker(
            MapMarker(
                coordinates.last(),
              MapImageFactory.fromResource(resources, R.mipmap.icon_trip_marker_b),
                Anchor2D(0.5,1.0)
            )
        )
    }

    private fun loadMapScene() {
        binding.mapView.mapScene.loadScene(
            MapScheme.NORMAL_DAY
        ) { mapError ->
            if (mapError == null) {
                // A null VIN means no track is requested and the map shows no line.
                val vin = appViewStore.currentVin
                vin?.let {
                    launch({
                        getTrackList(vin)
                    })
                }
            } else {
                // A failed scene load is only logged; no track is requested.
                Log.d(TAG, "Loading of map scheme failed: mapError: " + mapError.name)
            }
        }
    }
}
