/*
 * Drives a home-screen widget that shows one vehicle's plate, model image, fuel, range, last
 * update time and lock, engine and AC state, and sends remote commands to it. Broadcasts enter
 * through onReceive: refresh requests start a vehicle-list fetch, icon taps open a confirmation
 * panel built in showConfirm, confirmed taps run an AppWidgetRVC operation inside launchExtend,
 * and broadcasts carrying vehicle extras repaint everything in refreshRemoteView. Each view change
 * builds a new RemoteViews from R.layout.app_widget and pushes it through updateUI, which targets
 * the ids stored by onUpdate or, when there are none, every widget of this provider.
 */
package cn.com.jallatec.atlas

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RemoteViews
import cn.com.jallatec.module_base.util.DateUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.rvc.api.VehicleInfo
import com.eltera.acosdk.rvc.api.VehicleStatus
import com.eltera.acosdk.rvc.service.IRemoteVehicleControlService
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.MainActivity
import java.util.Date

/**
 * Implementation of App Widget functionality.
 */
class AppWidget : AppWidgetProvider() {
    /**
     * Set by onUpdate and overwritten by updateUI on each push.
     */
    private var mAppWidgetManager: AppWidgetManager? = null
    /**
     * Widget ids from the last onUpdate on this instance; while null, updateUI addresses all
     * widgets of this provider through its ComponentName.
     */
    private var mAppWidgetId: IntArray? = null
    /**
     * The remote vehicle control service is loaded from AcoMobileSdk on first use, which is the
     * first refresh.
     */
    private val remoteController by lazy { AcoMobileSdk.load(IRemoteVehicleControlService::class.java) }

    /**
     * Stores the manager and ids so later updateUI calls on this same instance target exactly
     * these widgets, then requests a data refresh once per id.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        mAppWidgetManager = appWidgetManager
        mAppWidgetId = appWidgetIds
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // The base class dispatches the standard widget broadcasts, such as onUpdate, before the
        // custom actions below are examined.
        super.onReceive(context, intent)
        LogUtils.d("AAA", intent?.action)
        // Every broadcast first hides the confirmation panel; ACTION_RVC_SHOW_CONFIRM reopens it
        // once showConfirm has loaded its data.
        dismissConfirm(context)
        when (intent?.action) {
            ACTION_REFRESH -> {
                LogUtils.d("AAA", intent)
                // Swaps in the refresh layout before the fetch, so a tap gets visible feedback
                // before any data comes back.
                rotateRefreshIcon(context)
                updateAppWidget(context)
                return
            }

            // Each command case closes the panel, runs one AppWidgetRVC operation inside
            // launchExtend, and shows a success or failure result when it ends.
            ACTION_RVC_LOCK -> {
                dismissConfirm(context)
                launchExtend(context) {
                    AppWidgetRVC.getInstance(context).operateLock()
                }
                return
            }

            ACTION_RVC_FLASH -> {
                dismissConfirm(context)
                launchExtend(context) {
                    AppWidgetRVC.getInstance(context).operateFindCar()
                }
                return
            }

            ACTION_RVC_ENGINE -> {
                dismissConfirm(context)
                launchExtend(context) {
                    AppWidgetRVC.getInstance(context).operateEngine()
                }
                return
            }

            ACTION_RVC_AC -> {
                dismissConfirm(context)
                launchExtend(context) {
                    AppWidgetRVC.getInstance(context).operateAirConditioning()
                }
                return
            }

            ACTION_RVC_DISMISS_CONFIRM -> {
                dismissConfirm(context)
                return
            }

            ACTION_RVC_SHOW_CONFIRM -> {
                // A missing extra yields -1, which matches no case in showConfirm.
                showConfirm(context, intent.getIntExtra("commandIndex", -1))
                return
            }
        }
        // Any action not handled above ends here.
        dismissConfirm(context)
        // A bundle lacking the vehicle keys gives nulls, so the widget is redrawn with "--"
        // placeholders and taps that open MainActivity.
        val bundle = intent?.extras
        if (bundle != null) {
            // The untyped getParcelable is deprecated on newer platform levels.
            @Suppress("DEPRECATION")
            refreshRemoteView(
                context, bundle.getParcelable<VehicleInfo>("PARAMETER_VEHICLE_INFO"),
                bundle.getParcelable("PARAMETER_CAR_STATUS")
            )
        }
    }

    /**
     * Starts an asynchronous fetch of the vehicle list on the main scope; any failure is swallowed
     * by runCatching, and the returned value is discarded here.
     */
    private fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager? = null,
        appWidgetId: Int? = null
    ) {
        MainScope().launch {
            runCatching {
                remoteController.fetchVehicleList()
            }
        }
    }


    /**
     * Rebuilds the whole widget from the given info and status, using "--" for every missing value
     * and wiring each tap target.
     */
    private fun refreshRemoteView(
        context: Context,
        vehicleInfo: VehicleInfo?,
        vehicleStatus: VehicleStatus?,
    ) {
        LogUtils.d("开始刷新")
        LogUtils.d(vehicleInfo)
        LogUtils.d(vehicleStatus)
        dismissConfirm(context)
        // A fresh RemoteViews is created here, and every setter below applies to it before the
        // final updateUI call.
        val remoteViews = RemoteViews(context.packageName, R.layout.app_widget)
        remoteViews.setTextViewText(R.id.plate_number,
            vehicleInfo?.let {
                // Chooses the custom plate, then the plate, then the last four VIN characters;
                // with both plates empty and a VIN ending in "A123", the label becomes "A123".
                it.customPlateNo.orEmpty()
                    .ifEmpty { it.plateNo.orEmpty() }
                    .ifEmpty { it.vin.takeLast(4) }
            } ?: "--")

        // The model image loads asynchronously at 438 by 216 pixels; the callback pushes the
        // remoteViews again with the bitmap added.
        Glide.with(context).asBitmap().load(vehicleInfo?.vehicleModelUrl)
            .override(438, 216)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onResourceReady(
                    bitmap: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    remoteViews.setImageViewBitmap(R.id.iv_vehicle, bitmap)
                    updateUI(context, remoteViews)
                }
            })
        // An update time of 0 is treated as absent, so the last-update label shows "--" rather
        // than the epoch date.
        val refreshTimeStamp = vehicleStatus?.updateTime?.takeIf { it != 0L }

        val time = refreshTimeStamp?.let { DateUtils.getEnDateTime(Date(it)) }
        // The array order gives iv1 to iv4 the indices 0 to 3, which showConfirm reads as lock,
        // engine, AC and horn and light.
        arrayOf(R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4).forEachIndexed { index, i ->
            if (vehicleInfo != null && vehicleStatus != null) {
                val intent =
                    Intent(context, AppWidget::class.java).apply {
                        action = ACTION_RVC_SHOW_CONFIRM
                        putExtra("commandIndex", index)
                    }
                // The index is used as the request code because PendingIntents whose intents
                // differ only in extras would otherwise be treated as the same one and share one
                // commandIndex.
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    index,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
                remoteViews.setOnClickPendingIntent(i, pendingIntent)
            } else {
                // Request codes 70 to 73 keep these activity intents apart from the broadcast ones
                // above.
                remoteViews.setOnClickPendingIntent(
                    i,
                    PendingIntent.getActivity(
                        context,
                        70 + index,
                        Intent(context, MainActivity::class.java),
                        PendingIntent.FLAG_MUTABLE
                    )
                )
            }
        }
        // A tap anywhere else on the widget opens MainActivity.
        remoteViews.setOnClickPendingIntent(
            R.id.root,
            PendingIntent.getActivity(
                context,
                99,
                Intent(context, MainActivity::class.java),
                PendingIntent.FLAG_MUTABLE
            )
        )
        remoteViews.setTextViewText(R.id.last_time, time ?: "--")
        remoteViews.setTextViewText(R.id.mileage, "${vehicleStatus?.distanceToEmpty ?: "--"}")
        remoteViews.setTextViewText(R.id.fuel, vehicleStatus?.fuelLevel ?: "--")
        // With no status, isLocked() is not true, so the unlocked icon is shown; the engine and AC
        // icons below fall back to their stopped images the same way.
        remoteViews.setImageViewResource(R.id.iv1,
            if (vehicleStatus?.isLocked() == true) R.drawable.icon_widget_locked
            else R.drawable.icon_widget_unlocked)
        remoteViews.setImageViewResource(R.id.iv2,
            if (vehicleStatus?.isEngineOn() == true) R.drawable.icon_widget_engine_opened
            else R.drawable.icon_widget_engine_stopped)
        remoteViews.setImageViewResource(R.id.iv3,
            if (vehicleStatus?.acActive == true) R.drawable.icon_widget_ac_opened
            else R.drawable.icon_widget_ac_stopped)
        // Both the time label and the refresh area send ACTION_REFRESH back to this receiver.
        val pendingIntent = PendingIntent.getBroadcast(context,
            0, Intent(context, AppWidget::class.java).also {
                it.action = ACTION_REFRESH
            },
            PendingIntent.FLAG_MUTABLE)
        remoteViews.setOnClickPendingIntent(R.id.last_time, pendingIntent)
        remoteViews.setOnClickPendingIntent(
            R.id.fl_refresh,
            PendingIntent.getBroadcast(context,
                0, Intent(context, AppWidget::class.java).also {
                    it.action = ACTION_REFRESH
                },
                PendingIntent.FLAG_MUTABLE))
        // Hides any leftover command result when fresh data arrives.
        remoteViews.setViewVisibility(R.id.ll_result, View.GONE)
        updateUI(context, remoteViews)
    }

    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
    }

    /**
     * Replaces the children of fl_refresh with the refresh layout to show that a refresh has
     * started.
     */
    private fun rotateRefreshIcon(context: Context) {
        val remoteViews = RemoteViews(context.packageName, R.layout.app_widget)
        remoteViews.removeAllViews(R.id.fl_refresh)
        remoteViews.addView(R.id.fl_refresh,
            RemoteViews(context.packageName, R.layout.appwidget_refresh_layout))
        updateUI(context, remoteViews)
    }

    /**
     * Loads the current status, then fills the confirmation panel with a question and a confirm
     * action that match commandIndex and the vehicle's present state.
     */
    private fun showConfirm(context: Context, commandIndex: Int) {
        val remoteViews = RemoteViews(context.packageName, R.layout.app_widget)
        MainScope().launch {
            runCatching {
                // Only the status half of the pair is read; it decides the wording, such as lock
                // versus unlock.
                val (_, vehicleStatus) = AppWidgetRVC.getInstance(context).getVehicleData()
                when (commandIndex) {
                    0 -> {
                        // Only an explicit unlocked status asks to lock; a locked or unknown
                        // status asks to unlock.
                        remoteViews.setTextViewText(R.id.title_confirm,
                            if (vehicleStatus?.isLocked() == false) "Are you sure to lock your vehicle?" else "Are you sure to unlock your vehicle?")
                        remoteViews.setOnClickPendingIntent(R.id.btn_confirm,
                            PendingIntent.getBroadcast(context,
                                0, Intent(context, AppWidget::class.java).also {
                                    it.action = ACTION_RVC_LOCK
                                    it.putExtra("commandIndex", commandIndex)
                                },
                                PendingIntent.FLAG_IMMUTABLE))
                    }


                    1 -> {
                        remoteViews.setTextViewText(R.id.title_confirm,
                            if (vehicleStatus?.isEngineOn() == true) "Are you sure to stop engine?"
                            else "Are you sure to start engine?")
                        // When a PIN is enabled, confirming opens MainActivity with the command
                        // index instead of sending the engine command from the widget.
                        if (AppWidgetRVC.getInstance(context).isPinEnable()) {

                            remoteViews.setOnClickPendingIntent(R.id.btn_confirm,
                                PendingIntent.getActivity(context,
                                    0, Intent(context, MainActivity::class.java).also {
                                        it.putExtra("commandIndex", commandIndex)
                                    },
                                    PendingIntent.FLAG_MUTABLE))
                        } else {
                            remoteViews.setOnClickPendingIntent(R.id.btn_confirm,
                                PendingIntent.getBroadcast(context,
                                    0, Intent(context, AppWidget::class.java).also {
                                        it.action = ACTION_RVC_ENGINE
                                        it.putExtra("commandIndex", commandIndex)
                                    },
                                    PendingIntent.FLAG_IMMUTABLE))
                        }
                    }

                    2 -> {
                        remoteViews.setTextViewText(R.id.title_confirm,
                            if (vehicleStatus?.isAirConditioningOn() == true) "Are you sure to off AC?"
                            else "Are you sure to on AC?")
                        if (AppWidgetRVC.getInstance(context).isPinEnable()) {

                            remoteViews.setOnClickPendingIntent(R.id.btn_confirm,
                                PendingIntent.getActivity(context,
                                    100, Intent(context, MainActivity::class.java).also {
                                        it.putExtra("commandIndex", commandIndex)
                                    },
                                    PendingIntent.FLAG_MUTABLE))
                        } else {
                            remoteViews.setOnClickPendingIntent(R.id.btn_confirm,
                                PendingIntent.getBroadcast(context,
                                    0, Intent(context, AppWidget::class.java).also {
                                        it.action = ACTION_RVC_AC
                                        it.putExtra("commandIndex", commandIndex)
                                    },
                                    PendingIntent.FLAG_IMMUTABLE))
                        }
                    }

                    // Horn and light has no state, so its question is fixed and it needs no PIN
                    // check.
                    3 -> {
                        remoteViews.setTextViewText(R.id.title_confirm,
                            "Are you sure to turn on horn & light?")
                        remoteViews.setOnClickPendingIntent(R.id.btn_confirm,
                            PendingIntent.getBroadcast(context,
                                110, Intent(context, AppWidget::class.java).also {
                                    it.action = ACTION_RVC_FLASH
                                    it.putExtra("commandIndex", commandIndex)
                                },
                                PendingIntent.FLAG_IMMUTABLE))
                    }

                }
            }.onFailure { return@launch }
            // Reached only when loading the status succeeded; for an index outside 0 to 3 the
            // panel opens with only the cancel button wired.
            remoteViews.setViewVisibility(R.id.rvc_confirm, View.VISIBLE)
            // Cancel sends ACTION_RVC_DISMISS_CONFIRM, which closes the panel through onReceive.
            remoteViews.setOnClickPendingIntent(R.id.btn_cancel,
                PendingIntent.getBroadcast(context,
                    0, Intent(context, AppWidget::class.java).also {
                        it.action = ACTION_RVC_DISMISS_CONFIRM
                    },
                    PendingIntent.FLAG_IMMUTABLE))
            updateUI(context, remoteViews)
        }

    }

    /**
     * Hides the confirmation panel by pushing a fresh layout in which only its visibility is set.
     */
    private fun dismissConfirm(context: Context) {
        val remoteViews = RemoteViews(context.packageName, R.layout.app_widget)
        remoteViews.setViewVisibility(R.id.rvc_confirm, View.GONE)
        updateUI(context, remoteViews)
    }


    /**
     * Shows the success or failure icon and text for 1.5 seconds, then hides them again; it
     * suspends for that time.
     */
    suspend fun showRVCResult(context: Context, isSuccess: Boolean = true) {
        val remoteViews = RemoteViews(context.packageName, R.layout.app_widget)
        remoteViews.setImageViewResource(R.id.iv_result,
            if (isSuccess) cn.com.jallatec.module_base.R.drawable.icon_operation_success
            else cn.com.jallatec.module_base.R.drawable.icon_operation_error)
        remoteViews.setTextViewText(R.id.tv_result,
            context.getString(if (isSuccess) R.string.rvc_success else R.string.rvc_failed))
        remoteViews.setViewVisibility(R.id.ll_result, View.VISIBLE)
        updateUI(context, remoteViews)
        // The receiver stays alive for this wait because launchExtend holds the goAsync result
        // until this call returns.
        delay(1500L)
        remoteViews.setViewVisibility(R.id.ll_result, View.GONE)
        updateUI(context, remoteViews)
    }

    /**
     * Pushes the given views to the stored widget ids, or to every widget of this provider when
     * none are stored; any exception is swallowed.
     */
    fun updateUI(context: Context, remoteViews: RemoteViews) {
        runCatching {
            mAppWidgetManager = AppWidgetManager.getInstance(context)
            if (mAppWidgetId != null) {
                mAppWidgetManager?.updateAppWidget(mAppWidgetId, remoteViews)
            } else {
                val componentName = ComponentName(context, AppWidget::class.java)
                mAppWidgetManager?.updateAppWidget(componentName, remoteViews)
            }
        }
    }

    /**
     * Runs the block on a main-thread scope, reporting success after it returns and failure if it
     * throws, without the goAsync hold that launchExtend takes.
     */
    private fun launch(context: Context, block: suspend () -> Unit) {
        val mainScope = MainScope()
        mainScope.launch {
            runCatching {
                block.invoke()
                showRVCResult(context)
            }.onFailure {
                showRVCResult(context, false)
            }
        }
    }

    /**
     * Keeps the broadcast open through goAsync so the command and its result display can finish
     * after onReceive returns; the finally block releases it on every path.
     */
    private fun launchExtend(context: Context, block: suspend () -> Unit) {
        val pendingResult = goAsync()
        val mainScope = MainScope()
        mainScope.launch {
            try {
                block.invoke()
                showRVCResult(context)
            } catch (e: Exception) {
                showRVCResult(context, false)
            } finally {
                pendingResult.finish()
            }
        }
    }

    /**
     * Action strings for the intents this class sends to itself and matches in onReceive.
     */
    companion object {
        const val ACTION_REFRESH = "cn.com.jallatec.atlas.appwidget.refresh"
        const val ACTION_RVC_LOCK = "cn.com.jallatec.atlas.appwidget.rvc.lock"
        const val ACTION_RVC_FLASH = "cn.com.jallatec.atlas.rvc.flash"
        const val ACTION_RVC_ENGINE = "cn.com.jallatec.atlas.appwidget.rvc.engine"
        const val ACTION_RVC_AC = "cn.com.jallatec.atlas.rvc.ac"
        const val ACTION_RVC_DISMISS_CONFIRM = "cn.com.jallatec.atlas.appwidget.dismiss"
        const val ACTION_RVC_SHOW_CONFIRM = "cn.com.jallatec.atlas.appwidget.showConfirm"
    }

}
