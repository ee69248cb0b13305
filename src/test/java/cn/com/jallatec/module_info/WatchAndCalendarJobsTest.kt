package cn.com.jallatec.module_info

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.model.CustomModel
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_info.adapter.MultiWatchAdapter
import cn.com.jallatec.module_info.ui.watch.MyWatchActivity
import cn.com.jallatec.module_info.ui.watch.MyWatchListFragment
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
import stubserver.InfoPart
import ui.CommunityTestSupport.idleUntil
import ui.CommunityTestSupport.signOut
import ui.CommunityTestSupport.signedIn

/** The me tab's watch logout and the calendar sync at login. */
@RunWith(RobolectricTestRunner::class)
class WatchAndCalendarJobsTest {

    private val server = InfoTestSupport.server()

    @After
    fun signedOut() = signOut()

    @Test
    fun loggingOutAScannedWatchFromTheWatchListEndsItsLogin() {
        val me = signedIn(server, "60250000001")
        runBlocking { CustomModel.scanWatchLogin("W-7") }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*com.wb.first.watchbletool.WatchBle.getInstance().needPermissions,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        Router.withApi(RouterService::class.java).toWatch(home)
        lateinit var intent: Intent
        idleUntil("the watch screen") { shadowOf(home).nextStartedActivity?.also { intent = it } != null }
        val screen = Robolectric.buildActivity(MyWatchActivity::class.java, intent).setup().get()
        val list = (screen.supportFragmentManager.fragments.single() as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as MyWatchListFragment
        val rows = list.binding.rvMyWatch
        val adapter = rows.adapter as MultiWatchAdapter
        idleUntil("the scanned watch, the list at rest") {
            adapter.data.map { it.id to it.watchType } == listOf("W-7" to 2) && list.binding.refreshLayout.state == RefreshState.None
        }

        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.tv_logout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (list.childFragmentManager.findFragmentByTag("CONFIRM") as DefaultConfirmDialog).bd.rightTv.performClick()

        idleUntil("the login to end") { server.accounts().scanLogins(me).isEmpty() }
        idleUntil("the list without it") { adapter.data.isEmpty() }
    }

    /** The phone's calendar: one event of another account, no reminders. */
    class PhoneCalendar : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            if (uri.path != "/events") MatrixCursor(p ?: arrayOf("_id"))
            else MatrixCursor(arrayOf("_id", "title", "dtstart", "dtend", "allDay", "rrule", "account_name", "description"))
                .apply { addRow(arrayOf(1, "Dentist", START, START + 3_600_000, "0", null, "Google", null)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun loggingInUploadsThePhonesCalendarAsSystemSchedules() {
        Robolectric.setupContentProvider(PhoneCalendar::class.java, "com.android.calendar")
        val mobile = "60250000002"
        server.accounts().register(mobile, EncryptUtils.encryptMD5ToString("abc12345").lowercase(),
            server.accounts().sendCode(mobile, "reg"), "")
        val activity = Robolectric.buildActivity(AccountActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AccountActivity::class.java).putExtra("TARGET", AccountActivity.LOGIN)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val login = (activity.supportFragmentManager.findFragmentById(cn.com.jallatec.module_base.R.id.nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as LoginFragment
        login.binding.etPhone.setText("250000002")
        login.binding.etPwd.setText("abc12345")
        if (!login.binding.actionPolicy.isSelected) login.binding.actionPolicy.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        login.binding.actionLogin.performClick()

        val me = server.accounts().byMobile(mobile).userId
        idleUntil("the phone's event on the server") { InfoPart.of(server).schedules(me).isNotEmpty() }
        val event = InfoPart.of(server).schedules(me).single()
        assertEquals(listOf("Dentist", START, "2"), listOf(event["eventTitle"], event["startTime"], event["dataSource"]))
    }

    companion object {
        const val START = 1_767_261_600_000L
    }
}
