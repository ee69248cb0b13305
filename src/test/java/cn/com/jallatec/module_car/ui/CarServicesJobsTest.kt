/*
 * Drives the car tab's service screens against a shared test server. Each test signs in a user
 * with a vehicle and adds its own manuals, dealers or colours through the user's car part. It
 * opens the screen with the intent a menu tap sends, then waits for lists to fill or pull-down
 * refreshes to finish before acting. Rows are reached in three ways: items reads an adapter's
 * data, row lays the list out so that view holders exist, and click calls an adapter's item
 * listener directly. The user-manual screen moves through fragments in a fixed order: vehicle,
 * then chapters, then sections, with search reached from the chapters' toolbar.
 */
package cn.com.jallatec.module_car.ui

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.entity.CapabilityEnum
import cn.com.jallatec.module_base.entity.ManualEntity
import cn.com.jallatec.module_base.entity.PoiInfo
import cn.com.jallatec.lib_util.ext.LocationHandler
import cn.com.jallatec.module_car.CarJobs
import cn.com.jallatec.module_car.CarJobs.find
import cn.com.jallatec.module_car.entity.ManualChapterItem
import cn.com.jallatec.module_car.entity.ManualChapterTextItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.eltera.acosdk.rvc.api.VehicleInfo
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.Vehicles
import ui.DrawnWindow

/**
 * The car tab's service entries: the user manual (vehicle, chapters, sections), the dealer list,
 * roadside rescue with the preferred dealer, and switching the vehicle's colour.
 */
@RunWith(RobolectricTestRunner::class)
class CarServicesJobsTest {

    @Test
    fun userManualOpensAChaptersSectionsAndItsSearch() {
        val me = CarJobs.signedInWithVehicle("60157000001", "VINMANUAL00000001", "D001X001Y009")
        // addManual returns the manual's id, which the chapters are attached to.
        val manual = me.part.addManual("Atlas SUV", "Owner's manual 2024", "")
        me.part.addChapter(manual, "Driving", "Cruise control", "Press SET to hold the speed.")
        // addChapter returns the chapter's id. After the chapter name come alternating section
        // names and texts, so this chapter has two sections.
        val chapter = me.part.addChapter(manual, "Lights", "Headlamps", "Turn the switch to AUTO.",
            "Fog lamps", "Pull the switch once.")

        val activity = Robolectric.buildActivity(UserManualActivity::class.java, CarJobs.tapMenu(CapabilityEnum.USER_MANUAL))
            .setup().visible().get()
        val cars = CarJobs.idle { activity.supportFragmentManager.find<UserManualSelectCarFragment>() }
        CarJobs.idleUntil("the manuals") { items<ManualEntity>(cars.binding.rvContent).isNotEmpty() }
        // single fails if more than one manual is listed, so the user must see only this vehicle's
        // manual.
        assertEquals("Atlas SUV", items<ManualEntity>(cars.binding.rvContent).single().matName)

        // Picking the manual replaces the vehicle list with its chapters.
        click(cars.binding.rvContent, 0)
        val type = CarJobs.idle { activity.supportFragmentManager.find<UserManualSelectTypeFragment>() }
        CarJobs.idleUntil("the chapters") { items<ManualChapterItem>(type.binding.rvContent).size == 2 }
        // Looks up the Lights chapter by id rather than assuming the order in which the server
        // lists chapters.
        val lights = items<ManualChapterItem>(type.binding.rvContent).indexOfFirst { it.chapterId == chapter }
        click(type.binding.rvContent, lights)

        val sections = CarJobs.idle { activity.supportFragmentManager.find<UserManualChapterFragment>() }
        CarJobs.idleUntil("the sections") { items<ManualChapterTextItem>(sections.binding.rvContent).size == 2 }
        // The sections must appear in the order they were added.
        assertEquals(listOf("Headlamps", "Fog lamps"), items<ManualChapterTextItem>(sections.binding.rvContent).map { it.name })

        // Back on the chapters, the toolbar's search icon opens the manual's keyword search.
        activity.onBackPressedDispatcher.onBackPressed()
        // Waits for the chapter fragment to be resumed again; its toolbar is then tapped on the
        // same instance kept from before.
        CarJobs.idleUntil("the chapters again") { type.isResumed }
        type.customBar!!.imgRight.performClick()
        CarJobs.idle("the keyword search") { activity.supportFragmentManager.find<ManualSearchMainFragment>() }
    }

    @Test
    fun manualSearchShowsResultsAfterTheScreenIsRecreated() {
        val me = CarJobs.signedInWithVehicle("60157000005", "VINMANUAL00000005", "D001X001Y009")
        val manual = me.part.addManual("Atlas SUV", "Owner's manual 2024", "")
        me.part.addChapter(manual, "Lights", "Headlamps", "Turn the switch to AUTO.")

        // The controller is kept rather than the activity, so the screen can be recreated later.
        // Every lookup goes through screen.get(), which returns the current instance.
        val screen = Robolectric.buildActivity(UserManualActivity::class.java, CarJobs.tapMenu(CapabilityEnum.USER_MANUAL))
            .setup().visible()
        val cars = CarJobs.idle { screen.get().supportFragmentManager.find<UserManualSelectCarFragment>() }
        CarJobs.idleUntil("the manuals") { items<ManualEntity>(cars.binding.rvContent).isNotEmpty() }
        click(cars.binding.rvContent, 0)
        val type = CarJobs.idle { screen.get().supportFragmentManager.find<UserManualSelectTypeFragment>() }
        CarJobs.idleUntil("the chapters") { items<ManualChapterItem>(type.binding.rvContent).isNotEmpty() }
        type.customBar!!.imgRight.performClick()
        search(CarJobs.idle("the keyword search") { screen.get().supportFragmentManager.find<ManualSearchMainFragment>() })

        // The screen is built again, as after a rotation, and the user searches once more.
        screen.recreate()
        search(CarJobs.idle("the keyword search again") { screen.get().supportFragmentManager.find<ManualSearchMainFragment>() })
    }

    @Test
    fun manualListRefreshEndsWhenTheListCannotBeHad() {
        val me = CarJobs.signedInWithVehicle("60157000006", "VINMANUAL00000006", "D001X001Y009")
        me.part.addManual("Atlas SUV", "Owner's manual 2024", "")
        val activity = Robolectric.buildActivity(UserManualActivity::class.java, CarJobs.tapMenu(CapabilityEnum.USER_MANUAL))
            .setup().visible().get()
        val cars = CarJobs.idle { activity.supportFragmentManager.find<UserManualSelectCarFragment>() }
        // Both the list and the end of the first refresh are awaited. Otherwise the refresh below
        // could start while the first one is still running.
        CarJobs.idleUntil("the manuals, refresh ended") {
            items<ManualEntity>(cars.binding.rvContent).isNotEmpty() && cars.binding.refresh.state == RefreshState.None
        }

        // The account signs in on another phone, so the server refuses the next pull-down refresh.
        me.server.accounts().login("60157000006", CarJobs.md5("abc12345"), "another-phone", "phone")
        cars.binding.refresh.autoRefresh()
        // Waiting for the state to leave None first means the next wait cannot pass on the state
        // from before the refresh began.
        CarJobs.idleUntil("the refresh started") { cars.binding.refresh.state != RefreshState.None }
        // The refresh must end even though the server refuses it, rather than spinning forever.
        CarJobs.idleUntil("the refresh ended") { cars.binding.refresh.state == RefreshState.None }
    }

    /**
     * Types a keyword, waits for the search button to become enabled, presses it, and then waits
     * for the result page.
     */
    private fun search(page: ManualSearchMainFragment) {
        page.binding.keyWord.setText("Head")
        CarJobs.idleUntil("search enabled") { page.binding.actionSearch.isEnabled }
        page.binding.actionSearch.performClick()
        // The result page is the child fragment tagged "result". It counts only once it is visible
        // and holds a chapter named Headlamps; the comparison with true turns any missing step
        // into a false.
        CarJobs.idleUntil("the result") {
            (page.childFragmentManager.findFragmentByTag("result") as ManualSearchResultFragment?)
                ?.takeIf { it.isVisible }?.adapter?.data?.any { it.chapterName == "Headlamps" } == true
        }
    }

    @Test
    fun dealerListShowsSalesDealersNearestFirstAndSetsThePreferredOne() {
        val me = CarJobs.signedInWithVehicle("60157000002", "VINDEALER00000002")
        me.part.addDealer("Far Sales", "1", 5.40, 102.90, "0311", "Far road")
        // The phone at 5.2, 102.7 is about 0.07 degrees from this dealer and about 0.28 from Far
        // Sales, so this one must come first. The category lists "1" and "1,2" include sales;
        // Paint Shop, with only "3", must not be listed.
        val near = me.part.addDealer("Near Sales", "1,2", 5.26, 102.73, "0322", "Near road")
        me.part.addDealer("Paint Shop", "3", 5.26, 102.73, "0333", "Paint road")
        // Location permission is granted before the screen starts, so the screen can read the
        // phone's position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The phone's position, where the app's location helper (made once per process) reads it.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 5.2; longitude = 102.7; time = System.currentTimeMillis() }
        shadowOf(LocationHandler.locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)

        val activity = Robolectric.buildActivity(DistributorActivity::class.java, CarJobs.tapMenu(CapabilityEnum.Dealer))
            .setup().visible().get()
        CarJobs.idleUntil("the dealers") { activity.adapter.data.isNotEmpty() }
        // Other tests' dealers share the stand-in server.
        val mine = setOf("Far Sales", "Near Sales", "Paint Shop")
        // The expected order means nearest first, with the non-sales dealer filtered out.
        assertEquals(listOf("Near Sales", "Far Sales"), activity.adapter.data.map { it.name }.filter { it in mine })

        // The first load must finish before a row is tapped.
        CarJobs.idleUntil("the refresh ended") { activity.binding.refresh.state == RefreshState.None }
        // The row is chosen by dealer id, since the list also holds other tests' dealers.
        row(activity.binding.rvContent, activity.adapter.data.indexOfFirst { it.id == near })
            .findViewById<View>(R.id.action_preferred).performClick()
        // Waits for the server to store the choice for this user and vehicle.
        CarJobs.idleUntil("the preferred dealer stored") { me.part.preferredDealer(me.userId, me.vin) == near }
        // The list reloads to show it; the user waits for that.
        CarJobs.idleUntil("the reload started") { activity.binding.refresh.state != RefreshState.None }
        CarJobs.idleUntil("the reload ended") { activity.binding.refresh.state == RefreshState.None }

        // The route to a dealer starts where the phone is.
        DrawnWindow.tap(row(activity.binding.rvContent, activity.adapter.data.indexOfFirst { it.id == near })
            .findViewById(R.id.action_route))
        // The route screen receives its start point in the extra "startPoi".
        val start = CarJobs.started(activity, "the route").extras!!.get("startPoi") as PoiInfo
        // Reads the position through the same helper the app uses; the route's start must match it
        // to within 1e-9 degrees.
        val here = runBlocking { LocationHandler.getLocation() }
        assertEquals(here.latitude, start.latitude!!, 1e-9)
        assertEquals(here.longitude, start.longitude!!, 1e-9)
    }

    @Test
    fun roadsideRescueSetsThePreferredDealer() {
        val me = CarJobs.signedInWithVehicle("60157000003", "VINRESCUE00000003")
        // The app's menu as the stand-in starts it (other tests share it), with roadside rescue.
        me.server.resources().setMenu("D001X001", "D001X001Y003", "D001X001Y004", "D001X001Y005", "D001X001Y006",
            "D001X001Y007", "D001X001Y008", "D001X001Y009", "D001X001Y010", "D001X001Y017")
        // The rescue list asks for the dealer category its view model starts with (sales, "1").
        val near = me.part.addDealer("Near Service", "1,2", 5.26, 102.73, "0322", "Near road")
        me.part.addDealer("Far Service", "1,2", 5.40, 102.90, "0311", "Far road")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

        val activity = Robolectric.buildActivity(OneClickRescueActivity::class.java, CarJobs.tapMenu(CapabilityEnum.MYDEALER))
            .setup().visible().get()
        CarJobs.idleUntil("the dealers, refresh ended") {
            activity.adapter.data.any { it.id == near } && activity.binding.refresh.state == RefreshState.None
        }
        // No preferred dealer is shown before one is chosen.
        assertEquals(View.GONE, activity.binding.layoutPreferredItem.visibility)
        row(activity.binding.rvContent, activity.adapter.data.indexOfFirst { it.id == near })
            .findViewById<View>(R.id.action_preferred).performClick()
        CarJobs.idleUntil("the preferred dealer shown") {
            activity.binding.layoutPreferredItem.visibility == View.VISIBLE
        }
        // The preferred block names the chosen dealer, and the server stores the same choice.
        assertEquals("Near Service", activity.binding.name.text.toString())
        assertEquals(near, me.part.preferredDealer(me.userId, me.vin))
    }

    @Test
    fun switchingColourSavesItForTheVehicle() {
        val me = CarJobs.signedInWithVehicle("60157000004", "VINCOLOR000000004")
        // This is the server's own record object, so the colour saved later can be read straight
        // from it.
        val vehicle = Vehicles.of(me.server).get(me.vin)
        // Colours are added for the vehicle's own mat and model codes, so the colour screen lists
        // exactly these two.
        me.part.addBodyColor(vehicle.matCode, vehicle.modelCode, "BC1", "White", "http://127.0.0.1/white.png", null)
        me.part.addBodyColor(vehicle.matCode, vehicle.modelCode, "BC2", "Red", "http://127.0.0.1/red.png", null)
        val (home, control) = CarJobs.carTab()

        // The plate on the control page opens the vehicle list; the default vehicle's row switches its colour.
        CarJobs.idle { control.childFragmentManager.find<ControlFragment>() }.binding.tvPlate.performClick()
        val list = Robolectric.buildActivity(VehicleManagerActivity::class.java, CarJobs.started(home, "the vehicles"))
            .setup().visible().get()
        val vehicles: RecyclerView = list.binding.vehicleList
        CarJobs.idleUntil("the vehicle") { items<VehicleInfo>(vehicles).isNotEmpty() }
        // The switch_color button of the default vehicle's row opens the colour screen; its intent
        // is taken by started below.
        row(vehicles, 0).findViewById<View>(R.id.switch_color).performClick()
        val activity = Robolectric.buildActivity(SwitchColorActivity::class.java, CarJobs.started(list, "switch colour"))
            .setup().visible().get()
        CarJobs.idleUntil("the colours") { activity.adapter.data.size == 2 }
        // Calls the adapter's item listener with a new View. Red is picked by its colour code, not
        // by its position.
        activity.adapter.getOnItemClickListener()!!.onItemClick(activity.adapter, View(activity),
            activity.adapter.data.indexOfFirst { it.colorCode == "BC2" })
        activity.binding.actionSave.performClick()
        // The record is read under the same lock as the vehicle records, because the server
        // changes it on another thread.
        CarJobs.idleUntil("the colour saved") { synchronized(Vehicles.of(me.server)) { vehicle.bodyColorCode == "BC2" } }
    }

    /**
     * Casts without a check. Any adapter that is not a BaseQuickAdapter makes this throw.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> items(rv: RecyclerView): List<T> = (rv.adapter as BaseQuickAdapter<T, *>).data

    /** The row at [position], laid out as the screen shows it. */
    private fun row(rv: RecyclerView, position: Int): View {
        // Gives the list a 1080 by 1920 layout so it creates view holders. Without it,
        // findViewHolderForAdapterPosition returns null and the call fails; only rows that fit in
        // that height can be reached.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Calls the item listener directly, with a new View, instead of touching a drawn row. The
     * listener must have been set.
     */
    private fun click(rv: RecyclerView, position: Int) {
        val adapter = rv.adapter as BaseQuickAdapter<*, *>
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(rv.context), position)
    }
}
