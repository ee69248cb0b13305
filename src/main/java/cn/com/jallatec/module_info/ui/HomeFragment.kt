/*
 * Shows the user's profile summary and a set of menu entries; most entries log an analytics event
 * and open another screen through RouterService. User data comes from appViewStore.liveUser, which
 * is observed from firstLoad. A newly seen user triggers a pull-to-refresh, and the refresh
 * handler asks UserInfoViewModel for member info and UserSpaceViewModel for interaction counts;
 * their LiveData then fill the counters and the level icon. A null user resets the counters to "0"
 * and shows the logged-out nickname and the default avatar. Update results from
 * viewModel.appUpdateInfo choose a forced-update dialog, an optional-update dialog or ending the
 * process, and a usage-time event is recorded when the view is destroyed.
 */
package cn.com.jallatec.module_info.ui

import com.kunminx.architecture.ui.callback.observeInFragment
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.buildUseTimeEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.databinding.InfoHomeBinding
import cn.com.jallatec.module_base.entity.UserInfo
import cn.com.jallatec.module_base.fragment.AppUpdateDialog
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.http.WebPage
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_info.viewmodel.UserInfoViewModel
import cn.com.jallatec.module_info.viewmodel.UserSpaceViewModel
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.xiaojinzi.component.impl.Router
import kotlin.system.exitProcess
import util.justStart
import util.justStartForResultCode

class HomeFragment : BaseVMFragment<InfoHomeBinding>() {

    private var checkUp = false

    /**
     * Built lazily against this fragment's own viewModelStore, so it is scoped to this fragment
     * and every access returns the same instance.
     */
    val viewModel: UserInfoViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            MyViewModelFactory(UserInfoViewModel::class.java, null)
        ).get(UserInfoViewModel::class.java)
    }

    /**
     * Last user drawn by setInfoView; it is used to skip redraws for an equal user and supplies
     * the userId for the fans and following lists and for onHidden.
     */
    private var currentUser: UserInfo? = null

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): InfoHomeBinding =
        InfoHomeBinding.inflate(inflater, container, false)

    /**
     * Observation of the user starts here rather than in initView, together with the counter and
     * level-icon observers that setInfoView registers.
     */
    override fun firstLoad() {
        super.firstLoad()
        setInfoView()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The pair's first value selects the case: 0 shows the forced dialog, 1 the optional
        // dialog and -1 ends the process with exit code 0; a null pair or any other code does
        // nothing.
        viewModel.appUpdateInfo.observe(this) {
            it ?: return@observe
            when (it.first) {
                // This dialog only sets a right button, and its handler does not dismiss it, so it
                // stays on screen after the store page opens.
                0 -> {
                    // The store page is opened as a web URL built from this app's package name.
                    val dialog = DefaultConfirmDialog(this)
                    dialog.topTitle = resources.getString(R.string.new_version)
                    dialog.title = resources.getString(R.string.force_update)
                    dialog.rightText = resources.getString(R.string.upgrade_now)
                    dialog.setRightClick {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data =
                            Uri.parse("https://play.google.com/store/apps/details?id=${AppUtils.getAppPackageName()}")
                        startActivity(intent)
                    }
                    dialog.show(childFragmentManager)
                }
                // This case reads the version name and content from the pair's second value with
                // !!, so code 1 requires that value to be non-null.
                1 -> {
                    val dialog = AppUpdateDialog(this)
                    dialog.title = it.second!!.versionName
                    dialog.content = it.second!!.content
                    dialog.leftClick = {
                        dialog.dismiss()
                    }
                    // The market: scheme is handed to whatever app handles it, and the dialog is
                    // dismissed only after startActivity returns.
                    dialog.rightClick = {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data =
                            Uri.parse("market://details?id=${AppUtils.getAppPackageName()}")
                        startActivity(intent)
                        dialog.dismiss()
                    }
                    dialog.show(childFragmentManager)
                }
                -1 -> exitProcess(0)
            }
        }
        binding.watchLayout.setOnClickListener {
            insertEvent(buildEvent("My_Click_Menu", mapOf("menuName" to "1")))
            Router.withApi(RouterService::class.java).toWatch(requireContext())
        }
        // Runs in one coroutine: member info is requested only with a logged-in userId, and points
        // are reset to "0" before the counts are requested. The UserSpaceViewModel comes from the
        // same viewModelStore as the one observed in setInfoView, so the observers there receive
        // its interactiveNumData. refreshUser runs last, then finishRefresh stops the indicator.
        binding.refresh.setOnRefreshListener {
            launch {
                appViewStore.currentUser()?.userId?.let {
                    viewModel.memberInfo(it)
                }
                binding.pointsNumber.text = "0"

                appViewStore.currentUser()?.userId?.let {
                    ViewModelProvider(
                        viewModelStore,
                        MyViewModelFactory(UserSpaceViewModel::class.java, null)
                    ).get(UserSpaceViewModel::class.java).getInteractiveNum(it)
                }
                appViewStore.refreshUser()
                binding.refresh.finishRefresh()
            }
        }
        // When logged out, this opens login with 1 and waits for the result code; only RESULT_OK
        // continues, re-reading the user that the login set before opening the user space, and any
        // other result does nothing.
        binding.userIcon.setOnClickListener {
            insertEvent(buildEvent("My_Click_Photo", null))
            if (appViewStore.currentUser() == null) {
                launch {
                    when (Router.withApi(RouterService::class.java).toLoginView(requireContext(), 1)
                        .justStartForResultCode()) {
                        Activity.RESULT_OK -> {
                            appViewStore.currentUser()?.userId?.let {
                                Router.withApi(RouterService::class.java).toUserSpace(requireContext(), it)
                            }
                        }
                    }
                }
            } else {
                appViewStore.currentUser()?.userId?.let {
                    Router.withApi(RouterService::class.java).toUserSpace(requireContext(), it)
                }
            }
        }
        // Same flow as the avatar click, including the same event name, so taps on the nickname
        // and the avatar log identically.
        binding.userNickname.setOnClickListener {
            insertEvent(buildEvent("My_Click_Photo", null))
            if (appViewStore.currentUser() == null) {
                launch {
                    when (Router.withApi(RouterService::class.java).toLoginView(requireContext(), 1)
                        .justStartForResultCode()) {
                        Activity.RESULT_OK -> {
                            appViewStore.currentUser()?.userId?.let {
                                Router.withApi(RouterService::class.java).toUserSpace(requireContext(), it)
                            }
                        }
                    }
                }
            } else {
                appViewStore.currentUser()?.userId?.let {
                    Router.withApi(RouterService::class.java).toUserSpace(requireContext(), it)
                }
            }
        }
        binding.setting.setOnClickListener {
            Router.withApi(RouterService::class.java).toSettings(requireContext())
        }
        binding.orderLayout.setOnClickListener {
            insertEvent(buildEvent("My_Click_Menu", mapOf("menuName" to "4")))
            launch {
                Router.withApi(RouterService::class.java).toMyOrder(requireContext()).justStart()
            }
        }
        binding.addressLayout.setOnClickListener {
            Router.withApi(RouterService::class.java)
                .toWebPage(requireContext(), WebPage.RECEIVER_ADDRESS)
        }
        binding.fansLayout.setOnClickListener {
            insertEvent(buildEvent("My_Click_Follower", null))
            // Passes an empty userId when no user is current; "0" is the value sent with the
            // follower event, while the following entry below sends "1".
            Router.withApi(RouterService::class.java)
                .toFansList(requireContext(), currentUser?.userId ?: "", "0")
        }
        binding.focusLayout.setOnClickListener {
            insertEvent(buildEvent("My_Click_Following", null))
            Router.withApi(RouterService::class.java)
                .toFansList(requireContext(), currentUser?.userId ?: "", "1")
        }
        binding.pointsLayout.setOnClickListener {
            showToast("Coming Soon")
        }
        binding.helpCenterLayout.setOnClickListener {
            insertEvent(buildEvent("My_Click_Menu", mapOf("menuName" to "5")))
            Router.withApi(RouterService::class.java).toHelpCenter(requireContext())
        }
        binding.signInLayout.setOnClickListener {
            showToast("Coming Soon")
        }
        binding.inviteFriendsLayout.setOnClickListener {
            insertEvent(buildEvent("My_Click_Menu", mapOf("menuName" to "6")))
            Router.withApi(RouterService::class.java).toInviteFriend(requireContext())
        }
        binding.myActivitiesLayout.setOnClickListener {
            insertEvent(buildEvent("My_Click_MyEvents", null))
            Router.withApi(RouterService::class.java).toMyActivities(requireContext())
        }
        binding.postsLayout.setOnClickListener {
            insertEvent(buildEvent("My_Click_Post", null))
            Router.withApi(RouterService::class.java).toMyPosts(requireContext())
        }
        // Opens the address page only when logged in; otherwise login is started with forward(),
        // which does not wait for a result, so the address page is not opened afterwards.
        binding.addressLayout.setOnClickListener {
            if (AppViewStore.getInstance().isLogin()) {
                Router.withApi(RouterService::class.java).toWebPage(
                    requireContext(),
                    WebPage.RECEIVER_ADDRESS,
                    "Receiving Address"
                )
            } else {
                Router.withApi(RouterService::class.java).toLoginView(requireContext()).forward()
            }
        }
        binding.walletLayout.setOnClickListener {
            insertEvent(buildEvent("My_Click_Menu", mapOf("menuName" to "3")))
            // showDialog receives the launched Job. Only ApiException is routed to onError; any
            // other exception from starting the wallet screen is not caught here.
            showDialog(true, launch {
                try {
                    Router.withApi(RouterService::class.java).toWalletAccount(requireContext()).justStart()
                } catch (e: ApiException) {
                    onError(e)
                }
            })
        }
        binding.scheduleLayout.setOnClickListener {
            insertEvent(buildEvent("My_Click_Menu", mapOf("menuName" to "2")))
            Router.withApi(RouterService::class.java).toMySchedule(requireContext())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // startTime and endTime are copied into locals so the null checks can smart-cast them; the
        // event is skipped unless both are set.
        val start = startTime
        val endTime = endTime
        if (start != null && endTime != null) {
            insertEvent(buildUseTimeEvent("08", start, endTime))
        }
    }

    private fun setInfoView() {
        // Both liveUser and the LiveData conversion are null-safe, so when liveUser is null no
        // observer is registered and the view keeps its layout defaults.
        appViewStore.liveUser?.asLiveData()?.observe(this) { user ->
            LogUtils.i("接到新的刷新请求", "有用户${currentUser}")
            if (user == null) {
                currentUser = null
                binding.apply {

                    releaseTv.text = "0"
                    followNum.text = "0"
                    fansNum.text = "0"

                    pointsNumber.text = "0"
                    levelIcon.visibility = View.GONE
                    userNickname.text = getString(R.string.no_login_nick)
                    userIcon.load(lifecycle, R.mipmap.default_avatar)
                }
            } else {
                // UserInfo equality decides the skip, so an emission equal to the user already
                // drawn does not repeat the redraw or the autoRefresh below.
                if (user == currentUser) {
                    return@observe
                }
                currentUser = user
                binding.levelIcon.visibility = View.VISIBLE
                // autoRefresh fires the refresh listener set in initView, which loads member info
                // and the interaction counts for this user.
                binding.refresh.autoRefresh()
                // An empty name leaves whatever nickname text is already shown.
                if (!TextUtils.isEmpty(user.name)) {
                    binding.userNickname.text = user.name
                }
                binding.userIcon.load(
                    lifecycle,
                    user.avatarUrl,
                    placeholder = R.mipmap.default_avatar
                )
            }
            // The same UserSpaceViewModel instance filled by the refresh handler; its counts
            // replace the "0" placeholders.
            ViewModelProvider(
                viewModelStore,
                MyViewModelFactory(UserSpaceViewModel::class.java, null)
            ).get(UserSpaceViewModel::class.java).interactiveNumData.observe(this) {
                binding.apply {
                    releaseTv.text = it.releaseNum
                    followNum.text = it.focusNum
                    fansNum.text = it.fansNum
                }
            }
            // Member info from the refresh handler supplies the level icon, which is made visible
            // above whenever a user is present.
            viewModel.member.observeInFragment(this) {
                binding.levelIcon.load(lifecycle, it.levelIconUrl)
            }
        }
    }

    /**
     * When shown again, the status bar is made transparent once more and the counts are refetched
     * for the current user.
     */
    override fun onHidden(isHidden: Boolean) {
        super.onHidden(isHidden)
        if (!isHidden) {
            BarUtils.transparentStatusBar(requireActivity())
            currentUser?.userId?.let {
                launch {
                    ViewModelProvider(
                        viewModelStore,
                        MyViewModelFactory(UserSpaceViewModel::class.java, null)
                    ).get(UserSpaceViewModel::class.java).getInteractiveNum(it)
                }
            }
        }
        // This check runs on both hiding and showing, so without a user the counters and points
        // always read "0".
        if (currentUser == null) {
            binding.apply {
                releaseTv.text = "0"
                followNum.text = "0"
                fansNum.text = "0"
                pointsNumber.text = "0"
            }
        }
    }
}
