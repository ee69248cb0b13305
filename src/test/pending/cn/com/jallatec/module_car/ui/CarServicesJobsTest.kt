package cn.com.jallatec.module_car.ui

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.module_base.entity.CapabilityEnum
import cn.com.jallatec.module_base.entity.ManualEntity
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_car.CarJobs
import cn.com.jallatec.module_car.CarJobs.find
import cn.com.jallatec.module_car.entity.ManualChapterItem
import cn.com.jallatec.module_car.entity.ManualChapterTextItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xiaojinzi.component.impl.Router
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.Vehicles

/**
 * The car tab's service entries: the user manual (vehicle, chapters, sections), the dealer list,
 * roadside rescue with the preferred dealer, and switching the vehicle's colour.
 */
@RunWith(RobolectricTestRunner::class)
class CarServicesJobsTest {

    @Test
    fun userManualOpensAChaptersSections() {
        val me = CarJobs.signedInWithVehicle("60157000001", "VINMANUAL00000001", "D001X001Y009")
        val manual = me.part.addManual("Atlas SUV", "Owner's manual 2024", "")
        me.part.addChapter(manual, "Driving", "Cruise control", "Press SET to hold the speed.")
        val chapter = me.part.addChapter(manual, "Lights", "Headlamps", "Turn the switch to AUTO.",
            "Fog lamps", "Pull the switch once.")

        val activity = Robolectric.buildActivity(UserManualActivity::class.java, CarJobs.tapMenu(CapabilityEnum.USER_MANUAL))
            .setup().visible().get()
        val cars = CarJobs.idle { activity.supportFragmentManager.find<UserManualSelectCarFragment>() }
        CarJobs.idleUntil("the manuals") { items<ManualEntity>(cars.binding.rvContent).isNotEmpty() }
        assertEquals("Atlas SUV", items<ManualEntity>(cars.binding.rvContent).single().matName)

        click(cars.binding.rvContent, 0)
        val type = CarJobs.idle { activity.supportFragmentManager.find<UserManualSelectTypeFragment>() }
        CarJobs.idleUntil("the chapters") { items<ManualChapterItem>(type.binding.rvContent).size == 2 }
        val lights = items<ManualChapterItem>(type.binding.rvContent).indexOfFirst { it.chapterId == chapter }
        click(type.binding.rvContent, lights)

        val sections = CarJobs.idle { activity.supportFragmentManager.find<UserManualChapterFragment>() }
        CarJobs.idleUntil("the sections") { items<ManualChapterTextItem>(sections.binding.rvContent).size == 2 }
        assertEquals(listOf("Headlamps", "Fog lamps"), items<ManualChapterTextItem>(sections.binding.rvContent).map { it.name })
    }

    @Test
    fun dealerListShowsSalesDealersNearestFirst() {
        val me = CarJobs.signedInWithVehicle("60157000002", "VINDEALER00000002")
        me.part.addDealer("Far Sales", "1", 5.40, 102.90, "0311", "Far road")
        me.part.addDealer("Near Sales", "1,2", 5.26, 102.73, "0322", "Near road")
        me.part.addDealer("Paint Shop", "3", 5.26, 102.73, "0333", "Paint road")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

        val activity = Robolectric.buildActivity(DistributorActivity::class.java, CarJobs.tapMenu(CapabilityEnum.Dealer))
            .setup().visible().get()
        CarJobs.idleUntil("the dealers") { activity.adapter.data.isNotEmpty() }
        assertEquals(listOf("Near Sales", "Far Sales"), activity.adapter.data.map { it.name })
    }

    @Test
    fun roadsideRescueSetsThePreferredDealer() {
        val me = CarJobs.signedInWithVehicle("60157000003", "VINRESCUE00000003")
        me.server.resources().setMenu("D001X001", "D001X001Y006", "D001X001Y017")
        val near = me.part.addDealer("Near Service", "2", 5.26, 102.73, "0322", "Near road")
        me.part.addDealer("Far Service", "2", 5.40, 102.90, "0311", "Far road")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

        val activity = Robolectric.buildActivity(OneClickRescueActivity::class.java, CarJobs.tapMenu(CapabilityEnum.MYDEALER))
            .setup().visible().get()
        CarJobs.idleUntil("the dealers") { activity.adapter.data.size == 2 }
        val position = activity.adapter.data.indexOfFirst { it.id == near }
        activity.adapter.getOnItemChildClickListener()!!.onItemChildClick(activity.adapter,
            View(activity).apply { id = cn.com.jallatec.module_base.R.id.action_preferred }, position)
        CarJobs.idleUntil("the preferred dealer") { me.part.preferredDealer(me.userId, me.vin) == near }
    }

    @Test
    fun switchingColourSavesItForTheVehicle() {
        val me = CarJobs.signedInWithVehicle("60157000004", "VINCOLOR000000004")
        val vehicle = Vehicles.of(me.server).get(me.vin)
        me.part.addBodyColor(vehicle.matCode, vehicle.modelCode, "BC1", "White", "http://127.0.0.1/white.png", null)
        me.part.addBodyColor(vehicle.matCode, vehicle.modelCode, "BC2", "Red", "http://127.0.0.1/red.png", null)
        val (home, _) = CarJobs.carMenu(CapabilityEnum.Dealer)

        Router.withApi(RouterService::class.java).toSwitchColor(home, vehicle.matCode, "BC1", vehicle.modelCode)
        val activity = Robolectric.buildActivity(SwitchColorActivity::class.java, CarJobs.started(home, "switch colour"))
            .setup().visible().get()
        CarJobs.idleUntil("the colours") { activity.adapter.data.size == 2 }
        activity.adapter.getOnItemClickListener()!!.onItemClick(activity.adapter, View(activity),
            activity.adapter.data.indexOfFirst { it.colorCode == "BC2" })
        activity.binding.actionSave.performClick()
        CarJobs.idleUntil("the colour saved") { synchronized(Vehicles.of(me.server)) { vehicle.bodyColorCode == "BC2" } }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> items(rv: RecyclerView): List<T> = (rv.adapter as BaseQuickAdapter<T, *>).data

    private fun click(rv: RecyclerView, position: Int) {
        val adapter = rv.adapter as BaseQuickAdapter<*, *>
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(rv.context), position)
    }
}
