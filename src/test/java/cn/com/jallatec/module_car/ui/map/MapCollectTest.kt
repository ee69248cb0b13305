package cn.com.jallatec.module_car.ui.map

import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.entity.PoiItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.CarMapPart
import stubserver.Vehicles
import ui.CommunityTestSupport

/**
 * Collecting a place: a search result opened in the POI panel is saved as a favourite of the
 * signed-in user's current car, and the panel's collect button then shows it collected.
 */
@RunWith(RobolectricTestRunner::class)
class MapCollectTest {

    @Test
    fun collectingASearchResultSavesIt() {
        val server = CommunityTestSupport.server()
        val userId = CommunityTestSupport.account(server, "60155100001")
        CommunityTestSupport.signIn(server, "60155100001")
        Vehicles.of(server).add(userId, "VINMAP00000000001", "WMP 1", "A001X001Y010-RDU")
        // The car home leaves the default vehicle as the current one.
        AppViewStore.instance.currentVin = "VINMAP00000000001"

        val intent = Intent(RuntimeEnvironment.getApplication(), MapSearchListActivity::class.java)
            .putExtra("keyword", "").putExtra("isPickFenceCenter", false).putExtra("mode", "fence")
            .putExtra("poiItem", PoiItem()).putExtra("searchType", 1)
        val activity = Robolectric.buildActivity(MapSearchListActivity::class.java, intent).setup().get()
        activity.binding.searchBar.editText.setText("KL Sentral")
        activity.binding.searchBar.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        CommunityTestSupport.idleUntil("search results") { activity.getAdapter().data.isNotEmpty() }

        val list: RecyclerView = activity.binding.searchList
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val panel = activity.poiDialogFragment
        CommunityTestSupport.idleUntil("the POI panel") { panel.dialog?.isShowing == true }
        assertEquals("KL Sentral Station", panel.bd.poiName.text.toString())
        CommunityTestSupport.idleUntil("the collected state") { activity.viewModel.collectState.value != null }
        assertTrue(!panel.bd.collect.isSelected)

        panel.bd.collect.performClick()
        CommunityTestSupport.idleUntil("the place saved") { panel.bd.collect.isSelected }
        val saved = CarMapPart.of(server).places(userId)
        assertEquals(1, saved.size)
        assertEquals("KL Sentral Station", saved[0].get("name").asString)
        assertEquals("VINMAP00000000001", saved[0].get("vin").asString)
    }
}
