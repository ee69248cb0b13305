/*
 * Searches places by keyword, lists the results in a bottom sheet and marks them on a HERE map,
 * then lets the user act on one chosen place through a shared detail dialog: favourite it, dial
 * it, route to it, share a link to it or send it to the car. Intent extras set the starting
 * keyword, a preset place and a fence-center picking mode in which a tapped row goes back to the
 * fence editor. Results arrive through ViewModel LiveData: each new search list refills the
 * adapter and replaces the map markers. List taps and map taps both build a CollectionItem and
 * pass it to showPoiDialog. The map scene is loaded only after the fine-location permission flow
 * emits.
 */
package cn.com.jallatec.module_car.ui.map

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.viewModelScope
import cn.com.jallatec.lib_share_link.core.ShareCore
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_util.ext.PermissionHelper
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.api.ApiConfig
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.databinding.MapSearchListFragmentBinding
import cn.com.jallatec.module_base.databinding.MapSearchListItemBinding
import cn.com.jallatec.module_base.entity.CollectionItem
import cn.com.jallatec.module_base.entity.PoiInfo
import cn.com.jallatec.module_base.entity.PoiItem
import cn.com.jallatec.module_base.entity.SendToCarEntity
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.widget.ShareFragment
import cn.com.jallatec.module_base.widget.ShareItem
import cn.com.jallatec.module_car.ui.PoiDialogFragment
import cn.com.jallatec.module_car.util.MapUtils
import cn.com.jallatec.module_car.viewmodel.MapSearchListViewModel
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.here.sdk.core.Anchor2D
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.Point2D
import com.here.sdk.core.Rectangle2D
import com.here.sdk.core.Size2D
import com.here.sdk.gestures.TapListener
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapScheme
import com.here.sdk.search.Place
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import java.util.ArrayList

/**
 * Keeps one PoiDialogFragment for the whole screen; each showPoiDialog call reuses it and rebinds
 * its click callbacks to the place being shown.
 */
class MapSearchListActivity : BaseVMActivity<MapSearchListViewModel, MapSearchListFragmentBinding>() {
    /**
     * When true (from the isPickFenceCenter extra), a tapped result row is handed to the fence
     * editor instead of opening the dialog.
     */
    var isPickFenceCenter = false
    /**
     * Created once with the activity; the collectState and address observers push their updates
     * into whatever place it currently shows.
     */
    var poiDialogFragment =
        PoiDialogFragment(this)
    val distanceInMeters = 10000.0
    /**
     * Filled from the address LiveData; its coordinates are stored as strings and stay unchanged
     * when an address has none.
     */
    var myLocation = CollectionItem()
    var keyword = ""
    /**
     * Preset place from the intent; when its address is non-empty, the loaded scene shows it
     * directly instead of centring on the current position.
     */
    var poiItem = PoiItem()
    /**
     * Passed with every searchKeyword call.
     */
    var searchType = 1
    /**
     * Lazy, so the share sheet and its item list are built only on the first share tap.
     */
    private val shareFragment by lazy { ShareFragment(this, ShareItem.createAllList()) }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is also forwarded to ShareCore, after the default handling.
        ShareCore.get().onActivityResult(this,requestCode,resultCode,data)
    }


    override fun onResume() {
        super.onResume()
        // Each time the screen comes back, the traffic button's selected state is re-synced with
        // the value toggleTrafficLayer returns for the current scene.
        binding.traffic.isSelected = MapUtils.toggleTrafficLayer(binding.mapView.mapScene)
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        initSearchBar()

        // The sheet height is screen height minus navigation bar minus pt48: for example 2400 -
        // 126 - 144 gives a 2130 px tall sheet.
        with(binding.bottomSheetLayout.layoutParams) {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height =
                (ScreenUtils.getAppScreenHeight() - BarUtils.getNavBarHeight() - resources.getDimension(
                    R.dimen.pt48
                )).toInt()
        }
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        // Starts collapsed; the callback below swaps the handle icon and hides editTouch only
        // while fully expanded, and every other state (dragging, settling, collapsed) restores
        // them.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback(){
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    binding.head.setImageResource(R.mipmap.down_arrow)
                    binding.searchBar.editTouch.visibility = View.GONE
                }else{
                    binding.head.setImageResource(R.mipmap.open_icon)
                    binding.searchBar.editTouch.visibility = View.VISIBLE
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })

        // Answers to the favourite lookups made in showPoiDialog reach the dialog through this
        // observer.
        viewModel.collectState.observe(this) {
            poiDialogFragment.updateCollection(it!!)
        }

        viewModel.address.observe(this) {
            // Each address update both refreshes the dialog and becomes myLocation; latitude and
            // longitude are copied only when coordinates exist.
            poiDialogFragment.update(it!!)
            myLocation.name = it.title
            myLocation.uid = it.id
            if (it.geoCoordinates != null){
                myLocation.latitude = it.geoCoordinates?.latitude.toString()
                myLocation.longitude = it.geoCoordinates?.longitude.toString()
            }
        }

        // Toggles the sheet: expanded goes to collapsed, and any other state goes to expanded.
        binding.head.setOnClickListener {
            if(bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED){
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }else{
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        binding.searchBar.searchTv.setOnClickListener {

            // An empty box sends no request; otherwise the typed text is searched with the
            // screen's searchType.
            if (binding.searchBar.editText.text.isNotEmpty()) {
                viewModel.searchKeyword(binding.searchBar.editText.text.toString(),searchType)
            }
        }

        // The map view receives the saved state here, before the scene is loaded in the permission
        // coroutine.
        binding.mapView.onCreate(savedInstanceState,this)
        // loadMapScene runs for each value the permission flow emits; start and completion do
        // nothing and errors are swallowed by the empty catch.
        launch({
            PermissionHelper.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .onStart {  }.onCompletion {   }.catch {   }.collect {
                    loadMapScene()
                }
        })

        keyword = intent.getStringExtra("keyword").toString()
        // Casts the "poiItem" extra directly, so the launcher has to supply a PoiItem.
        poiItem = intent?.extras?.get("poiItem") as PoiItem
        // Falls back to 1 only when there are no extras at all; a missing key inside existing
        // extras yields getInt's default of 0.
        searchType = intent?.extras?.getInt("searchType") ?: 1
        isPickFenceCenter = intent.getBooleanExtra("isPickFenceCenter",false)

        // An initial keyword triggers the first search at once; the box is prefilled with it
        // either way.
        if (keyword.isNotEmpty()) {
            viewModel.searchKeyword(keyword,searchType)
        }
        binding.searchBar.editText.setText(keyword)

        // Each result list replaces the adapter data, installs the empty-state layout once, and
        // moves markers and camera through addMarkerList.
        viewModel.searchList.observe(this) {
            adapter.setList(it)
            if (!adapter.hasEmptyView()){
                adapter.setEmptyView(R.layout.rv_empty)
            }
            addMarkerList(it)
        }




        binding.sendToCar.setOnClickListener {
            // Sending needs a place with a non-empty uid in the dialog and a current vehicle VIN;
            // otherwise a toast explains which one is missing.
            if (poiDialogFragment.getCollectionItem().uid.isNotEmpty()){
                appViewStore.currentVin?.let {
                    SendToCarEntity().apply {
                        userId = this@MapSearchListActivity.currentUser()?.userId.toString()
                        msgId = TimeUtils.getCurTime().toString()
                        vin = it
                        endPoi = poiDialogFragment.getCollectionItem()
                        // The string latitude and longitude are copied into endPoi's latLng before
                        // the whole entity goes to sendToCar.
                        endPoi?.apply {
                            latLng.latitude = this.latitude
                            latLng.longitude = this.longitude
                        }
                        viewModel.sendToCar(this)
                    }
                } ?: showToast("No vehicle")

            }else{
                showToast(resources.getString(R.string.please_choose_a_location))
            }

        }


        binding.searchList.adapter = adapter

        adapter.setOnItemClickListener { _, view, position ->
            val place = adapter.data[position]
            // While picking a fence center, tapping a row neither moves the camera nor opens the
            // dialog: the place goes back to the fence editor as its center.
            if (isPickFenceCenter) {
                Router.withApi(RouterService::class.java).toFenceEdit(this,
                    PoiInfo(place.title, place.geoCoordinates?.latitude, place.geoCoordinates?.longitude, false))
            } else {
                // History is saved in its own coroutine, so the camera move and dialog below do
                // not wait for it.
                launch({
                    saveSearchHistory(place)
                })
                place.geoCoordinates?.let { binding.mapView.camera.lookAt(it) }
                val collectionItem = CollectionItem()
                collectionItem.name = place.title
                collectionItem.uid = place.id
                collectionItem.latitude = place.geoCoordinates?.latitude.toString()
                collectionItem.longitude = place.geoCoordinates?.longitude.toString()
                collectionItem.address = place.address.addressText
                // Only the first landline of the first contact is kept; without one,
                // poiPhoneNumbers keeps the CollectionItem default.
                if (place.details.contacts.isNotEmpty() && place.details.contacts[0].landlinePhones.isNotEmpty()){
                    collectionItem.poiPhoneNumbers = listOf(place.details.contacts[0].landlinePhones[0].phoneNumber)
                }
                showPoiDialog(collectionItem)
            }

        }
        // The route icon and the route label both start routing to that result in a coroutine;
        // taps on other child views are ignored.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.route_iv,R.id.route_tv -> {
                    launch({
                        routeToSearchResult(position)
                    })
                }
            }

        }

        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.traffic.setOnClickListener {
            // The layer is set explicitly from the button's current state and then the state is
            // flipped, so an unselected button turns traffic on and becomes selected.
            if (!binding.traffic.isSelected){
                MapUtils.toggleTrafficLayer(binding.mapView.mapScene,true)
                showToast(resources.getString(R.string.traffic_on))
            }else{
                MapUtils.toggleTrafficLayer(binding.mapView.mapScene,false)
                showToast(resources.getString(R.string.traffic_off))
            }
            binding.traffic.isSelected = !binding.traffic.isSelected
        }
    }



    fun showPoiDialog(collectionItem: CollectionItem){
        // Reuses the single dialog instance and collapses the sheet at the same time.
        poiDialogFragment.show(supportFragmentManager,0,collectionItem)
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        val userId = currentUser()?.userId
        // The favourite lookup runs only for a logged-in user.
        userId?.let {
            viewModel.isCollected(it,collectionItem.uid,collectionItem.latitude,collectionItem.longitude)
        }
        poiDialogFragment.onDismissListener = {

        }
        // Rebound on every call. isSelect true means the place is currently a favourite, so it is
        // deleted by the item's id; otherwise it is created, which needs both a current VIN and a
        // user id, and nothing happens without them. This lambda's collectionItem is the dialog's
        // parameter, not the one passed to showPoiDialog.
        poiDialogFragment.collectionClick = { isSelect, collectionItem ->
            if (isSelect){
                val userId = currentUser()?.userId
                userId?.let {
                    viewModel.deleteCollect(it,collectionItem.id)
                }
            }else{
                appViewStore.currentVin?.let { vin ->
                    currentUser()?.let { info ->
                        info.userId?.let { userId ->
                            viewModel.createCollect(userId,vin, collectionItem.name, collectionItem.uid,collectionItem.latitude.toString(),collectionItem.longitude.toString(),collectionItem.address,"0",collectionItem.poiPhoneNumbers)
                        }
                    }
                }
            }
        }
        // Dials the first stored number; with none, a toast is shown instead.
        poiDialogFragment.phoneClick = {
            if (collectionItem.poiPhoneNumbers.isNullOrEmpty()) showToast("No phone number") else PhoneUtils.dial(collectionItem.poiPhoneNumbers!![0])
        }
        poiDialogFragment.routeClick = {
            launch({
                routeToPoi(collectionItem)
            })
        }

        // Each sheet option id picks a media string and a sharePlatform analytics code, and the
        // two do not always match: option "6" logs platform "4" and option "3" logs "5". Option
        // "4" does nothing, and option "5" copies the link without logging an event.
        poiDialogFragment.shareClick = {
            //分享第三方
            shareFragment.show(supportFragmentManager) {
                when (it.id) {
                    "1" -> {
                        insertEvent(
                            buildEvent(
                                "Map_Click_Share_Location",
                                mapOf(Pair("sharePlatform", "1"),Pair("locationGps","${collectionItem.latitude},${collectionItem.longitude}"))
                            )
                        )
                        share("WECHAT",collectionItem)
                    }
                    "2" -> {
                        insertEvent(
                            buildEvent(
                                "Map_Click_Share_Location",
                                mapOf(Pair("sharePlatform", "2"),Pair("locationGps","${collectionItem.latitude},${collectionItem.longitude}"))
                            )
                        )
                        share("MOMENTS",collectionItem)
                    }
                    "4" -> {
                    }
                    "5" -> {
                        // 复制链接
                        createLink(collectionItem)?.let { content ->
                            ClipboardUtils.copyText(content)
                            // Reached only when createLink returns a link, that is, when a user is
                            // logged in.
                            showToast("Link successfully copied")
                        }
                    }
                    "6" -> {
                        insertEvent(
                            buildEvent(
                                "Map_Click_Share_Location",
                                mapOf(Pair("sharePlatform", "4"),Pair("locationGps","${collectionItem.latitude},${collectionItem.longitude}"))
                            )
                        )
                        share("TWITTER",collectionItem)
                    }
                    "3" -> {
                        insertEvent(
                            buildEvent(
                                "Map_Click_Share_Location",
                                mapOf(Pair("sharePlatform", "5"),Pair("locationGps","${collectionItem.latitude},${collectionItem.longitude}"))
                            )
                        )
                        share("FACEBOOK",collectionItem)
                    }

                }
            }
        }



    }

    private fun share(media:String,collectionItem: CollectionItem) {
        // Runs in the ViewModel scope's coroutine context; "TWITTER" shares the link as plain
        // content, and every other media string shares it as a URL together with the place name
        // and address.
        launch({
            val link = createLink(collectionItem)
            link?.apply {
                when(media){
                    "TWITTER" -> {
                        ShareCore.get().shareContent(this@MapSearchListActivity, this, "TWITTER")
                    }
                    else -> {
                        ShareCore.get().shareUrl(this@MapSearchListActivity, this, media,collectionItem.name,collectionItem.address) }
                }

            }
        }, context = viewModel.viewModelScope.coroutineContext).invokeOnCompletion {
            // Logs when the coroutine ends, whether or not a link was shared.
            LogUtils.i("结束分享")
        }
    }

    /**
     * Returns null for a logged-out user, which turns every share and copy into a no-op. Each
     * value is URL-encoded, so a name "A & B" becomes "A%20%26%20B" and spaces or ampersands
     * cannot break the query string.
     */
    private fun createLink(collectionItem: CollectionItem): String? {
        val userId = currentUser()?.userId
        return if (userId != null) {
            "${ApiConfig.SHARE_HOST}/#/hereMap?lat=${Uri.encode(collectionItem.latitude)}&lng=${Uri.encode(collectionItem.longitude)}&poiName=${
                Uri.encode(
                    collectionItem.name
                )}&poiAddress=${Uri.encode(collectionItem.address)}"
        } else {
            null
        }
    }

    private fun addMarkerList(it:List<Place>?) {
        // The anchor places the icon's bottom centre on the coordinate, like a pin.
        val anchor2D = Anchor2D(0.5, 1.0)
        val mapImage = MapImageFactory.fromResource(resources, R.mipmap.poi_icon)
        // The camera moves to the first result if there is one; an empty list moves nothing but
        // still clears the old markers.
        it?.getOrNull(0)?.geoCoordinates?.let { it1 -> binding.mapView.camera.lookAt(it1) }
        if (it != null) {
            // Old markers are removed from the scene and the list before new ones are added,
            // including any added by addMarker. Every place must have coordinates, since a null
            // one throws at the non-null assertion.
            binding.mapView.mapScene.removeMapMarkers(mMapMarkerList)
            mMapMarkerList.clear()
            for (i in it.indices) {
                val mapMarker = MapMarker(it[i].geoCoordinates!!, mapImage, anchor2D)
                binding.mapView.mapScene.addMapMarker(mapMarker)
                mMapMarkerList.add(mapMarker)
            }
        }
    }
    private fun addMarker(it:PoiItem) {
        val anchor2D = Anchor2D(0.5, 1.0)
        val mapImage = MapImageFactory.fromResource(resources, R.mipmap.poi_icon)
        // Both coordinates must be non-null; unlike addMarkerList, this adds to the existing
        // markers without clearing them.
        binding.mapView.camera.lookAt(GeoCoordinates(it.latitude!!,it.longitude!!))
        val mapMarker = MapMarker(GeoCoordinates(it.latitude!!,it.longitude!!), mapImage, anchor2D)
        binding.mapView.mapScene.addMapMarker(mapMarker)
        mMapMarkerList.add(mapMarker)
    }

    private fun initSearchBar(){
        binding.searchBar.setNoSearchButton()
        // Only the search action triggers a query, but returning true consumes every editor
        // action.
        binding.searchBar.editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.searchKeyword(v.text.toString(),searchType)
            }
            true
        }
        binding.searchBar.back.setOnClickListener {
            finish()
        }
        binding.searchBar.getmDelete().setImageResource(R.mipmap.nav_search_word_delete)
        // The search bar's back icon and delete icon both close the screen.
        binding.searchBar.getmDelete().setOnClickListener {
            finish()
        }
    }

    internal fun loadMapScene() {
        // Load a scene from the HERE SDK to render the map with a map scheme.
        binding.mapView.mapScene.loadScene(MapScheme.NORMAL_DAY) { mapError ->
            if (mapError == null) {
                // On a loaded scene the traffic button is re-synced. Then either the preset place
                // is shown with its dialog and marker, or the camera goes to the current position.
                binding.traffic.isSelected = MapUtils.toggleTrafficLayer(binding.mapView.mapScene)
                if (poiItem.address.isNotEmpty()){
                    val collectionItem = CollectionItem()
                    collectionItem.name = poiItem.name
                    collectionItem.uid = poiItem.id
                    collectionItem.latitude = poiItem.latitude.toString()
                    collectionItem.longitude = poiItem.longitude.toString()
                    collectionItem.address = poiItem.address
                    collectionItem.poiPhoneNumbers = listOf(poiItem.phone)
                    showPoiDialog(collectionItem)
                    addMarker(poiItem)
                }else{
                    launch({
                        lookAtCurrentPosition(binding.mapView.camera)
                    })
                }
                return@loadScene
            }
            // Reached only when loading failed.
            Log.d(TAG, "Loading map failed: mapError: " + mapError.name)
        }
        // Installed right away rather than in the load callback, so the listener exists even
        // before the scene finishes loading.
        binding.mapView.gestures.tapListener = TapListener {
            pickMapMarker(it)
        }
    }

    private fun pickMapMarker(touchPoint: Point2D) {
        // The pick area is a square centred on the tap with a half-side of 2 dp. At density 3.0
        // that is 6 px, giving a 12 x 12 px rectangle starting at (x - 6, y - 6).
        val radiusInPixel = 2.0
        val density = resources.displayMetrics.density
        val squareHC = radiusInPixel * density
        val rect = Rectangle2D(Point2D(touchPoint.x - squareHC, touchPoint.y - squareHC), Size2D(squareHC * 2, squareHC * 2))
        binding.mapView.pick(null, rect) {
            it?.let {
                // Only the first marker in the area is used. It is matched back to a result by
                // exact coordinate equality, and every matching place opens the dialog.
                val markerList = it.mapItems?.markers
                if (markerList.isNullOrEmpty()) return@let
                val mapMarker = markerList[0]
                adapter.data.forEach { place ->
                    if (place.geoCoordinates == mapMarker.coordinates){
                        val collectionItem = CollectionItem()
                        collectionItem.name = place.title
                        collectionItem.uid = place.id
                        collectionItem.latitude = place.geoCoordinates?.latitude.toString()
                        collectionItem.longitude = place.geoCoordinates?.longitude.toString()
                        collectionItem.address = place.address.addressText
                        if (place.details.contacts.isNotEmpty() && place.details.contacts[0].landlinePhones.isNotEmpty()){
                            collectionItem.poiPhoneNumbers = listOf(place.details.contacts[0].landlinePhones[0].phoneNumber)
                        }

                        showPoiDialog(collectionItem)
                    }
                }
            } ?: Log.d("MapPicking", "Pick operation failed.")
        }
    }

    /**
     * Supplies the ViewModel class for BaseVMActivity; inflateBinding below supplies the view
     * binding.
     */
    override fun bindViewModel(): Class<MapSearchListViewModel> {
        return MapSearchListViewModel::class.java
    }

    override fun inflateBinding(): MapSearchListFragmentBinding {
        return MapSearchListFragmentBinding.inflate(layoutInflater)
    }


    /**
     * Returns 21 empty PoiItem objects, since 0..20 includes both ends.
     */
    fun testData():List<PoiItem>{
        val placeList = mutableListOf<PoiItem>()

        for (i in 0..20){
            placeList.add(PoiItem())
        }
        return placeList
    }

    /**
     * Shared by addMarkerList and addMarker, and cleared only by addMarkerList.
     */
    var mMapMarkerList: MutableList<MapMarker> = ArrayList()

    /**
     * Row taps and map taps both read adapter.data, so it is the only source for matching markers
     * back to places.
     */
    private val adapter: BaseBindingAdapter<Place, MapSearchListItemBinding> = MapSearchListAdapter(this)

    fun getAdapter(): BaseBindingAdapter<Place, MapSearchListItemBinding> = adapter
    override fun onBackPressed() {
        poiDialogFragment.apply {
            // With the dialog showing and a non-empty keyword, Back only dismisses the dialog;
            // otherwise the default back handling runs.
            if (dialog?.isShowing == true && keyword.isNotEmpty()){
                dismiss()
                return
            }
        }
        super.onBackPressed()
    }

    override fun edgeToTop(): Boolean {
        return true
    }
}
