/*
 * Drives the car home screen from three view models shared with the host activity: it shows or
 * hides the air-conditioning and trip-log panels, fills the service menu, and reacts to
 * remote-command results. When the view is STARTED, collectors follow the default vehicle, its
 * capability set, the menu list and the command state, and they stop again when the view stops.
 * `initView` installs the menu adapter and click routing, the pull-to-refresh handler and the item
 * spacing. Pull-to-refresh, a repeat tap on the car tab and a change of vehicle all refresh the
 * vehicle status, and a running remote command turns off pull-to-refresh until the command ends.
 */
package cn.com.jallatec.module_car.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.module_base.MainViewModel
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.databinding.CarHomeBinding
import cn.com.jallatec.module_base.entity.CapabilityEnum
import cn.com.jallatec.module_base.ext.safeLaunch
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.http.WebPage
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_car.adapter.MenuCapabilityAdapter
import cn.com.jallatec.module_car.entity.RemoteCapability
import cn.com.jallatec.module_car.viewmodel.CarViewModel
import cn.com.jallatec.module_car.viewmodel.ControlViewModel
import com.blankj.utilcode.util.LogUtils
import com.eltera.acosdk.rvc.api.Capability
import com.eltera.acosdk.rvc.api.RemoteEvent
import com.xiaojinzi.component.impl.Callback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.RouterResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ControlMainFragment : BaseVMFragment<CarHomeBinding>() {

    /**
     * All three view models are scoped to the activity, so other fragments of the same activity
     * see and change the same vehicle, capability and command state.
     */
    private val controlViewModel by activityViewModels<ControlViewModel> {
        MyViewModelFactory(ControlViewModel::class.java, null)
    }

    private val mainViewModel by activityViewModels<MainViewModel> {
        MyViewModelFactory(MainViewModel::class.java, null)
    }

    private val carViewModel by activityViewModels<CarViewModel> {
        MyViewModelFactory(CarViewModel::class.java, null)
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): CarHomeBinding {
        return CarHomeBinding.inflate(inflater, container, false)
    }

    override fun onHidden(isHidden: Boolean) {
        super.onHidden(isHidden)
    }

    private fun setAcView(acCapability: RemoteCapability?) {
        if (acCapability == null) {
            binding.navAcHost.visibility = View.GONE
        } else {
            binding.navAcHost.visibility = View.VISIBLE
        }
    }


    /**
     * The trip-log panel is shown only when the current capability set contains `TripLog`. It is
     * called from the capability collector, so it is skipped while `RemoteControlDisable` is
     * present.
     */
    private fun setTripLogView() {
        if (carViewModel.containCapability(Capability.TripLog)) {
            binding.navTripLogHost.visibility = View.VISIBLE
        } else {
            binding.navTripLogHost.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `repeatOnLifecycle(STARTED)` cancels every child collector when the view stops and
        // starts them fresh on the next start. Each restart therefore collects the vehicle flow
        // from its current value again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                //车辆变不变
                safeLaunch({ e ->
                    requireBaseActivity()?.errorObserver?.onChanged(e as Exception)
                }) {
                    // Emissions are compared by VIN only. If vehicle "A" is followed by "A" with
                    // other changed fields, nothing happens. If "A" is followed by "B", the
                    // default car is set and its status refreshed. The first value after each
                    // restart always passes.
                    carViewModel.defaultVehicle.distinctUntilChanged { old, new ->
                        old?.vin == new?.vin
                    }.collect {
                        // A null vehicle is ignored, so the previous default car and its status
                        // stay in place.
                        it?.let {
                            carViewModel.setDefaultCar(it)
                            carViewModel.refreshVehicleStatus()
                        }

                    }
                }


                //获取车辆能力集
                launch {
                    carViewModel.capabilitySet.collect {
                        it?.let {
                            // While `RemoteControlDisable` is in the set, this branch does
                            // nothing. The AC and trip-log panels keep whatever visibility they
                            // last had.
                            if (!carViewModel.containCapability(Capability.RemoteControlDisable)) {
                                // Either the turn-on or the turn-off ventilation capability is
                                // enough to show the AC panel. The visibility checks only skip
                                // assignments that would not change anything.
                                if (carViewModel.containCapability(Capability.TurnOnAcVentilation) || carViewModel.containCapability(
                                        Capability.TurnOffAcVentilation
                                    )
                                ) {
                                    if (binding.navAcHost.visibility != View.VISIBLE) {
                                        binding.navAcHost.visibility = View.VISIBLE
                                    }

                                } else if (binding.navAcHost.visibility == View.VISIBLE) {
                                    binding.navAcHost.visibility = View.GONE
                                }
                                setTripLogView()
                            }
                        }
                    }
                }

                //菜单能力集
                launch {
                    // The cast needs the adapter set in `initView` to already be on the list when
                    // the first menu value arrives. A null list leaves the current items
                    // unchanged.
                    carViewModel.menuCapability.collect {
                        it?.let {
                            (binding.menuRv.adapter as MenuCapabilityAdapter).setList(it)
                        }
                    }
                }

                // `observeRemoteState` suspends for as long as its flow is collected, so it gets
                // its own coroutine and does not hold up the collectors above it.
                launch {
                    observeRemoteState()
                }

            }

        }

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // `finishRefresh` runs from `invokeOnCompletion`, so the spinner stops whether the refresh
        // returns, throws or is cancelled.
        binding.refresh.setOnRefreshListener {
            launch {
                carViewModel.refreshVehicleStatus()
            }.invokeOnCompletion {
                binding.refresh.finishRefresh()
            }
        }

        // A repeat click on the car tab starts an automatic refresh unless one is already running.
        // This collector uses the fragment's `lifecycleScope`, not the view's, so it keeps running
        // while the view is stopped.
        mainViewModel.repeatClickEvent.onEach {
            if (it == R.id.navigation_car && !binding.refresh.isRefreshing) {
                binding.refresh.autoRefresh()
            }
        }.launchIn(lifecycleScope)

        binding.menuRv
            .apply {
                val adapter = MenuCapabilityAdapter().apply {
                    // Each menu entry maps to a router destination. The web-page routes run inside
                    // `launch`, while the others are called directly.
                    setOnItemClickListener { _, _, position ->
                        when (data[position]) {
                            CapabilityEnum.TEST_DRIVE -> {
                                launch {
                                    Router.withApi(RouterService::class.java)
                                        .toWebPage(requireContext(), WebPage.testDrive, null, true)
                                }
                            }
                            CapabilityEnum.MYDEALER -> {
                                // Menu analytics values: DATA_MALL 1, MAP 2, MAINTENANCE_SERVICE
                                // 3, MYDEALER 4, Dealer 5, MUSIC 6, USER_MANUAL 7, USEDCAR 8.
                                // TEST_DRIVE, Insurance, LOAN_CALCULATOR, ONLINE_BOOKING and
                                // ProCare record no event.
                                insertMenuEvent(4)
                                Router.withApi(RouterService::class.java)
                                    .toOneClickRescue(requireContext())
                            }
                            CapabilityEnum.DATA_MALL -> {
                                insertMenuEvent(1)
                                Router.withApi(RouterService::class.java)
                                    .toCondition(requireContext())
                            }
                            CapabilityEnum.Insurance -> {
                                launch {
                                    Router.withApi(RouterService::class.java)
                                        .toWebPage(requireContext(), WebPage.insurance, null, true)
                                }
                            }
                            CapabilityEnum.LOAN_CALCULATOR -> {
                                launch {
                                    Router.withApi(RouterService::class.java)
                                        .toWebPage(requireContext(), WebPage.loan, null, true)
                                }
                            }
                            CapabilityEnum.ONLINE_BOOKING -> {
                                launch {
                                    Router.withApi(RouterService::class.java)
                                        .toWebPage(requireContext(), WebPage.onlineBooking, null, true)
                                }
                            }
                            CapabilityEnum.ProCare -> {
                                launch {
                                    Router.withApi(RouterService::class.java)
                                        .toWebPage(requireContext(), WebPage.procare, null, true)
                                }
                            }
                            CapabilityEnum.Dealer -> {
                                insertMenuEvent(5)
                                Router.withApi(RouterService::class.java)
                                    .toDistributor(requireContext())
                            }
                            CapabilityEnum.MAINTENANCE_SERVICE -> {
                                insertMenuEvent(3)
                                // The event is recorded before the coroutine starts, so it is
                                // logged even if the page route later fails.
                                launch {
                                    Router.withApi(RouterService::class.java)
                                        .toWebPage(requireContext(), WebPage.maintenance, null, false)
                                }
                            }
                            CapabilityEnum.MAP -> {
                                insertMenuEvent(2)
                                Router.withApi(RouterService::class.java)
                                    .toMap(requireContext())
                            }
                            CapabilityEnum.MUSIC -> {
                                insertMenuEvent(6)
                                // The loading dialog is closed only from the success, error and
                                // cancel callbacks of the router forward.
                                showDialog(true)
                                Router.withApi(RouterService::class.java)
                                    .toMusic(requireContext())
                                    .forward(object : Callback {
                                        override fun onSuccess(result: RouterResult) {
                                            showDialog(false)
                                        }

                                        override fun onError(errorResult: RouterErrorResult) {
                                            showDialog(false)
                                            // A routing error is reported to the user as operation
                                            // state -1, together with the error's message.
                                            showOperationState(-1, errorResult.error.message ?: "")
                                        }

                                        override fun onCancel(routerRequest: RouterRequest) {
                                            showDialog(false)
                                        }

                                        // Intermediate router events are ignored, so the dialog
                                        // depends only on the three callbacks above.
                                        override fun onEvent(
                                            successResult: RouterResult?,
                                            errorResult: RouterErrorResult?
                                        ) {
                                        }

                                    })

                            }
                            CapabilityEnum.USER_MANUAL -> {
                                insertMenuEvent(7)
                                Router.withApi(RouterService::class.java)
                                    .toUserManual(requireContext())
                            }
                            CapabilityEnum.USEDCAR -> {
                                insertMenuEvent(8)
                                Router.withApi(RouterService::class.java)
                                    .toWeb(
                                        requireContext(),
                                        "https://used-cars.automaker.example/index",
                                        null,
                                        false
                                    )
                            }
                            else -> {}
                        }
                    }
                }
                this.adapter = adapter
                // This adds spacing only; the menu items themselves arrive through the
                // `menuCapability` collector.
                observeMenu()
            }
    }

    /**
     * Every call records one "Master_Click_Menu" event with the value as a string. For example,
     * `insertMenuEvent(4)` sends menuValue "4".
     */
    private fun insertMenuEvent(menuValue: Int) {
        insertEvent(
            buildEvent(
                action = "Master_Click_Menu",
                data = mutableMapOf("menuValue" to menuValue.toString())
            )
        )
    }

    private fun observeMenu() {

        // The decoration is added once for each `initView` call. Calling this again would add a
        // second decoration and double the spacing.
        binding.menuRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Items at layout position 4 and later get a top gap of `pt55`. Positions 0 to 3
                // get none, so the first four items sit flush with the top.
                if (parent.getChildLayoutPosition(view) > 3) {
                    outRect.top = resources.getDimensionPixelOffset(R.dimen.pt55)
                }
            }
        })
    }

    private suspend fun observeRemoteState() {
        // Error, Timeout and Complete turn pull-to-refresh back on. Every other event turns it
        // off, so the user cannot refresh while a command is still reporting. Only Complete
        // reports a result, as operation state 1. An Error is only logged, and a Timeout shows the
        // no-response toast.
        carViewModel.execCommandState.collect {
            when (it) {
                is RemoteEvent.Error -> {
                    binding.refresh.setEnableRefresh(true)
                    LogUtils.i("车控错误", it.message)
                }
                is RemoteEvent.Timeout -> {
                    binding.refresh.setEnableRefresh(true)
                    showToast(getString(R.string.not_response_note))
                }
                is RemoteEvent.Complete -> {
                    showOperationState(1, it.message)
                    binding.refresh.setEnableRefresh(true)
                }
                else -> {
                    binding.refresh.setEnableRefresh(false)
                }
            }
            // This log line runs after every event, whichever branch handled it.
            LogUtils.i("处理完毕车控状态")
        }
    }

    companion object {
        /**
         * Each new instance gets an empty argument bundle, so `arguments` is not null when the
         * fragment reads it.
         */
        fun newInstance(): ControlMainFragment {
            return ControlMainFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
