/*
 * Backs the settings screen: it shows the version and cache size, opens other settings screens
 * through the router, and handles auto-play and language pickers, cache clearing, logout and a
 * vehicle trip-log switch. initView drives setup: it registers the lifecycle-bound collectors in
 * initObserver, asks for the vehicle list through initData, then binds labels and click listeners.
 * The trip-log switch is fed by two paths. The capabilitySet flow decides whether the row is
 * visible and reads the current status. The execCommandState flow drives the spinner and the final
 * status while a command runs. On failure or timeout, restoreTripSwitchState inverts the checked
 * value that the user's tap produced.
 */
package cn.com.jallatec.module_info.ui

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.com.jallatec.lib_ui.ext.visible
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.app.AtlasApplication
import cn.com.jallatec.module_base.databinding.SettingsActivityBinding
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.util.DataCleanManager
import cn.com.jallatec.module_base.widget.DefaultSelectItemDialog
import cn.com.jallatec.module_base.widget.SwitchButton
import cn.com.jallatec.module_info.viewmodel.SettingsViewModel
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.eltera.acosdk.core.api.AcoException
import com.eltera.acosdk.rvc.api.RemoteEvent
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.justStart
import util.justStartForResultCode

class SettingsActivity : BaseVMActivity<SettingsViewModel, SettingsActivityBinding>() {

    /**
     * Resolved lazily because the application object can only be cast and read after the activity
     * is attached, not during field initialisation.
     */
    private val appVM by lazy { (application as AtlasApplication).appVM }

    /**
     * Collection runs only while the activity is at least STARTED: both child coroutines are
     * cancelled on stop and relaunched on the next start, so views are not touched in the
     * background.
     */
    private fun initObserver() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // The emitted value is ignored; each emission is only a trigger to re-read
                    // hasTripCapability and the trip-log status from the view model.
                    viewModel.remoteController.capabilitySet.collect {
                        val hasTripCapability = viewModel.hasTripCapability
                        binding.tripLogSwitchLayout.visible(hasTripCapability)
                        // Without the capability the row stays hidden and the status query is
                        // skipped entirely.
                        if (!hasTripCapability) return@collect
                        try {
                            val status = viewModel.tripLogStatus()
                            binding.tripSwitch.isChecked = status
                            binding.tripSwitch.invalidate()
                        } catch (e: Exception) {
                            // A failed status read is only logged, so the switch keeps whatever
                            // checked value it had before.
                            LogUtils.e("tripLogStatus error")
                        }
                    }
                }
                launch {
                    viewModel.execCommandState.collect {
                        when (it) {
                            is RemoteEvent.CommandStart -> {
                                binding.tripSwitch.visibility = View.GONE
                                binding.tripLogLoading.visibility = View.VISIBLE
                                val rotateAnimation =
                                    AnimationUtils.loadAnimation(this@SettingsActivity, R.anim.rotate_anim)
                                val lin = LinearInterpolator()
                                rotateAnimation.interpolator = lin
                                binding.tripLogLoading.animation = rotateAnimation
                                binding.tripLogLoading.startAnimation(rotateAnimation)
                            }

                            is RemoteEvent.Complete -> {
                                binding.tripSwitch.visibility = View.VISIBLE
                                try {
                                    // Re-reads the status from the vehicle rather than trusting
                                    // the switch, so the switch ends on the confirmed value.
                                    val status = viewModel.tripLogStatus()
                                    binding.tripSwitch.isChecked = status
                                    showOperationState(1, it.message)
                                } catch (e: Exception) {
                                    // Only AcoException messages reach the user, and only when msg
                                    // is not null; other exceptions revert the switch silently.
                                    if (e is AcoException) {
                                        e.msg?.let { msg -> showOperationState(-1, msg) }
                                    }
                                    restoreTripSwitchState()
                                } finally {
                                    // Runs on both success and failure, so the spinner never
                                    // outlives a Complete event.
                                    binding.tripLogLoading.clearAnimation()
                                    binding.tripLogLoading.visibility = View.GONE
                                }
                            }

                            is RemoteEvent.Timeout -> {
                                binding.tripSwitch.visibility = View.VISIBLE
                                binding.tripLogLoading.clearAnimation()
                                binding.tripLogLoading.visibility = View.GONE
                                restoreTripSwitchState()
                                showToast(getString(R.string.not_response_note))
                            }

                            is RemoteEvent.Error -> {
                                binding.tripSwitch.visibility = View.VISIBLE
                                binding.tripLogLoading.clearAnimation()
                                binding.tripLogLoading.visibility = View.GONE
                                restoreTripSwitchState()
                                var message = it.message
                                // A code of 0 is treated as a network failure and its message is
                                // replaced by the generic network string; any other code shows the
                                // event's own message.
                                if (it.code == 0) {
                                    message = StringUtils.getString(R.string.network_request_failed)
                                }
                                showOperationState(-1, message)
                            }

                            else -> {}
                        }
                    }
                }

            }
        }
    }

    override fun bindViewModel(): Class<SettingsViewModel> = SettingsViewModel::class.java

    override fun inflateBinding(): SettingsActivityBinding = SettingsActivityBinding.inflate(layoutInflater)

    /**
     * Observers are registered before anything else, but they start collecting only once the
     * lifecycle reaches STARTED.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initObserver()
        initData()
        customBar?.setMainTitle(R.string.settings)
        // The label is the localized prefix concatenated directly with the app's version name,
        // with no separator added.
        binding.version.text = resources.getString(R.string.atlas_version) + AppUtils.getAppVersionName()
        viewModel.refreshCacheSize()
        // LiveData delivers the latest value on observe, so the size is shown even if
        // refreshCacheSize finishes first.
        viewModel.cacheSize.observe(this) {
            binding.cache.text = it
        }
        binding.accountSecurityLayout.setOnClickListener {
            Router.withApi(RouterService::class.java).toAccountSetting(this)
        }
        binding.notificationSettingLayout.setOnClickListener {
            Router.withApi(RouterService::class.java).toNotificationSetting(this)
        }
        binding.aboutLayout.setOnClickListener {
            Router.withApi(RouterService::class.java).toAbout(this)
        }
        binding.feedbackLayout.setOnClickListener {
            Router.withApi(RouterService::class.java).toFeedback(this)
        }
        binding.autoPlaySettingLayout.setOnClickListener {
            // Only show the picker when the current auto-play setting is known
            val autoPlay = appViewStore.configData.value?.autoPlay?.toInt()
                ?: return@setOnClickListener
            val dialog = DefaultSelectItemDialog(this).apply {
                show(
                    supportFragmentManager, this@SettingsActivity.resources.getStringArray(R.array.auto_play), autoPlay
                ) {
                    appViewStore.configData.value!!.autoPlay = it.toString()
                    binding.currentAutoState.text = resources.getStringArray(R.array.auto_play)[it]
                    true
                }
            }
        }
        binding.languageSettingLayout.setOnClickListener {
            val dialog = DefaultSelectItemDialog(this).apply {
                // The picker always preselects the first entry, whatever the current label shows;
                // the callback only updates the label text.
                show(
                    supportFragmentManager, this@SettingsActivity.resources.getStringArray(R.array.language), 0
                ) {
                    binding.currentLanguage.text = resources.getStringArray(R.array.language)[it]
                    true
                }
            }
        }
        binding.clearCacheLayout.setOnClickListener {
            val dialog = DefaultConfirmDialog(this).apply {
                setTitle(this@SettingsActivity.resources.getString(R.string.clear_the_cache))
                setLeftText(this@SettingsActivity.resources.getString(R.string.cancel))
                setRightText(this@SettingsActivity.resources.getString(R.string.clear_history))
                setLeftClick {
                    dismiss()
                }
                setRightClick {
                    dismiss()
                    // After a fixed two-second wait with the progress dialog shown, the cache is
                    // cleared and the label is set to "0KB" directly rather than recomputed
                    // through refreshCacheSize.
                    launch {
                        showDialog(true)
                        delay(2000L)
                        DataCleanManager.clearAllCache(this@SettingsActivity)
                        binding.cache.text = "0KB"
                        showDialog(false)
                    }
                }
            }
            dialog.show(supportFragmentManager)
        }
        binding.logOutBt.setOnClickListener {
            val dialog = DefaultConfirmDialog(this).apply {
                setTitle(this@SettingsActivity.resources.getString(R.string.are_you_sure_to_log_out))
                setLeftText(this@SettingsActivity.resources.getString(R.string.cancel))
                setRightText(this@SettingsActivity.resources.getString(R.string.confirm))
                setLeftClick {
                    dismiss()
                }
                setRightClick {
                    dismiss()
                    // The user is logged out before the login screen opens with request code 1;
                    // this coroutine then suspends until that screen returns a result code.
                    launch {
                        showDialog(true)
                        logOut()
                        showDialog(false)
                        showOperationState(1, "Log out successfully")
                        delay(1000L)
                        val result = Router.withApi(RouterService::class.java)
                            .toLoginView(this@SettingsActivity, 1)
                            .justStartForResultCode()
                        // Logged in again: return to the info tab, otherwise to discover
                        if (result == RESULT_OK) {
                            Router.withApi(RouterService::class.java).toHome(this@SettingsActivity, R.id.navigation_info).justStart()
                            return@launch
                        }
                        Router.withApi(RouterService::class.java).toHome(this@SettingsActivity, R.id.navigation_discover)
                            .justStart()
                    }
                }
            }
            dialog.show(supportFragmentManager)
        }
        binding.tripSwitch.setOnClickListener {
            // By the time the listener runs, the tap has toggled the switch, so isChecked is the
            // state being requested.
            val switch = it as SwitchButton
            // The first block sends the request and the second runs on failure, reverting the
            // switch; invokeOnCompletion hides the spinner whichever way the job ends.
            launch({
                tripLogLoading(true)
                viewModel.tripSwitch(switch.isChecked)
            }, {
                restoreTripSwitchState()
                false
            }).invokeOnCompletion {
                tripLogLoading(false)
            }
        }
    }

    private fun initData() {
        launch {
            viewModel.remoteController.fetchVehicleList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the rotating loader so its animation is not left running on a destroyed view.
        binding.tripLogLoading.clearAnimation()
    }


    /**
     * Inverts rather than sets a known value, so it is correct only when called once per failed
     * toggle; two calls for the same failure cancel each other out.
     */
    fun restoreTripSwitchState() {
        binding.tripSwitch.isChecked = !binding.tripSwitch.isChecked
    }

    /**
     * true swaps the switch for a linearly rotating loader, and false restores the switch and
     * stops the animation; both branches are needed so the views never show together.
     */
    fun tripLogLoading(beforeLoading: Boolean) {
        if (beforeLoading) {
            binding.tripSwitch.visibility = View.GONE
            binding.tripLogLoading.visibility = View.VISIBLE
            val rotateAnimation =
                AnimationUtils.loadAnimation(this@SettingsActivity, R.anim.rotate_anim)
            val lin = LinearInterpolator()
            rotateAnimation.interpolator = lin
            binding.tripLogLoading.animation = rotateAnimation
            binding.tripLogLoading.startAnimation(rotateAnimation)
        } else {
            binding.tripSwitch.visibility = View.VISIBLE
            binding.tripLogLoading.clearAnimation()
            binding.tripLogLoading.visibility = View.GONE
        }
    }
}
