/*
 * Shows a vehicle's dashboard (range, parking brake, fuel, rotating warnings, lock icon, weather)
 * and turns press gestures on control buttons into remote vehicle commands. One lambda from
 * getControlTouchListener handles touches for both the pager items and the central lock button. A
 * press held for 100 ms opens CustomControlDialog. Its progressComplete callback restores the
 * button and runs handlerRemoteCommand, which may ask for a PIN, an engine runtime or a trunk
 * confirmation before calling carViewModel.sendCommand. Press state (oldBg, currentButton,
 * delayShowDialog) and background jobs (flashJob, onEngineCountDownJob) are fields shared between
 * these paths, and launchControlJobs is rerun each time the view reaches STARTED.
 */
package cn.com.jallatec.module_car.ui

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import cn.com.jallatec.lib_ui.ext.disallowAllParentInterceptions
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.showToast
import cn.com.jallatec.module_base.databinding.CarHomeControlFragmentBinding
import cn.com.jallatec.module_base.entity.CapabilityEnum
import cn.com.jallatec.module_base.entity.DashBoardInfo
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_car.adapter.ControlAdapter
import cn.com.jallatec.module_car.control_dialog.ControlProgressDialog
import cn.com.jallatec.module_car.control_dialog.CustomControlDialog
import cn.com.jallatec.module_car.control_dialog.EngineDialog
import cn.com.jallatec.module_car.entity.RemoteCapability
import cn.com.jallatec.module_car.viewmodel.CarViewModel
import com.blankj.utilcode.util.LogUtils
import com.eltera.acosdk.rvc.api.Command
import com.eltera.acosdk.rvc.api.VehicleInfo
import com.eltera.acosdk.rvc.api.RemoteEvent
import com.eltera.acosdk.rvc.api.VehicleStatus
import com.xiaojinzi.component.impl.Router
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ControlFragment : BaseVMFragment<CarHomeControlFragmentBinding>() {

    companion object {
        /**
         * Extra keys under which refreshAppWidget puts the vehicle info and status into the widget
         * update broadcast.
         */
        const val PARAMETER_VEHICLE_INFO = "PARAMETER_VEHICLE_INFO"
        const val PARAMETER_CAR_STATUS = "PARAMETER_CAR_STATUS"
    }


    /**
     * Requested with the hosting activity, so it must not be touched before the fragment is
     * attached, because requireActivity throws then.
     */
    internal val carViewModel by lazy { getViewModel<CarViewModel>(requireActivity()) }
    /**
     * Background saved before the pressed shape is applied; null means nothing to restore on
     * ACTION_UP, ACTION_CANCEL or in progressComplete.
     */
    internal var oldBg: Drawable? = null
    /**
     * Set only once the 100 ms press delay has elapsed, so a quick tap leaves the previous button
     * here.
     */
    internal var currentButton: ImageButton? = null
    private var testCar: VehicleStatus? = null
    /**
     * Horn/flash job; while it is active, presses on the HORN_FLASH group are ignored.
     */
    internal var flashJob: Job? = null
    /**
     * Pending 100 ms job that opens the control dialog; cancelled on a long move, ACTION_UP or
     * ACTION_CANCEL so a tap or drag never opens it.
     */
    private var delayShowDialog: Job? = null
    private var lastTimeCommandOfWidget = 0L
    /**
     * Null means no engine countdown is running; onEngineCountDownTime refuses to start a second
     * one.
     */
    internal var onEngineCountDownJob: Job? = null
    internal var onEngineMinute = 0
    private var stopACOnVehicleJob: Job? = null
    /**
     * Pages of capabilities searched by notifyRemoteState and handed to the adapter after a state
     * change.
     */
    private var allShowCapability: List<List<RemoteCapability>> = emptyList()
    private var controlAdapter: ControlAdapter? = null
    /**
     * ViewSwitcher calls this for each child it needs; each call inflates car_waring_item without
     * a parent and returns its warn_text view.
     */
    private val warnStateFactory = ViewSwitcher.ViewFactory {
        val textView: TextView = LayoutInflater.from(requireContext())
            .inflate(R.layout.car_waring_item, null)
            .findViewById(R.id.warn_text)
        textView
    }
    /**
     * Replaced wholesale by refreshStatus and read by the rotation loop in initWaring, which copes
     * with the list shrinking.
     */
    private var warningItem: List<String> = mutableListOf()
    /**
     * handlerRemoteCommand suspends (PIN entry, confirmation), so it runs in a coroutine after the
     * dialog is dismissed and the saved background is put back.
     */
    private val progressComplete: (RemoteCapability, ControlProgressDialog<*>) -> Unit = { capability, dialog ->
        dialog.dismiss()
        currentButton?.background = oldBg
        launch {
            handlerRemoteCommand(capability)
        }

    }

    /**
     * The JvmName keeps this method's JVM signature from clashing with the setter generated for
     * the flashJob property.
     */
    @JvmName("bindFlashJob")
    internal fun setFlashJob(job: Job?) {
        flashJob = job
        // Completion fires on normal end, cancellation or failure, so the flash animation is
        // stopped in every case.
        job?.invokeOnCompletion { handlerFlashAnim(false) }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            tvPlate.setOnClickListener {
                Router.withApi(RouterService::class.java).toVehicleList(requireContext())
            }
            tvCarRange.setOnClickListener {
            }
            carIv.setOnClickListener {
            }
        }
        initWaring()
        initControlItem()
        // Acts only when the tag holds a touch lambda. It takes the last CENTRAL_LOCK capability,
        // sets it from the live lock state (locked gives state true and Command.UnLock) and
        // delegates. With no vehicle status it returns false, leaving the event unconsumed. get!!
        // throws if the tag is set but the set has no lock capability.
        binding.btnCentralLock.setOnTouchListener { v, event ->
            if (binding.btnCentralLock.tag != null) {
                val get = carViewModel.remoteCapabilitySet.value?.lastOrNull {
                    it.groupId == CapabilityEnum.CENTRAL_LOCK.group
                }
                val vehicleStatus = carViewModel.vehicleStatus.value ?: return@setOnTouchListener false
                get!!.state = vehicleStatus.isLocked
                get.command = if (vehicleStatus.isLocked) Command.UnLock else Command.Lock
                (binding.btnCentralLock.tag as ((View, MotionEvent, RemoteCapability) -> Boolean))
                    .invoke(v, event, get)
            } else {
                false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // repeatOnLifecycle cancels the block when the view drops below STARTED and relaunches it
        // on return, so those jobs run only while visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launchControlJobs(this@ControlFragment)
            }
        }
    }

    /**
     * Works on a copy, so the shared capability is not mutated. Lock state and command are
     * captured once here and do not follow later status changes. value!! throws if the capability
     * set is still null.
     */
    private fun registerVehicleLockerTouchEvent() {
        val controlFragment: ControlFragment = this
        val vehicleLocker = carViewModel.remoteCapabilitySet.value!!.firstOrNull {
            it.groupId == "6"
        }
        val vehicleStatus = carViewModel.vehicleStatus.value
        vehicleLocker?.apply {
            val newVehicleLocker = this.copy(
                state = vehicleStatus?.isLocked ?: false,
                command = if (vehicleStatus?.isLocked ?: false) Command.UnLock else Command.Lock
            )
            binding.btnCentralLock.tag = controlFragment.getControlTouchListener()
            binding.btnCentralLock.setOnTouchListener { v, event ->
                if (binding.btnCentralLock.tag != null) {
                    (binding.btnCentralLock.tag as ((View, MotionEvent, RemoteCapability) -> Boolean)).invoke(
                        v,
                        event,
                        newVehicleLocker
                    )
                } else {
                    false
                }
            }
        }
    }

    internal fun handlerFlashAnim(isStart: Boolean) {
        // Posted to Main on the view's scope, so job completion handlers on any thread can call
        // it.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            updateFlashAnim(this@ControlFragment, isStart)
        }
    }

    internal fun removeProgress() {
        binding.remoteProgress.visibility = View.GONE
    }

    /**
     * Cancels the flash job only for commands that map to a CapabilityEnum; the completion handler
     * bound in setFlashJob then stops the animation.
     */
    internal fun handlerRemoteSuccess(command: Command) {
        CapabilityEnum.getValueByCommand(command)?.let {
            flashJob?.run {
                if (isActive) cancel()
            }
        }
    }

    internal suspend fun observeRemoteState() {
        // Suspends for as long as the state flow is collected, so callers must run it in its own
        // coroutine.
        carViewModel.execCommandState.collect(RemoteStateCollector<RemoteEvent>(this))
    }

    /**
     * The job runs in viewModelScope, so the countdown outlives this view. Example: 10 minutes
     * gives repeatFlow(630), which emits 0..630 about one second apart, roughly 631 s in total.
     */
    internal fun onEngineCountDownTime(minutes: Int) {
        if (onEngineCountDownJob != null) {
            return
        }
        onEngineCountDownJob = repeatFlow(60 * minutes + 30)
            .onEach {
                LogUtils.d(it)
            }
            .launchIn(carViewModel.viewModelScope).apply {
                // Runs on normal end or cancellation alike: it resets the countdown state and
                // refreshes the status when a default vehicle exists.
                invokeOnCompletion {
                    LogUtils.d("倒计时结束,开始刷新")
                    onEngineMinute = 0
                    onEngineCountDownJob?.cancel()
                    // Clearing the field lets the next onEngineCountDownTime call start a new
                    // countdown.
                    onEngineCountDownJob = null
                    launch {
                        carViewModel.defaultVehicle.value?.let { carViewModel.refreshVehicleStatus() }
                    }
                }
            }
    }

    /**
     * 重复发射数据
     */
    private fun repeatFlow(times: Int): Flow<Int> = flow {
        // Emits 0 through times inclusive with a 1 s delay after each value, e.g. times 3 gives
        // 0,1,2,3. Zero or negative emits nothing.
        var count = 0
        if (times == 0) return@flow
        while (true) {
            if (count <= times) {
                emit(count++)
                LogUtils.d(count)
                delay(1000)
            } else break
        }
    }


    internal fun showRemoteProgress() {
        binding.remoteProgress.visibility = View.VISIBLE
    }

    /**
     * Only the first page holding the group is changed. A null state toggles the current value.
     * The pager is rebuilt with a fresh adapter, then returned to the page shown before, with its
     * indicator.
     */
    private fun notifyRemoteState(
        capabilityEnum: CapabilityEnum,
        state: Boolean? = null
    ) {
        for (capabilities in allShowCapability) {
            val capability = capabilities.firstOrNull {
                it.groupId == capabilityEnum.group
            } ?: continue
            capability.state = state ?: !capability.state
            val currentItem = binding.controlPager.currentItem
            binding.controlPager.removeIndicator()
            initControlItem()
            controlAdapter?.setDatas(allShowCapability)
            binding.controlPager.setCurrentItem(currentItem, false)
            binding.controlPager.indicator.onPageChanged(
                binding.controlPager.realCount,
                currentItem
            )
            break
        }
    }

    /**
     * The widget class is looked up by name. runCatching swallows a missing class or a detached
     * fragment (requireContext throws). The broadcast is limited to this package and carries every
     * widget id for that provider.
     */
    internal fun refreshAppWidget(pair: Pair<VehicleInfo?, VehicleStatus?>) {
        kotlin.runCatching {
            val appWidgetManager = AppWidgetManager.getInstance(requireContext())
            val clazz = Class.forName("cn.com.jallatec.atlas.AppWidget")
            val ids = appWidgetManager.getAppWidgetIds(
                ComponentName(
                    requireContext(),
                    clazz
                )
            )
            val action = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            action.setPackage(requireContext().packageName)
            action.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            action.putExtra(PARAMETER_VEHICLE_INFO, pair.first)
            action.putExtra(PARAMETER_CAR_STATUS, pair.second)
            requireContext().sendBroadcast(action)
        }
    }

    internal fun updateCarStatus(carStatus: VehicleStatus?) {
        // The spinner is hidden only when no command is in flight, so a status update during a
        // command keeps it visible.
        if (carViewModel.commandInProgress.not()) {
            if (binding.remoteProgress.visibility == View.VISIBLE) {
                removeProgress()
            }
        }
        carStatus?.let {
            // Engine off ends any countdown; cancelling its job also triggers the refresh in its
            // completion handler.
            if (it.isEngineOn.not()) {
                onEngineCountDownJob?.cancel()
                onEngineCountDownJob = null
                onEngineMinute = 0
            }
        }
    }

    internal fun refreshStatus(dashBoardInfo: DashBoardInfo) {
        binding.tvCarRange.text = dashBoardInfo.distanceToEmpty
        // OFF is shown only when driving equals p_closed; any other value, including "--", builds
        // ON, but "--" hides the label below.
        binding.parkingState.text = (if (dashBoardInfo.driving.equals(getString(R.string.p_closed), ignoreCase = false)) {
            "Parking Brake：OFF"
        } else {
            "Parking Brake：ON"
        })
        binding.etLife.text = dashBoardInfo.fuelPct + " L"
        when (dashBoardInfo.driving) {
            "--" -> {
                binding.parkingState.visibility = View.GONE
            }
            getString(R.string.p_open) -> {
                // The open and closed states use the same colour.
                binding.parkingState.setTextColor(resources.getColor(R.color.purple_500))
            }
            getString(R.string.p_closed) -> {
                binding.parkingState.setTextColor(resources.getColor(R.color.purple_500))
            }
        }

        warningItem = dashBoardInfo.carStatusList
        if (warningItem.size >= 1) {
            binding.warnSwitcher.visibility = View.VISIBLE
        } else {
            binding.warnSwitcher.visibility = View.GONE
        }

        // Only an explicit true shows the locked icon; false or null shows unlocked.
        if (dashBoardInfo.allDoorLocked == true) {
            binding.icon.setImageResource(R.mipmap.lock_normal)
        } else {
            binding.icon.setImageResource(R.mipmap.lock_unlock)
        }

    }

    /**
     * A null tag makes the central lock touch handler return false. Otherwise a fresh lambda with
     * its own press state is stored.
     */
    private fun refreshCentralLockState(list: List<RemoteCapability>) {
        val vehicleLocker = list.lastOrNull {
            it.groupId == CapabilityEnum.CENTRAL_LOCK.group
        }
        if (vehicleLocker == null) {
            binding.btnCentralLock.tag = null
            return
        }
        binding.btnCentralLock.tag = getControlTouchListener()
    }

    private fun initWaring() {
        binding.warnSwitcher.setFactory(warnStateFactory)
        var index = 0
        binding.warnSwitcher.visibility = View.GONE
        // After 3 s it shows the next warning every 3 s, cycling 0,1,2,0 for three items. An empty
        // or shrunken list throws IndexOutOfBoundsException, which resets index to 0 for the next
        // round.
        launch {
            delay(3000)
            while (true) {
                try {
                    binding.warnSwitcher.setText(warningItem[index])
                    if (index == warningItem.size - 1) {
                        index = 0
                    } else {
                        index++
                    }
                } catch (e: IndexOutOfBoundsException) {
                    index = 0
                }
                delay(3000)
            }
        }
        binding.warnSwitcher.setOnClickListener {
            // The detail dialog opens only when there is at least one warning.
            if (warningItem.size > 0) {
                val waringDetailDialog = WaringDetailDialog()
                waringDetailDialog.show(childFragmentManager, warningItem)
            }
        }
    }

    override fun onHidden(isHidden: Boolean) {
        super.onHidden(isHidden)
    }

    private fun initControlItem() {
        // A new adapter is built on every call, which notifyRemoteState relies on to redraw the
        // pager.
        controlAdapter = ControlAdapter(requireContext())
        binding.controlPager.run {
            setAdapter(controlAdapter)
            setIndicator(binding.indicator, false)
            setIndicatorGravity(1)
            setIndicatorSelectedColor(requireContext().getColor(R.color.indicator_selected))
            setIndicatorNormalColor(requireContext().getColor(R.color.indicator_default))
            setIndicatorSelectedWidth(requireContext().resources.getDimensionPixelOffset(R.dimen.indicator_selected_width))
            setIndicatorSpace(requireContext().resources.getDimensionPixelOffset(R.dimen.indicator_space))
            setIndicatorHeight(requireContext().resources.getDimensionPixelOffset(R.dimen.indicator_height))
            setIndicatorRadius(requireContext().resources.getDimensionPixelOffset(R.dimen.indicator_height))

            binding.controlPager.setOnTouchListener(null)
        }

        // Each call hands the adapter a fresh touch lambda, so press coordinates and timing start
        // clean.
        controlAdapter?.setOnTouchListener(getControlTouchListener())
    }

    internal fun showControlFragment(button: ImageView, remoteCapability: RemoteCapability) {
        val vin = carViewModel.defaultVehicle.value?.vin
        val des = resources.getString(R.string.button_rules)

        // The flag is true only for the CENTRAL_LOCK group.
        val controlDialog = if (remoteCapability.groupId == CapabilityEnum.CENTRAL_LOCK.group) {
            CustomControlDialog(this, true)
        } else {
            CustomControlDialog(this, false)
        }
        controlDialog.viewModel = carViewModel
        controlDialog.des = des
        controlDialog.remoteCapability = remoteCapability
        controlDialog.progressComplete = progressComplete
        controlDialog.show(childFragmentManager, controlView = button)
    }

    /**
     * Each returned lambda keeps its own press position and start time. It returns false, leaving
     * the event unconsumed, while a command is in progress or while a horn/flash job is active. v
     * must contain a view with id icon, or the !! throws.
     */
    fun getControlTouchListener(): (View, MotionEvent, RemoteCapability) -> Boolean {
        var oldX = 0
        var oldY = 0
        var startDown = 0L
        val interval = resources.getDimensionPixelOffset(R.dimen.pt130)
        return touch@{ v, event, remoteCapability ->
            val have = carViewModel.commandInProgress
            if (have) {
                false
            } else {
                if (remoteCapability.groupId == CapabilityEnum.HORN_FLASH.group) {
                    if (flashJob != null && flashJob!!.isActive) {
                        return@touch false
                    }
                }
                val button = v.findViewById<ImageButton>(R.id.icon)!!
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        oldX = event.rawX.toInt()
                        oldY = event.rawY.toInt()
                        startDown = System.currentTimeMillis()
                        oldBg = null
                        delayShowDialog = launch {
                            delay(100)
                            currentButton = button
                            // Non-lock buttons get the pressed shape once. The lock button instead
                            // shows a pressed image chosen from the current lock state: locked
                            // shows the unlock image.
                            if (oldBg == null && remoteCapability.groupId != CapabilityEnum.CENTRAL_LOCK.group) {
                                oldBg = button.background
                                button.background = context?.getDrawable(R.drawable.car_control_pressed_shape)
                            } else if (remoteCapability.groupId == CapabilityEnum.CENTRAL_LOCK.group) {
                                // Takes the first value the status flow emits, which can be null.
                                val currentLock = carViewModel.vehicleStatus.firstOrNull()?.isLocked
                                if (currentLock == true) {
                                    button.setImageResource(R.mipmap.btn_car_unlock_pressed)
                                } else {
                                    button.setImageResource(R.mipmap.btn_car_lock_pressed)
                                }
                            }
                            showControlFragment(button, remoteCapability)
                        }
                        true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Example: with a 130 px interval, a 140 px drag on either axis cancels
                        // the pending dialog and lets parents intercept again.
                        if (abs(event.rawX - oldX) > interval || abs(event.rawY - oldY) > interval) {
                            // 移动过程中，终止弹框和停止监听
                            carViewModel.changeTouchEvent(MotionEvent.ACTION_CANCEL)
                            delayShowDialog?.cancel()
                            v.disallowAllParentInterceptions(false)
                        }
                        true
                    }
                    MotionEvent.ACTION_UP -> {
                        v.disallowAllParentInterceptions(false)
                        if (oldBg != null) {
                            button.background = oldBg
                        }
                        LogUtils.i("ACTION_UP")
                        carViewModel.changeTouchEvent(event.action)
                        delayShowDialog?.cancel()
                        // Releasing after 800 ms shows the toast; under 500 ms or from 2000 ms on
                        // it does not.
                        if (System.currentTimeMillis() - startDown in 500..1999)
                            showToast(getString(R.string.control_up_toast), Gravity.CENTER)
                        true
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        if (oldBg != null) {
                            button.background = oldBg
                        }
                        LogUtils.i("ACTION_CANCEL")
                        carViewModel.changeTouchEvent(event.action)
                        delayShowDialog?.cancel()
                        true
                    }
                    else -> {
                        true
                    }
                }
            }
        }
    }

    /**
     * Dispatches on the capability group, and most branches pass the target state !state as the
     * last argument. Engine on (state true) turns it off directly. Engine off asks for the PIN,
     * then a runtime from EngineDialog. Trunk groups need confirmation and a non-null command.
     */
    internal suspend fun handlerRemoteCommand(remoteCapability: RemoteCapability) {
        val groupId = remoteCapability.groupId
        val state = remoteCapability.state
        val command = remoteCapability.command
        LogUtils.d("状态是:", state)
        val fid = remoteCapability.fid
        when (groupId) {
            CapabilityEnum.ON_ENGINE.group -> {
                if (state) {
                    onEngineMinute = 0
                    carViewModel.sendCommand(Command.TurnOffEngine, "5", false)
                } else {
                    if (showPin(groupId, state)) {
                        val engineDialog = EngineDialog(this)
                        engineDialog.apply {
                            timeResult = {
                                engineDialog.dismiss()
                                onEngineMinute = it.toInt()
                                carViewModel.sendCommand(Command.TurnOnEngine(it.toLong()), "5", true)
                            }
                            show(this@ControlFragment.childFragmentManager, "engine")
                        }
                    }
                }
            }
            CapabilityEnum.OPEN_TRUNK.group, CapabilityEnum.UNLOCK_TRUNK.group -> {
                val confirmOpenTrunk = getString(R.string.confirm_open_trunk)
                val remainClosed = getString(R.string.remain_closed)
                val openNow = getString(R.string.open_now)
                if (showConfirmDialog(
                        confirmOpenTrunk,
                        remainClosed,
                        openNow
                    )
                ) {
                    carViewModel.sendCommand(command!!, remoteCapability.fid, true)
                }
            }
            CapabilityEnum.OPEN_VENTILATION.group -> {
                // Ventilation picks its command from state and ignores the capability's own
                // command.
                val command = if (state) {
                    Command.CloseVentilation
                } else {
                    Command.OpenVentilation
                }
                carViewModel.sendCommand(command, remoteCapability.fid, !state)
            }
            else -> {
                // A capability without a command sends nothing.
                command?.run {
                    carViewModel.sendCommand(command, fid, !state)
                }
            }
        }
    }

    internal suspend fun showPin(groupId: String, state: Boolean): Boolean {
        LogUtils.i("判断pin是否开启")
        // Returns true at once when there is no default vehicle or its PIN is disabled. Otherwise
        // it suspends until the PIN dialog's callback resumes with the result. If that callback
        // never fires, it stays suspended until the coroutine is cancelled.
        return if (carViewModel.defaultVehicle.value?.run {
                !enablePin
            } != false)
            true
        else return suspendCancellableCoroutine { continuation ->
            val pinFragment = PinFragment(this, carViewModel)
            pinFragment.run {
                title = CapabilityEnum.getStateName(groupId, state)
                pin = this.pin
                type = "VEHICLE_CONTROL"
                resultCallback = { result: Boolean ->
                    pinFragment.dismiss()
                    continuation.resume(result)
                }
                show(this@ControlFragment.childFragmentManager)
            }
        }
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): CarHomeControlFragmentBinding {
        // Inflated without attaching; the fragment base adds the root itself.
        return CarHomeControlFragmentBinding.inflate(inflater, container, false)
    }


    internal fun handlerWeatherLocation(vehicleStatus: VehicleStatus) {
        val longitude = vehicleStatus.longitude
        val latitude = vehicleStatus.latitude
        // Weather needs both coordinates; otherwise placeholders are shown.
        if (longitude != null && latitude != null) {
            launch(block = {
                val info = carViewModel.weather(latitude, longitude)
                if (info != null) {
                    with(binding) {
                        tvTemperature.text =
                            info.cTemperature?.run { "$this ℃" } ?: "-- ℃"
                        // The icon is resolved by name as sunrise plus the weather code in mipmap.
                        // isAdded guards requireActivity.
                        if (info.weatherCode.equals("").not() && isAdded) {
                            val weathericonId =
                                resources.getIdentifier(
                                    "sunrise${info.weatherCode}",
                                    "mipmap",
                                    requireActivity().packageName
                                )
                            ivMainWeather.setImageResource(weathericonId)
                            ivMainWeather.visibility = View.VISIBLE
                            ivMainWeather.isVisible = true
                        }
                    }
                } else {
                    // When the lookup returns no info, the default icon is shown and the
                    // temperature keeps its previous text.
                    binding.ivMainWeather.setImageResource(R.mipmap.sunrise00)
                }
            }, error = {
                LogUtils.iTag("a_home_weather_exception", " 天气请求参数异常")
                true
            })
        } else {
            binding.tvTemperature.text = "-- ℃"
            binding.ivMainWeather.setImageResource(R.mipmap.sunrise00)
        }
    }
}
