package cn.com.jallatec.atlas

import android.app.NotificationManager
import android.content.Context
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.util.parseRouterPath
import cn.com.jallatec.module_car.CarJobs
import com.blankj.utilcode.util.Utils
import com.eltera.acosdk.push.impl.HiveClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.Vehicles
import ui.CommunityTestSupport
import ui.MainActivity

/**
 * The vehicle side's pushes reach the signed-in user's phone (its push device, registered by the
 * app's start): a notification is posted, and tapping it opens the home screen with the message,
 * whose route the home screen sends on; an in-app service reminder opens the MQI dialog over the
 * screen in front.
 */
@RunWith(RobolectricTestRunner::class)
class VehiclePushTest {

    /** No stored user is left for the next test's app start to reload. */
    @After
    fun signedOut() = CommunityTestSupport.signOut()

    @Test
    fun serviceReminderIsPostedAndItsTapRoutesToTheMqiPage() {
        val me = CarJobs.signedInWithVehicle("60159300001", "VINPUSHNOTE000001")
        deliver(me) { it.remind(me.vin, "VEHICLE_SERVICE_REMINDER", "Service due", "Book your 10,000 km service", false) }

        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = CarJobs.idle("the notification") {
            shadowOf(manager).allNotifications.firstOrNull { it.extras.getString("android.title") == "Service due" }
        }
        // The tap: the system opens the activity that takes the notification's intent.
        val tapped = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(tapped, 0)!!.activityInfo.name)
        // MainActivity sends the route of the message's extras on (RouterFilterActivity).
        assertEquals("/car/mqi", tapped.extras!!.parseRouterPath())
    }

    @Test
    fun inAppServiceReminderOpensTheMqiDialog() {
        val me = CarJobs.signedInWithVehicle("60159300002", "VINPUSHINAPP00002")
        // Utils (blankj), which tells the app the screen in front, keeps the first application it
        // sees; the test JVM makes one per test (a phone one per process).
        Utils.init(RuntimeEnvironment.getApplication())
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        deliver(me) { it.remind(me.vin, "MQI_REMINDER", "Quality campaign", "A free check applies to your vehicle", true) }

        val dialog = CarJobs.idle("the MQI dialog") { home.mqiDialog?.takeIf { it.isAdded } as DefaultConfirmDialog? }
        assertEquals("Quality campaign", dialog.bd.tvTopTitle.text.toString())
        assertEquals("A free check applies to your vehicle", dialog.bd.tvTitle.text.toString())
    }

    /** The vehicle side queues pushes ([send]); the broker hands them to the phone's push device. */
    private fun deliver(me: CarJobs.Signed, send: (Vehicles) -> Unit) {
        val vehicles = Vehicles.of(me.server)
        CarJobs.idleUntil("push device registered") { vehicles.devicesOf(me.userId).isNotEmpty() }
        send(vehicles)
        val pushes = vehicles.takePushes()
        CarJobs.idleUntil("pushes delivered") { pushes.all { HiveClient.getInstance().deliver(it.topic, it.payload) } }
    }
}
