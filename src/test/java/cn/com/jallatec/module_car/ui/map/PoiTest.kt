package cn.com.jallatec.module_car.ui.map

import android.content.Intent
import cn.com.jallatec.module_base.entity.PoiItem
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_car.CarJobs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.CarMapPart
import ui.CommunityTestSupport.idleUntil
import ui.DrawnWindow

/**
 * A shared position opened on the map (route car/map/poi, as a message or a web page opens a
 * friend's position): the HERE engine names the place at that position, its panel shows it and
 * a marker stands on the position; the map's send-to-car button sends it to the car.
 */
@RunWith(RobolectricTestRunner::class)
class PoiTest {

    @Test
    fun sharedPositionShowsThePlaceThere() {
        // The extras RouterService.toPoiActivity(context, poi, true) puts for a shared position.
        val intent = Intent(RuntimeEnvironment.getApplication(), PoiActivity::class.java)
            .putExtra("poiItem", PoiItem(latitude = 3.1456, longitude = 101.6955))
            .putExtra("isFerryGuests", true)
        val activity = Robolectric.buildActivity(PoiActivity::class.java, intent).setup().get()

        val panel = activity.poiDialogFragment
        idleUntil("the place's panel") { panel.dialog?.isShowing == true }
        assertEquals("Central Market", panel.bd.poiName.text.toString())
        assertEquals(1, activity.mMapMarkerList.size)
        assertEquals(3.1456, activity.mMapMarkerList[0].coordinates.latitude, 1e-9)
    }

    @Test
    fun sendToCarButtonSendsThePlaceToTheCar() {
        val me = CarJobs.signedInWithVehicle("60155100004", "VINPOI00000000001")
        // The car home leaves the default vehicle as the current one.
        AppViewStore.instance.currentVin = me.vin
        val intent = Intent(RuntimeEnvironment.getApplication(), PoiActivity::class.java)
            .putExtra("poiItem", PoiItem(latitude = 3.1456, longitude = 101.6955))
            .putExtra("isFerryGuests", true)
        val activity = Robolectric.buildActivity(PoiActivity::class.java, intent).setup().visible().get()
        idleUntil("the place's panel") { activity.poiDialogFragment.getCollectionItem().uid.isNotEmpty() }

        DrawnWindow.tap(activity.binding.sendToCar)
        idleUntil("the place sent") { CarMapPart.of(me.server).sentToCar(me.userId).isNotEmpty() }
        val end = CarMapPart.of(me.server).sentToCar(me.userId)[0].getAsJsonObject("endPoi").getAsJsonObject("latLng")
        assertEquals(3.1456, end.get("latitude").asDouble, 1e-9)
    }
}
