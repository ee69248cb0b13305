/*
 * Runs the map search list under Robolectric three ways: a query typed in its search bar, a
 * keyword passed in the opening intent, and the map page's parking button, whose started intent
 * opens the list. Each test waits until the adapter's data is filled and forces the RecyclerView
 * to lay out so that rows exist. It then checks the titles, the distance text, the marker count or
 * the route intent started from a row.
 */
package cn.com.jallatec.module_car.ui.map

import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.entity.PoiInfo
import cn.com.jallatec.module_base.entity.PoiItem
import cn.com.jallatec.module_car.CarJobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.CommunityTestSupport.idleUntil
import ui.DrawnWindow

/**
 * The map search list (route car/map/search_list): a query typed in its search bar, or a category
 * button of the map, is answered by the HERE search engine, and each place found is a row with its
 * name, distance and address, and a marker on the map.
 */
@RunWith(RobolectricTestRunner::class)
class MapSearchTest {

    @Test
    fun typedQueryListsThePlacesFound() {
        // The extras RouterService.toMapSearchList puts for a search opened from the map's search bar.
        val intent = Intent(RuntimeEnvironment.getApplication(), MapSearchListActivity::class.java)
            .putExtra("keyword", "").putExtra("isPickFenceCenter", false).putExtra("mode", "fence")
            .putExtra("poiItem", PoiItem()).putExtra("searchType", 1)
        // Made visible so that the tap below reaches the edit text through the drawn window.
        val activity = Robolectric.buildActivity(MapSearchListActivity::class.java, intent).setup().visible().get()
        // Lets the work posted during setup finish before the tap.
        shadowOf(Looper.getMainLooper()).idle()

        val edit = activity.binding.searchBar.editText
        // Tapping through the drawn window shows that the search bar takes focus from a touch,
        // which setText alone would not prove.
        DrawnWindow.tap(edit)
        assertTrue(edit.isFocused)
        edit.setText("Tower")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list: RecyclerView = activity.binding.searchList
        idleUntil("search results") { activity.getAdapter().data.isNotEmpty() }

        val names = activity.getAdapter().data.map { it.title }
        // The query "Tower" must yield exactly one place, so the list holds one title.
        assertEquals(listOf("Petronas Twin Towers"), names)
        // Without measure and layout no holder exists at position 0 and the !! below throws.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Petronas Twin Towers", row.findViewById<TextView>(R.id.poi_name).text.toString())
        // The distance is only checked to be non-empty, since its value depends on the current
        // position.
        assertTrue(row.findViewById<TextView>(R.id.poi_distance).text.isNotEmpty())
        // The single result puts a single marker on the map.
        assertEquals(1, activity.mMapMarkerList.size)
    }

    @Test
    fun routeTextOfAPlaceOpensItsRoute() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MapSearchListActivity::class.java)
            .putExtra("keyword", "Tower").putExtra("isPickFenceCenter", false).putExtra("mode", "fence")
            .putExtra("poiItem", PoiItem()).putExtra("searchType", 1)
        val activity = Robolectric.buildActivity(MapSearchListActivity::class.java, intent).setup().visible().get()
        idleUntil("search results") { activity.getAdapter().data.isNotEmpty() }

        val list: RecyclerView = activity.binding.searchList
        // The route text is looked up inside the laid-out first row when the tap is made.
        DrawnWindow.tap(activity.window.decorView) { list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.route_tv) }
        // The tap starts the route page, whose destinationPoi extra must be the tapped place.
        val route = CarJobs.started(activity, "the route").extras!!.get("destinationPoi") as PoiInfo
        assertEquals("Petronas Twin Towers", route.name)
    }

    @Test
    fun categoryButtonListsThePlacesOfThatCategory() {
        val map = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        val host = map.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val page = CarJobs.idle("the map page") { host.childFragmentManager.primaryNavigationFragment as? MapFragment }
        // Robolectric does not launch started activities itself, so the intent the button started
        // is taken and the search list is built from it.
        page.binding.parkingLot.performClick()

        val activity = Robolectric.buildActivity(MapSearchListActivity::class.java, CarJobs.started(map, "the search list"))
            .setup().get()
        idleUntil("search results") { activity.getAdapter().data.isNotEmpty() }
        // The titles are sorted before comparing, so the check does not rest on the order the rows
        // arrive in.
        assertEquals(
            listOf("Berjaya Times Square", "KL Sentral Station", "Mid Valley Megamall", "Pavilion Kuala Lumpur", "Suria KLCC"),
            activity.getAdapter().data.map { it.title }.sorted()
        )
        val list: RecyclerView = activity.binding.searchList
        // A 4000 px tall layout gives all five rows a holder, so positions 0 to 4 are all found.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        for (i in 0 until 5) {
            val distance = list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.poi_distance)
            assertTrue(distance.text.isNotEmpty())
        }
    }
}
