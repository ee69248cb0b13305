/*
 * Opens the place pick through its router API and builds the activity from the intent the router
 * started. A click on the home page's search bar moves to the search page. Text typed there fills
 * the suggestion list. Clicking the first suggestion must finish the pick with RESULT_OK and a poi
 * extra that names that place.
 */
package cn.com.jallatec.module_car.ui.map

import android.app.Activity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.entity.PoiItem
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_car.CarJobs
import com.xiaojinzi.component.impl.Router
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The place pick (route car/map/poi_select, a post's or a schedule's place row): its search page
 * suggests the places a typed text finds, and the one tapped goes back to the caller.
 */
@RunWith(RobolectricTestRunner::class)
class PoiSelectTest {

    @Test
    fun aPlaceFoundByTheSearchGoesBackToTheCaller() {
        val app = RuntimeEnvironment.getApplication()
        // Under Robolectric, forward() leaves the started intent recorded on the application, and
        // the pick is built from that intent by hand.
        Router.withApi(RouterService::class.java).toPoiSelectActivity(app, PoiItem()).forward()
        val pick = Robolectric.buildActivity(PoiSelectActivity::class.java, CarJobs.idle("the place pick") { shadowOf(app).nextStartedActivity })
            .setup().get()
        val host = pick.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val home = CarJobs.idle("the pick's home page") { host.childFragmentManager.primaryNavigationFragment as? PoiSelectHomeFragment }
        home.binding.searchBar.performClick()

        // takeIf waits until the search page is resumed, not just current, before its views are
        // used.
        val search = CarJobs.idle("the search page") { (host.childFragmentManager.primaryNavigationFragment as? PoiSelectSearchFragment)?.takeIf { it.isResumed } }
        // No search action is sent: the suggestions follow the typed text alone.
        search.binding.searchBar.editText.setText("Central Market")
        CarJobs.idleUntil("the suggestions") { search.adapter.data.isNotEmpty() }
        val list: RecyclerView = search.binding.SuggestionPoiList
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The suggestion click must end the pick with RESULT_OK and hand back the tapped place as
        // the poi extra.
        assertEquals(Activity.RESULT_OK, shadowOf(pick).resultCode)
        assertEquals("Central Market", (shadowOf(pick).resultIntent.extras!!.get("poi") as PoiItem).name)
    }
}
