/*
 * Drives two discover flows under Robolectric against a stub server: a signed-in user's posted
 * moment is found by a keyword typed into the global search, and the post form's place row starts
 * the place picker. Each test signs an account in and shows the discover tab. It then catches the
 * Intent the tab records as started, builds that activity itself with Robolectric, and polls with
 * idleUntil until the fragments nested under its NavHostFragment are ready. The @After hook signs
 * out, so no session carries into the next test.
 */
package cn.com.jallatec.module_discover

import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.entity.PostMomentEntity
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_car.ui.map.PoiSelectActivity
import cn.com.jallatec.module_discover.model.DiscoverModel
import cn.com.jallatec.module_discover.ui.GlobalSearchActivity
import cn.com.jallatec.module_discover.ui.GlobalSearchListFragment
import cn.com.jallatec.module_discover.ui.GlobalSearchResultFragment
import cn.com.jallatec.module_discover.ui.HomeFragment
import cn.com.jallatec.module_discover.ui.PostMomentActivity
import cn.com.jallatec.module_discover.ui.PostMomentHomeFragment
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.CommunityPart
import ui.CommunityTestSupport.account
import ui.CommunityTestSupport.idleUntil
import ui.CommunityTestSupport.server
import ui.CommunityTestSupport.showTab
import ui.CommunityTestSupport.signIn
import ui.CommunityTestSupport.signOut
import ui.DrawnWindow.tap

/**
 * The discover tab's global search finds a moment (its field and button tapped on the drawn
 * window); a new moment's place row opens the place pick.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverSearchAndPlaceTest {

    /**
     * JUnit 4 makes a new instance for each test method, so server() is called once per test.
     */
    private val server = server()

    /**
     * Runs after every test, passed or failed, so a session left signed in cannot reach the next
     * test.
     */
    @After
    fun signedOut() = signOut()

    @Test
    fun globalSearchListsAMomentHoldingTheKeyword() {
        account(server, "60188000101")
        signIn(server, "60188000101")
        // Posts through the app's model rather than the UI; runBlocking waits for the suspend
        // call, so the moment is on the server before the search runs.
        runBlocking { DiscoverModel().postMoment(PostMomentEntity(content = "sunrise over Penang hill")) }
        // The last post on the stub server is taken as the one just made; the result check matches
        // this id rather than a row position.
        val id = CommunityPart.of(server).posts().last().id

        val home = showTab<HomeFragment>(R.navigation.navigation_discover)
        // The click only records a started Intent; Robolectric does not launch the search activity
        // by itself.
        home.binding.actionSearch.performClick()
        lateinit var intent: android.content.Intent
        // Polls until the tab's activity has recorded a started Intent and keeps it;
        // nextStartedActivity consumes the Intent, so it is read only here.
        idleUntil("the search page") { shadowOf(home.requireActivity()).nextStartedActivity?.also { intent = it } != null }
        // The controller is kept, not just the activity, so the screen can be recreated further
        // down.
        val screen = Robolectric.buildActivity(GlobalSearchActivity::class.java, intent).setup()
        val search = screen.get()
        val field = search.findViewById<EditText>(R.id.action_search)
        // The field is tapped on the drawn window before its text is set, in the order a user
        // would take.
        tap(field)
        field.setText("Penang")
        // The title bar's right-hand text is pressed to run the search with the field's text.
        tap(search.findViewById<TextView>(cn.com.jallatec.lib_ui.R.id.right_text))

        // A var, because after recreation the new activity has its own fragment manager, and found
        // reads host on every call.
        var host = search.supportFragmentManager.findFragmentById(R.id.nav_global_search) as NavHostFragment
        lateinit var community: GlobalSearchListFragment
        // A lambda, so each poll reads the current host. It takes the result page as the nav
        // host's primary fragment and picks its list page whose type is 1. It stores that page in
        // community and is true once the page's community adapter holds the posted id.
        val found = {
            val result = host.childFragmentManager.primaryNavigationFragment as? GlobalSearchResultFragment
            result?.childFragmentManager?.fragments?.filterIsInstance<GlobalSearchListFragment>()
                ?.firstOrNull { it.type == 1 }?.also { community = it }?.mCommunityAdapter?.data?.any { it.id == id } == true
        }
        idleUntil("the community results", found)
        // Results showing also means navigation moved to the result destination.
        assertEquals(R.id.nav_global_result, host.navController.currentDestination!!.id)
        // The row found by id carries the moment's full text as posted.
        assertEquals("sunrise over Penang hill", community.mCommunityAdapter.data.first { it.id == id }.content)

        // The screen made again (a configuration change) restores the result pages and their search.
        screen.recreate()
        // Rebinds host to the recreated activity's NavHostFragment, because the old one went with
        // the destroyed activity.
        host = screen.get().supportFragmentManager.findFragmentById(R.id.nav_global_search) as NavHostFragment
        idleUntil("the community results again", found)
    }

    @Test
    fun aNewMomentsPlaceRowOpensThePlacePick() {
        account(server, "60188000102")
        signIn(server, "60188000102")
        val home = showTab<HomeFragment>(R.navigation.navigation_discover)
        // Routes to the post page through the component router's API from the tab's context; the
        // started Intent is caught below, as for the search.
        Router.withApi(RouterService::class.java).toAddMoment(home.requireContext(), 1).forward()
        lateinit var intent: android.content.Intent
        idleUntil("the post page") { shadowOf(home.requireActivity()).nextStartedActivity?.also { intent = it } != null }
        val post = Robolectric.buildActivity(PostMomentActivity::class.java, intent).setup().get()
        val postHost = post.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        lateinit var form: PostMomentHomeFragment
        // The form is polled, because it is the primary fragment only once the nav graph's start
        // destination is in place.
        idleUntil("the post form") { (postHost.childFragmentManager.primaryNavigationFragment as? PostMomentHomeFragment)?.also { form = it } != null }

        // The place row lives in the form's footView rather than in its binding.
        form.footView.findViewById<ConstraintLayout>(R.id.location_layout).performClick()
        // The row starts the picker for a result, so the Intent comes from
        // nextStartedActivityForResult and its wrapped intent.
        idleUntil("the place pick") { shadowOf(post).nextStartedActivityForResult?.also { intent = it.intent } != null }
        val pick = Robolectric.buildActivity(PoiSelectActivity::class.java, intent).setup().get()
        val pickHost = pick.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The picker's own graph opens on its home destination.
        assertEquals(R.id.nav_poi_select_home, pickHost.navController.currentDestination!!.id)
    }
}
