/*
 * Covers the me tab's help centre and its category and question pages, the address book's web
 * page, and a holiday in the schedule calendar. Tests sign in through signedIn against
 * InfoTestSupport's server, show the info navigation's home, click a row, and take the started
 * activity from next. Help-centre tests first seed a question type and post a question through the
 * discover model, so the categories, hot list and search have data. Each later screen is reached
 * through its NavHostFragment's primary fragment and polled with idleUntil; the calendar test runs
 * at a fixed phone-sized configuration so the day's list is laid out where it can be pressed.
 */
package cn.com.jallatec.module_info

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.core.web.core.BaseWebView
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.entity.PostMomentEntity
import cn.com.jallatec.module_base.web.WebActivity
import cn.com.jallatec.module_discover.model.DiscoverModel
import cn.com.jallatec.module_info.adapter.HotQuestionAdapter
import cn.com.jallatec.module_info.adapter.QuestionCategoryAdapter
import cn.com.jallatec.module_info.ui.HomeFragment
import cn.com.jallatec.module_info.ui.MyScheduleActivity
import cn.com.jallatec.module_info.ui.help.HelpCenterActivity
import cn.com.jallatec.module_info.ui.help.HelpCenterCategoryListFragment
import cn.com.jallatec.module_info.ui.help.HelpCenterMainFragment
import cn.com.jallatec.module_info.ui.help.HelpCenterQuestionDetailsFragment
import cn.com.jallatec.module_info.ui.schedule.CalendarFragment
import cn.com.jallatec.module_info.viewmodel.MyScheduleViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubserver.QuestionPart
import ui.CommunityTestSupport.idleUntil
import ui.CommunityTestSupport.next
import ui.CommunityTestSupport.row
import ui.CommunityTestSupport.showTab
import ui.CommunityTestSupport.signOut
import ui.CommunityTestSupport.signedIn
import ui.DrawnWindow

/** The "me" tab's help centre, the backend's web pages it opens, and holidays in the schedule's calendar. */
@RunWith(RobolectricTestRunner::class)
class HelpPagesAndHolidaysTest {

    /**
     * The server comes from InfoTestSupport, while sign-in, polling and sign-out come from
     * CommunityTestSupport.
     */
    private val server = InfoTestSupport.server()

    @After
    fun signedOut() = signOut()

    /**
     * Shows the home fragment of the info navigation graph, the tab these tests call the me tab.
     */
    private fun meTab(): HomeFragment = showTab(R.navigation.navigation_info)

    /** Signs in, asks [question] in a new category [type], and opens the help centre from the me tab. */
    private fun helpCentre(mobile: String, typeId: String, type: String, question: String): HelpCenterActivity {
        // Signs in before seeding, so the question below is posted with a session.
        signedIn(server, mobile)
        QuestionPart.of(server).addType(typeId, type)
        // runBlocking returns only after the question is posted, so the help centre's first load
        // can see it.
        runBlocking { DiscoverModel().postQuestion(PostMomentEntity(content = question, questionType = typeId)) }
        val home = meTab()
        home.binding.helpCenterLayout.performClick()
        return next(home.requireActivity(), HelpCenterActivity::class.java)
    }

    /**
     * An extension property, so each read looks the NavHostFragment up again in the activity's
     * fragment manager.
     */
    private val HelpCenterActivity.host get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    @Test
    fun helpCentreShowsCategoriesAndHotQuestionsAndFindsAQuestion() {
        val help = helpCentre("60280000001", "1300", "Wipers", "How do I change the wiper blades?")
        val host = help.host
        val main = host.childFragmentManager.primaryNavigationFragment as HelpCenterMainFragment
        val categories = main.binding.questionCategoryList.adapter as QuestionCategoryAdapter
        val hot = main.binding.questionHotList.adapter as HotQuestionAdapter
        // Both lists load on their own; the poll waits until the new category and its question are
        // in them.
        idleUntil("the categories and hot questions") {
            categories.data.any { it.name == "Wipers" } && hot.data.any { it.title == "How do I change the wiper blades?" }
        }

        // An upper-case query against a lower-case title: the search is expected to match
        // regardless of case.
        help.binding.actionSearch.setText("WIPER BLADES")
        // The search runs on the IME search action, not on a change of text.
        help.binding.actionSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        idleUntil("the question found") {
            // The activity view model's result list must hold just that one title.
            help.viewModel.qAList.value?.map { it.title } == listOf("How do I change the wiper blades?")
        }
        // A search also moves the nav host to its result destination.
        assertEquals(R.id.nav_help_center_search_result, host.navController.currentDestination?.id)
    }

    @Test
    fun aCategoryListsItsQuestionsByTitleAndOpensOneOnItsPage() {
        val host = helpCentre("60280000004", "1301", "Lights", "How do I switch on the fog lights?").host
        val main = host.childFragmentManager.primaryNavigationFragment as HelpCenterMainFragment
        val categories = main.binding.questionCategoryList.adapter as QuestionCategoryAdapter
        idleUntil("the category") { categories.data.any { it.name == "Lights" } }
        // The category's row index is looked up by name rather than assumed.
        DrawnWindow.tap(main.binding.questionCategoryList.row(categories.data.indexOfFirst { it.name == "Lights" }))

        idleUntil("the category's page") { host.childFragmentManager.primaryNavigationFragment is HelpCenterCategoryListFragment }
        val list = host.childFragmentManager.primaryNavigationFragment as HelpCenterCategoryListFragment
        idleUntil("its question") { (list.binding.rv.adapter as HotQuestionAdapter).data.isNotEmpty() }
        // Row 0 must show the question's title before it is tapped.
        val question = list.binding.rv.row(0)
        assertEquals("How do I switch on the fog lights?", question.findViewById<TextView>(R.id.question_title).text.toString())
        DrawnWindow.tap(question)

        idleUntil("the question's page") { host.childFragmentManager.primaryNavigationFragment is HelpCenterQuestionDetailsFragment }
        val page = host.childFragmentManager.primaryNavigationFragment as HelpCenterQuestionDetailsFragment
        // The detail page binds its title after its data loads, so the title is polled.
        idleUntil("its title") { page.binding.questionTitle.text.toString() == "How do I switch on the fog lights?" }
    }

    @Test
    fun theAddressBookOpensOnTheBackendsWebPage() {
        signedIn(server, "60280000002")
        val home = meTab()
        home.binding.addressLayout.performClick()
        val page = next(home.requireActivity(), WebActivity::class.java)

        // Finds a BaseWebView under a view: the view itself, otherwise the first match among its
        // children, searched depth first.
        fun View.webView(): BaseWebView? = this as? BaseWebView
            ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }
        // Waits until the web view's shadow has recorded a loaded URL.
        idleUntil("the page loaded") { page.window.decorView.webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        val url = shadowOf(page.window.decorView.webView()!!).lastLoadedUrl
        // The URL doubles as the failure message; only its route part is checked, not its host.
        assertTrue(url, url.contains("/#/addressList"))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's window: the day's list lies under the month
    fun aHolidayIsMarkedInTheCalendarAndListedOnItsDay() {
        signedIn(server, "60280000003")
        val home = meTab()
        DrawnWindow.tap(home.binding.scheduleLayout)
        val schedule = next(home.requireActivity(), MyScheduleActivity::class.java)
        // The title bar's right image opens the calendar within the schedule's graph.
        DrawnWindow.tap(schedule.customBar!!.imgRight)
        val host = schedule.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        idleUntil("the calendar") { host.childFragmentManager.primaryNavigationFragment is CalendarFragment }
        val calendar = host.childFragmentManager.primaryNavigationFragment as CalendarFragment
        // Cast to MyScheduleViewModel to read the selected day's list.
        val viewModel = calendar.viewModel as MyScheduleViewModel

        // The date pick moves the calendar to the day chosen.
        calendar.binding.monthCalendar.scrollToCalendar(2026, 12, 25)

        // Holidays reach the month view as scheme dates; one must appear on the day scrolled to.
        idleUntil("the holiday marked") { calendar.binding.monthCalendar.schemeDates.values.any { it.day == 25 && it.month == 12 } }
        idleUntil("the holiday listed on its day") {
            // The day's list must hold exactly one holiday, matched by name.
            viewModel.sameScheduleList.value?.mapNotNull { it.holidayInfo?.holidayName } == listOf("Christmas Day")
        }
        // single also proves that the day's list has only that one entry.
        assertEquals("Friday", viewModel.sameScheduleList.value!!.single().holidayInfo.holidayWeek)
        // A national holiday's row names it as one (the row as the list's adapter binds it).
        @Suppress("UNCHECKED_CAST")
        val rows = calendar.binding.currentScheduleList.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A holder is created and bound by hand from the adapter, so the title is read as bound
        // whether or not the row has been laid out.
        val row = rows.createViewHolder(calendar.binding.currentScheduleList, rows.getItemViewType(0)).also { rows.bindViewHolder(it, 0) }
        // The bound title adds "(National)" after the holiday's name.
        assertEquals("Christmas Day(National)", row.itemView.findViewById<TextView>(R.id.schedule_title).text.toString())
        // The holiday's row, pressed where the day's list draws it, opens the holiday.
        DrawnWindow.tap(calendar.binding.currentScheduleList.row(0))
        // The press moves the schedule's nav host to its holiday destination.
        idleUntil("the holiday's page") { host.navController.currentDestination?.id == R.id.schedule_holiday }
    }
}
