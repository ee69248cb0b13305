/*
 * Drives the watch screens reached through the router's toWatch route, and the calendar upload at
 * login, against the stub server. Watch tests open MyWatchActivity from a blank activity with the
 * watch library's permissions granted, and take the list fragment from its nav host. They seed
 * watches through CustomModel or WatchModel, press rows, empty-state buttons or confirm dialogs,
 * and wait until the list and the server agree. Calendar tests register PhoneCalendar under
 * "com.android.calendar"; the companion's rrule lets one test change that event's repeat rule and
 * must be reset after it.
 */
package cn.com.jallatec.module_info

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.model.CustomModel
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.entity.WatchInfo
import cn.com.jallatec.module_base.ScanActivity
import cn.com.jallatec.module_info.adapter.BindableVehicleAdapter
import cn.com.jallatec.module_info.adapter.MultiWatchAdapter
import cn.com.jallatec.module_info.model.WatchModel
import cn.com.jallatec.module_info.ui.watch.MyWatchActivity
import cn.com.jallatec.module_info.ui.watch.MyWatchBindingCompleteFragment
import cn.com.jallatec.module_info.ui.watch.MyWatchListFragment
import cn.com.jallatec.module_info.ui.watch.MyWatchVehiclePickFragment
import cn.com.jallatec.module_info.utils.CalendarSyncManager
import androidx.navigation.fragment.findNavController
import stubserver.Vehicles
import ui.CommunityTestSupport.next
import cn.com.jallatec.module_user.ui.AccountActivity
import cn.com.jallatec.module_user.ui.LoginFragment
import com.blankj.utilcode.util.EncryptUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.DrawnWindow
import ui.CommunityTestSupport.row
import stubserver.InfoPart
import ui.CommunityTestSupport.idleUntil
import ui.CommunityTestSupport.signOut
import ui.CommunityTestSupport.signedIn
import java.time.Duration

/** The me tab's watch jobs (log out, remove, binding with Bluetooth off, code login, vehicle pick) and the calendar sync at login. */
@RunWith(RobolectricTestRunner::class)
class WatchAndCalendarJobsTest {

    private val server = InfoTestSupport.server()

    /** A scan the watch list started would outlive the test (its timeout was on this test's looper). */
    @After
    fun signedOut() {
        com.wb.first.watchbletool.WatchBle.getInstance().stopScan()
        signOut()
    }

    /** My watch as the "me" tab opens it, the permissions it asks for granted; its list page. */
    private fun watchList(): MyWatchListFragment {
        // The watch library's own permission list plus Bluetooth scan and connect are granted up
        // front, so the watch screen's permission checks pass in the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*com.wb.first.watchbletool.WatchBle.getInstance().needPermissions,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        Router.withApi(RouterService::class.java).toWatch(home)
        val screen = next(home, MyWatchActivity::class.java)
        // The activity's only fragment is the nav host; its primary child is the start page, which
        // the test casts to the watch list.
        return (screen.supportFragmentManager.fragments.single() as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as MyWatchListFragment
    }

    /** Waits until the list has loaded and shows [rows] (eids, or ids of scanned watches). */
    private fun shows(list: MyWatchListFragment, vararg rows: String) = idleUntil("the list showing ${rows.toList()}") {
        // The list counts as loaded when the refresh layout is idle and the adapter has its empty
        // view set. Each row is then named by its eid, or by its id when the eid is empty. For
        // example, a scanned watch W-7 with no eid is named "W-7".
        list.binding.refreshLayout.state == RefreshState.None && adapter(list).emptyLayout != null &&
            adapter(list).data.map { it.eid.ifEmpty { it.id } } == rows.toList()
    }

    /**
     * Robolectric's shadow of the default adapter sets whether Bluetooth reports itself as
     * enabled.
     */
    private fun bluetooth(on: Boolean) = shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on)

    private fun adapter(list: MyWatchListFragment) = list.binding.rvMyWatch.adapter as MultiWatchAdapter

    /** Taps [id] on the list's first row where the window draws it. */
    private fun tap(list: MyWatchListFragment, id: Int) =
        DrawnWindow.tap(list.binding.rvMyWatch.row(0).findViewById<android.view.View>(id))

    /**
     * The confirm dialog belongs to the list fragment, so it is looked up by the "CONFIRM" tag in
     * the fragment's child manager, not the activity's.
     */
    private fun confirm(list: MyWatchListFragment) =
        DrawnWindow.tap((list.childFragmentManager.findFragmentByTag("CONFIRM") as DefaultConfirmDialog).bd.rightTv)

    @Test
    fun loggingOutAScannedWatchFromTheWatchListEndsItsLogin() {
        val me = signedIn(server, "60250000001")
        // A scan login of watch W-7 is created through CustomModel before the list opens, so the
        // list's first load already includes it.
        runBlocking { CustomModel.scanWatchLogin("W-7") }
        val list = watchList()
        shows(list, "W-7")
        assertEquals(2, adapter(list).data.single().watchType)

        tap(list, R.id.tv_logout)
        confirm(list)

        // The logout is checked first on the server, where the account's scan logins must be gone,
        // and only then is the list expected to be empty.
        idleUntil("the login to end") { server.accounts().scanLogins(me).isEmpty() }
        shows(list)
    }

    @Test
    fun removingABoundWatchUnbindsIt() {
        val me = signedIn(server, "60250000003")
        Vehicles.of(server).add(me, "VINW0000000000003", "W 3")
        // WatchModel.updateWatchState binds E-3 on the server against the vehicle just added, so
        // the list opens with one bound row.
        runBlocking { WatchModel().updateWatchState("VINW0000000000003", "E-3", "1", "1", "XWatch 3") }
        val list = watchList()
        shows(list, "E-3")

        tap(list, R.id.remove_tv)
        confirm(list)

        // getWatchList is called afresh on each check; a null result and an empty list both count
        // as unbound.
        idleUntil("the watch unbound") { runBlocking { WatchModel().getWatchList() }.isNullOrEmpty() }
        shows(list)
    }

    @Test
    fun bindingAWatchWithBluetoothOffAsksToTurnItOn() {
        signedIn(server, "60250000004")
        bluetooth(false)
        val list = watchList()
        shows(list)

        // With no rows the list shows its empty layout; to_bind lives in that layout, not in a
        // row, so it is found there and clicked directly.
        adapter(list).emptyLayout!!.findViewById<android.view.View>(R.id.to_bind).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With Bluetooth off, pressing bind raises a confirm dialog, and accepting it must leave
        // the adapter enabled.
        confirm(list)

        assertEquals(true, BluetoothAdapter.getDefaultAdapter().isEnabled)
    }

    @Test
    fun scanningAWatchsCodeFromTheWatchListLogsItIn() {
        val me = signedIn(server, "60250000005")
        bluetooth(true)
        val list = watchList()
        shows(list)

        adapter(list).emptyLayout!!.findViewById<android.view.View>(R.id.to_bind).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = list.requireActivity()
        // The scan page was started for a result, so the test answers it with RESULT_OK and a URL
        // carrying watchId=W-9, as the scanner would.
        val scanPage = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(scanPage.intent, Activity.RESULT_OK,
            Intent().putExtra(ScanActivity.SCAN_RESULT, "https://watch.example/bind?watchId=W-9"))
        shadowOf(Looper.getMainLooper()).idle()
        // The scanned code leads to a confirm dialog; accepting it starts the login that the
        // server then records.
        confirm(list)

        idleUntil("the watch's login") { server.accounts().scanLogins(me).isNotEmpty() }
        shows(list, "W-9")
    }

    @Test
    fun nextOnTheVehiclePickBindsThePairedWatchToTheVehicle() {
        val me = signedIn(server, "60250000006")
        Vehicles.of(server).add(me, "VINW0000000000006", "W 6")
        val list = watchList()
        // Where pairing leaves it: the watch found over Bluetooth, the vehicle pick opened.
        list.viewModel.currentScanWatch = WatchInfo(eid = "E-6", imei = "I-6", watchName = "XWatch 6")
        list.findNavController().navigate(R.id.myWatchVehiclePickFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val pick = list.parentFragmentManager.primaryNavigationFragment as MyWatchVehiclePickFragment
        val vehicles = pick.binding.rvVehicle.adapter as BindableVehicleAdapter
        idleUntil("the account's vehicle") { vehicles.data.map { it.vin } == listOf("VINW0000000000006") }

        // The vehicle pick's next button is the first child of the adapter's footer.
        vehicles.footerLayout!!.getChildAt(0).performClick()

        idleUntil("the watch bound to it") {
            // The bound watches are read back through WatchModel and compared as eid and vin
            // pairs, so both the watch and the chosen vehicle must match.
            runBlocking { WatchModel().getWatchList() }?.map { it.eid to it.vin } == listOf("E-6" to "VINW0000000000006")
        }
    }

    /**
     * "Scan again" on the result page of a watch already bound: the scanned watch is searched for
     * from that page, and with none in reach the search ends on the connection-failed page.
     */
    @Test
    fun scanningAgainFromTheBoundResultEndsOnTheConnectionFailedPageWhenNoWatchAnswers() {
        signedIn(server, "60250000008")
        bluetooth(true)
        val list = watchList()
        shows(list)
        val screen = list.requireActivity()
        val nav = list.findNavController()
        // The result page is opened directly, with the "type" argument this test uses for the
        // already-bound result.
        nav.navigate(R.id.myWatchBindingCompleteFragment, bundleOf("type" to 7))
        shadowOf(Looper.getMainLooper()).idle()
        val result = list.parentFragmentManager.primaryNavigationFragment as MyWatchBindingCompleteFragment

        result.binding.actionTv.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // This scan answer is a JSON object with eid, imei and name, unlike the URL used in the
        // login test; it is what the page searches for.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra(ScanActivity.SCAN_RESULT, """{"eid":"E-8","imei":"I-8","name":"XWatch 8"}"""))
        // The search gives up after 15 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))

        assertEquals(R.id.myWatchConnectionFailedFragment, nav.currentDestination?.id)
    }

    /**
     * A watch another account holds: the server refuses the binding, and "scan again" on the result
     * page tries it again from the vehicle pick, whose answer opens one result page over it.
     */
    @Test
    fun retryingARefusedBindingOpensOneResultPageOverTheVehiclePick() {
        // The first account binds E-9 to its own vehicle, so the second account's later attempt to
        // bind the same watch meets a server refusal.
        val other = signedIn(server, "60250000009")
        Vehicles.of(server).add(other, "VINW0000000000009", "W 9")
        runBlocking { WatchModel().updateWatchState("VINW0000000000009", "E-9", "1", "1", "XWatch 9") }
        val me = signedIn(server, "60250000010")
        Vehicles.of(server).add(me, "VINW0000000000010", "W 10")
        val list = watchList()
        list.viewModel.currentScanWatch = WatchInfo(eid = "E-9", imei = "I-9", watchName = "XWatch 9")
        val nav = list.findNavController()
        nav.navigate(R.id.myWatchVehiclePickFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val pages = list.parentFragmentManager
        val pick = pages.primaryNavigationFragment as MyWatchVehiclePickFragment
        val vehicles = pick.binding.rvVehicle.adapter as BindableVehicleAdapter
        idleUntil("the account's vehicle") { vehicles.data.map { it.vin } == listOf("VINW0000000000010") }
        vehicles.footerLayout!!.getChildAt(0).performClick()
        idleUntil("the refusal's result page") { pages.primaryNavigationFragment is MyWatchBindingCompleteFragment }
        // The refused page is kept as a reference, so the retry's page can be told apart from it
        // by identity.
        val refused = pages.primaryNavigationFragment

        (refused as MyWatchBindingCompleteFragment).binding.actionTv.performClick()

        idleUntil("the retry's result page") {
            pages.primaryNavigationFragment.let { it is MyWatchBindingCompleteFragment && it !== refused }
        }
        // Idling once more lets any further navigation settle before the back stack is read. The
        // entry under the new result page must be the vehicle pick, so the earlier result page was
        // not left beneath it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.myWatchVehiclePickFragment, nav.previousBackStackEntry?.destination?.id)
    }

    /** The phone's calendar: one event of another account, no reminders. */
    class PhoneCalendar : ContentProvider() {
        override fun onCreate() = true
        /**
         * A query on any path other than "/events" returns an empty cursor with the requested
         * columns, or just _id when none are given. The events query returns the one row, ending
         * 3,600,000 ms (one hour) after START, from another account and with the current rrule.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            if (uri.path != "/events") MatrixCursor(p ?: arrayOf("_id"))
            else MatrixCursor(arrayOf("_id", "title", "dtstart", "dtend", "allDay", "rrule", "account_name", "description"))
                .apply { addRow(arrayOf(1, "Dentist", START, START + 3_600_000, "0", rrule, "Google", null)) }
        /**
         * Type lookups and writes are answered with nothing, so whatever the app tries leaves the
         * single fixed event unchanged.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun loggingInUploadsThePhonesCalendarAsSystemSchedules() {
        // The provider is registered under the calendar authority, so calendar queries the app
        // makes at login reach PhoneCalendar.
        Robolectric.setupContentProvider(PhoneCalendar::class.java, "com.android.calendar")
        val mobile = "60250000002"
        // The password is stored as its lowercase MD5 hex from EncryptUtils, and a "reg" code from
        // the stub server completes the registration.
        server.accounts().register(mobile, EncryptUtils.encryptMD5ToString("abc12345").lowercase(),
            server.accounts().sendCode(mobile, "reg"), "")
        // AccountActivity is built with TARGET set to LOGIN, so its nav host's primary fragment is
        // the login form.
        val activity = Robolectric.buildActivity(AccountActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AccountActivity::class.java).putExtra("TARGET", AccountActivity.LOGIN)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val login = (activity.supportFragmentManager.findFragmentById(cn.com.jallatec.module_base.R.id.nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as LoginFragment
        // The phone is typed without the leading "60" of the registered mobile.
        login.binding.etPhone.setText("250000002")
        login.binding.etPwd.setText("abc12345")
        // The policy box is pressed only when it is not yet selected, so a box that starts
        // selected is not pressed again.
        if (!login.binding.actionPolicy.isSelected) login.binding.actionPolicy.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        login.binding.actionLogin.performClick()

        val me = server.accounts().byMobile(mobile).userId
        idleUntil("the phone's event on the server") { InfoPart.of(server).schedules(me).isNotEmpty() }
        val event = InfoPart.of(server).schedules(me).single()
        assertEquals(listOf("Dentist", START, "2"), listOf(event["eventTitle"], event["startTime"], event["dataSource"]))
    }

    @Test
    fun aPhoneEventWhoseRepeatRuleEndsInASeparatorIsUploadedToo() {
        // The rule ends in a ';' separator. It is set on the companion before the provider is
        // registered, and reset in finally because the field outlives this test.
        rrule = "FREQ=WEEKLY;WKST=SU;BYDAY=TH;"
        try {
            Robolectric.setupContentProvider(PhoneCalendar::class.java, "com.android.calendar")
            val me = signedIn(server, "60250000007")
            runBlocking { CalendarSyncManager.instance.syncSystemCalendar(me) }

            val event = InfoPart.of(server).schedules(me).single()
            assertEquals(listOf("Dentist", "2"), listOf(event["eventTitle"], event["repeatType"]))
        } finally {
            rrule = null
        }
    }

    companion object {
        /**
         * START is in milliseconds, the unit of the calendar provider's dtstart and dtend columns.
         */
        const val START = 1_767_261_600_000L
        /** The phone event's repeat rule; none unless a test sets one. */
        var rrule: String? = null
    }
}
