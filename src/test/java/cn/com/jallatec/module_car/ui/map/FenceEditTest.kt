/*
 * Tests how a fence's centre is replaced. The fence editor is opened through the router, as the
 * fence list does. Tapping its centre opens the centre-pick map; a search there opens the search
 * list, and tapping a found place sends an intent back to the editor. The test delivers that
 * intent to the editor it already has through newIntent, then checks that the name shown and the
 * fence's stored centre both changed.
 */
package cn.com.jallatec.module_car.ui.map

import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.module_base.entity.FenceInfo
import cn.com.jallatec.module_base.entity.PoiInfo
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
import ui.DrawnWindow

/**
 * Editing a geofence (route car/map/fence_edit): the fence's centre opens the centre-pick map,
 * whose search list (in centre-pick mode) hands the place tapped back to the editor as the fence's
 * new centre.
 */
@RunWith(RobolectricTestRunner::class)
class FenceEditTest {

    @Test
    fun pickedCentreReplacesTheFencesCentre() {
        val app = RuntimeEnvironment.getApplication()
        // Opened as a row of the fence list opens it.
        Router.withApi(RouterService::class.java).toFenceEdit(app,
            PoiInfo("Merdeka Square", 3.1478, 101.6934, false), FenceInfo(name = "School", radius = "500"))
        // The router call only starts an activity. The test waits for that intent and builds the
        // editor from it.
        val edit = Robolectric.buildActivity(FenceEditActivity::class.java, CarJobs.idle("the fence editor") { shadowOf(app).nextStartedActivity }).setup().visible()
        val activity = edit.get()
        assertEquals("School", activity.binding.fenceNameEt.text.toString())
        // The editor opens showing the place and fence it was given.
        assertEquals("Merdeka Square", activity.binding.fenceCenterTv.text.toString())

        DrawnWindow.tap(activity.binding.fenceCenterTv)
        val pick = Robolectric.buildActivity(FenceCenterPickActivity::class.java, CarJobs.started(activity, "the centre pick"))
            .setup().get()
        pick.binding.searchBar.editText.setText("Central Market")
        pick.binding.searchBar.searchTv.performClick()
        val search = Robolectric.buildActivity(MapSearchListActivity::class.java, CarJobs.started(pick, "the search list"))
            .setup().get()
        CarJobs.idleUntil("the places found") { search.getAdapter().data.isNotEmpty() }
        val list: RecyclerView = search.binding.searchList
        // The list is laid out so the first found place has a view holder to click.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The search list's result comes back as a new intent to the editor instance that already
        // exists, not as a new editor.
        edit.newIntent(CarJobs.started(search, "the fence editor again"))
        assertEquals("Central Market", activity.binding.fenceCenterTv.text.toString())
        assertEquals("Central Market", activity.mFenceInfo.centerName)
        // The new centre's latitude is taken from the place that was tapped, and the fence keeps
        // it as text.
        assertEquals("3.1456", activity.mFenceInfo.latitude)
    }
}
