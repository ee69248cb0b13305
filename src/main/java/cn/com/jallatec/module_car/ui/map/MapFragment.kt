/*
 * Shows a HERE map screen with a draggable bottom sheet holding the search bar, category shortcuts
 * and search history, plus buttons for the vehicle's position, the phone's position, traffic,
 * fences and sharing. initView wires every view, but the map scene loads only once the location
 * permission request has finished, and it then centers the camera on the phone. The vehicle and
 * my-location buttons start an address lookup in MapViewModel. The address observer copies the
 * result into the shared collectionItem, refreshes the PoiDialogFragment and asks whether the
 * place is collected, and collectState passes that answer back to the dialog. Share actions build
 * their link from that same collectionItem.
 */
package cn.com.jallatec.module_car.ui.map

import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jallatec.lib_location.HereEngine
import cn.com.jallatec.lib_share_link.core.ShareCore
import cn.com.jallatec.lib_util.ext.LocationHandler
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.api.ApiConfig
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.buildPermissionEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.databinding.MapFragmentBinding
import cn.com.jallatec.module_base.entity.CollectionItem
import cn.com.jallatec.module_base.entity.PoiItem
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.fragment.getViewModel
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.widget.ShareFragment
import cn.com.jallatec.module_base.widget.ShareItem
import cn.com.jallatec.module_car.adapter.MapSearchListAdapter
import cn.com.jallatec.module_car.model.VehicleModel
import cn.com.jallatec.module_car.ui.PoiDialogFragment
import cn.com.jallatec.module_car.util.MapUtils
import cn.com.jallatec.module_car.viewmodel.CarViewModel
import cn.com.jallatec.module_car.viewmodel.MapViewModel
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.here.sdk.core.Anchor2D
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.mapview.MapError
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapScheme
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.rvc.api.Capability
import com.eltera.acosdk.rvc.service.IRemoteVehicleControlService
import com.xiaojinzi.component.impl.Router

class MapFragment : BaseVMFragment<MapFragmentBinding>() {

    val viewModel: MapViewModel by lazy { getViewModel<MapViewModel>() }
    /**
     * Holds the vehicle marker currently on the scene; it is unset until updateCarMarker runs the
     * first time, so readers check isInitialized first.
     */
    lateinit var lastMarker: MapMarker
    val distanceInMeters: Double = 10000.0
    /**
     * Built once with the fragment and reused by every button, so each click replaces its
     * shareClick, routeClick and collectionClick lambdas rather than adding new ones.
     */
    var poiDialogFragment: PoiDialogFragment = PoiDialogFragment(this)

    val mapSearchListAdapter = MapSearchListAdapter()

    val carViewModel: CarViewModel by viewModels()

    /**
     * Loaded from AcoMobileSdk on first access, which happens inside the capability check
     * coroutine in initView.
     */
    val remoteControl: IRemoteVehicleControlService by lazy {
        AcoMobileSdk.load(IRemoteVehicleControlService::class.java)
    }

    /**
     * Mutable state shared by the address observer, the POI dialog and the share actions. The
     * observer writes it; the other paths read whatever it holds at the time they run.
     */
    var collectionItem = CollectionItem()

    private val shareFragment: ShareFragment by lazy {
        ShareFragment(this, ShareItem.createAllList())
    }

    /**
     * Returns true only when it dismissed a showing POI dialog. If the dialog was never created or
     * is not showing, it returns false.
     */
    override val backBlock: (() -> Boolean)? = {
        poiDialogFragment.dialog?.let {
            if (it.isShowing) {
                poiDialogFragment.dismiss()
                true
            } else false
        } ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Keeps the traffic button's selected state in step with the Boolean returned for the
        // current map scene each time the fragment resumes.
        binding.traffic.isSelected = MapUtils.toggleTrafficLayer(binding.mapView.mapScene)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.mapView.onCreate(savedInstanceState, this)

        val behavior = BottomSheetBehavior.from(binding.bottomSheetLayout)

        // Posted so the root has been measured. For example, a 2000 px root gives a 200 px offset,
        // a 1800 px sheet, and a peek height of the pt458 dimension plus the navigation bar inset.
        view.post {
            val targetHeight = binding.root.height
            // the bottom sheet leaves the top tenth of the screen uncovered
            val topOffset = (targetHeight * 0.1f).toInt()
            val navigationHeight = ViewCompat.getRootWindowInsets(binding.root)
                ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0

            binding.bottomSheetLayout.layoutParams = binding.bottomSheetLayout.layoutParams.apply {
                height = targetHeight - topOffset
            }
            behavior.isFitToContents = true
            behavior.expandedOffset = 0

            // The navigation bar inset is added as bottom padding, and clipToPadding is off, so
            // the last history rows can scroll above the system bar instead of being cut off.
            binding.searchList.setPadding(0, 0, 0, navigationHeight)
            binding.searchList.clipToPadding = false
            binding.mapBottomLayout.setPadding(0, 0, 0, navigationHeight)
            behavior.peekHeight = (resources.getDimensionPixelSize(R.dimen.pt458)) + navigationHeight
        }

        // Hides the fence button and the vehicle group when the remote control service does not
        // report the matching capability; both stay as laid out until the check returns.
        launch {
            val containsGeoFenceCapability =
                remoteControl.containCapability(Capability.GeoFence)

            binding.fence.apply {
                visibility = if (containsGeoFenceCapability) View.VISIBLE else View.GONE
            }

            val containsVehicleLocationCapability =
                remoteControl.containCapability(Capability.VehicleLocation)

            binding.groupVehicle.apply {
                visibility = if (containsVehicleLocationCapability) View.VISIBLE else View.GONE
            }
        }

        viewModel.mapCenter.observe(this) { geoCoordinate ->
            changeLocation(geoCoordinate)
        }

        // Runs for every resolved address. Latitude and longitude are only overwritten when the
        // result has coordinates; otherwise they keep the previous place's values. The collected
        // check runs only for a logged-in user.
        viewModel.address.observe(this) {

            poiDialogFragment.update(it)
            collectionItem.name = it.title
            collectionItem.address = it.address.addressText
            collectionItem.uid = it.id
            it.geoCoordinates?.let { geo ->
                collectionItem.latitude = geo.latitude.toString()
                collectionItem.longitude = geo.longitude.toString()

            }
            currentUser()?.userId?.let { uid -> viewModel.isCollected(uid, collectionItem.uid, collectionItem.latitude, collectionItem.longitude) }
        }

        requestLocationPermissions()

        //地图附近搜索
        binding.gasStation.setOnClickListener {
            // The category shortcuts pass searchType = 2. Typed searches and history entries
            // do not.
            Router.withApi(RouterService::class.java).toMapSearchList(requireContext(), binding.gasStationTv.text.toString(), searchType = 2)
        }
        binding.parkingLot.setOnClickListener {
            Router.withApi(RouterService::class.java).toMapSearchList(requireContext(), binding.parkingLotTv.text.toString(), searchType = 2)
        }
        binding.hotel.setOnClickListener {
            Router.withApi(RouterService::class.java).toMapSearchList(requireContext(), binding.hotelTv.text.toString(), searchType = 2)
        }
        binding.deliciousFood.setOnClickListener {
            Router.withApi(RouterService::class.java).toMapSearchList(requireContext(), binding.deliciousFoodTv.text.toString(), searchType = 2)
        }
        binding.scenicSpot.setOnClickListener {
            Router.withApi(RouterService::class.java).toMapSearchList(requireContext(), binding.scenicSpotTv.text.toString(), searchType = 2)
        }

        /**
         * 我的车辆
         */
        binding.myVehicle.setOnClickListener {
            // Records a tap event under the button code before doing anything else, so it is
            // logged even when no vehicle position exists.
            insertEvent(buildEvent("Map_Click_Buttons", mapOf("buttonsName" to "5")))

            // The vehicle position comes from VehicleModel's carLocation map, keyed by the current
            // VIN. When the VIN is null the whole block is skipped silently.
            val vin = appViewStore.currentVin
            vin?.let { vin_ ->
                val location = (VehicleModel.getInstance().carLocation.value as Map<*, *>)[vin_] as Location?
                location?.let { loc ->
                    GeoCoordinates(loc.latitude, loc.longitude).let { geo ->
                        viewModel.getAddressForCoordinates(geo)
                    }
                }
                // With no stored location it stops after the toast, so no marker, dialog or
                // callbacks are set up.
                if (location === null) return@let showToast("No vehicel position")
                updateCarMarker(location)
                // The dialog opens with the current collectionItem straight away; the address
                // lookup started above refreshes it later through the address observer.
                poiDialogFragment.show(parentFragmentManager, 1, collectionItem)
                poiDialogFragment.shareClick = {
                    showShareDialogFragment(collectionItem)
                }
                // Captures this click's location, so the route button recenters on the vehicle
                // position read at the time of the click.
                poiDialogFragment.routeClick = {
                    launch {
                        changeLocation(GeoCoordinates(location.latitude, location.longitude))
                    }
                }
                poiDialogFragment.collectionClick = { _, _ ->
                    currentUser()?.userId?.let { uid ->
                        viewModel.isCollected(uid, collectionItem.uid, collectionItem.latitude, collectionItem.longitude)
                    }
                }
            }
        }


        //地图打点 send to car
        binding.sendToCar.setOnClickListener {
            insertEvent(buildEvent("Map_Click_Buttons", mapOf("buttonsName" to "1")))
            showToast(resources.getString(R.string.please_choose_a_location))
        }

        binding.myLocation.setOnClickListener {
            //埋点上报
            insertEvent(buildEvent("Map_Click_Buttons", mapOf("buttonsName" to "4")))
            // The address lookup and the camera move run in separate coroutines, while the dialog
            // is shown right away without waiting for either.
            launch {
                viewModel.getAddressForCoordinates(HereEngine.getCurrentGeoCoordinates())
            }

            poiDialogFragment.show(parentFragmentManager, 2, collectionItem)
            poiDialogFragment.shareClick = {
                showShareDialogFragment(collectionItem)
            }
            poiDialogFragment.collectionClick = { _, _ ->
                currentUser()?.userId?.let { uid ->
                    viewModel.isCollected(uid, collectionItem.uid, collectionItem.latitude, collectionItem.longitude)
                }
            }

            launch {
                changeLocation(HereEngine.getCurrentGeoCoordinates())
            }
        }

        //发送到好友
        binding.sendToFriends.setOnClickListener {
            //埋点上报
            insertEvent(buildEvent("Map_Click_Buttons", mapOf("buttonsName" to "3")))

            Router.withApi(RouterService::class.java).toSendFriend(requireContext())
        }

        //电子围栏
        binding.fence.setOnClickListener {
            //埋点上报
            insertEvent(buildEvent("Map_Click_Buttons", mapOf("buttonsName" to "2")))

            findNavController().navigate(R.id.nav_fence_list)
        }
        //交通状态
        binding.traffic.setOnClickListener {
            // Passes the opposite of the current selection, then flips isSelected, so the button
            // reflects the state last requested by the user.
            if (binding.traffic.isSelected) {
                MapUtils.toggleTrafficLayer(binding.mapView.mapScene, false)
                showToast(resources.getString(R.string.traffic_off))
            } else {
                MapUtils.toggleTrafficLayer(binding.mapView.mapScene, true)
                showToast(resources.getString(R.string.traffic_on))
            }
            binding.traffic.isSelected = !binding.traffic.isSelected
        }
        //返回按钮
        binding.back.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // 搜索历史 清除
        binding.clearHistory.setOnClickListener {

            // The history is cleared only from the right-hand button; the left one just closes the
            // dialog.
            DefaultConfirmDialog(this).apply {

                setTitle("Clear history?")
                setLeftText(this@MapFragment.resources.getString(R.string.cancel))
                setRightText(this@MapFragment.resources.getString(R.string.clear_history))
                setLeftClick { dismiss() }
                setRightClick {
                    viewModel.clearHistory()
                    dismiss()
                }
            }.show(childFragmentManager)


        }
        viewModel.historySearchList.observe(this) {
            // Replaces the adapter's list with each new history value emitted by the view model.
            mapSearchListAdapter.setNewInstance(it as MutableList<PoiItem>?)
        }

        //历史
        mapSearchListAdapter.setOnItemClickListener { adapter, itemView, position ->
            if(mapSearchListAdapter.data[position].address.isEmpty()){
                Router.withApi(RouterService::class.java).toMapSearchList(requireContext(), mapSearchListAdapter.data[position].name)
            }else{
                Router.withApi(RouterService::class.java).toMapSearchList(requireContext(), poiItem = mapSearchListAdapter.data[position])
            }

        }

        //历史记录
        mapSearchListAdapter.setOnItemChildClickListener { adapter, itemView, position ->
            launch {
                viewModel.deleteHistory(mapSearchListAdapter.data[position])
                viewModel.getHistorySearch()
            }
        }

        binding.searchList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.searchList.adapter = mapSearchListAdapter
        //collection
        binding.collection.setOnClickListener {
            findNavController().navigate(R.id.nav_collection)
        }

        //顶部搜索框
        binding.searchBar.setNoBackButton()
        binding.searchBar.setDeleteImageRes(R.mipmap.nav_search_word_delete)
        binding.searchBar.addCallBack {
            // Typed searches open the search list with the text only, without the searchType used
            // by the category shortcuts.
            onSearchCallBack {
                Router.withApi(RouterService::class.java).toMapSearchList(requireContext(), binding.searchBar.editText.text.toString())
            }
        }

        // Starts collapsed, so only the peek height set in the posted block shows at first.
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only STATE_EXPANDED hides the touch overlay and bottom buttons; every other
                // state, dragging and settling included, shows them again.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    binding.head.setImageResource(R.mipmap.down_arrow)
                    binding.searchBar.editTouch.visibility = View.GONE
                    binding.mapBottomLayout.visibility = View.GONE
                } else {
                    binding.head.setImageResource(R.mipmap.open_icon)
                    binding.searchBar.editTouch.visibility = View.VISIBLE
                    binding.mapBottomLayout.visibility = View.VISIBLE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
        // Toggles between expanded and collapsed; any state other than expanded counts as
        // collapsed here.
        binding.head.setOnClickListener {
            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        binding.searchBar.editTouch.setOnClickListener {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        //更新 collection 状态
        viewModel.collectState.observe(this) {
            // Results that arrive while the POI dialog is closed are dropped, not stored.
            if (poiDialogFragment.dialog?.isShowing == true) {
                poiDialogFragment.updateCollection(it)
            }
        }

    }


    /**
     * Called only from the permission flow. It registers the location observer, loads the day
     * scheme, and pins the location icon.
     */
    private fun loadMapScene() {
        LocationHandler.observer(this@MapFragment)
        binding.mapView.mapScene.loadScene(MapScheme.NORMAL_DAY) { mapError: MapError? ->
            if (mapError == null) {
                // Traffic state and camera centering happen only after a successful scene load; a
                // failure is only logged.
                binding.traffic.isSelected = MapUtils.toggleTrafficLayer(binding.mapView.mapScene)
                launch {
                    changeLocation(HereEngine.getCurrentGeoCoordinates())
                }
            } else {
                Log.d(TAG, "Loading map failed: mapError: " + mapError.name)
            }
        }

        //在定位位置显示小图标
        val imageView = ImageView(requireContext())
        imageView.setImageResource(R.mipmap.my_location_marker)
        val locationPinContainer = LinearLayout(requireContext())
        locationPinContainer.addView(imageView)

        // The icon is pinned at the phone coordinates read when this coroutine runs; nothing here
        // moves it afterwards.
        launch {
            binding.mapView.pinView(locationPinContainer, HereEngine.getCurrentGeoCoordinates())
        }

    }

    fun changeLocation(geoCoordinates: GeoCoordinates) {
        binding.mapView.camera.lookAt(geoCoordinates)
    }


    private fun updateCarMarker(
        location: Location?,
    ) {
        // Anchor (0.5, 1.0) puts the bottom center of the vehicle image on the coordinate, so the
        // icon's tip marks the position.
        val anchor2d = Anchor2D(0.5, 1.0)
        val vehicleImg = MapImageFactory.fromResource(resources, R.mipmap.vehicle_poi_icon)
        // A null location leaves the camera and the existing marker unchanged.
        location?.let { geo ->
            geo.latitude.let { lat ->
                geo.longitude.let { lon ->
                    binding.mapView.camera.lookAt(GeoCoordinates(lat, lon))
                    val marker = MapMarker(GeoCoordinates(lat, lon), vehicleImg, anchor2d)
                    // Each call adds a new marker to the scene. The marker added earlier is
                    // removed here.
                    if (::lastMarker.isInitialized) binding.mapView.mapScene.removeMapMarker(lastMarker)
                    binding.mapView.mapScene.addMapMarker(marker)
                    lastMarker = marker
                }
            }
        }

    }


    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): MapFragmentBinding {
        return MapFragmentBinding.inflate(inflater, container, false)
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    /**
     * On becoming visible it reloads the search history and clears the search text; on being
     * hidden it closes the POI dialog if it is showing.
     */
    override fun onHidden(isHidden: Boolean) {
        super.onHidden(isHidden)
        if (!isHidden) {
            viewModel.getHistorySearch()
            binding.searchBar.editText.text.clear()
        } else {
            poiDialogFragment.let {
                if (it.dialog?.isShowing == true) {
                    it.dismiss()
                }
            }
        }
    }

    /**
     * Builds 21 placeholder PoiItems whose names end with the indices 0 to 20.
     */
    fun testData(): List<PoiItem> {
        return mutableListOf<PoiItem>().apply {
            repeat(21) {
                add(PoiItem("商品$it"))
            }
        }
    }


    /**
     * 打开地图
     */
    private fun requestLocationPermissions() {
        // Checks the fine location permission at once; when it is already granted the map loads
        // without any request.
        if (PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION")) {
            loadMapScene()
        } else {
            PermissionUtils.permission("android.permission.ACCESS_FINE_LOCATION")
                .callback { isAllGranted, _, deniedForever, _ ->
                    insertEvent(buildPermissionEvent(listOf(1)))
                    if (isAllGranted) {
                        loadMapScene()
                    } else {
                        // Only permanently denied permissions get the dialog offering the app
                        // settings page; an ordinary denial shows nothing.
                        if (deniedForever.isNotEmpty()) {
                            DefaultConfirmDialog(this).apply {

                                setTitle(this@MapFragment.resources.getString(R.string.permission_denied_forever_tip))
                                setLeftText(this@MapFragment.resources.getString(R.string.cancel))
                                setRightText(this@MapFragment.resources.getString(R.string.to_setting))

                                setLeftClick { dismiss() }
                                setRightClick {
                                    dismiss()
                                    PermissionUtils.launchAppDetailsSettings()
                                }
                            }.show(childFragmentManager)
                        }
                        // Runs after any denial, so the map scene still loads without location
                        // permission.
                        loadMapScene()
                    }
                }.request()
        }
    }

    private fun showShareDialogFragment(collectionItem:CollectionItem) {
        val host = ApiConfig.SHARE_HOST
        val latitude = Uri.encode(collectionItem.latitude)
        val longitude = Uri.encode(collectionItem.longitude)
        val poiName = Uri.encode(collectionItem.name)
        val poiAddress = Uri.encode(collectionItem.address)


        // Each share item id selects a platform. Items 1, 2, 3 and 6 record an event with their
        // own platform code and then share; item 5 copies the link; item 4 and unknown ids do
        // nothing.
        shareFragment.show(parentFragmentManager) { item ->
            when (item.id) {
                "1" -> {
                    insertEvent(buildEvent(
                        "Map_Click_Share_Location", mapOf(
                            "sharePlatform" to "1",
                            "locationGps" to "${collectionItem.latitude},${collectionItem.longitude}"
                        )
                    ))
                    share("WECHAT",collectionItem)
                }
                "2" -> {
                    insertEvent(buildEvent("Map_Click_Share_Location", mapOf("sharePlatform" to "2", "locationGps" to "${collectionItem.latitude},${collectionItem.longitude}")))
                    share("MOMENTS",collectionItem)
                }
                "3" -> {
                    insertEvent(buildEvent("Map_Click_Share_Location", mapOf("sharePlatform" to "5", "locationGps" to "${collectionItem.latitude},${collectionItem.longitude}")))
                    share("FACEBOOK",collectionItem)

                }
                "4" -> {

                }
                "5" -> {
                    val link = createLink(collectionItem)
                    // When createLink returns null, which happens with no logged-in user, nothing
                    // is copied and no toast appears.
                    link?.let {
                        ClipboardUtils.copyText(it)
                        showToast("Link successfully copied")
                    }
                }
                "6" -> {
                    insertEvent(buildEvent("Map_Click_Share_Location", mapOf("sharePlatform" to "4", "locationGps" to "${collectionItem.latitude},${collectionItem.longitude}")))
                    share("TWITTER",collectionItem)
                }
                else -> {

                }
            }

        }

    }
    /**
     * media - 分享渠道 目前只支持 WECHAT=微信; MOMENTS=朋友圈; FACEBOOK=Facebook; TWITTER=Twitter
     */
    private fun share(media: String,collectionItem:CollectionItem) {

        // The share coroutine runs with the view model scope's coroutine context. The link is
        // built inside it, so a null link ends the job without sharing.
        launch({
            createLink(collectionItem)?.let { link ->
                if (media == "TWITTER") {
                    // Twitter gets only the link through shareContent; the other platforms get the
                    // link with the POI name and address as title and description.
                    ShareCore.get().shareContent(requireActivity(), link, "TWITTER")
                } else {
                    ShareCore.get().shareUrl(requireActivity(), link, media, collectionItem.name, collectionItem.address)
                }
            }
        }, context = viewModel.viewModelScope.coroutineContext).invokeOnCompletion {
            // Logged once the launched job completes.
            LogUtils.i("结束分享")
        }
    }

    private fun createLink(collectionItem:CollectionItem): String? {
        // Any logged-in user allows a link; the user id only serves as that check and is not put
        // into the URL.
        currentUser()?.userId ?: return null
        // Each value is URI-encoded. For example, latitude "31.2", longitude "121.5" and name "A
        // B" give "lat=31.2&lng=121.5&poiName=A%20B&poiAddress=…" after SHARE_HOST and
        // "/#/hereMap?".
        return ApiConfig.SHARE_HOST + "/#/hereMap?" +
                "lat=${Uri.encode(collectionItem.latitude)}&" +
                "lng=${Uri.encode(collectionItem.longitude)}&" +
                "poiName=${Uri.encode(collectionItem.name)}&" +
                "poiAddress=${Uri.encode(collectionItem.address)}"
    }

}
