/*
 * Exercises the discover tab's information and events pages against the test server. It covers
 * articles grouped by type, a type's list with a like, an article's detail, and an event that is
 * wanted, signed up for and then listed under my activities. Other tests open an event detail
 * straight from an intent. They check that an ended event cannot be joined, that a refused sign-up
 * keeps the form open, and that the detail's more button leads to reporting. Each test seeds the
 * server, makes an account and signs in first, waits with idleUntil on server state or bound
 * views, and signs out after.
 */
package cn.com.jallatec.module_discover

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.entity.Articles
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.widget.ShareFragment
import cn.com.jallatec.module_discover.ui.ActivitiesDetailActivity
import cn.com.jallatec.module_discover.ui.ActivitiesListFragment
import cn.com.jallatec.module_discover.ui.ActivityRegisterActivity
import cn.com.jallatec.module_discover.ui.HomeFragment
import cn.com.jallatec.module_discover.ui.InfoDetailActivity
import cn.com.jallatec.module_discover.ui.InfoDetailFragment
import cn.com.jallatec.module_discover.ui.InfoFragment
import cn.com.jallatec.module_discover.ui.InfoListActivity
import cn.com.jallatec.module_discover.ui.ReportActivity
import cn.com.jallatec.module_discover.viewmodel.HomeViewModel
import cn.com.jallatec.module_info.ui.ActivitiesFragment
import cn.com.jallatec.module_info.ui.MyActivitiesActivity
import com.xiaojinzi.component.impl.Router
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.DiscoverPart
import ui.CommunityTestSupport.account
import ui.CommunityTestSupport.idleUntil
import ui.CommunityTestSupport.row
import ui.CommunityTestSupport.next
import ui.CommunityTestSupport.server
import ui.CommunityTestSupport.showTab
import ui.CommunityTestSupport.signIn
import ui.CommunityTestSupport.signOut
import ui.DrawnWindow.tap

/**
 * The discover tab's information page (articles by type, a type's list, an article's detail) and
 * events page (want-to, the detail, signing up, and the signed-up list under the me tab's
 * "my activities"; reporting an event from its detail's more button).
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverInfoAndActivitiesTest {

    /**
     * Built anew with each test instance, one per test method.
     */
    private val server = server()
    private val discover get() = DiscoverPart.of(server)

    @After
    fun signedOut() = signOut()

    @Test
    fun theInformationPageListsArticlesByTypeAndOpensOneInItsDetail() {
        discover.addType("300", "News", null)
        val id = discover.addArticle("300", "Launch day in Kuching", "<p>The new model arrives.</p>")
        val me = account(server, "60210000001")
        signIn(server, "60210000001")

        val home = showTab<HomeFragment>(R.navigation.navigation_discover)
        lateinit var info: InfoFragment
        idleUntil("the information page") {
            // The information page is a child of the home. It is kept once its loaded groups
            // include type 300.
            home.childFragmentManager.fragments.filterIsInstance<InfoFragment>().firstOrNull()?.also { info = it }
                ?.viewModel?.listTypeInfo?.value?.any { it.articles?.typeId == "300" } == true
        }
        // The group's index in the loaded list is used as its row in infoRv, so the two are taken
        // to line up.
        val row = info.viewModel.listTypeInfo.value!!.indexOfFirst { it.articles?.typeId == "300" }
        // The group's title bar opens that type's own list.
        info.binding.infoRv.row(row).findViewById<View>(R.id.rl_category_title).performClick()

        val list = next(home.requireActivity(), InfoListActivity::class.java)
        // The cast lets the data be read as Articles; the element type is not checked at run time.
        @Suppress("UNCHECKED_CAST")
        val articles = list.binding.rv.adapter as BaseBindingAdapter<Articles, *>
        idleUntil("the type's articles") { articles.data.isNotEmpty() }
        assertEquals(listOf("Launch day in Kuching"), articles.data.map { it.title })
        // Liking from the list row: the server records the signed-in account, then the row's data
        // shows one like.
        list.binding.rv.row(0).findViewById<View>(R.id.like_icon).performClick()
        idleUntil("the like on the server") { discover.articleLikes(id).contains(me) }
        idleUntil("the like shown") { articles.data[0].likesNum == "1" }
        // Tapping the row itself, not its icon, opens the detail.
        list.binding.rv.row(0).performClick()

        val detail = next(list, InfoDetailActivity::class.java)
        val host = detail.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        idleUntil("the article") {
            (host.childFragmentManager.primaryNavigationFragment as? InfoDetailFragment)
                ?.binding?.infoTitle?.text?.toString() == "Launch day in Kuching"
        }
        // The detail's view model holds this article, and visitNum reads 1 after this single
        // opening.
        assertEquals(id, detail.viewModel.infoDetailEntity.value!!.id)
        assertEquals("1", detail.viewModel.infoDetailEntity.value!!.visitNum)
    }

    @Test
    fun anEventIsWantedThenSignedUpForAndListedUnderMyActivities() {
        val now = System.currentTimeMillis()
        // Starts in 24 h (86,400,000 ms) and ends in 25 h (90,000,000 ms), so the row reads Not
        // started. The place is left empty.
        val id = discover.addActivity("Night ride to Genting", "<p>Meet at the gate.</p>", "", now + 86_400_000, now + 90_000_000)
        val me = account(server, "60210000002")
        signIn(server, "60210000002")

        val home = showTab<HomeFragment>(R.navigation.navigation_discover)
        lateinit var events: ActivitiesListFragment
        idleUntil("the events page") {
            // The events page is a child of the home. It is kept once the seeded event is in its
            // list.
            home.childFragmentManager.fragments.filterIsInstance<ActivitiesListFragment>().firstOrNull()?.also { events = it }
                ?.viewModel?.activitiesList?.value?.any { it.activityId == id } == true
        }
        // The event's index in the list serves as its adapter position, both for the row and for
        // the rebind below.
        val position = events.viewModel.activitiesList.value!!.indexOfFirst { it.activityId == id }
        val row = events.binding.rv.row(position)
        assertEquals("Not started", row.findViewById<android.widget.TextView>(R.id.activities_state).text.toString())
        // The join icon marks the want-to, after which the server lists this account among the
        // event's fans.
        row.findViewById<View>(R.id.join_icon).performClick()
        idleUntil("the want-to on the server") { discover.activityFans(id).contains(me) }
        // Bound again (scrolled off and back), the row keeps the want-to and its count.
        events.binding.rv.adapter!!.notifyItemChanged(position)
        // Half a second of main-looper time lets the rebind lay the row out again before it is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        val again = events.binding.rv.row(position)
        // After rebinding, the icon is still selected and the count is still 1, so both come from
        // the bound data and not only from the tap.
        assertTrue(again.findViewById<View>(R.id.join_icon).isSelected)
        assertEquals("1", again.findViewById<android.widget.TextView>(R.id.join_count).text.toString())

        again.performClick()
        val detail = next(home.requireActivity(), ActivitiesDetailActivity::class.java)
        idleUntil("the event") { detail.binding.tvTitle.text.toString() == "Night ride to Genting" }
        // Having wanted the event, the detail's join button reads the want-join text.
        assertEquals(detail.getString(R.string.activity_want_join), detail.binding.tvJoin.text.toString())
        detail.binding.tvJoin.performClick()

        val form = next(detail, ActivityRegisterActivity::class.java)
        form.binding.tvName.setText("Aminah")
        form.binding.tvMobilePhone.setText("60210000002")
        // The looper is idled so the typed name and number are taken in before the submit.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        form.customBar!!.rightTitle!!.performClick()
        // The server keeps each account's sign-up as the name and the number joined by a space.
        idleUntil("the sign-up on the server") { discover.joined(id)[me] == "Aminah 60210000002" }
        // An accepted sign-up closes the form.
        idleUntil("the form to close") { form.isFinishing }

        // The router call is expected to start MyActivitiesActivity from the home, which next()
        // then returns.
        Router.withApi(RouterService::class.java).toMyActivities(home.requireContext())
        val mine = next(home.requireActivity(), MyActivitiesActivity::class.java)
        lateinit var joined: ActivitiesFragment
        idleUntil("the signed-up list") {
            // My activities can hold several ActivitiesFragment pages. The one whose TYPE argument
            // is JOIN is the signed-up list, awaited until it has one row.
            mine.supportFragmentManager.fragments.filterIsInstance<ActivitiesFragment>()
                .firstOrNull { it.arguments?.getInt("TYPE") == ActivitiesFragment.JOIN }?.also { joined = it }
                ?.binding?.rv?.adapter?.itemCount == 1
        }
        val item = joined.binding.rv.row(0)
        assertEquals("Night ride to Genting", item.findViewById<android.widget.TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun anEndedEventCannotBeSignedUpFor() {
        val now = System.currentTimeMillis()
        // Started 25 h ago and ended 24 h ago, so the detail shows Ended.
        val id = discover.addActivity("Last year's meet", "", "Ipoh", now - 90_000_000, now - 86_400_000)
        account(server, "60210000003")
        signIn(server, "60210000003")

        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val intent = Intent(app, ActivitiesDetailActivity::class.java).putExtra("activityId", id)
        val detail = Robolectric.buildActivity(ActivitiesDetailActivity::class.java, intent).setup().get()
        idleUntil("the event") { detail.binding.tvTitle.text.toString() == "Last year's meet" }
        // The join button is disabled, and no sign-up reached the server.
        assertFalse(detail.binding.tvJoin.isEnabled)
        assertEquals("Ended", detail.binding.tvState.text.toString())
        assertTrue(discover.joined(id).isEmpty())
    }

    @Test
    fun aSignUpTheServerRefusesLeavesTheFormOpen() {
        val now = System.currentTimeMillis()
        val id = discover.addActivity("Morning drive", "", "Johor", now + 86_400_000, now + 90_000_000)
        account(server, "60210000005")
        signIn(server, "60210000005")

        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val intent = Intent(app, ActivitiesDetailActivity::class.java).putExtra("activityId", id)
        val detail = Robolectric.buildActivity(ActivitiesDetailActivity::class.java, intent).setup().get()
        idleUntil("the event") { detail.binding.tvTitle.text.toString() == "Morning drive" }
        detail.binding.tvJoin.performClick()

        val form = next(detail, ActivityRegisterActivity::class.java)
        // With the name left empty, the sign-up is refused. The view model's load state turns
        // ERROR and the form stays open with nothing stored on the server.
        form.binding.tvName.setText("")
        form.binding.tvMobilePhone.setText("60210000005")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        form.customBar!!.rightTitle!!.performClick()
        idleUntil("the refused sign-up") { form.viewModel.loadState.value == HomeViewModel.ERROR }
        assertFalse(form.isFinishing)
        assertTrue(discover.joined(id).isEmpty())
    }

    @Test
    fun anEventIsReportedFromTheMoreButtonOfItsDetail() {
        val now = System.currentTimeMillis()
        val id = discover.addActivity("Car wash meet", "", "Melaka", now + 86_400_000, now + 90_000_000)
        account(server, "60210000004")
        signIn(server, "60210000004")

        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val intent = Intent(app, ActivitiesDetailActivity::class.java).putExtra("activityId", id)
        val detail = Robolectric.buildActivity(ActivitiesDetailActivity::class.java, intent).setup().get()
        idleUntil("the event") { detail.binding.tvTitle.text.toString() == "Car wash meet" }
        // The title bar's right image opens the share sheet, found under tag SHARE in the
        // activity's own fragment manager.
        tap(detail.customBar!!.imgRight)
        lateinit var sheet: ShareFragment
        idleUntil("the share sheet") { (detail.supportFragmentManager.findFragmentByTag("SHARE") as? ShareFragment)?.also { sheet = it }?.view != null }
        val items = sheet.requireView().findViewById<RecyclerView>(R.id.share_rv)
        // The sheet's last item leads to the report page that next() waits for.
        tap(items.row(items.adapter!!.itemCount - 1))
        next(detail, ReportActivity::class.java)
    }
}
