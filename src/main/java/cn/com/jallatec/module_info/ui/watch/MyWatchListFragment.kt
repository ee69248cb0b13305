/*
 * Shows the user's bound watches in a pull-to-refresh list and handles binding, unbinding,
 * reconnecting and watch logout through a view model shared with the activity. Rows come from the
 * view model's watchList flow, and each emission replaces the adapter data and adds or removes the
 * footer. Refreshing calls getWatchList and installs the empty view once that job ends. A scan
 * starts from a QR code passed in the arguments or from the host activity's camera scan; the
 * parsed watch becomes currentScanWatch and scanWatch runs. Codes from scanWatchState then redraw
 * rows or navigate, and codes from mBindingState close the binding dialog.
 */
package cn.com.jallatec.module_info.ui.watch

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.lib_ui.ext.click
import cn.com.jallatec.lib_util.ext.JsonUtil
import cn.com.jallatec.module_base.BaseActivity
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R as BaseR
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.buriedpoint.buildPermissionEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.entity.WatchInfo
import cn.com.jallatec.module_base.entity.WatchQRCodeInfo
import cn.com.jallatec.module_base.fragment.BaseBindingFragment
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.model.CustomModel
import cn.com.jallatec.module_base.util.watch.WatchUtils
import cn.com.jallatec.module_info.R
import cn.com.jallatec.module_info.adapter.MultiWatchAdapter
import cn.com.jallatec.module_info.databinding.MyWatchListFragmentBinding
import cn.com.jallatec.module_info.viewmodel.MyWatchViewModel
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.wb.first.watchbletool.WatchBle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * 我的手表页面
 */
class MyWatchListFragment : BaseBindingFragment<MyWatchListFragmentBinding>() {


    /**
     * Scoped to the activity, so every screen under it that asks for MyWatchViewModel through
     * activityViewModels gets this same instance, including its currentScanWatch and state flows.
     */
    val viewModel: MyWatchViewModel by activityViewModels {
        MyViewModelFactory(MyWatchViewModel::class.java, null)
    }

    /**
     * NONE skips locking; this and the other NONE lazies are only touched from click handlers,
     * initView and collectors on lifecycleScope, which all run on the main thread.
     */
    private val mAdapter: MultiWatchAdapter by lazy(LazyThreadSafetyMode.NONE) { MultiWatchAdapter() }

    /**
     * A single instance is reused for every scan; the scanWatchState branches check that its
     * dialog is showing before they navigate or dismiss.
     */
    private val connectionDialog by lazy(LazyThreadSafetyMode.NONE) { BTConnectionDialogFragment() }

    /**
     * Shown while an unbind runs and closed by the mBindingState collector for codes 2, 3, 5, 6
     * and 7.
     */
    private val dialogFragment by lazy { WatchBindingDialogFragment(this) }

    /**
     * Read once from the arguments; when it is present, initView starts a scan at once and
     * startScanCode uses it instead of a camera scan.
     */
    private val watchQRCodeInfo: WatchQRCodeInfo? by lazy{
        arguments?.getParcelable("watchQRCodeInfo")
    }

    /**
     * Inflated against rvMyWatch without attaching, so it gets list layout params; the watchList
     * collector adds it only while the list is non-empty, and tapping it starts a new scan.
     */
    private val footView by lazy(LazyThreadSafetyMode.NONE) {
        LayoutInflater.from(requireContext())
            .inflate(BaseR.layout.vehicle_list_foot, binding.rvMyWatch, false).apply {
                findViewById<TextView>(BaseR.id.action_next).text =
                    this.resources.getString(BaseR.string.binding_new_watch)
                click {
                    startScanCode()
                }
            }
    }

    /**
     * The first list load is not started here directly: autoRefresh fires the refresh listener set
     * below, and that happens only after every requested permission is granted.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        if (watchQRCodeInfo!=null){
            startScanCode()
        }
        binding.refreshLayout.setOnRefreshListener {
            // invokeOnCompletion runs when the job ends in any way (success, failure or
            // cancellation), so the spinner always stops and the empty view is always set up.
            viewModel.getWatchList().invokeOnCompletion {
                binding.refreshLayout.finishRefresh()
                // Only the first completed refresh inflates the empty view; on later refreshes
                // setEmptyView returns early because the adapter already has one.
                setEmptyView()
            }
        }
        binding.rvMyWatch.adapter = mAdapter
        val permissionArray: Array<String>
        // On API 31 (S) and above, the runtime Bluetooth scan and connect permissions are appended
        // to the library's own list; older versions request only that list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionArray =
                WatchBle.getInstance().needPermissions + Manifest.permission.BLUETOOTH_SCAN + Manifest.permission.BLUETOOTH_CONNECT
        } else {
            permissionArray = WatchBle.getInstance().needPermissions
        }
        launch {
            // The callback logs a permission event every time, then refreshes if all are granted;
            // if some are denied forever a dialog offers the app settings page, and plain denials
            // get no feedback.
            PermissionUtils.permission(*permissionArray)
                .callback { isAllGranted, granted, deniedForever, denied ->
                    insertEvent(buildPermissionEvent(listOf(3)))
                    if (isAllGranted) {
                        binding.refreshLayout.autoRefresh()
                    } else {
                        if (deniedForever.isNotEmpty()) {
                            val dialog = (DefaultConfirmDialog(this@MyWatchListFragment)).apply {
                                setTitle(this@MyWatchListFragment.resources.getString(BaseR.string.permission_denied_forever_tip))
                                setLeftText(this@MyWatchListFragment.resources.getString(BaseR.string.cancel))
                                setRightText(this@MyWatchListFragment.resources.getString(BaseR.string.to_setting))
                                setLeftClick {
                                    dismiss()
                                }
                                setRightClick {
                                    dismiss()
                                    PermissionUtils.launchAppDetailsSettings()
                                }
                            }
                            dialog.show(childFragmentManager)
                        }
                    }
                }.request()
        }
        // Only child views listed here send clicks to the listener below; an id missing from this
        // list would never reach its branch.
        mAdapter.addChildClickViewIds(
            R.id.remove_tv,
            R.id.to_setting,
            R.id.bt_reconnect,
            R.id.tv_logout
        )
        // The row's WatchInfo is read once when clicked, so the dialog callbacks below act on that
        // object even if the list is replaced in the meantime.
        mAdapter.setOnItemChildClickListener { _, view1, position ->
            val watchInfo: WatchInfo = mAdapter.getItem(position)
            when (view1.id){
                R.id.remove_tv ->{
                    val dialog = (DefaultConfirmDialog(this@MyWatchListFragment)).apply {
                        setTopTitle("Remove Xwatch from saved device?")
                        setTitle("Removing Xwatch will deactivate vehicle data pool sharing and car control")
                        setLeftText(this@MyWatchListFragment.resources.getString(BaseR.string.cancel))
                        setRightText(this@MyWatchListFragment.resources.getString(BaseR.string.remove))
                        setLeftClick {
                            dismiss()
                        }
                        setRightClick {
                            dismiss()
                            // The call's result is not awaited; it arrives through mBindingState,
                            // whose collector dismisses the dialog shown right after.
                            viewModel.unBinding(
                                watchInfo.vin, watchInfo.eid, watchInfo.msisdn,
                                watchInfo.watchName
                            )
                            dialogFragment.show(
                                childFragmentManager,
                                WatchBindingDialogFragment.UNBINDING_WATCH
                            )
                        }
                    }
                    dialog.show(childFragmentManager)
                }
                R.id.to_setting ->{
                    findNavController().navigate(
                        R.id.myWatchPushSettingFragment, bundleOf(
                            "eid" to mAdapter.data[position].eid,
                            "WatchName" to mAdapter.data[position].watchName
                        )
                    )
                }
                R.id.bt_reconnect ->{
                    if (WatchBle.getInstance()
                            .isBlueToothOpen
                    ) {
                        //重连接
                        viewModel.currentScanWatch = watchInfo
                        // The state is written into the row object before redrawing, so the row
                        // changes at once; later scanWatchState codes redraw it again from
                        // currentScanWatch.
                        watchInfo.btState = 2
                        mAdapter.updateConnectState(viewModel.currentScanWatch)
                        viewModel.connectBoundWatch(listOf(watchInfo))
                    } else {
                        // With Bluetooth off, no reconnect is tried; the user is asked to turn it
                        // on instead.
                        showOpenBleDialog()
                    }
                }
                R.id.tv_logout ->{
                    //退出登录
                    LogUtils.d("登出")
                    val dialog = (DefaultConfirmDialog(this@MyWatchListFragment)).apply {
                        setTitle("Are you sure you want to logout Huawei watch?")
                        setLeftText(this@MyWatchListFragment.resources.getString(BaseR.string.cancel))
                        setRightText(this@MyWatchListFragment.resources.getString(BaseR.string.logout))
                        setLeftClick {
                            dismiss()
                        }
                        setRightClick {
                            dismiss()
                            // A null cause means the job completed normally; after failure or
                            // cancellation there is neither a success message nor a refresh.
                            viewModel.exitWatchLogin(watchInfo.id).invokeOnCompletion {
                                if (it == null){
                                    showOperationState(1, "Logout Successful")
                                    binding.refreshLayout.autoRefresh()
                                }
                            }
                        }
                    }
                    dialog.show(childFragmentManager)
                }
            }
        }
    }

    /**
     * On Allow, WatchUtils.openBtCallback reports a boolean; when it is false, the system's
     * Bluetooth enable request is started with request code 2. Cancel only closes the dialog.
     */
    private fun showOpenBleDialog(){
        val dialog = (DefaultConfirmDialog(this)).apply {
            setTitle(this@MyWatchListFragment.resources.getString(BaseR.string.open_bt))
            setLeftText(this@MyWatchListFragment.resources.getString(BaseR.string.cancel))
            setRightText(this@MyWatchListFragment.resources.getString(BaseR.string.allow))
            setLeftClick {
                dismiss()
            }
            setRightClick {
                WatchUtils.openBtCallback(requireContext(), childFragmentManager, this@MyWatchListFragment) {
                    dismiss()
                    if (!it){
                        startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 2)
                    }
                }
            }
        }
        dialog.show(childFragmentManager)
    }


    /**
     * Both collectors live in the view's lifecycleScope and stop when the view is destroyed;
     * unlike watchList, they are not limited to STARTED, so they also run while the screen is
     * stopped.
     */
    private fun initObserver(){
        viewModel.scanWatchState.onEach { code ->
            when (code) {
                -21 -> {
                    // Codes -21, -3, -2, 1, 20 and 21 all just redraw the row of currentScanWatch;
                    // the adapter takes the state from that object.
                    mAdapter.updateConnectState(viewModel.currentScanWatch)
                }
                -11, -1, 0 -> {
                    //连接弹窗显示时跳转到连接失败页面
                    try {
                        // For -11, -1 and 0 the failure screen opens only while the connection
                        // dialog is showing; otherwise the code is ignored. A navigation error is
                        // caught and printed.
                        if (connectionDialog.dialog!=null && connectionDialog.dialog!!.isShowing)
                        {
                            findNavController().navigate(R.id.action_myWatchListFragment_to_myWatchConnectionFailedFragment)
                            connectionDialog.dismiss()
                        }

                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
                -3, -2 -> {
                    mAdapter.updateConnectState(viewModel.currentScanWatch)
                }
                1 -> {
                    mAdapter.updateConnectState(viewModel.currentScanWatch)
                }
                // Code 11 navigates without a showing check or try/catch, then closes the
                // connection dialog if it is still up.
                11 -> {
                    //找车界面
                   findNavController().navigate(R.id.myWatchVehiclePickFragment)
                    if (connectionDialog.dialog != null && connectionDialog.dialog!!.isShowing)
                        connectionDialog.dismiss()
                }
                12 -> {
                    // Code 12 only asks the view model to correct the active status; nothing in
                    // the UI changes here.
                    viewModel.correctWatchActiveStatus()
                }
                20 -> {
                    mAdapter.updateConnectState(viewModel.currentScanWatch)
                }
                21 -> {
                    mAdapter.updateConnectState(viewModel.currentScanWatch)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        //绑定、解绑手表的状态
        viewModel.mBindingState.onEach {
           // Codes 2 and 3 close the dialog with different failure toasts, 5 and 6 close it and
           // reload the list, 7 only closes it, and any other value is ignored.
           when (it) {
                2 -> {
                    if (dialogFragment.dialog != null && dialogFragment.dialog!!.isShowing) {
                        dialogFragment.dismiss()
                    }
                    showToast(resources.getString(BaseR.string.watch_unbinding_tsp_failed))
                }
                3 -> {
                    if (dialogFragment.dialog != null && dialogFragment.dialog!!.isShowing) {
                        dialogFragment.dismiss()
                    }
                    showToast(resources.getString(BaseR.string.watch_unbinding_roam2free_failed))
                }
                5, 6 -> {
                    //关闭弹框并刷新列表
                    if (dialogFragment.dialog != null && dialogFragment.dialog!!.isShowing) {
                        dialogFragment.dismiss()
                    }
                    binding.refreshLayout.autoRefresh()
                }
                7 -> {
                    //结束弹框
                    if (dialogFragment.dialog != null && dialogFragment.dialog!!.isShowing) {
                        dialogFragment.dismiss()
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * With Bluetooth off, nothing is scanned and the enable dialog is shown; otherwise the work
     * runs in a coroutine so the camera scan can suspend.
     */
    private fun startScanCode(){
        if (WatchBle.getInstance().isBlueToothOpen) launch({
            var qrCodeContent = ""
            try {
                if (watchQRCodeInfo == null) {
                    // A host that is not a BaseActivity makes this cast throw; the catch below
                    // turns that, like any scan error, into the qr_code_error toast. A null result
                    // becomes an empty string.
                    qrCodeContent = (requireActivity() as BaseActivity<*>).startScan() ?: ""

                    if (qrCodeContent.contains("watchId")) {

                        // For "x?watchId=ab12" this gives "ab12"; if the text has "watchId" but no
                        // "watchId=", substringAfter returns the whole string.
                        val watchId = qrCodeContent.substringAfter("watchId=")
                        LogUtils.d(watchId)
                        (DefaultConfirmDialog(this@MyWatchListFragment)).apply {
                            setTitle("Are you sure to log in to Huawei Watch?")
                            setLeftText(this@MyWatchListFragment.resources.getString(BaseR.string.cancel))
                            setRightText(this@MyWatchListFragment.resources.getString(BaseR.string.log_in))
                            setLeftClick {
                                dismiss()
                            }
                            setRightClick {
                                dismiss()
                                // Login goes ahead only when a user id and a token exist;
                                // otherwise the dialog just closes.
                                if (
                                    currentUser()?.userId != null &&
                                    AppViewStore.instance.token() != null
                                ){
                                    // The screen's launch: the scan's own coroutine has ended by now.
                                    this@MyWatchListFragment.launch {
                                        CustomModel.scanWatchLogin(watchId)
                                        showOperationState(1, "Login Successful")
                                    }.also {
                                        // The refresh runs however the login job ends, while the
                                        // success message appears only if scanWatchLogin returns
                                        // without throwing.
                                        it.invokeOnCompletion {
                                            binding.refreshLayout.autoRefresh()
                                        }
                                    }.let {
                                        showDialog(true, it)
                                    }
                                }

                            }
                        }.show(childFragmentManager)
                        // Returning here keeps a login code from being parsed as watch JSON below.
                        return@launch
                    }

                }
            }catch (e: Exception){
                showToast(getString(R.string.qr_code_error))
                return@launch
            }

                try {
                    // With no argument and an empty scan, for example a cancelled or null scan,
                    // nothing more happens.
                    if (watchQRCodeInfo == null && qrCodeContent.isEmpty()) return@launch

                    // The argument takes priority over scanned text; malformed JSON makes Moshi
                    // throw, which the catch turns into the error toast, and a null result just
                    // returns.
                    val info = watchQRCodeInfo ?: JsonUtil.moshi.adapter(WatchQRCodeInfo::class.java).fromJson(qrCodeContent) ?: return@launch
                    // currentScanWatch is replaced before the null checks, so it changes even when
                    // the scan below does not start.
                    viewModel.currentScanWatch = WatchInfo(
                        eid = info.eid,
                        imei = info.imei,
                        watchName = info.name
                    )
                    // The scan starts only when name, eid and imei are all non-null; for
                    // {"eid":"e1","imei":"i1"} with no name, no dialog appears and scanWatch is
                    // not called.
                    info.name?.let { it1 -> info.eid?.let { it2 ->
                        info.imei?.let { it3 ->
                            connectionDialog.show(childFragmentManager)
                            // The outcome arrives through scanWatchState; codes -11, -1, 0 and 11
                            // close the connection dialog shown just before.
                            viewModel.scanWatch()
                        }
                    } }
                } catch (e: Exception) {
                    showToast(getString(R.string.qr_code_error))
                    return@launch
                }
            }, {
                true
            })
        else {
           showOpenBleDialog()
        }
    }

    /**
     * return@setEmptyView leaves this whole method, because the label names the enclosing
     * function, so the view is inflated at most once per adapter.
     */
    private fun setEmptyView(){
        mAdapter.apply {
            if (hasEmptyView()) return@setEmptyView
            setEmptyView(LayoutInflater.from(requireContext())
                .inflate(R.layout.no_watch_bound_view, binding.rvMyWatch, false).apply {
                    // The bind button in the empty view starts the same scan flow as the footer.
                    findViewById<View>(R.id.to_bind).click {
                        startScanCode()
                    }
                })
        }
    }

    /**
     * fragment 显示或隐藏时
     */
    override fun onHidden(isHidden: Boolean) {
        super.onHidden(isHidden)
        // When shown, the title and help icon of the shared activity bar are set up; when hidden,
        // only the icon is hidden and the title is left as it is.
        if (!isHidden){
            activityBar()?.apply {
                mainTitle?.text = this@MyWatchListFragment.resources.getString(BaseR.string.my_watch)
                imgRight?.visibility = View.VISIBLE
                imgRight?.setBackgroundResource(BaseR.mipmap.points_question)
                imgRight?.setOnClickListener {
                    findNavController().navigate(R.id.action_myWatchListFragment_to_myWatchHelpFragment)
                }
            }
        }else{
            activityBar()?.apply {
                imgRight?.visibility = View.GONE
            }
        }
    }

    /**
     * stopScan is always called on back; showDialog(false) runs only when it returns true, and the
     * block itself always returns false.
     */
    override val backBlock: () -> Boolean = {
       if (viewModel.stopScan()){
           showDialog(false)
       }
        false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // The watchList collection is cancelled when the view drops below STARTED and restarts
            // each time it is started again.
            repeatOnLifecycle(Lifecycle.State.STARTED){
                launch {
                    viewModel.watchList.collect{
                        // A non-empty list gets the footer only if it has none yet, so repeated
                        // emissions never stack footers; a null or empty list removes it.
                        if (!it.isNullOrEmpty() && !mAdapter.hasFooterLayout()){
                            mAdapter.addFooterView(footView)
                        }else if (it.isNullOrEmpty()){
                            mAdapter.removeFooterView(footView)
                        }
                        mAdapter.setList(it)
                    }
                }
            }

        }
        // Called here because its collectors need viewLifecycleOwner, which exists once the view
        // has been created.
        initObserver()
    }

}
