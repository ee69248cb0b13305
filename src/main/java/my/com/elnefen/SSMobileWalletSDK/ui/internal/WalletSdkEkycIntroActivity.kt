/*
 * Shows an introductory screen for the eKYC flow. It reads a design and a listener from the
 * WalletSdkHolder singleton, and the identification type and step list from the launching intent.
 * It then styles the views and shows, numbers and separates only the requested steps. Tapping the
 * start button runs a runtime permission check; when the permission is already granted, or is
 * granted through the request with code 11, the listener's onIntroScreenContinue fires. The back
 * button reports cancellation and asks ActivityNavigator to finish this screen, and every onResume
 * registers this activity with ActivityNavigator and WalletSdkHolder.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import my.com.elnefen.SSMobileAndroidUtilEngine.common.AndroidDeviceUtil
import my.com.elnefen.SSMobileAndroidUtilEngine.common.PermissionUtil
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.internal.SizeChangeListener
import my.com.elnefen.SSMobileWalletCore.internal.PlatformAlertDialogManager
import my.com.elnefen.SSMobileWalletCore.internal.AlertDialogType
import my.com.elnefen.SSMobileWalletCore.internal.EkycIntroBinding
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkEkycIntroListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import java.util.ArrayList

internal class WalletSdkEkycIntroActivity(): SSCustomUIAppBaseActivity() {

    /**
     * Filled from WalletSdkHolder in loadIntentExtras; while null, applyDesign changes nothing,
     * and a null listener likewise makes every callback a no-op.
     */
    private var design: SSDesignVO? = null
    private var listener: SSWalletSdkEkycIntroListener? = null
    /**
     * Identification type id from the intent, 0 when the extra is absent; compared with the
     * passport id to choose the ID step's icon and texts.
     */
    private var identificationType = 0
    /**
     * Requested steps; null when the extra is missing or is not an ArrayList, and then
     * populateSteps leaves every step view as inflated.
     */
    private var stepTypes: ArrayList<WalletSdkEnum.EkycStepType>? = null

    /**
     * Inflated on first access in onCreate; the non-null assertion throws if inflate returns null.
     */
    private val binding by lazy { EkycIntroBinding.inflate(layoutInflater)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = binding.root
        setContentViewWithAnimation(view, false)

        setNavButtonsVisibility(true, false)
        title = ""

        // Must run first, because applyDesign and populateSteps read the fields it fills.
        loadIntentExtras()
        applyDesign()
        populateSteps()
    }

    override fun btnBackOnClicked(sender: View?) {
        // The listener hears about the cancel before the navigator finishes the screen.
        listener?.onIntroScreenCancelled()
        ActivityNavigator.getInstance().finishEkycIntroActivity()
    }

    private fun loadIntentExtras() {
        val instance = WalletSdkHolder.getInstance()
        design = instance.design
        listener = instance.ekycIntroListener

        intent?.let {
            identificationType = it.getIntExtra(StringDecoder.copyValueOf("", 26), 0)
            stepTypes = (it.getSerializableExtra(StringDecoder.copyValueOf("", 98)) as? ArrayList<WalletSdkEnum.EkycStepType>)
        }
    }

    private fun applyDesign() {
        design?.let { ads ->

            ads.toolbar?.let {
                setToolbarDesign(it)
                // Without a gradient the toolbar falls back to the neutral color resource.
                if (it.gradientDrawable == null) {
                    setToolbarColor(this@WalletSdkEkycIntroActivity.getColor(R.color.ss_std_neutral_3))
                }
            }

            ads.upgradeProfile?.let { upd ->


                upd.titleFont?.let {
                    // In each font block the typeface is always assigned, while a color of 0 or a
                    // size of 0.0f counts as unset and keeps the layout's value.
                    binding.tvTitle.typeface = it.fontTypeFace
                    if (it.color != 0) {
                        binding.tvTitle.setTextColor(it.color)
                    }
                    if (it.size != 0.0f) {
                        binding.tvTitle.textSize = it.size
                    }
                }

                upd.subtitleFont?.let {
                    binding.tvIdStepTitle.typeface = it.fontTypeFace
                    binding.tvSelfieStepTitle.typeface = it.fontTypeFace
                    binding.tvAddInfoStepTitle.typeface = it.fontTypeFace

                    if (it.color != 0) {
                        binding.tvIdStepTitle.setTextColor(it.color)
                        binding.tvSelfieStepTitle.setTextColor(it.color)
                        binding.tvAddInfoStepTitle.setTextColor(it.color)
                    }

                    if (it.size != 0.0f) {
                        binding.tvIdStepTitle.textSize = it.size
                        binding.tvSelfieStepTitle.textSize = it.size
                        binding.tvAddInfoStepTitle.textSize = it.size
                    }
                }

                upd.footerFont?.let {
                    binding.tvIdStepSubtitle.typeface = it.fontTypeFace
                    binding.tvSelfieStepSubtitle.typeface = it.fontTypeFace
                    binding.tvAddInfoStepSubtitle.typeface = it.fontTypeFace
                    binding.tvDisclaimer1.typeface = it.fontTypeFace
                    binding.tvDisclaimer2.typeface = it.fontTypeFace

                    if (it.color != 0) {
                        binding.tvIdStepSubtitle.setTextColor(it.color)
                        binding.tvSelfieStepSubtitle.setTextColor(it.color)
                        binding.tvAddInfoStepSubtitle.setTextColor(it.color)
                        binding.tvDisclaimer1.setTextColor(it.color)
                        binding.tvDisclaimer2.setTextColor(it.color)
                    }

                    if (it.size != 0.0f) {
                        binding.tvIdStepSubtitle.textSize = it.size
                        binding.tvSelfieStepSubtitle.textSize = it.size
                        binding.tvAddInfoStepSubtitle.textSize = it.size
                        binding.tvDisclaimer1.textSize = it.size
                        binding.tvDisclaimer2.textSize = it.size
                    }
                }

                upd.primaryButton?.let {
                    binding.btnGetStarted.typeface = it.textTypeface

                    if (it.textColorStateList != null) {
                        binding.btnGetStarted.setTextColor(it.textColorStateList)
                    }

                    if (it.textSize != 0.0f) {
                        binding.btnGetStarted.textSize = it.textSize
                    }

                    // Copies through the constant state so the button gets its own drawable
                    // instance instead of the design's object; nothing happens when the drawable
                    // or its state is null.
                    it.backgroundDrawable?.constantState?.newDrawable()?.let {
                        binding.btnGetStarted.background = it
                    }
                }

                // An accentColor of 0 counts as unset and leaves the three step number colors
                // unchanged.
                if ( upd.accentColor != 0) {
                    binding.tvIdStepNumber.setTextColor(upd.accentColor)
                    binding.tvSelfieStepNumber.setTextColor(upd.accentColor)
                    binding.tvAddInfoStepNumber.setTextColor(upd.accentColor)
                }            }
        }
    }

    private fun populateSteps() {
        stepTypes?.let { steps ->

            val stepRealTypes = ArrayList(steps.filter {
                it != WalletSdkEnum.EkycStepType.EkycStepTypeInstructions
            })
            if (stepRealTypes.size > 1) {
                binding.tvTitle.text = getString(R.string.EKYC_STEPS_TITLE)
            } else {
                binding.tvTitle.text = getString(R.string.EKYC_STEPS_SINGLE_STEP_TITLE)
            }

            binding.layoutIdStep.visibility = when  {
                steps.contains(WalletSdkEnum.EkycStepType.EkycStepTypeIdScanner) -> View.VISIBLE
                else -> View.GONE
            }

            binding.layoutSelfieStep.visibility = when  {
                steps.contains(WalletSdkEnum.EkycStepType.EkycStepTypeFaceScanner) -> View.VISIBLE
                else -> View.GONE
            }

            // Either additional-info variant shows the same step block.
            binding.layoutAddInfoStep.visibility = when {
                steps.contains(WalletSdkEnum.EkycStepType.EkycStepTypeAdditionalInfo)
                        || steps.contains(WalletSdkEnum.EkycStepType.EkycStepTypeAdditionalInfoEdd) -> View.VISIBLE

                else -> View.GONE
            }

            // Separators are evaluated after the step visibilities are set, and separator 2 after
            // separator 1, because hasHiddenNeighbor reads the current visibility of all children.
            binding.viewSeparator1.visibility = when {
                hasHiddenNeighbor(binding.viewSeparator1) -> View.GONE
                else -> View.VISIBLE
            }

            binding.viewSeparator2.visibility = when {
                hasHiddenNeighbor(binding.viewSeparator2) -> View.GONE
                else -> View.VISIBLE
            }

            // Numbers follow the child order of layoutSteps among visible step blocks; for
            // example, with the ID step hidden and the selfie and additional info steps shown in
            // that order, selfie becomes step 1 and additional info step 2.
            val visibleStepList = arrayListOf(R.id.layout_id_step, R.id.layout_selfie_step, R.id.layout_add_info_step)
            binding.layoutSteps.children.filter { isInList(visibleStepList, it) }.forEachIndexed { index, view ->

                val stepNumberText = String.format(getString(R.string.EKYC_STEPS_NUMBER_TITLE), index + 1)
                if (view.id == R.id.layout_id_step) {
                    binding.tvIdStepNumber.text = stepNumberText

                    // Passport gets fixed passport texts; any other id gets the ID icon and texts
                    // formatted with the display string that findById returns.
                    if (identificationType == SSMobileWalletCoreEnumType.IdentificationType.IdentificationTypePassport.id) {

                        binding.imgIdStep.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.icn_ekyc_passport, null))

                        binding.tvIdStepTitle.text = getString(R.string.EKYC_STEPS_MESSAGE_1_PASSPORT_TITLE)
                        binding.tvIdStepSubtitle.text = getString(R.string.EKYC_STEPS_MESSAGE_1_PASSPORT)

                    } else {

                        binding.imgIdStep.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.icn_ekyc_ic, null))

                        // An id that findById does not know passes null as the format argument.
                        binding.tvIdStepTitle.text = getString(R.string.EKYC_STEPS_MESSAGE_1_ID_TITLE, SSMobileWalletCoreEnumType.IdentificationType.Companion.findById(identificationType)?.let { getString(it.displayString) })
                        binding.tvIdStepSubtitle.text = getString(R.string.EKYC_STEPS_MESSAGE_1_ID, SSMobileWalletCoreEnumType.IdentificationType.Companion.findById(identificationType)?.let { getString(it.displayString) })
                    }

                } else if (view.id == R.id.layout_selfie_step) {
                    binding.tvSelfieStepNumber.text = stepNumberText

                } else if (view.id == R.id.layout_add_info_step) {
                    binding.tvAddInfoStepNumber.text = stepNumberText

                }
            }
        }

        // The click listener is set even when stepTypes is null.
        binding.btnGetStarted.setOnClickListener {
            onContinue(it)
        }

        setupPrivacyLink()
    }

    private fun checkCameraPermission(): Boolean {

        // Returns the current grant state at once; when it is not granted, this also starts either
        // the settings dialog or a request whose outcome arrives in onRequestPermissionsResult.
        val hasPermission = ContextCompat.checkSelfPermission(
            this, StringDecoder.copyValueOf("", 41)
        ) == PackageManager.PERMISSION_GRANTED

        if (!hasPermission) {
            // Permission was denied before: offer the way to the device settings
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, StringDecoder.copyValueOf("", 104))) {
                showPermissionDeniedDialog()
            } else {
                // Request code 11 must match the check in onRequestPermissionsResult.
                PermissionUtil.showPermissionRequirement(this, StringDecoder.copyValueOf("", 58), 11)
            }
        }

        return hasPermission
    }

    private fun onContinue(sender: View?) {
        // Continues only when the permission is already granted; otherwise continuation waits for
        // the permission result.
        if (checkCameraPermission()) {
            listener?.onIntroScreenContinue()
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 11) {
            // An empty result array, as Android reports for an interrupted request, is ignored, so
            // the user can tap again.
            if(grantResults.isEmpty()) return
            // Only the first entry is checked.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                listener?.onIntroScreenContinue()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ActivityNavigator.getInstance().ekycIntroActivity = this
        WalletSdkHolder.getInstance().context = this
    }

    private fun showPermissionDeniedDialog() {
        PlatformAlertDialogManager.show(
            this, object : SizeChangeListener {
                // The callback ignores resultCode and buttonId, so any result the dialog reports
                // routes to device settings through AndroidDeviceUtil.
                override fun onSizeChanged(resultCode: Int, buttonId: Int) {
                    AndroidDeviceUtil.routeToDeviceSettings(this@WalletSdkEkycIntroActivity)
                }
            }, AlertDialogType.AlertDialogTypeTwoButtonsTwoActions,0, resources.getString(R.string.app_name),
            resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_CAMERA_PERMISSION_DENIED),
            resources.getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_SETTINGS),
            resources.getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_CANCEL))
    }

    private fun setupPrivacyLink() {
        val url = StringDecoder.copyValueOf("", 69)
        val spannableString = SpannableString(getString(R.string.EKYC_STEPS_MESSAGE_4))
        val clickableSpan = UrlSpan(url) // Custom span that opens the link
        // The span covers the first occurrence of the privacy policy phrase inside message 4; if
        // the phrase is absent, indexOf yields -1 and setSpan throws.
        val spanStart = getString(R.string.EKYC_STEPS_MESSAGE_4).indexOf(getString(R.string.EKYC_STEPS_PRIVACY_POLICY))
        spannableString.setSpan(clickableSpan, spanStart, spanStart + getString(R.string.EKYC_STEPS_PRIVACY_POLICY).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan.
        binding.tvDisclaimer2.movementMethod = LinkMovementMethod.getInstance() // Enable clickable links
        binding.tvDisclaimer2.setText(spannableString)
        // A transparent highlight hides the color normally drawn while the link is pressed.
        binding.tvDisclaimer2.highlightColor = Color.TRANSPARENT
    }

    /**
     * Returns true when the view is not itself visible, or when the visible child just before or
     * after it is absent or is not a LinearLayout; a separator that is the first or last visible
     * child therefore counts as having a hidden neighbor.
     */
    private fun hasHiddenNeighbor(view: View): Boolean {
        val layout = binding.layoutSteps
        val visibleStepList = layout.children.filter { isVisible(it) }.toList()

        val currentIndex = visibleStepList.indexOf(view)
        // A view that is already not VISIBLE is missing from the list, so it gets or keeps GONE.
        if (currentIndex < 0) return true

        val previousView = visibleStepList.getOrNull(currentIndex - 1) as? LinearLayout
        val nextView = visibleStepList.getOrNull(currentIndex + 1) as? LinearLayout

        val hasLeftHidden = previousView == null || previousView.visibility != View.VISIBLE
        val hasRightHidden = nextView == null || nextView.visibility != View.VISIBLE

        return hasLeftHidden || hasRightHidden
    }

    private fun isVisible(it: View) = it.visibility == View.VISIBLE

    /**
     * A child counts only if its id is one of the step ids and it is currently VISIBLE, which
     * leaves out separators and hidden steps.
     */
    private fun isInList(visibleStepList: ArrayList<Int>, it: View) = isVisibleInList(visibleStepList, it)

    private fun isVisibleInList(
        visibleStepList: ArrayList<Int>,
        it: View
    ) =
        visibleStepList.contains(it.id) && it.visibility == View.VISIBLE

    /**
     * Clickable span holding the target URL given by setupPrivacyLink.
     */
    class UrlSpan( private val url: String?) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            // Opening is posted through SharedHandler onto the UI thread.
            SharedHandler.runOnUiThread { openUrl(url) }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The default link paint is applied first, then the underline is removed.
            ds.isUnderlineText = false // Set to true if you want an underline
        }

        companion object {
            private
            fun openUrl(url: String?) {
                if (url != null) {
                    // A null or empty URL does nothing; otherwise ActivityNavigator opens it in
                    // its web view, with all other arguments null.
                    if (url.length > 0) {
                        ActivityNavigator.getInstance().startWebView(null ,null, url, null, null, null, null)
                    }
                }
            }
        }
    }
}
