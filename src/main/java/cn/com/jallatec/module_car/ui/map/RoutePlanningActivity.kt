/*
 * Shows a car route planning screen: it reads a start and a destination point from the launching
 * intent, asks HereEngine for car routes between them, and lets the user pick one of up to three
 * alternatives, which is drawn as a polyline on the map. initView wires everything together. It
 * creates the map view and calls loadMapScene for each value the location permission request
 * emits, then starts routePlan. The routing callback stores the result in the routes field, fills
 * the plan buttons through showButton and draws the first route with switchRoute. The plan buttons
 * read that shared list, so they do nothing until a calculation has succeeded. A separate button
 * builds a SendToCarEntity, logs a tracking event and passes the entity to the view model.
 */
package cn.com.jallatec.module_car.ui.map

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.View
import cn.com.jallatec.lib_location.HereEngine
import cn.com.jallatec.lib_util.ext.PermissionHelper
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.lib_util.ext.formatDistance
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.databinding.RoutePlanningActivityBinding
import cn.com.jallatec.module_base.entity.CollectionItem
import cn.com.jallatec.module_base.entity.PoiInfo
import cn.com.jallatec.module_base.entity.SendToCarEntity
import cn.com.jallatec.module_car.util.MapUtils
import cn.com.jallatec.module_car.viewmodel.RoutePlanningViewModel
import com.here.sdk.core.Color
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoOrientationUpdate
import com.here.sdk.core.Point2D
import com.here.sdk.core.Rectangle2D
import com.here.sdk.core.Size2D
import com.here.sdk.mapview.LineCap
import com.here.sdk.mapview.MapMeasureDependentRenderSize
import com.here.sdk.mapview.MapPolyline
import com.here.sdk.mapview.MapScheme
import com.here.sdk.mapview.RenderSize
import com.here.sdk.routing.CalculateRouteCallback
import com.here.sdk.routing.Route
import com.here.sdk.routing.RoutingError
import com.here.sdk.routing.Waypoint
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class RoutePlanningActivity : BaseVMActivity<RoutePlanningViewModel, RoutePlanningActivityBinding>() {


    /**
     * Holds the one polyline currently on the map scene, so switchRoute can remove it before
     * adding the next and only one route is ever drawn.
     */
    private var routeMapPolyline: MapPolyline? = null
    /**
     * Replaced in initView by the "startPoi" extra; its coordinates serve both as the route origin
     * and as the first camera target in loadMapScene.
     */
    var start: PoiInfo = PoiInfo()
    private  var destination: PoiInfo? = null
    private  var collectionItem: CollectionItem? = null
    /**
     * Stays null until a route calculation succeeds; the plan buttons index into it at positions
     * 0, 1 and 2.
     */
    var routes: List<Route>? = null

    override fun onResume() {
        super.onResume()
        // Sets the traffic button's selected state from what MapUtils.toggleTrafficLayer returns
        // for the scene, each time the screen resumes.
        binding.traffic.isSelected = MapUtils.toggleTrafficLayer(binding.mapView.mapScene)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The map view must be created here, before loadMapScene touches its scene or camera.
        binding.mapView.onCreate(savedInstanceState, this)
        // The empty catch swallows any error from the permission flow; in that case the scene is
        // never loaded.
        launch {
            PermissionHelper.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .onStart { }
                .onCompletion { }
                .catch { }
                .collect { loadMapScene() }
        }
        binding.back.setOnClickListener {
            onBackPressed()
        }
        // Both extras are required: each non-null cast throws if its extra is absent or of another
        // type. collectionItem is optional and stays null when missing.
        start = intent.extras?.get("startPoi") as PoiInfo
        destination = intent.extras?.get("destinationPoi") as PoiInfo
        collectionItem = intent.extras?.getParcelable("collectionItem")
        // The start label always shows the current-location text, whatever name the start point
        // carries.
        binding.startPoi.text = resources.getString(R.string.current_location)
        binding.destinationPoi.text = destination?.name

        destination?.let {
            routePlan(start, it)
        }

        // Each plan button highlights itself and then draws the route at its index. get on a
        // shorter list would throw, but showButton hides the plan buttons for routes that don't
        // exist.
        binding.plan1.setOnClickListener {
            selectBtn(1)
            routes?.get(0)?.let { it1 -> switchRoute(it1) }
        }
        binding.plan2.setOnClickListener {
            selectBtn(2)
            routes?.get(1)?.let { it1 -> switchRoute(it1) }
        }
        binding.plan3.setOnClickListener {
            selectBtn(3)
            routes?.get(2)?.let { it1 -> switchRoute(it1) }
        }
        binding.switchBtn.setOnClickListener {

        }

        binding.sendToCar.setOnClickListener {

            // Nothing is sent unless there is a collected item or a destination.
            if (collectionItem==null&&destination==null){
                showToast(resources.getString(R.string.please_choose_a_location))
                return@setOnClickListener
            }
            val currentVin = appViewStore.currentVin
            // Without a current vehicle, the user only sees a toast and no request is made.
            if (currentVin==null){
                showToast("No vehicle")
            }else{
                val entity = SendToCarEntity()
                // Requires a logged-in user: the !! throws if currentUser returns null.
                entity.userId = currentUser(this)!!.userId
                // The current time, turned into a string, serves as the message id.
                entity.msgId = TimeUtils.getCurTime().toString()
                entity.vin = currentVin
                // A collected item takes priority: its latitude and longitude are copied into its
                // own latLng field. Otherwise a new item carries the destination's coordinates as
                // strings. In that branch the guard above ensures destination is set.
                var endPoi = collectionItem
                if (endPoi != null) {
                    endPoi.latLng.latitude = endPoi.latitude
                    endPoi.latLng.longitude = endPoi.longitude
                } else {
                    // No collected item: send the destination's coordinates instead
                    endPoi = CollectionItem()
                    endPoi.latLng.latitude = destination?.latitude.toString()
                    endPoi.latLng.longitude = destination?.longitude.toString()
                }
                entity.endPoi = endPoi
                // Logs the send with page name "2" and the target as "latitude,longitude" text,
                // for example "31.2,121.5".
                insertEvent(
                    buildEvent(
                        "Map_Click_SendtoCar",
                        mapOf("pageName" to "2",
                            "locationGps" to entity.endPoi?.latLng?.latitude+","+entity.endPoi?.latLng?.longitude)
                    )
                )
                viewModel.sendToCar(entity)

            }

        }
        // The button's current selected state decides whether the layer is switched on or off. The
        // state is then flipped, so the button and the layer stay paired.
        binding.traffic.setOnClickListener {
            if (!binding.traffic.isSelected){
                MapUtils.toggleTrafficLayer(binding.mapView.mapScene, true)
                showToast(resources.getString(R.string.traffic_on))
            }else{
                MapUtils.toggleTrafficLayer(binding.mapView.mapScene, false)
                showToast(resources.getString(R.string.traffic_off))
            }
            binding.traffic.isSelected=!binding.traffic.isSelected
        }
    }

    /**
     * Colours the chosen plan green and resets the other two to gray and white. An index outside 1
     * to 3 changes nothing.
     */
    private fun selectBtn(index: Int) {
        when (index) {
            1 -> {
                binding.plan1.isSelected = true
                binding.plan1Name.setTextColor(resources.getColor(R.color.base_green))
                binding.plan1Time.setTextColor(resources.getColor(R.color.base_green_90))
                binding.plan1Distance.setTextColor(resources.getColor(R.color.base_green))
                binding.plan2.isSelected = false
                binding.plan2Name.setTextColor(resources.getColor(R.color.base_tv_gray_light))
                binding.plan2Time.setTextColor(resources.getColor(R.color.white))
                binding.plan2Distance.setTextColor(resources.getColor(R.color.base_tv_gray_light))
                binding.plan3.isSelected = false
                binding.plan3Name.setTextColor(resources.getColor(R.color.base_tv_gray_light))
                binding.plan3Time.setTextColor(resources.getColor(R.color.white))
                binding.plan3Distance.setTextColor(resources.getColor(R.color.base_tv_gray_light))
            }
            2 -> {
                binding.plan1.isSelected = false
                binding.plan1Name.setTextColor(resources.getColor(R.color.base_tv_gray_light))
                binding.plan1Time.setTextColor(resources.getColor(R.color.white))
                binding.plan1Distance.setTextColor(resources.getColor(R.color.base_tv_gray_light))
                binding.plan2.isSelected = true
                binding.plan2Name.setTextColor(resources.getColor(R.color.base_green))
                binding.plan2Time.setTextColor(resources.getColor(R.color.base_green_90))
                binding.plan2Distance.setTextColor(resources.getColor(R.color.base_green))
                binding.plan3.isSelected = false
                binding.plan3Name.setTextColor(resources.getColor(R.color.base_tv_gray_light))
                binding.plan3Time.setTextColor(resources.getColor(R.color.white))
                binding.plan3Distance.setTextColor(resources.getColor(R.color.base_tv_gray_light))
            }
            3 -> {
                binding.plan1.isSelected = false
                binding.plan1Name.setTextColor(resources.getColor(R.color.base_tv_gray_light))
                binding.plan1Time.setTextColor(resources.getColor(R.color.white))
                binding.plan1Distance.setTextColor(resources.getColor(R.color.base_tv_gray_light))
                binding.plan2.isSelected = false
                binding.plan2Name.setTextColor(resources.getColor(R.color.base_tv_gray_light))
                binding.plan2Time.setTextColor(resources.getColor(R.color.white))
                binding.plan2Distance.setTextColor(resources.getColor(R.color.base_tv_gray_light))
                binding.plan3.isSelected = true
                binding.plan3Name.setTextColor(resources.getColor(R.color.base_green))
                binding.plan3Time.setTextColor(resources.getColor(R.color.base_green_90))
                binding.plan3Distance.setTextColor(resources.getColor(R.color.base_green))
            }
        }

    }


    /**
     * Shows the loading dialog until the callback runs. Both points must have coordinates, because
     * !! throws on a missing latitude or longitude.
     */
    private fun routePlan(start: PoiInfo, destination: PoiInfo) {
        showDialog(true)
        val startWaypoint = Waypoint(GeoCoordinates(start.latitude!!, start.longitude!!))
        val destinationWaypoint =
            Waypoint(GeoCoordinates(destination.latitude!!, destination.longitude!!))
        HereEngine.normalCarRoutePlan(
            startWaypoint,
            destinationWaypoint,
            object : CalculateRouteCallback {
                override fun onRouteCalculated(error: RoutingError?, routes: MutableList<Route>?) {
                    // The dialog is hidden first so that it closes on both success and failure.
                    showDialog(false)
                    if (error != null || routes == null) {
                        showToast("No route found")
                        return
                    }
                    // Stored on the activity so the plan buttons can switch between routes later.
                    this@RoutePlanningActivity.routes = routes
                    binding.planLayout.visibility=View.VISIBLE
                    showButton(routes)
                    switchRoute(routes[0])
                    // Frames the first route inside the map view, inset 100 px on each side. For a
                    // 1080x1920 view the target area starts at (100, 100) and measures 880x1720.
                    // Bearing and tilt are reset to 0.
                    val topLeft = Point2D(100.0, 100.0)
                    val mapSize = Size2D(binding.mapView.width - 200.0, binding.mapView.height - 200.0)
                    val orientAtTarget = Rectangle2D(topLeft, mapSize)
                    //to show map scene based on calculated geo rect
                    binding.mapView.camera.lookAt(
                        routes[0].boundingBox,
                        GeoOrientationUpdate(0.0, 0.0),
                        orientAtTarget
                    )

                }
            }
        )
    }

    /**
     * Always starts with plan 1 selected. One route hides plans 2 and 3, and two routes hide plan
     * 3. Three or more fill all three buttons, and any routes past the third get no button.
     */
    private fun showButton(routes: MutableList<Route>) {
        selectBtn(1)
        when (routes.size) {
            1 -> {
                binding.plan2.visibility = View.GONE
                binding.plan3.visibility = View.GONE
                binding.plan1Time.text = MapUtils.formatPlanTime(routes[0].duration.seconds)
                binding.plan1Distance.text =
                    routes[0].lengthInMeters.formatDistance()
            }

            2 -> {
                binding.plan3.visibility = View.GONE
                binding.plan1Time.text = MapUtils.formatPlanTime(routes[0].duration.seconds)
                binding.plan1Distance.text =
                    routes[0].lengthInMeters.formatDistance()
                binding.plan2Time.text = MapUtils.formatPlanTime(routes[1].duration.seconds)
                binding.plan2Distance.text =
                    routes[1].lengthInMeters.formatDistance()

            }

            3 -> {
                binding.plan1Time.text = MapUtils.formatPlanTime(routes[0].duration.seconds)
                binding.plan1Distance.text =
                    routes[0].lengthInMeters.formatDistance()
                binding.plan2Time.text = MapUtils.formatPlanTime(routes[1].duration.seconds)
                binding.plan2Distance.text =
                    routes[1].lengthInMeters.formatDistance()
                binding.plan3Time.text = MapUtils.formatPlanTime(routes[2].duration.seconds)
                binding.plan3Distance.text =
                    routes[2].lengthInMeters.formatDistance()
            }

            else -> {
                binding.plan1Time.text = MapUtils.formatPlanTime(routes[0].duration.seconds)
                binding.plan1Distance.text =
                    routes[0].lengthInMeters.formatDistance()
                binding.plan2Time.text = MapUtils.formatPlanTime(routes[1].duration.seconds)
                binding.plan2Distance.text =
                    routes[1].lengthInMeters.formatDistance()
                binding.plan3Time.text = MapUtils.formatPlanTime(routes[2].duration.seconds)
                binding.plan3Distance.text =
                    routes[2].lengthInMeters.formatDistance()

            }
        }
    }

    /**
     * Swaps the drawn route for the given one as a 20 px solid line with round caps, sized in
     * pixels so the width stays the same at every zoom.
     */
    private fun switchRoute(route: Route) {
        // Show calculated route on the map
        if (routeMapPolyline != null) {
            binding.mapView.mapScene.removeMapPolyline(routeMapPolyline!!)
        }
        val widthInPixels = 20.0
        val routeMapPolylineDataRepresentation = MapPolyline.SolidRepresentation(
            MapMeasureDependentRenderSize(RenderSize.Unit.PIXELS, widthInPixels),
            Color.valueOf(0f, 0.56f, 0.54f, 0.63f),
            LineCap.ROUND
        )
        routeMapPolyline = MapPolyline(route.geometry, routeMapPolylineDataRepresentation)
        binding.mapView.mapScene.addMapPolyline(routeMapPolyline!!)
    }


    /**
     * On success, syncs the traffic button with the layer and centres the camera on the start
     * point. On failure, the error is only logged.
     */
    internal fun loadMapScene() {
        // Load a scene from the SDK to render the map with a map scheme.
        binding.mapView.mapScene.loadScene(MapScheme.NORMAL_DAY) { mapError ->
            if (mapError == null) {
                binding.traffic.isSelected= MapUtils.toggleTrafficLayer(binding.mapView.mapScene)
                binding.mapView.camera.lookAt(GeoCoordinates(start.latitude!!, start.longitude!!))
            } else {
                Log.d(TAG, "Loading map failed: mapError: " + mapError.name)
            }
        }
    }

    /**
     * Supply the view model class and the inflated binding that the base class exposes as
     * viewModel and binding.
     */
    override fun bindViewModel(): Class<RoutePlanningViewModel> = RoutePlanningViewModel::class.java
    override fun inflateBinding() = RoutePlanningActivityBinding.inflate(layoutInflater)
}
