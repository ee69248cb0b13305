/*
 * Seeds the discover part of the stub server with hot words, types, articles, events and report
 * types, then walks two UI paths with Robolectric. The first starts at the discover tab's search,
 * taps the only hot word and reads the result pages. The second opens an article's detail page
 * directly, reports the article from the last item of its share sheet, and checks both the forward
 * and the report that reach the server. Started activities are caught from their recorded Intents
 * and built by hand, and idleUntil polls every asynchronous step before its checks.
 */
package cn.com.jallatec.module_discover

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.widget.ShareFragment
import cn.com.jallatec.module_discover.ui.GlobalSearchActivity
import cn.com.jallatec.module_discover.ui.GlobalSearchHistoryFragment
import cn.com.jallatec.module_discover.ui.GlobalSearchListFragment
import cn.com.jallatec.module_discover.ui.GlobalSearchResultFragment
import cn.com.jallatec.module_discover.ui.HomeFragment
import cn.com.jallatec.module_discover.ui.InfoDetailActivity
import cn.com.jallatec.module_discover.ui.InfoDetailFragment
import cn.com.jallatec.module_discover.ui.ReportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.DiscoverPart
import ui.CommunityTestSupport.account
import ui.CommunityTestSupport.idleUntil
import ui.CommunityTestSupport.row
import ui.CommunityTestSupport.server
import ui.CommunityTestSupport.showTab
import ui.CommunityTestSupport.signIn
import ui.CommunityTestSupport.signOut

/**
 * The discover search (a hot word opens the results: information and events holding it, with
 * their counts) and reporting an article from its detail's share sheet, which also counts a
 * forward.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverSearchAndReportTest {

    private val server = server()
    /**
     * A getter, so each use calls DiscoverPart.of on the server again instead of holding one
     * wrapper.
     */
    private val discover get() = DiscoverPart.of(server)

    @After
    fun signedOut() = signOut()

    @Test
    fun aHotWordListsTheInformationAndEventsHoldingIt() {
        discover.addHotWord("Kinabalu")
        discover.addType("310", "Travel", null)
        // The body is HTML with tags and an entity, which the row checks below expect as plain
        // text; the second article lacks the keyword and must not be listed.
        val article = discover.addArticle("310", "Kinabalu by night", "<p>Charging stops <b>on the way up</b>.</p><p>Bring a jacket &amp; water.</p>")
        discover.addArticle("310", "Penang bridge", "Traffic notes.")
        val now = System.currentTimeMillis()
        // 3_600_000 ms is one hour, so the event runs from one to two hours after now.
        val event = discover.addActivity("Kinabalu sunrise drive", "<p>Meet at <b>dawn</b> &amp; take water.</p>", "Kundasang", now + 3_600_000, now + 7_200_000)
        account(server, "60210000011")
        signIn(server, "60210000011")

        val home = showTab<HomeFragment>(R.navigation.navigation_discover)
        home.binding.actionSearch.performClick()
        lateinit var intent: Intent
        idleUntil("the search page") { shadowOf(home.requireActivity()).nextStartedActivity?.also { intent = it } != null }
        val search = Robolectric.buildActivity(GlobalSearchActivity::class.java, intent).setup().get()
        val host = search.supportFragmentManager.findFragmentById(R.id.nav_global_search) as NavHostFragment
        // Before any search the nav host shows the history page, which holds the hot words list.
        val history = host.childFragmentManager.primaryNavigationFragment as GlobalSearchHistoryFragment
        val hot = history.binding.hotSearchRv
        // Exactly one hot word was seeded, so one row is awaited; tapping row 0 then searches for
        // that word.
        idleUntil("the hot words") { hot.adapter!!.itemCount == 1 }
        hot.row(0).performClick()

        lateinit var pages: List<GlobalSearchListFragment>
        // The result page keeps its list pages as child fragments; all four must exist before any
        // of them is read.
        idleUntil("the result pages") {
            val result = host.childFragmentManager.primaryNavigationFragment as? GlobalSearchResultFragment
            pages = result?.childFragmentManager?.fragments?.filterIsInstance<GlobalSearchListFragment>().orEmpty()
            pages.size == 4
        }
        // Pages are told apart by their type field; type 2 is read through the information adapter
        // and type 3 through the activities adapter.
        val info = pages.first { it.type == 2 }
        val events = pages.first { it.type == 3 }
        idleUntil("the information found") { info.mInformationAdapter.data.isNotEmpty() }
        idleUntil("the events found") { events.mActivitiesAdapter.data.isNotEmpty() }
        // Only the article holding the keyword is listed, by id; the other article is left out.
        assertEquals(listOf(article), info.mInformationAdapter.data.map { it.id })
        assertEquals(listOf(event), events.mActivitiesAdapter.data.map { it.activityId })
        // The article's and the event's rows show their content as plain text, entities decoded.
        assertEquals("Charging stops on the way up. Bring a jacket & water.", info.binding.searchList.row(0).findViewById<TextView>(R.id.content).text.toString())
        assertEquals("Meet at dawn & take water.", events.binding.searchList.row(0).findViewById<TextView>(R.id.content).text.toString())
        // The information page's count shows the single match.
        assertEquals("1", info.binding.searchResultCount.text.toString())
    }

    @Test
    fun anArticleIsReportedFromItsShareSheet() {
        // Five report types with ids 1 to 5. The report page waits for all five, and row 1 is the
        // second, id 2, which is the reasonType checked at the end.
        for ((id, name) in listOf("1" to "Spam", "2" to "Abuse", "3" to "False", "4" to "Illegal", "5" to "Other")) {
            discover.addReportType(id, name)
        }
        discover.addType("320", "Tips", null)
        val article = discover.addArticle("320", "Buy followers here", "Cheap.")
        // The value account returns is what the server records as the user, in both the forward
        // and the report.
        val me = account(server, "60210000012")
        signIn(server, "60210000012")

        val app = RuntimeEnvironment.getApplication()
        // The detail page is opened straight from an Intent carrying the article id and
        // dynamicType "6", the same type later seen in the forward and the report.
        val intent = Intent(app, InfoDetailActivity::class.java).putExtra("dynamicId", article).putExtra("dynamicType", "6")
        val detail = Robolectric.buildActivity(InfoDetailActivity::class.java, intent).setup().get()
        val host = detail.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        lateinit var screen: InfoDetailFragment
        // Polls for the bound title, not just for the fragment, so the article has loaded before
        // the share button is pressed.
        idleUntil("the article") {
            (host.childFragmentManager.primaryNavigationFragment as? InfoDetailFragment)?.also { screen = it }
                ?.binding?.infoTitle?.text?.toString() == "Buy followers here"
        }
        screen.binding.ivShare.performClick()
        lateinit var sheet: ShareFragment
        idleUntil("the share sheet") {
            (screen.parentFragmentManager.findFragmentByTag("SHARE") as? ShareFragment)?.also { sheet = it }?.view != null
        }
        // The sheet's last item is Report.
        val items = sheet.requireView().findViewById<RecyclerView>(R.id.share_rv)
        // Pressing it records a forward on the server as userId:dynamicType:articleId, which the
        // next poll matches.
        items.row(items.adapter!!.itemCount - 1).performClick()
        idleUntil("the forward on the server") { discover.forwards().contains("$me:6:$article") }

        lateinit var reportIntent: Intent
        // Read from the detail activity's recorded Intents once the forward has been seen.
        idleUntil("the report page") { shadowOf(detail).nextStartedActivity?.also { reportIntent = it } != null }
        val report = Robolectric.buildActivity(ReportActivity::class.java, reportIntent).setup().get()
        idleUntil("the report types") { report.mTypeAdapter.data.size == 5 }
        // Row 1 is the second type, id 2; its check view is pressed rather than the row itself.
        report.binding.replyTypeList.row(1).findViewById<View>(R.id.type_check).performClick()
        // The title bar's right title submits the report.
        report.customBar!!.rightTitle!!.performClick()
        idleUntil("the report on the server") { discover.reports().isNotEmpty() }
        val sent = discover.reports().single()
        // The server received the user, the article, its type "6" and reason "2", in that order of
        // fields.
        assertEquals(listOf(me, article, "6", "2"), listOf(sent["userId"], sent["dynamicId"], sent["dynamicType"], sent["reasonType"]))
        // After sending, the page finishes itself.
        idleUntil("the report page to close") { report.isFinishing }
    }
}
