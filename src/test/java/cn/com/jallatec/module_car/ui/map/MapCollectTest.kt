/*
 * Drives two collect flows through Robolectric against the stub server. The first types a query in
 * the search list, opens the first result's panel, presses collect and then reads the saved places
 * back from CarMapPart. The second seeds a place in CarMapPart and opens the map's collection
 * page. It then switches to the edit list, ticks and deletes the row, and waits until the server
 * holds none. Each test signs in its own mobile and vehicle and makes that vehicle current before
 * any screen opens.
 */
package cn.com.jallatec.module_car.ui.map

import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.entity.PoiItem
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_car.CarJobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.CarMapPart
import ui.CommunityTestSupport
import ui.DrawnWindow

/**
 * Collecting a place: a search result opened in the POI panel is saved as a favourite of the
 * signed-in user's current car, and the panel's collect button then shows it collected. The map's
 * collection page lists it; its edit list ticks and deletes it.
 */
@RunWith(RobolectricTestRunner::class)
class MapCollectTest {

    @Test
    fun collectingASearchResultSavesIt() {
        val me = CarJobs.signedInWithVehicle("60155100001", "VINMAP00000000001")
        // The car home leaves the default vehicle as the current one.
        AppViewStore.instance.currentVin = me.vin

        // An empty keyword leaves the query to the search bar below.
        val intent = Intent(RuntimeEnvironment.getApplication(), MapSearchListActivity::class.java)
            .putExtra("keyword", "").putExtra("isPickFenceCenter", false).putExtra("mode", "fence")
            .putExtra("poiItem", PoiItem()).putExtra("searchType", 1)
        val activity = Robolectric.buildActivity(MapSearchListActivity::class.java, intent).setup().get()
        activity.binding.searchBar.editText.setText("KL Sentral")
        // Firing IME_ACTION_SEARCH on the editor starts the search as the keyboard's search key
        // would, with no soft keyboard needed.
        activity.binding.searchBar.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        CommunityTestSupport.idleUntil("search results") { activity.getAdapter().data.isNotEmpty() }

        val list: RecyclerView = activity.binding.searchList
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // this layout findViewHolderForAdapterPosition returns null and the !! throws.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Runs the work the row click posted before the panel is looked at.
        shadowOf(Looper.getMainLooper()).idle()
        val panel = activity.poiDialogFragment
        CommunityTestSupport.idleUntil("the POI panel") { panel.dialog?.isShowing == true }
        assertEquals("KL Sentral Station", panel.bd.poiName.text.toString())
        // Waiting for collectState to hold a value means the collected check has answered, so the
        // unselected button below reflects that answer rather than the state before loading.
        CommunityTestSupport.idleUntil("the collected state") { activity.viewModel.collectState.value != null }
        assertTrue(!panel.bd.collect.isSelected)

        panel.bd.collect.performClick()
        // Polling for the selected state before reading the server keeps the server read after the
        // save request.
        CommunityTestSupport.idleUntil("the place saved") { panel.bd.collect.isSelected }
        // The saved record is read as JSON; its vin must be the vehicle made current above, which
        // ties the place to that car.
        val saved = CarMapPart.of(me.server).places(me.userId)
        assertEquals(1, saved.size)
        assertEquals("KL Sentral Station", saved[0].get("name").asString)
        assertEquals("VINMAP00000000001", saved[0].get("vin").asString)
    }

    @Test
    fun aCollectedPlaceIsTickedAndDeleted() {
        val me = CarJobs.signedInWithVehicle("60155100005", "VINMAP00000000002")
        AppViewStore.instance.currentVin = me.vin
        // The place is seeded straight into the stub server with its id, name and coordinates, so
        // the collection page has exactly one row to load.
        CarMapPart.of(me.server).addPlace(me.userId, me.vin, "here:kl-sentral", "KL Sentral Station", 3.1340, 101.6865)
        // Made visible, unlike in the first test, because the taps below go through the drawn
        // window.
        val map = Robolectric.buildActivity(MapActivity::class.java).setup().visible().get()
        val host = map.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val page = CarJobs.idle("the map page") { host.childFragmentManager.primaryNavigationFragment as? MapFragment }

        DrawnWindow.tap(page.binding.collection)
        // takeIf holds the wait until the single seeded place is loaded, not merely until the
        // collection page is current.
        CarJobs.idle("the collected place") { (host.childFragmentManager.primaryNavigationFragment as? MapCollectionFragment)?.takeIf { it.adapter.data.size == 1 } }
        // The title bar's right image leads to the edit list.
        map.customBar!!.imgRight!!.performClick()
        val edit = CarJobs.idle("the edit list") { host.childFragmentManager.primaryNavigationFragment as? MapCollectionEditFragment }
        // The row is given as a lambda, so it is looked up when the tap is made.
        DrawnWindow.tap(map.window.decorView) { edit.binding.collectionList.getChildAt(0) }
        assertTrue(edit.adapter.data[0].isSelected)
        DrawnWindow.tap(edit.binding.collectionDelete)
        // The confirmation is searched among the fragments of the edit page's parent manager; its
        // right button confirms the delete.
        CarJobs.idle("the confirmation") { edit.parentFragmentManager.fragments.firstOrNull { it is DefaultConfirmDialog } as DefaultConfirmDialog? }
            .bd.rightTv.performClick()

        // The delete is checked on the server by polling until the user's place list is empty.
        CommunityTestSupport.idleUntil("the place deleted") { CarMapPart.of(me.server).places(me.userId).isEmpty() }
    }
}
