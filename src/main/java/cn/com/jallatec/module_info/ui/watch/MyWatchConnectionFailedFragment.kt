/*
 * Shows the recovery screen after a watch connection fails and lets the user retry by scanning the
 * watch's QR code. A retry reads the code through the host activity, parses it as JSON into
 * WatchQRCodeInfo, stores the result in the activity-scoped MyWatchViewModel, shows the connection
 * dialog and calls scanWatch. The observer started in initView reacts to scanWatchState: for the
 * four handled values it closes that same dialog, and on 11 it first moves on to vehicle
 * selection. A second button opens the system Bluetooth settings, and Back returns to the watch
 * list.
 */
package cn.com.jallatec.module_info.ui.watch

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import cn.com.jallatec.lib_util.ext.JsonUtil
import cn.com.jallatec.module_base.BaseActivity
import cn.com.jallatec.module_base.entity.WatchInfo
import cn.com.jallatec.module_base.entity.WatchQRCodeInfo
import cn.com.jallatec.module_base.fragment.BaseBindingFragment
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R as BaseR
import cn.com.jallatec.module_base.util.watch.WatchUtils
import cn.com.jallatec.module_info.R
import cn.com.jallatec.module_info.databinding.MyWatchConnectionFailedFragmentBinding
import cn.com.jallatec.module_info.viewmodel.MyWatchViewModel
import com.wb.first.watchbletool.WatchBle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MyWatchConnectionFailedFragment : BaseBindingFragment<MyWatchConnectionFailedFragmentBinding>() {

    // Activity-scoped view model created through MyViewModelFactory
    val viewModel: MyWatchViewModel by lazy {
        // The view model uses the activity's store, so this fragment shares currentScanWatch and
        // scanWatchState with other fragments in the same activity.
        val activity = requireActivity()
        createViewModelLazy(
            MyWatchViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            {
                activity.viewModelStore
                MyViewModelFactory(MyWatchViewModel::class.java, null)
            }
        ).value
    }
    /**
     * One lazily built instance is used for both show and dismiss, so the observer closes the
     * dialog that startScanCode opened.
     */
    private val connectionDialog by lazy(LazyThreadSafetyMode.NONE) {
        BTConnectionDialogFragment()
    }

    /**
     * Navigating to the list with popUpTo inclusive removes the existing list entry and everything
     * above it, so a fresh list ends up on top; the block then returns true.
     */
    override val backBlock: () -> Boolean = {
        findNavController().navigate(
            R.id.myWatchListFragment,
            null,
            navOptions {
                popUpTo(R.id.myWatchListFragment) {
                    inclusive = true
                }
            }
        )
        true
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        setTitle(resources.getString(BaseR.string.my_watch))
        initObserver()
        binding.retry.setOnClickListener {
            startScanCode()
        }


        binding.toSetBt.setOnClickListener {
            val intent = Intent()
            intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Both catches only print the stack trace, so a device without a Bluetooth settings
            // screen gets no visible feedback.
            try {
                startActivity(intent)
                return@setOnClickListener
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }

    fun initObserver() {
        // The collector is tied to lifecycleScope, so it keeps running until the fragment itself
        // is destroyed.
        viewModel.scanWatchState.onEach {
            when (it) {
                -11, -1, 0, 11 -> {
                    // The arguments come from currentScanWatch, which the latest scan set; if it
                    // is null, all three values are passed as null.
                    if (it == 11) {
                        //跳转到选车页面
                        findNavController().navigate(
                            R.id.myWatchVehiclePickFragment,
                            bundleOf(
                                "eid" to viewModel.currentScanWatch?.eid,
                                "imei" to viewModel.currentScanWatch?.imei,
                                "watchName" to viewModel.currentScanWatch?.watchName
                            )
                        )

                    }

                    // The dialog is null until first shown, so this check also covers states that
                    // arrive before any retry.
                    if (connectionDialog.dialog?.isShowing == true) {
                        connectionDialog.dismiss()
                    }
                }
            }
        }.launchIn(lifecycleScope)
    }


    private fun startScanCode() {

        if (WatchBle.getInstance().isBlueToothOpen) {
            launch({
                // A null scan result leaves the launch block early, without the toast and without
                // popping back.
                val code = (requireActivity() as BaseActivity<*>).startScan() ?: return@launch
                try {
                    val qrCodeInfo = JsonUtil.moshi.adapter(WatchQRCodeInfo::class.java).fromJson(code)
                    // The value is stored before validation, using empty-string fallbacks. For
                    // example, JSON with eid and imei but no name still stores watchName "", and
                    // then fails the null check below.
                    viewModel.currentScanWatch = WatchInfo(
                        eid = qrCodeInfo?.eid ?: "",
                        imei = qrCodeInfo?.imei ?: "",
                        watchName = qrCodeInfo?.name ?: ""
                    )
                    // If the parser returns null, this throws; the catch below turns that into the
                    // error toast followed by a pop back.
                    val name = qrCodeInfo!!.name
                    val eid = qrCodeInfo.eid
                    val imei = qrCodeInfo.imei
                    if (name != null && eid != null && imei != null) {
                        connectionDialog.show(childFragmentManager)
                        viewModel.scanWatch()
                        return@launch
                    }
                } catch (e: Exception) {
                    showToast(getString(R.string.qr_code_error))
                }
                // Runs after incomplete data and parse errors.
                findNavController().popBackStack()
            }, {
                true
            })
        } else {
            DefaultConfirmDialog(this).apply {
                setTitle(this@MyWatchConnectionFailedFragment.resources.getString(BaseR.string.open_bt))
                setLeftText(this@MyWatchConnectionFailedFragment.resources.getString(BaseR.string.cancel))
                setRightText(this@MyWatchConnectionFailedFragment.resources.getString(BaseR.string.allow))
                setLeftClick {
                    this.dismiss()
                }

                setRightClick {
                    this.dismiss()
                    WatchUtils.openBtWithPermission(
                        requireContext(),
                        childFragmentManager,
                        this@MyWatchConnectionFailedFragment
                    )
                }
            }.show(childFragmentManager)
        }

    }
}
