/*
 * Hosts one child fragment in navHostFragment and swaps it by login and vehicle state: a web page
 * when there is no user or vehicle, the control page when capabilities allow remote control, and
 * an empty-control page otherwise. The user observer set up in firstLoad and the two flows
 * collected in observerCarData both feed requestCarInfo. requestCarInfo fetches the vehicle list
 * and app capabilities under a loading dialog. Results come back through viewModel.defaultVehicle
 * and capabilitySet, which pick the child. currentUser and currentVin hold the last values seen,
 * so repeated emissions do not refetch.
 */
package cn.com.jallatec.module_car.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.buriedpoint.buildUseTimeEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.databinding.CarBaseHomeBinding
import cn.com.jallatec.module_base.entity.UserInfo
import cn.com.jallatec.module_base.ext.safeLaunch
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_car.viewmodel.CarViewModel
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.eltera.acosdk.rvc.api.Capability
import com.eltera.acosdk.rvc.api.VehicleInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class HomeFragment : BaseVMFragment<CarBaseHomeBinding>() {
    /**
     * Set only when the vehicle-list request completes, whether it succeeds or fails; until then
     * the user observer ignores non-null users.
     */
    private var firstLoaded: Boolean = false
    /**
     * User id from the previous request, or empty when logged out; requestCarInfo compares against
     * it before it is updated.
     */
    private var currentUser: String = ""
    /**
     * VIN from the last non-null default vehicle, or empty when there is none.
     */
    private var currentVin: String = ""

    // Activity-scoped view model created through MyViewModelFactory
    private val viewModel: CarViewModel by lazy {
        // requireActivity throws if the fragment is not attached, so the first access to viewModel
        // must come after attach.
        val activity = requireActivity()
        activityViewModels<CarViewModel> {
            activity.viewModelStore
            MyViewModelFactory(CarViewModel::class.java, null)
        }.value
    }

    override fun onHidden(hidden: Boolean) {
        super.onHidden(hidden)
        if (!hidden) {
            BarUtils.transparentStatusBar(requireActivity())
            // Refreshes status only when a default vehicle already exists, so a page with no
            // vehicle makes no status call.
            launch {
                viewModel.defaultVehicle.value?.let {
                    LogUtils.i("车控状态刷新")
                    viewModel.refreshVehicleStatus()
                }
            }
        }
        LogUtils.i("车控页面显示切换")
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): CarBaseHomeBinding {
        return CarBaseHomeBinding.inflate(layoutInflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observerCarData()
    }

    override fun firstLoad() {
        super.firstLoad()
        LogUtils.i("车控页面第一次加载")
        try {
            // Observed with the fragment as owner, not viewLifecycleOwner, so this registration
            // lasts for the fragment's life rather than each view.
            AppViewStore.getInstance().liveUser?.asLiveData()?.observe(this@HomeFragment) {
                if (it == null) {
                    currentUser = ""
                    showWeb(true)
                } else {
                    if (!firstLoaded) {
                        return@observe
                    }
                    requestCarInfo(it)
                    // Assigned after requestCarInfo so that its comparison still sees the previous
                    // user id.
                    currentUser = it.userId
                }
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    private fun observerCarData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.defaultVehicle.collect { it: VehicleInfo? ->
                        if (currentVin != it?.vin) {
                            LogUtils.i("默认车辆改变")
                            // This call comes before currentVin is updated. Example: currentVin
                            // "A" and a new vehicle "B" reach requestCarInfo, where "B" differs
                            // from "A", so data is refetched.
                            if (it == null || currentVin.isNotEmpty()) {
                                AppViewStore.getInstance().currentUser()?.let { user ->
                                    requestCarInfo(user)
                                }
                            }
                        }
                        if (it == null) {
                            currentVin = ""
                            showWeb(true)
                        } else {
                            viewModel.setDefaultCar(it)
                            currentVin = it.vin
                        }
                    }
                }
                launch {
                    viewModel.capabilitySet.collect {
                        if (it != null) {
                            // A non-empty set without RemoteControlDisable shows the control page.
                            // An empty set, or one with RemoteControlDisable, shows the empty
                            // page, but only while a vehicle is selected. A null set changes
                            // nothing.
                            if (it.isNotEmpty() && !viewModel.containCapability(Capability.RemoteControlDisable)) {
                                showWeb(false)
                                viewModel.remoteCapabilities()
                            } else if (viewModel.defaultVehicle.value != null) {
                                showEmptyControlFragment()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun requestCarInfo(user: UserInfo) {
        if (currentUser != user.userId || viewModel.defaultVehicle.value?.vin != currentVin) {
            LogUtils.i("车控界面 重新刷新默认车辆")
            showFragmentDialog(true)
            // supervisorScope returns only after both child coroutines finish, so the dialog is
            // hidden once both requests are done. It is also hidden on cancellation.
            requireBaseActivity()?.launch(block = {
                LogUtils.i("开始初始化数据")
                supervisorScope { startCarRequests() }
                showFragmentDialog(false)
            }, cancel = {
                LogUtils.i("请求车辆数据取消")
                showFragmentDialog(false)
            })
        }
    }

    private fun CoroutineScope.startCarRequests(): Job {
        // Errors from the vehicle-list request go to the activity's errorObserver, and
        // appCapability errors are only logged.
        safeLaunch({
            requireBaseActivity()?.errorObserver?.onChanged(it as Exception)
        }) {
            viewModel.fetchVehicleList()
        }.invokeOnCompletion {
            firstLoaded = true
        }
        return launch {
            try {
                viewModel.appCapability()
            } catch (e: Exception) {
                LogUtils.i("请求appCapability数据报错: $e")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 埋点-单次使用时长
        val startTime = startTime
        val endTime = endTime
        if (startTime != null && endTime != null) {
            // Logged only when both a start time and an end time were recorded.
            insertEvent(buildUseTimeEvent("06", startTime, endTime))
        }
    }

    private fun showEmptyControlFragment() {
        // The tag lookup stops a second replace while the same child is already showing.
        if (childFragmentManager.findFragmentByTag("EMPTY") == null) {
            val fragment = EmptyControlMainFragment.newInstance()
            childFragmentManager.beginTransaction()
                .replace(binding.navHostFragment.id, fragment, "EMPTY")
                .commitNowAllowingStateLoss()
        }
    }

    private fun showWeb(show: Boolean) {
        if (show) {
            LogUtils.i("当前无车切换Acme")
            if (childFragmentManager.findFragmentByTag("WEB") == null) {
                val fragment = ProtonWebFragment.newInstance()
                // Runs synchronously and replaces whichever child is current. It is allowed after
                // state save, so it can run from these collectors.
                childFragmentManager.beginTransaction()
                    .replace(binding.navHostFragment.id, fragment, "WEB")
                    .commitNowAllowingStateLoss()
            }
        } else {
            if (childFragmentManager.findFragmentByTag("CONTROL") == null) {
                val fragment = ControlMainFragment.newInstance()
                childFragmentManager.beginTransaction()
                    .replace(binding.navHostFragment.id, fragment, "CONTROL")
                    .commitNowAllowingStateLoss()
            }
        }
    }
}
