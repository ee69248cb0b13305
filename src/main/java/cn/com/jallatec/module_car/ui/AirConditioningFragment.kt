/*
 * Shows the air conditioner's state on a card and lets the user turn it on or off, either through
 * the setting screen or with a one-tap default. Commands go through the shared CarViewModel, after
 * a PIN check for turn-on when the vehicle requires one. The fragment then collects vehicleStatus,
 * execCommandState and widgetChannel on the view lifecycle to update the card, a loading spinner,
 * a running-time countdown and the home-screen widget. stateValue holds the current (temperature,
 * minutes) pair and openState whether the AC is active; taps, the status collector and command
 * results set them, while cancelCountdown and the countdown's completion clear them. The
 * temperature of a completed turn-on is cached in SPUtils under "AIR_TEMPERATURE", and a completed
 * turn-off removes it.
 */
package cn.com.jallatec.module_car.ui

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.CarHomeStateFragmentBinding
import cn.com.jallatec.module_base.entity.CapabilityEnum
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_car.viewmodel.CarViewModel
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.eltera.acosdk.rvc.api.Capability
import com.eltera.acosdk.rvc.api.Command
import com.eltera.acosdk.rvc.api.RemoteEvent
import com.eltera.acosdk.rvc.api.VehicleInfo
import com.eltera.acosdk.rvc.api.VehicleStatus
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import util.justStartForResultOk

/**
 * Same string that the code below uses directly as the SPUtils key for the cached temperature.
 */
const val AIR_CACHE_KEY = "AIR_TEMPERATURE"

class AirConditioningFragment : BaseVMFragment<CarHomeStateFragmentBinding>() {


    /**
     * (temperature, minutes) for the current or pending AC run, with "17" and "32" standing for LO
     * and HI. Null means no setting is known, which makes defaultAcCommand fall back to the cache.
     */
    var stateValue: Pair<String, String>? = null
    /**
     * Follows vehicleStatus.acActive and decides whether a tap sends a turn-off or opens the
     * setting screen in turn-on mode.
     */
    var openState = false

    private val carViewModel: CarViewModel by activityViewModels { MyViewModelFactory(CarViewModel::class.java, null) }
    /**
     * Two entry points: tapping the card goes through the setting screen, and the switch toggles
     * using default or cached values.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.rootLayout.setOnClickListener {
            // Taps are ignored while the view model reports a command still running.
            if(carViewModel.commandInProgress) return@setOnClickListener
            launch {
                try {
                    val intent = Router.withApi(RouterService::class.java)
                        .toAirConditioner(requireContext(), if (openState) 0 else 1).justStartForResultOk()
                    // A result without the array ends the tap without sending anything.
                    val airConditionerValue = intent.getStringArrayExtra("RESULT") ?: return@launch
                    delay(100)
                    // When the AC is already on, the returned values are ignored and a turn-off is
                    // sent with no PIN check.
                    if (openState) {
                        handlerAirConditioner(false)
                        return@launch
                    }
                    // Only turn-on asks for the PIN; a false answer from the dialog drops the
                    // command.
                    val showPin = showPin(CapabilityEnum.TURN_ON_AC.group, false)
                    if (showPin) {
                        // Set before sending so that the Complete event can cache this
                        // temperature.
                        stateValue = Pair(airConditionerValue[0],airConditionerValue[1])
                        handlerAirConditioner(true, airConditionerValue[0], airConditionerValue[1])
                    }
                } catch (e: Exception) {
                }

            }
        }
        binding.actionSwitch.setOnClickListener {
            defaultAcCommand()

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
    }

    private var remoteEvent: RemoteEvent? = null

    /**
     * Never returns on its own; observeData runs it inside repeatOnLifecycle, so it stops below
     * STARTED and restarts on return. Only TurnOnAc and TurnOffAc events are handled, and events
     * for other commands pass through.
     */
    suspend fun observeRemoteState() {
        carViewModel.execCommandState.collect { remoteState ->
            if (remoteState?.command is Command.TurnOnAc || remoteState?.command is Command.TurnOffAc) {
                remoteEvent = remoteState
                when (remoteState) {
                    is RemoteEvent.Timeout -> {
                        LogUtils.w("车控报错了")
                        // On timeout or error the pending setting is dropped and the widget is
                        // redrawn from the last known vehicle and status.
                        stateValue = null
                        refreshAppWidget(Pair(carViewModel.defaultVehicle.value, carViewModel.vehicleStatus.value))
                    }
                    is RemoteEvent.Error -> {
                        LogUtils.w("车控报错了")
                        stateValue = null
                        // The spinner is stopped only when the failed command was a turn-on.
                        if (remoteState.command is Command.TurnOnAc) toggleAnimation(false)
                        refreshAppWidget(Pair(carViewModel.defaultVehicle.value, carViewModel.vehicleStatus.value))

                    }
                    is RemoteEvent.Complete -> {
                        if (remoteState.command is Command.TurnOffAc) {
                            stateValue = null
                            // A completed turn-off clears the setting and the cached temperature,
                            // so the next default turn-on falls back to "17".
                            SPUtils.getInstance().remove("AIR_TEMPERATURE")
                        } else {
                            if (stateValue != null) {
                                // A completed turn-on caches its temperature for the next default
                                // turn-on. The spinner started here is set again from acActive by
                                // the next vehicleStatus emission.
                                SPUtils.getInstance().put("AIR_TEMPERATURE", stateValue!!.first)
                            }
                            toggleAnimation(true)
                        }

                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * 默认temperature，time
     */
    private fun defaultAcCommand() {
        // Turn-on path: keeps stateValue if it is set, otherwise builds it from the cache or "17".
        // It always sends "3" minutes, whatever stateValue's second value is.
        if(!openState){
            if (stateValue == null) {
                // Example: with an empty cache and a null stateValue this gives ("17", "3"), which
                // refreshAir shows as "LO ℃".
                val defaultTemp = SPUtils.getInstance().getString("AIR_TEMPERATURE", null) ?: "17"
                stateValue = Pair(defaultTemp, "3")
            }
            launch {
                val showPin = showPin(CapabilityEnum.TURN_ON_AC.group, false)
                if (showPin) {
                    handlerAirConditioner(true, stateValue!!.first, "3")
                }
            }
        }else{
            // Turn-off is sent at once, with no PIN check.
            handlerAirConditioner(false)
        }
    }

    /**
     * When the default vehicle has PIN enabled, suspends until the PIN dialog answers; otherwise
     * it returns true at once. state is used only to pick the dialog title through getStateName.
     */
    private suspend fun showPin(groupId: String, state: Boolean): Boolean {
        LogUtils.i("判断pin是否开启")
        return if (carViewModel.defaultVehicle.value?.enablePin == true) {
            val name = CapabilityEnum.getStateName(groupId, state)
            return suspendCancellableCoroutine { continuation ->
                val pinFragment = PinFragment(this, carViewModel)
                pinFragment.title = name
                pinFragment.pin = pinFragment.pin
                pinFragment.resultCallback = {
                    if (continuation.isActive) {
                        continuation.resume(it)
                    }
                    pinFragment.dismiss()
                }
                pinFragment.show(childFragmentManager)
            }
        } else {
            true
        }
    }


    /**
     * The three collectors run in the view's lifecycle scope and are restarted each time the view
     * reaches STARTED, so they run only while it is started.
     */
    fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    carViewModel.widgetChannel.collect {
                        // A value of 2 from the widget channel requests the default AC toggle; any
                        // other value is ignored here.
                        if (it == 2) {
                            // 检测功能
                            if (carViewModel.containCapability(Capability.TurnOnAcVentilation)
                                || carViewModel.containCapability(Capability.TurnOffAcVentilation)
                            ) {
                                showToast("Remote action not supported")
                                return@collect
                            }
                            defaultAcCommand()

                        }
                    }
                }
                launch {
                    carViewModel.vehicleStatus.collect { vehicleStatus ->
                        if (carViewModel.defaultVehicle.value != null) {
                            refreshAppWidget(Pair(carViewModel.defaultVehicle.value, vehicleStatus))
                            // openState follows each status. When the AC is on but no setting is
                            // known, the pair is rebuilt from the status, then the cache, then
                            // "--", with "3" minutes if no time is reported.
                            openState = vehicleStatus?.acActive == true
                            if (openState && stateValue == null) {
                                val temperature: String =
                                    SPUtils.getInstance().getString("AIR_TEMPERATURE", null)
                                        ?: "--"


                                // Example: a status temperature of 22 gives "22"; a null
                                // temperature with an empty cache gives "--", which refreshAir
                                // shows as "-- ℃".
                                val airConditionTemperature = if (vehicleStatus?.airConditionTemperature != null) {
                                    vehicleStatus.airConditionTemperature.toString()
                                } else {
                                    temperature
                                }
                                val airConditionTime = vehicleStatus?.airConditionTime ?: "3"
                                stateValue = Pair(airConditionTemperature, airConditionTime)
                            }
                            toggleAnimation(vehicleStatus?.acActive==true)
                            LogUtils.w("开始刷新状态，空调状态是否打开：",vehicleStatus?.acActive==true )
                            refreshAir(vehicleStatus?.acActive==true)
                        }
                    }
                }
                launch {
                    observeRemoteState()
                }
            }
        }
    }

    /**
     * [isOpen] true 开启空调 false 关闭空调
     */
    private fun handlerAirConditioner(
        isOpen: Boolean,
        temperatures: String? = null,
        time: String? = null
    ) {
        // Turn-on needs both values, and time must parse as a whole number of minutes or toLong
        // throws.
        val command = if (isOpen) Command.TurnOnAc(
            temperatures!!,
            time!!.toLong()
        ) else Command.TurnOffAc

        carViewModel.sendCommand(command, "7", isOpen)

    }

    /**
     * Draws the card from stateValue; a null or false isAcOpen shows the off state. Example:
     * ("32", "5") with the AC on shows "HI ℃" and starts a 5-minute countdown, unless one is
     * already running.
     */
    fun refreshAir(isAcOpen:Boolean?=null) {
        var temperature = stateValue?.first
        if (temperature == "17") temperature = "LO"
        if (temperature == "32") temperature = "HI"
        val time = stateValue?.second

        if (isAcOpen==true) {
            // The running time counts down from the setting's minutes (one countdown at a time).
            time?.let { countDownTime(it) }
            binding.tvTemperature.text = if(temperature==null) "--" else "$temperature ℃"
            binding.tvTemperature.setTextColor(resources.getColor(R.color.base_green))
            binding.actionSwitch.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.base_green))
        } else {
            // The off state also clears stateValue and cancels any countdown through
            // cancelCountdown.
            cancelCountdown()
            binding.tvRunningTime.text = "--min"
            binding.tvTemperature.text = "--℃"
            binding.tvRunningTime.setTextColor(resources.getColor(R.color.cc_white))
            binding.tvTemperature.setTextColor(resources.getColor(R.color.cc_white))
            binding.actionSwitch.backgroundTintList = null
        }
    }

    /**
     * [state] true 加载中 false 加载完成
     */
    fun toggleAnimation(state: Boolean = false) {
        if (state) {
            binding.ivAcLoading.visibility = View.VISIBLE
            val rotateAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim)
            rotateAnim.interpolator = LinearInterpolator()
            binding.ivAcLoading.setAnimation(rotateAnim)
            binding.ivAcLoading.startAnimation(rotateAnim)
        } else {
            binding.ivAcLoading.clearAnimation()
            binding.ivAcLoading.visibility = View.GONE
        }
    }

    /**
     * Non-null while a countdown runs; countDownTime won't start a second one while it is set.
     */
    private var countDownJob: Job? = null

    var stopACOnVehicleJob: Job? = null

    private fun countDownTime(time: String) {
        if(countDownJob!=null) return
       // Runs in this fragment's scope, so it stops when the fragment is destroyed. The null check
       // above allows only one countdown at a time. For time "3" the first tick shows 180000 ms
       // ("3'0''") and the last shows 1000 ms ("0'1''").
       countDownJob= repeatFlow(time.toInt() * 60).onEach {
            val difTime =(time.toLong()*60 - it)*1000
            binding.tvRunningTime.text = getCountdownTime(difTime)

        }.launchIn(lifecycleScope)
        // Runs both when the countdown ends and when it is cancelled, so every path resets the
        // state; the display is reset here when the countdown ends. A replaced countdown's
        // handler does nothing.
        val job = countDownJob
        job?.invokeOnCompletion {
            if (countDownJob != null && countDownJob !== job) return@invokeOnCompletion
            this@AirConditioningFragment.stateValue=null
            openState=false
            countDownJob=null
            if (it == null) refreshAir()
            // Cancelled at destroy, the fragment is no longer attached and can't launch.
            if (isAdded) launch {
                delay(10000)
                stopACOnVehicleJob?.cancel()
                stopACOnVehicleJob=null
            }
        }
    }

    private fun cancelCountdown() {
        // Nulling the field lets a new countdown start at once. The cancelled job's completion
        // handler still resets the state, unless a newer countdown has already replaced it.
        countDownJob?.cancel()
        countDownJob=null
        stateValue=null
    }

    /**
     * [difTime] 毫秒
     */
    fun getCountdownTime(difTime: Long): String {
        // Minutes within the hour and seconds within the minute, so 125000 ms gives "2'5''" and
        // whole hours are dropped.
        return "${difTime % 3600000 / 60000}'${difTime % 60000 / 1000}''"
    }

    /**
     * 每秒发射一次计数，从 0 到 [times] - 1
     */
    private fun repeatFlow(times: Int) = flow {
        var i = 0
        while (i < times) {
            emit(i++)
            kotlinx.coroutines.delay(1000)
        }
        LogUtils.i("结束")
    }

    fun refreshAppWidget(pair: Pair<VehicleInfo?, VehicleStatus?>) {
        // Any failure inside, such as a missing widget class or a detached fragment, is swallowed
        // here.
        kotlin.runCatching {
            val appWidgetManager = AppWidgetManager.getInstance(requireContext())
            val appWidgetIds: IntArray = appWidgetManager.getAppWidgetIds(
                ComponentName(
                    requireContext(), Class.forName(
                        "cn.com.jallatec.atlas.AppWidget"
                    )
                )
            )
            val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            // Limits the update broadcast to this app's own package, so only its widget provider
            // receives the ids and extras.
            intent.setPackage(requireContext().packageName)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
            intent.putExtra(
                "PARAMETER_VEHICLE_INFO",
                pair.first
            )
            intent.putExtra("PARAMETER_CAR_STATUS", pair.second)
            requireContext().sendBroadcast(intent)
        }

    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CarHomeStateFragmentBinding {
        return CarHomeStateFragmentBinding.inflate(inflater, container, false)

    }

    override fun onDestroy() {
        binding.ivAcLoading.clearAnimation()
        super.onDestroy()
    }


}
