/*
 * Shows the outcome of a watch binding attempt, chosen by the integer "type" argument, and offers
 * the next step for each outcome. The initView overload sets the image, tip text and action button
 * for one state, and can run again with the state returned by reactivation. Each call to that
 * overload also starts collecting the view model's scanWatchState, which closes the Bluetooth
 * connection dialog or moves to the connection-failed screen. The "retry scan" path reads a QR
 * code, stores the parsed watch in the shared view model and starts scanning. Every exit to the
 * watch list uses navOptions, so the list replaces the existing stack instead of stacking on top.
 */
package cn.com.jallatec.module_info.ui.watch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import cn.com.jallatec.lib_util.ext.JsonUtil
import cn.com.jallatec.module_base.BaseActivity
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.entity.WatchInfo
import cn.com.jallatec.module_base.entity.WatchQRCodeInfo
import cn.com.jallatec.module_base.fragment.BaseBindingFragment
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.util.watch.WatchUtils
import cn.com.jallatec.module_info.R as InfoR
import cn.com.jallatec.module_info.databinding.MyWatchBindingCompleteFragmentBinding
import cn.com.jallatec.module_info.viewmodel.MyWatchViewModel
import com.blankj.utilcode.util.BarUtils
import com.wb.first.watchbletool.WatchBle
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MyWatchBindingCompleteFragment :
    BaseBindingFragment<MyWatchBindingCompleteFragmentBinding>() {


    /**
     * Scoped to the activity, so the list, binding and failure screens in the same activity share
     * this instance and its currentScanWatch.
     */
    internal val viewModel: MyWatchViewModel by activityViewModels(factoryProducer = {
        MyViewModelFactory(
            MyWatchViewModel::class.java,
            null
        )
    })

    private val mType: Int by lazy {
        // A missing key and missing arguments both yield 0, so a screen opened with no arguments
        // shows the success state.
        arguments?.getInt("type") ?: 0
    }

    val dialogFragment: WatchBindingDialogFragment by lazy {
        WatchBindingDialogFragment(this)
    }

    /**
     * Created on first use without locking, so it must only be touched from the main thread, as
     * every use here is.
     */
    private val connectionDialog: BTConnectionDialogFragment by lazy(LazyThreadSafetyMode.NONE) {
        BTConnectionDialogFragment()
    }

    /**
     * Popping up to myWatchListFragment inclusively removes the old list and everything above it
     * before a new list is pushed, leaving one list instance on the stack.
     */
    val navOptions = navOptions {
        popUpTo(InfoR.id.myWatchListFragment) {
            inclusive = true
        }
    }

    /**
     * Back is intercepted here. The navigation to the list runs inside launch, which is passed to
     * showDialog(true, ...).
     */
    override val backBlock: () -> Boolean = {
        showDialog(true, launch({
            findNavController().navigate(
                InfoR.id.myWatchListFragment, null, navOptions
            )
        }, { true }))
        true // 返回true表示事件被消费
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Makes the status bar visible and shows an empty title in the activity bar for this
        // screen.
        BarUtils.setStatusBarVisibility(requireActivity(), true)
        activityBar()?.mainTitle?.visibility = View.VISIBLE
        activityBar()?.mainTitle?.text = ""

        initView(mType)

    }

    internal fun initView(state: Int?) {
        initObserver()
        when (state) {
            0 -> {
                // 0 成功
                binding.watchBindingStateIv.setImageResource(R.mipmap.watch_binding_success_icon)
                binding.watchBindingTipsTv.text = getString(R.string.watch_binding_success_tips)
                binding.actionTv.text = getString(R.string.ok)
                // After 3000 ms with no tap, this screen moves on to the list by itself.
                val job = launch {
                    delay(3000)
                    findNavController().navigate(
                        InfoR.id.myWatchListFragment, null, navOptions
                    )
                }
                binding.actionTv.setOnClickListener {
                    // The pending auto-navigation is cancelled first so that the tap and the timer
                    // do not both navigate.
                    job.cancel()
                    findNavController().navigate(
                        InfoR.id.myWatchListFragment, null, navOptions
                    )
                }
            }

            7 -> {
                // 7 用户已绑定
                binding.watchBindingStateIv.setImageResource(R.mipmap.watch_binding_failed_icon)
                binding.watchBindingTipsTv.text = getString(R.string.watch_bound)
                binding.actionTv.text = getString(R.string.retry_scan)
                binding.actionTv.setOnClickListener {
                    startScanCode()
                }
            }

            1 -> {
                binding.watchBindingStateIv.setImageResource(R.mipmap.watch_binding_failed_icon)
                binding.watchBindingTipsTv.text = getString(R.string.watch_binding_failed_tips)
                binding.actionTv.text = getString(R.string.retry_scan)
                binding.actionTv.setOnClickListener {
                }
            }

            2 -> {
                binding.watchBindingStateIv.setImageResource(R.mipmap.watch_binding_failed_icon)
                binding.watchBindingTipsTv.text = getString(R.string.watch_binding_failed_tips)
                binding.actionTv.text = getString(R.string.retry_scan)
                binding.actionTv.setOnClickListener {
                    // This leaves this screen before activation starts, so the result of
                    // activeWatch is handled elsewhere.
                    findNavController().popBackStack()
                    viewModel.activeWatch()
                }
            }

            3 -> {
                // When initView is re-entered with state 3 after a failed reactivation, the
                // activating dialog may still be open. It is closed here before the screen is
                // drawn again.
                if (dialogFragment.dialog?.isShowing == true) {
                    dialogFragment.dismiss()
                }
                binding.watchBindingStateIv.setImageResource(R.mipmap.watch_binding_failed_icon)
                binding.watchBindingTipsTv.text = getString(R.string.watch_binding_failed_tips)
                binding.actionTv.text = getString(R.string.retry_scan)
                binding.actionTv.setOnClickListener {
                    dialogFragment.show(
                        childFragmentManager,
                        WatchBindingDialogFragment.ACTIVATING_SIM_CARD
                    )
                    launch {
                        // Suspends until reactivation returns a new state, then redraws this
                        // screen with it. For example, a result of 0 turns this into the success
                        // screen with its 3-second auto-navigation.
                        viewModel.reActiveWatch().let {
                            if (dialogFragment.dialog?.isShowing == true) {
                                dialogFragment.dismiss()
                            }
                            initView(it)
                        }
                    }
                    // The dialog's back action closes it and leaves for the list, even while
                    // reactivation is still pending.
                    dialogFragment.backClick = {
                        // 返回
                        if (dialogFragment.dialog?.isShowing == true) {
                            dialogFragment.dismiss()
                        }
                        findNavController().navigate(
                            InfoR.id.myWatchListFragment, null, navOptions
                        )
                    }
                }
            }
        }
    }

    private fun initObserver() {
        // -11, -1 and 0 all lead to the connection-failed screen, by its destination id (the list's
        // action to it is not found from here). 11 only closes the connection dialog and stays
        // here.
        viewModel.scanWatchState.onEach {
            // Only -11, -1, 0 and 11 are handled. Any other value leaves the screen and the dialog
            // unchanged.
            when (it) {
                -11 -> {
                    findNavController().navigate(InfoR.id.myWatchConnectionFailedFragment)
                    if (connectionDialog.dialog?.isShowing == true) {
                        connectionDialog.dismiss()
                    }
                }

                -1 -> {
                    findNavController().navigate(InfoR.id.myWatchConnectionFailedFragment)
                    if (connectionDialog.dialog?.isShowing == true) {
                        connectionDialog.dismiss()
                    }
                }

                0 -> {
                    findNavController().navigate(InfoR.id.myWatchConnectionFailedFragment)
                    if (connectionDialog.dialog?.isShowing == true) {
                        connectionDialog.dismiss()
                    }
                }

                11 -> {
                    if (connectionDialog.dialog?.isShowing == true) {
                        connectionDialog.dismiss()
                    }
                }
            }
        }.launchIn(lifecycleScope)
    }

    private fun startScanCode() {
        // Scanning only starts with Bluetooth already on. Otherwise the user is asked to turn it
        // on and must tap again.
        if (WatchBle.getInstance().isBlueToothOpen) {
            launch({
                (requireActivity() as BaseActivity<*>).startScan()?.let { content ->
                    try {
                        val watchQRCodeInfo =
                            JsonUtil.moshi.adapter(WatchQRCodeInfo::class.java)
                                .fromJson(content)
                        // The watch is stored before the completeness check, with missing fields
                        // as empty strings. For example, a code with imei and eid but no name
                        // leaves watchName "" in the view model, and then the screen pops back
                        // without a toast.
                        viewModel.currentScanWatch = WatchInfo(
                            imei = watchQRCodeInfo?.imei ?: "",
                            eid = watchQRCodeInfo?.eid ?: "",
                            watchName = watchQRCodeInfo?.name ?: ""
                        )
                        // If fromJson returned null, the !! throws. The catch below then shows the
                        // QR error toast before popping back.
                        if (watchQRCodeInfo!!.name != null && watchQRCodeInfo.eid != null && watchQRCodeInfo.imei != null) {
                            // The connection dialog stays open until scanWatchState reports -11,
                            // -1, 0 or 11 to the observer.
                            connectionDialog.show(childFragmentManager)
                            viewModel.scanWatch()
                            return@launch
                        }
                    } catch (e: Exception) {
                        showToast(getString(InfoR.string.qr_code_error))
                    }

                    // This pops back after incomplete data and parse errors. It is skipped when
                    // startScan returned null or the scan started, whose outcome this screen handles.
                    findNavController().popBackStack()
                }
            }, { true })
        } else {
            val dialog = DefaultConfirmDialog(this)
            dialog.setTitle(
                getString(R.string.open_bt)
            )
            dialog.setLeftText(getString(R.string.cancel))
            dialog.setRightText(getString(R.string.allow))
            dialog.setLeftClick {
                dialog.dismiss()
            }
            dialog.setRightClick {
                dialog.dismiss()
                // The dialog is closed before the Bluetooth permission and enable flow starts, so
                // the two never overlap.
                WatchUtils.openBtWithPermission(
                    requireContext(),
                    childFragmentManager,
                    this
                )
            }
            dialog.show(childFragmentManager)
        }
    }

    override fun bindingView(
        inflater: LayoutInflater, container: ViewGroup?
    ): MyWatchBindingCompleteFragmentBinding {
        // Ignores the passed inflater and container and inflates with the fragment's own
        // layoutInflater without a parent.
        return MyWatchBindingCompleteFragmentBinding.inflate(layoutInflater)
    }


}
