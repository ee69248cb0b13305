/*
 * Runs under Robolectric and checks that a signed-in user's vehicle reaches the home-screen widget
 * once the car tab is opened. The widget's plate text is the sign that it arrived.
 */
package cn.com.jallatec.atlas

import android.appwidget.AppWidgetManager
import android.widget.TextView
import cn.com.jallatec.module_car.CarJobs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home-screen card: the car tab hands the vehicle it shows to the widget, which shows its plate. */
@RunWith(RobolectricTestRunner::class)
class AppWidgetTest {

    @Test
    fun theCarTabsVehicleReachesTheHomeScreenCard() {
        CarJobs.signedInWithVehicle("60159100001", "VINWIDGET00000001")
        val widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
        val id = widgets.createWidget(AppWidget::class.java, R.layout.app_widget)

        CarJobs.carTab()

        // The widget is updated after the tab opens, not inside carTab(). The label names the
        // awaited state, and the lambda checks the widget's current views for the vehicle's plate.
        CarJobs.idleUntil("the plate on the card") {
            widgets.getViewFor(id).findViewById<TextView>(R.id.plate_number).text.toString() == "WXY 1234"
        }
    }
}
