package cn.com.jallatec.module_car.ui.map

import android.content.Intent
import cn.com.jallatec.module_base.entity.FenceInfo
import cn.com.jallatec.module_base.entity.PoiInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Editing a geofence (route car/map/fence_edit): it opens with the fence and its centre, and a
 * centre picked on the centre-pick screen (which returns to it with a new "fence_center")
 * becomes the fence's centre.
 */
@RunWith(RobolectricTestRunner::class)
class FenceEditTest {

    @Test
    fun pickedCentreReplacesTheFencesCentre() {
        val app = RuntimeEnvironment.getApplication()
        val fence = FenceInfo(name = "School", radius = "500", centerName = "Old centre")
        // The extras RouterService.toFenceEdit puts.
        val intent = Intent(app, FenceEditActivity::class.java)
            .putExtra("fence_center", PoiInfo("Merdeka Square", 3.1478, 101.6934, false)).putExtra("info", fence)
        val controller = Robolectric.buildActivity(FenceEditActivity::class.java, intent).setup()
        val activity = controller.get()
        assertEquals("School", activity.binding.fenceNameEt.text.toString())
        assertEquals("Merdeka Square", activity.binding.fenceCenterTv.text.toString())

        controller.newIntent(Intent(app, FenceEditActivity::class.java)
            .putExtra("fence_center", PoiInfo("Central Market", 3.1456, 101.6955, false)))
        assertEquals("Central Market", activity.binding.fenceCenterTv.text.toString())
        assertEquals("Central Market", activity.mFenceInfo.centerName)
        assertEquals("3.1456", activity.mFenceInfo.latitude)
    }
}
