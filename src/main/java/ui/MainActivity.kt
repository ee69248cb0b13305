/*
 * Hosts a five-tab bottom navigation bar, with one navigation graph per tab, and turns incoming
 * intents into tab changes and deep links. Intent extras can name a tab, mark a widget launch,
 * carry a widget command index, or be parsed into a router path that is opened as a view intent.
 * onCreate also starts event tracking and runs a version check after a delay. It shows
 * agreement-update and force-upgrade dialogs from view-model state, and asks for permissions on
 * first run or for calendar access on later runs. Tab wiring runs from initView on a fresh start
 * or from onRestoreInstanceState after recreation. It stores the live controller in
 * currentNavController, which up and back handling read, and navigationChange swaps the tab icons
 * and records a click event.
 */
package ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController

import cn.com.qualevel.buriedpoint.BuriedPointManager
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.MainViewModel
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.appVm
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.buildPermissionEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.databinding.HomeMainBinding
import cn.com.jallatec.module_base.entity.ResourceVersion
import cn.com.jallatec.module_base.ext.setupWithNavController
import cn.com.jallatec.module_base.fragment.AgreementUpdateDialog
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.fragment.PermissionDesDialog
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.util.parseRouterPath

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.elvishew.xlog.XLog
import com.xiaojinzi.component.impl.Router

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import util.justStartForResultCode

class MainActivity : BaseVMActivity<MainViewModel, HomeMainBinding>() {
    /**
     * Holds the LiveData from setupWithNavController, whose value follows the selected tab's
     * controller; it stays null until setUpBottomNavigationBar has run, and until then up and back
     * handling fall through.
     */
    private var currentNavController: LiveData<NavController>? = null

    override fun bindViewModel(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun inflateBinding() =
        HomeMainBinding.inflate(layoutInflater)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that setUpBottomNavigationBar can replay navigationChange for this tab after
        // recreation and put back its active icon.
        outState.putInt(SELECT_ID,binding.navigationView.selectedItemId)
    }

    private fun handleIntent(intent: Intent){
        // The later reads in startControlIfCan use the activity's intent property, so it must
        // point at this intent first.
        setIntent(intent)
        // -1 is the missing-extra default, so an explicit target of -1 counts as absent; a
        // "widget.root" source only applies when no target was given.
        if(intent.getIntExtra("target",-1)!=-1){
            binding.navigationView.selectedItemId = intent.getIntExtra("target",-1)
        }else if(intent.getStringExtra("source")=="widget.root"){
            binding.navigationView.selectedItemId =R.id.navigation_car
        }
        // Runs after the target selection, so a command index switches to the car tab even when
        // another target was named.
        startControlIfCan()

        intent.extras?.apply {
            XLog.d(keySet()?.joinToString {
                "$it=${get(it)}"
            })
            val routePath = this.parseRouterPath()
            Log.d(TAG, "routePath: $routePath")
            ActivityUtils.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("scheme://atlas:8080$routePath")))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
        launch {
            BuriedPointManager.getInstance().start()
        }

        // Returning the insets untouched replaces the view's own inset handling, so the navigation
        // view adds no system-bar padding of its own.
        ViewCompat.setOnApplyWindowInsetsListener(binding.navigationView) { view, insets ->
            insets
        }
        launch{
            // The version check starts 5000 ms after launch rather than during startup.
            delay(5000)
            viewModel.checkVersion()
        }
        viewModel.agreementUpdateInfo.observe(this) {
            // Shown only when at least one ResourceVersion reports isUpdated; the user's answer is
            // sent only when a current user with a user id exists.
            if (it.any(ResourceVersion::isUpdated).not()) return@observe
            AgreementUpdateDialog(this).show(supportFragmentManager, it) { isAccept ->
                currentUser(this)?.userId?.let { id ->
                    viewModel.accept(id, isAccept)
                }
            }
        }
        lifecycleScope.launch {
            // Collection runs only while the activity is STARTED and restarts on each return, so a
            // flow that replays true shows the dialog again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isForceUpgrade.collect {
                    if (it) {
                        DefaultConfirmDialog(this@MainActivity).apply {
                            setTopTitle(this@MainActivity.resources.getString(R.string.new_version))
                            setTitle(this@MainActivity.resources.getString(R.string.force_update))
                            setRightText(this@MainActivity.resources.getString(R.string.upgrade_now))
                            // The only action set here opens the store listing for this app's own
                            // package name.
                            setRightClick {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data =
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + AppUtils.getAppPackageName())
                                this@MainActivity.startActivity(intent)
                            }
                        }.show(supportFragmentManager)
                    }
                }
            }
        }

        currentUser(this)?.userId?.let {
            viewModel.init(it)
        }

        // Defaults to true, so a fresh install goes through the explanation dialog; the flag is
        // cleared only once that dialog's callback runs.
        val isFirst = SPUtils.getInstance().getBoolean("isFirst", true)
        if (isFirst) {
            // POST_NOTIFICATIONS is added only when both the device and the target SDK are at
            // least TIRAMISU (33).
            val permissions =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU
                ) {
                    arrayOf(
                        // 定位
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        // 相机
                        Manifest.permission.CAMERA,
                        // 日历
                        Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR,
                        // 通知
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                } else {
                    arrayOf(
                        // 定位
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        // 相机
                        Manifest.permission.CAMERA,
                        // 日历
                        Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR,
                    )
                }
            PermissionDesDialog(this) {
                SPUtils.getInstance().put("isFirst", false)
                PermissionUtils.permission(*permissions)
                    .callback { isAllGranted, granted, deniedForever, denied ->

                        insertEvent(buildPermissionEvent(listOf(1, 2, 3, 5)))

                        if (isAllGranted) {
                            // This branch does not check login, so the user id passed on may be
                            // null.
                            viewModel.syncSystemCalendar(appViewStore.currentUser()?.userId)
                        } else {
                            // Partial grants still sync when the user is logged in and both
                            // calendar permissions were given, for example with camera denied.
                            if (appViewStore.isLogin() && granted.contains(Manifest.permission.WRITE_CALENDAR) &&
                                granted.contains(Manifest.permission.READ_CALENDAR)
                            ) {
                                viewModel.syncSystemCalendar(appViewStore.currentUser()?.userId)
                            }
                        }
                    }
                    .request()
            }.show(supportFragmentManager, "permission")
        } else {
            // On later launches calendar access is requested again only when LAST_SYNC_TIME is not
            // today; this class never writes that key.
            val lastSyncTime = SPUtils.getInstance().getLong("LAST_SYNC_TIME")
            if (!TimeUtils.isToday(lastSyncTime)) {
                PermissionUtils.permission(
                    Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.READ_CALENDAR,
                ).callback { isAllGranted, granted, deniedForever, denied ->
                    insertEvent(buildPermissionEvent(listOf(2)))
                    if (isAllGranted) {
                        viewModel.syncSystemCalendar(appViewStore.currentUser()?.userId)
                    }
                }.request()
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // initView skips tab setup when a saved state exists, so it happens here, once the bar has
        // restored its selectedItemId.
        super.onRestoreInstanceState(savedInstanceState)
        // Now that BottomNavigationBar has restored its instance state
        // and its selectedItemId, we can proceed with setting up the
        // BottomNavigationBar with Navigation
        setUpBottomNavigationBar(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // handleIntent calls setIntent too; this path runs when an existing instance receives a
        // new intent.
        handleIntent(intent)
    }

    /**
     * Sets up the BottomNavigationBar with one navigation graph per tab.
     */
    private fun setUpBottomNavigationBar(savedInstanceState: Bundle?) {
        // One graph per tab, handed with the nav host, the intent, navigationChange and
        // reSelectListener to the extension that builds the tab hosts.
        val graphIds = listOf(
            R.navigation.navigation_discover,
            R.navigation.navigation_mall,
            R.navigation.navigation_car,
            R.navigation.navigation_message,
            R.navigation.navigation_info
        )

        // Setup the initial BottomNavigationBar navigation and save a reference
        // to the result navigation hosts which are live updated
        // to point to the newly selected item
        val controller = binding.navigationView.setupWithNavController(
            graphIds, supportFragmentManager,
            R.id.nav_host_home, intent,navigationChange,reSelectListener
        )

        /**
         * BottomNavigationView don't allow long press action
         */
        (binding.navigationView.getChildAt(0) as ViewGroup).run{
            // Each child is one tab view; consuming its long click suppresses the default
            // long-press behaviour.
            for (it in 0 until this.childCount){
                this.getChildAt(it).setOnLongClickListener {
                    true
                }
            }
        }

        if (savedInstanceState != null) {
            // Replays navigationChange for the restored tab, which sets its active icon and logs a
            // click event again.
            binding.navigationView.menu.findItem(savedInstanceState.getInt(SELECT_ID)).run {
                navigationChange(this)
            }
        }
        currentNavController = controller
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns false while no controller exists yet.
        return currentNavController?.value?.navigateUp() == true
    }

    override fun onBack(): Boolean {
        // On the "discover" destination, back sends the user to the device home screen and returns
        // true; any other label returns false.
        when (currentNavController?.value?.currentDestination?.label) {
            "discover" -> {
                ActivityUtils.startHomeActivity()
                return true
            }
        }
        return false
    }

    /**
     * Puts every tab on its inactive icon; navigationChange calls this before setting the selected
     * tab's active icon.
     */
    private fun resetMenuIcon() {
        binding.navigationView.menu.findItem(R.id.navigation_discover).icon =
            getDrawable(R.mipmap.menu_discover_hint)
        binding.navigationView.menu.findItem(R.id.navigation_mall).icon =
            getDrawable(R.mipmap.menu_mall_hint)
        binding.navigationView.menu.findItem(R.id.navigation_car).icon =
            getDrawable(R.mipmap.menu_car_hint)
        binding.navigationView.menu.findItem(R.id.navigation_message).icon =
            getDrawable(R.mipmap.menu_message_hint)
        binding.navigationView.menu.findItem(R.id.navigation_info).icon =
            getDrawable(R.mipmap.menu_me_hint)
    }

    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.i("MainActivity create")

        if (savedInstanceState == null) {
            setUpBottomNavigationBar(null)
        }
        supportActionBar?.hide()
        // Paired by index with states: the first color for unchecked tabs, base_green for the
        // checked one.
        val colors = intArrayOf(
            resources.getColor(R.color.whit_50),
            resources.getColor(R.color.base_green)
        )

        val states = arrayOf(
            //default state
            intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked),
            //selected state
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked)
        )

        binding.navigationView.itemTextColor = ColorStateList(states, colors)
        // Without a tint the drawables set in resetMenuIcon and navigationChange keep their own
        // colors.
        binding.navigationView.itemIconTintList = null
        binding.navigationView.menu.apply {
            findItem(R.id.navigation_message)
                .setOnMenuItemClickListener {
                    // When not logged in, the click is consumed so the message tab is not selected
                    // and login starts; returning false lets normal selection go ahead.
                    if(AppViewStore.getInstance().isLogin().not()) {
                        goLogin(R.id.navigation_message)
                        true
                    }else {
                        false
                    }
                }
        }
        startControlIfCan()
    }
    /**
     * Acts only when the intent holds "commandIndex": it stamps "requestTime" with the current
     * millis, selects the car tab and hands the index to the app view model.
     */
    private fun startControlIfCan(){
        if(intent.extras?.containsKey("commandIndex") == true){
            LogUtils.d("AAA",intent.extras!!.getInt("commandIndex"))
            intent.putExtra("requestTime",System.currentTimeMillis())
            binding.navigationView.selectedItemId = R.id.navigation_car
            launch {
                appVm(this@MainActivity).updateWidgetControlIndex(intent.extras!!.getInt("commandIndex"))
            }
        }
    }

    /**
     * Waits for the login screen's result code; RESULT_OK selects the tab that asked for login,
     * and any other result falls back to the discover tab.
     */
    private fun goLogin(sourceId:Int) {
        launch {
            val resultCode = Router.withApi(RouterService::class.java).toLoginView(
                this@MainActivity,
                Activity.RESULT_FIRST_USER
            ).justStartForResultCode()
            if (resultCode == Activity.RESULT_OK) {
                binding.navigationView.selectedItemId = sourceId
            } else {
                binding.navigationView.selectedItemId = R.id.navigation_discover
            }
        }
    }

    /**
     * Reselecting the current tab passes its item id to repeatClick.
     */
    private val reSelectListener = { item: MenuItem ->
        viewModel.repeatClick(item.itemId)
    }


    /**
     * Runs on each tab change, and index is the number sent in the event: discover 1, mall 2, car
     * 3, message 4, info 5; unknown ids fall back to 1.
     */
    val navigationChange: (MenuItem) -> Boolean = {
        LogUtils.i("点击+" + it)
        resetMenuIcon()
        // Handle item selection
        val index = when (it.itemId) {
            R.id.navigation_car -> {
                it.icon = getDrawable(R.mipmap.menu_car)
                3
            }
            R.id.navigation_discover -> {
                it.icon = getDrawable(R.mipmap.menu_discover)
                1
            }
            R.id.navigation_mall -> {
                it.icon = getDrawable(R.mipmap.menu_mall)
                2
            }
            R.id.navigation_message -> {
                it.icon = getDrawable(R.mipmap.menu_message)
                4
            }
            R.id.navigation_info -> {
                it.icon = getDrawable(R.mipmap.menu_me)
                5
            }
            else -> 1
        }
        insertEvent(buildEvent("Click_Bottom_Tab", mapOf("clickBottomTabName" to index.toString())))
        false
    }

    companion object {
        /**
         * Bundle key for the selected tab id written in onSaveInstanceState.
         */
        private const val SELECT_ID = "SELECT_ID"
    }
}
