/*
 * Shows one point of interest on a HERE map with a detail dialog, from which the user can
 * favourite it, dial it, navigate to it, share a link to it or send it to the current vehicle.
 * initView reads the PoiItem and the ferry flag from the intent extras and wires the buttons. When
 * the location-permission flow emits, it loads the map scene. loadMapScene builds a
 * CollectionItem, either straight from the PoiItem or from a reverse-geocoded place, then shows
 * the dialog and drops a marker. showPoiDialog assigns the dialog callbacks, which call
 * MapSearchListViewModel; its collectState LiveData feeds the favourite status back to the dialog,
 * and closing the dialog finishes the activity.
 */
package cn.com.jallatec.module_car.ui.map

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import cn.com.jallatec.lib_location.HereEngine
import cn.com.jallatec.lib_share_link.core.ShareCore
import cn.com.jallatec.lib_util.ext.LocationHandler
import cn.com.jallatec.lib_util.ext.PermissionHelper
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.api.ApiConfig
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.buildPermissionEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.databinding.PoiActivityBinding
import cn.com.jallatec.module_base.entity.CollectionItem
import cn.com.jallatec.module_base.entity.PoiInfo
import cn.com.jallatec.module_base.entity.PoiItem
import cn.com.jallatec.module_base.entity.SendToCarEntity
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.widget.ShareFragment
import cn.com.jallatec.module_base.widget.ShareItem
import cn.com.jallatec.module_car.ui.PoiDialogFragment
import cn.com.jallatec.module_car.util.MapUtils
import cn.com.jallatec.module_car.viewmodel.MapSearchListViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import com.here.sdk.core.Anchor2D
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapScheme
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 搜索结果界面
 */
class PoiActivity : BaseVMActivity<MapSearchListViewModel, PoiActivityBinding>() {
    /**
     * When true, the dialog is filled from a reverse-geocoded place instead of the PoiItem's own
     * name and address. It is read from the "isFerryGuests" extra.
     */
    var isFerryGuests: Boolean = false
    val distanceInMeters = 10000.0
    /**
     * initView replaces this with the "poiItem" extra. createLink and addMarker read from it even
     * in the ferry case, so links and the marker use the incoming coordinates rather than the
     * geocoded place.
     */
    var poiItem: PoiItem = PoiItem()
    /**
     * Built together with the activity. showPoiDialog shows it and sets its callbacks, and
     * initView forwards collectState values to it.
     */
    var poiDialogFragment = PoiDialogFragment(this)
    /**
     * addMarker appends every marker it places here.
     */
    var mMapMarkerList: MutableList<MapMarker> = ArrayList()
    /**
     * Lazy, so the share sheet is only built the first time shareClick fires.
     */
    private val shareFragment: ShareFragment by lazy {
        ShareFragment(this, ShareItem.createAllList())
    }

    override fun bindViewModel() = MapSearchListViewModel::class.java


    override fun inflateBinding(): PoiActivityBinding {
        return PoiActivityBinding.inflate(layoutInflater)
    }

    override fun edgeToTop(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        // Runs first, so a "Friend Location" confirm dialog left open on another activity is
        // closed when this screen opens.
        hideLastPageDialog()

        requestLocationPermissions()
        // The cast is not nullable, so a missing "poiItem" extra, or one of another type, throws
        // here.
        poiItem = intent?.extras?.get("poiItem") as PoiItem
        // The `== true` comparison turns missing extras (null) into false.
        isFerryGuests = intent?.extras?.getBoolean("isFerryGuests") == true
        // Each collectState value is pushed into the dialog, so its favourite toggle follows the
        // view model.
        viewModel.collectState.observe(this) {
            poiDialogFragment.updateCollection(it)
        }

        // The HERE MapView must receive onCreate with the saved state before its scene is loaded
        // later in this method.
        binding.mapView.onCreate(savedInstanceState, this)

        // Any emission, whatever the permission result, loads the map scene. If the flow fails,
        // catch absorbs the error and no scene is loaded.
        launch {
            PermissionHelper.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .onStart {
                }
                .onCompletion {
                }
                .catch {
                }
                .collect { result ->
                    loadMapScene()
                }
        }
        binding.traffic.setOnClickListener {
            // The button's selected state mirrors the layer. For example, when the button is
            // unselected, the layer is turned on, the "on" toast shows, and then selected flips to
            // true.
            if (!binding.traffic.isSelected) {
                MapUtils.toggleTrafficLayer(binding.mapView.mapScene, true)
                showToast(resources.getString(R.string.traffic_on))
            } else {
                MapUtils.toggleTrafficLayer(binding.mapView.mapScene, false)
                showToast(resources.getString(R.string.traffic_off))
            }
            binding.traffic.isSelected = !binding.traffic.isSelected
        }

        binding.sendToCar.setOnClickListener {
            // An empty uid means no location is chosen in the dialog, so nothing is sent.
            if (poiDialogFragment.getCollectionItem().uid.isNotEmpty()) {
                // With no stored VIN, the listener returns right after the toast.
                val vin = appViewStore.currentVin ?: return@setOnClickListener showToast("No vehicle")
                showDialog(
                    true, viewModel.sendToCar(SendToCarEntity().apply {
                        userId = "${currentUser(this@PoiActivity)?.userId}"
                        // The current time string serves as the message id.
                        msgId = "${TimeUtils.getCurTime()}"
                        this.vin = vin
                        // Inside this apply, `this` is the dialog's CollectionItem, so the
                        // coordinates and endPoi come from the item now shown.
                        poiDialogFragment.getCollectionItem().apply {
                            latLng.latitude = this.latitude
                            latLng.longitude = this.longitude
                            endPoi = poiDialogFragment.getCollectionItem()
                        }
                    })
                )
            } else {
                showToast(resources.getString(R.string.please_choose_a_location))
            }
        }
        binding.back.setOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the button with the layer state returned by the one-argument
        // toggleTrafficLayer, in case it changed while the screen was paused.
        binding.traffic.isSelected =
            MapUtils.toggleTrafficLayer(binding.mapView.mapScene)
    }

    /**
     * 隐藏上一个页面的dialog
     */
    private fun hideLastPageDialog() {
        // Takes the first two alive activities and keeps the last of them. That is the second
        // entry, or the only one when just one is alive. An empty list makes last() throw.
        val activities = ActivityUtils.getActivityList()
            .filter { ActivityUtils.isActivityAlive(it) }
            .take(2)
            .last()
        if (activities is AppCompatActivity) {
            for (i in activities.supportFragmentManager.fragments) {
                // Only DefaultConfirmDialog instances tagged "Friend Location" are dismissed;
                // other fragments stay open.
                if (i is DefaultConfirmDialog && i.tag == "Friend Location") {
                    i.dismiss()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is also handed to ShareCore, the library that share() calls.
        ShareCore.get().onActivityResult(this, requestCode, resultCode, data)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    private fun loadMapScene() {
        // Load a scene from the HERE SDK to render the map with a map scheme.
        binding.mapView.mapScene.loadScene(MapScheme.NORMAL_DAY) { mapError ->
            if (mapError == null) {
                // Non-ferry case: the dialog shows the PoiItem's own fields, with its single phone
                // wrapped in a one-element list.
                if (!isFerryGuests) {
                    val collectItem = CollectionItem().apply {
                        name = poiItem.name
                        uid = poiItem.id
                        latitude = "${poiItem.latitude}"
                        longitude = "${poiItem.longitude}"
                        address = poiItem.address
                        poiPhoneNumbers = listOf(poiItem.phone)
                    }
                    showPoiDialog(collectItem)
                    addMarker(poiItem)
                } else {
                    // A null latitude, longitude or lookup result returns without showing a dialog
                    // or marker. Exceptions go to the second lambda.
                    launch({
                        val place = HereEngine.getAddressForPlace(
                            GeoCoordinates(
                                poiItem.latitude ?: return@launch,
                                poiItem.longitude ?: return@launch
                            )
                        ) ?: return@launch
                        val collectItem = CollectionItem().apply {
                            name = place.title
                            uid = place.id
                            // Coordinates are kept as strings in CollectionItem. routeClick and
                            // createCollect convert them back.
                            latitude = "${place.geoCoordinates?.latitude}"
                            longitude = "${place.geoCoordinates?.longitude}"
                            address = place.address.addressText
                        }
                        showPoiDialog(collectItem)
                        // The marker uses the incoming poiItem coordinates, not the geocoded
                        // place's.
                        addMarker(poiItem)
                    }, { _: Exception -> true })
                }
            } else {
                // On a load failure, the error is only logged, so no dialog or marker appears.
                Log.d(TAG, "Loading map failed: mapError: " + mapError.name)
            }
        }
    }

    /**
     * Shows the dialog for the item and binds all its actions to that same collectionItem, so
     * later clicks act on it.
     */
    fun showPoiDialog(collectionItem: CollectionItem) {
        poiDialogFragment.show(supportFragmentManager, 0, collectionItem)
        // The favourite status is only requested for a signed-in user; the answer returns through
        // collectState.
        currentUser(this)?.userId?.let {
            viewModel.isCollected(
                it,
                collectionItem.uid,
                collectionItem.latitude,
                collectionItem.longitude
            )
        }
        // Closing the dialog closes the whole screen.
        poiDialogFragment.onDismissListener = {
            finish()
        }
        //点击收藏处理
        poiDialogFragment.collectionClick = { isSelected, collect ->
            if (isSelected) { //删除收藏
                // isSelected true means the item is already a favourite, so the click deletes it
                // by collect.id. Otherwise it creates one, which needs both a VIN and a user; if
                // either is missing, nothing happens.
                currentUser(this)?.userId?.let {
                    viewModel.deleteCollect(
                        it,
                        collect.id
                    )
                }
            } else { //创建收藏
                appViewStore.currentVin?.let { vin ->
                    currentUser(this)?.userId?.let {
                        viewModel.createCollect(
                            it,
                            vin,
                            collect.name,
                            collect.uid,
                            collect.latitude.toString(),
                            collect.longitude.toString(),
                            collect.address,
                            "0",
                            collect.poiPhoneNumbers
                        )
                    }
                }
            }
        }
        //拨号
        poiDialogFragment.phoneClick = phoneClick@{
            // A null or empty list only shows a toast. Otherwise just the first number is dialed.
            if (null == collectionItem.poiPhoneNumbers || collectionItem.poiPhoneNumbers!!.isEmpty()) {
                showToast("No phone number")
                return@phoneClick
            }
            PhoneUtils.dial(collectionItem.poiPhoneNumbers!![0])
        }
        //导航
        poiDialogFragment.routeClick = {
            launch {
                Router.withApi(RouterService::class.java)
                    .toRouteActivity(
                        this@PoiActivity, PoiInfo(
                            "",
                            HereEngine.getCurrentGeoCoordinates().latitude,
                            HereEngine.getCurrentGeoCoordinates().longitude
                        ),
                        PoiInfo(
                            collectionItem.name,
                            collectionItem.latitude.toDouble(),
                            collectionItem.longitude.toDouble()
                        ), collectionItem
                    )
            }
        }
        poiDialogFragment.shareClick = {
            shareFragment.show(supportFragmentManager) {
                // Sheet ids map to platforms: "1" is WECHAT with sharePlatform "1", "2" is MOMENTS
                // with "2", "3" is FACEBOOK with "5", and "6" is TWITTER with "4". "5" only copies
                // the link and records no event. Any other id does nothing.
                when (it.id) {
                    "1" -> {
                        insertEvent(
                            buildEvent(
                                "Map_Click_Share_Location",
                                mapOf(
                                    Pair("sharePlatform", "1"),
                                    Pair(
                                        "locationGps",
                                        "${collectionItem.latitude},${collectionItem.longitude}"
                                    )
                                )
                            )
                        )
                        share("WECHAT")
                    }
                    "2" -> {
                        insertEvent(
                            buildEvent(
                                "Map_Click_Share_Location",
                                mapOf(
                                    Pair("sharePlatform", "2"),
                                    Pair(
                                        "locationGps",
                                        "${collectionItem.latitude},${collectionItem.longitude}"
                                    )
                                )
                            )
                        )
                        share("MOMENTS")
                    }
                    "3" -> {
                        insertEvent(
                            buildEvent(
                                "Map_Click_Share_Location",
                                mapOf(
                                    Pair("sharePlatform", "5"),
                                    Pair(
                                        "locationGps",
                                        "${collectionItem.latitude},${collectionItem.longitude}"
                                    )
                                )
                            )
                        )
                        share("FACEBOOK")
                    }
                    "5" -> {
                        // With no signed-in user, createLink returns null and nothing is copied.
                        createLink()?.let {
                            ClipboardUtils.copyText(it)
                            showToast("Link successfully copied")
                        }
                    }
                    "6" -> {
                        insertEvent(
                            buildEvent(
                                "Map_Click_Share_Location",
                                mapOf(
                                    Pair("sharePlatform", "4"),
                                    Pair(
                                        "locationGps",
                                        "${collectionItem.latitude},${collectionItem.longitude}"
                                    )
                                )
                            )
                        )
                        share("TWITTER")
                    }
                }
            }
        }
    }


    /**
     * The link is built inside the coroutine on the view model's context. A null link (no user)
     * stops before any share call. TWITTER gets only the URL through shareContent; other media go
     * through shareUrl with a title and description.
     */
    private fun share(media: String) {
        launch({
            val url = createLink() ?: return@launch
            if (media == "TWITTER")
                ShareCore.get().shareContent(this@PoiActivity, url, "TWITTER")
            else
                ShareCore.get()
                    .shareUrl(
                        this@PoiActivity,
                        url,
                        media,
                        "Location shared by ${currentUser(this@PoiActivity)?.name}",
                        "Come and look from Sample Motors"
                    )

        }, null, null, viewModel.viewModelScope.coroutineContext).invokeOnCompletion {
            // Runs on completion, whether the share succeeded, failed or was cancelled.
            LogUtils.i("结束分享")
        }
    }

    /**
     * 创建link
     */
    private fun createLink(): String? {
        // A signed-in user is only a gate; the user id is not part of the link.
        currentUser(this)?.userId ?: return null
        // Each value is URI-encoded. For example, lat 31.2, lng 121.5 and name "A B" give
        // ".../#/hereMap?lat=31.2&lng=121.5&poiName=A%20B&poiAddress=...". A null coordinate is
        // encoded as the text "null".
        return "${ApiConfig.SHARE_HOST}/#/hereMap?lat=" +
                Uri.encode("${poiItem.latitude}") +
                "&lng=" +
                Uri.encode("${poiItem.longitude}") +
                "&poiName=" +
                Uri.encode(poiItem.name) +
                "&poiAddress=" +
                Uri.encode(poiItem.address)
    }

    fun addMarker(item: PoiItem) {
        // Anchor (0.5, 1.0) puts the image's bottom centre on the coordinate, so the pin's tip
        // marks the spot.
        val anchor2D = Anchor2D(0.5, 1.0)
        val mapImage =
            MapImageFactory.fromResource(this.resources, R.mipmap.poi_icon)
        // A null coordinate returns early, with no camera move and no marker.
        val latitude = item.latitude ?: return
        val longitude = item.longitude ?: return
        // The camera centres on the point before the marker is added.
        binding.mapView.camera.lookAt(GeoCoordinates(latitude, longitude))
        val markerPosition = GeoCoordinates(latitude, longitude)
        val mapMarker = MapMarker(markerPosition, mapImage, anchor2D)
        binding.mapView.mapScene.addMapMarker(mapMarker)
        mMapMarkerList.add(mapMarker)
    }


    private fun requestLocationPermissions() {
        // If access is already granted, location observation starts and no request is made. The
        // permission flow in initView runs separately either way.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationHandler.observer(this)
            return
        }
        PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .callback { isAllGranted, granted, deniedForever, denied ->
                insertEvent(buildPermissionEvent(listOf(1)))
                // Only a permanent denial shows the dialog that leads to the app settings. An
                // ordinary denial shows nothing.
                if (!isAllGranted && deniedForever.isNotEmpty()) {
                    val confirmDialog = DefaultConfirmDialog(this)
                    val title = resources.getString(R.string.permission_denied_forever_tip)
                    val leftText = resources.getString(R.string.cancel)
                    val rightText = resources.getString(R.string.to_setting)
                    confirmDialog.setTitle(title)
                    confirmDialog.setLeftText(leftText)
                    confirmDialog.setRightText(rightText)
                    confirmDialog.setLeftClick {
                        confirmDialog.dismiss()
                    }
                    confirmDialog.setRightClick {
                        confirmDialog.dismiss()
                        PermissionUtils.launchAppDetailsSettings()
                    }
                    confirmDialog.show(supportFragmentManager)
                }
            }.request()
    }
}
