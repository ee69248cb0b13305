/*
 * Shows a guide screen before face validation starts. It reads the face-validation callback, the
 * user's identification type and the design settings from the shared WalletSdkHolder, then styles
 * the screen's views and fills in its text. onCreate runs bindViews, loadSessionData, applyDesign
 * and bindContent in that order, because styling and content need the view references and session
 * values set by the earlier steps. The continue button passes control to
 * ActivityNavigator.startFaceValidation, and back reports cancellation through the callback. Each
 * entry point catches WalletNetworkException4 and does nothing with it.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import java.util.Locale

import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.IdentificationType
import my.com.elnefen.SSMobileWalletCore.internal.FaceValidationCallback
import my.com.elnefen.SSMobileWalletCore.internal.WalletNetworkException4
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO

class WalletSdkFaceValidationPreGuideActivity : SSCustomUIAppBaseActivity() {

    /**
     * View references start as null and are set in bindViews; later steps use safe calls, so a
     * view that stays null is skipped.
     */
    private var tipsImage: ImageView? = null
    private var titleText: TextView? = null
    private var subtitleText: TextView? = null
    private var stepsTitleText: TextView? = null
    private var step1NumberText: TextView? = null
    private var step2NumberText: TextView? = null
    private var step3NumberText: TextView? = null
    private var step1DescText: TextView? = null
    private var step2DescText: TextView? = null
    private var step3DescText: TextView? = null
    private var noteTitleText: TextView? = null
    private var noteDescText: TextView? = null

    private var continueButton: Button? = null

    /**
     * Session values are copied from WalletSdkHolder in loadSessionData; a null here skips the
     * styling or cancellation that depends on it.
     */
    private var design: SSDesignVO? = null
    private var faceValidationListener: FaceValidationCallback? = null
    private var identificationType: IdentificationType? = null

    /**
     * Must run after setContentViewWithAnimation inflates the layout; findViewById returns null
     * for an id the inflated layout lacks.
     */
    private fun bindViews() {
        try {
            tipsImage = findViewById(R.id.sdk_preguide_img_tips)
            titleText = findViewById(R.id.sdk_preguide_tv_title)
            subtitleText = findViewById(R.id.sdk_preguide_tv_subtitle)
            stepsTitleText = findViewById(R.id.sdk_preguide_tv_steps_title)
            step1NumberText = findViewById(R.id.sdk_preguide_tv_step_1_no)
            step2NumberText = findViewById(R.id.sdk_preguide_tv_step_2_no)
            step3NumberText = findViewById(R.id.sdk_preguide_tv_step_3_no)
            step1DescText = findViewById(R.id.sdk_preguide_tv_step_1_desc)
            step2DescText = findViewById(R.id.sdk_preguide_tv_step_2_desc)
            step3DescText = findViewById(R.id.sdk_preguide_tv_step_3_desc)
            noteTitleText = findViewById(R.id.sdk_preguide_tv_note_title)
            noteDescText = findViewById(R.id.sdk_preguide_tv_note_desc)
            continueButton = findViewById(R.id.sdk_preguide_btn_continue)
        } catch (e: WalletNetworkException4) {
        }
    }

    /**
     * Values are read once, at creation. identificationType is null when the holder has no user
     * profile, and bindContent then shows the ID wording.
     */
    private fun loadSessionData() {
        faceValidationListener = WalletSdkHolder.getInstance().faceValidationCallback
        identificationType = WalletSdkHolder.getInstance().userProfile?.identificationType
        design = WalletSdkHolder.getInstance().design
    }

    private fun applyDesign() {
        try {
            design?.toolbar?.let { setToolbarDesign(it) }

            design?.upgradeProfile?.let { upgradeProfile ->
                upgradeProfile.titleFont?.let { font ->
                    titleText?.typeface = font.fontTypeFace
                    // A color of 0 or a size of 0f means not set, so the layout's own value stays;
                    // the same check repeats for every font below.
                    if (font.color != 0) titleText?.setTextColor(font.color)
                    if (font.size != 0f) titleText?.textSize = font.size
                }
                // subtitleFont styles the steps title and the note title; subtitleText itself
                // takes descriptionFont below.
                upgradeProfile.subtitleFont?.let { font ->
                    stepsTitleText?.typeface = font.fontTypeFace
                    noteTitleText?.typeface = font.fontTypeFace
                    if (font.color != 0) {
                        stepsTitleText?.setTextColor(font.color)
                        noteTitleText?.setTextColor(font.color)
                    }
                    if (font.size != 0f) {
                        stepsTitleText?.textSize = font.size
                        noteTitleText?.textSize = font.size
                    }
                }

                upgradeProfile.descriptionFont?.let { font ->
                    subtitleText?.typeface = font.fontTypeFace
                    step1DescText?.typeface = font.fontTypeFace
                    step2DescText?.typeface = font.fontTypeFace
                    step3DescText?.typeface = font.fontTypeFace
                    noteDescText?.typeface = font.fontTypeFace
                    if (font.color != 0) {
                        subtitleText?.setTextColor(font.color)
                        step1DescText?.setTextColor(font.color)
                        step2DescText?.setTextColor(font.color)
                        step3DescText?.setTextColor(font.color)
                        noteDescText?.setTextColor(font.color)
                    }
                    if (font.size != 0f) {
                        subtitleText?.textSize = font.size
                        step1DescText?.textSize = font.size
                        step2DescText?.textSize = font.size
                        step3DescText?.textSize = font.size
                        noteDescText?.textSize = font.size
                    }
                }

                // Button styling only applies fields that are set: a null color list, a 0f size or
                // a null drawable leaves the layout's value.
                upgradeProfile.primaryButton?.let { button ->
                    continueButton?.typeface = button.textTypeface
                    button.textColorStateList?.let { continueButton?.setTextColor(it) }
                    if (button.textSize != 0f) continueButton?.textSize = button.textSize
                    // A new Drawable is made from the design drawable's constant state instead of
                    // assigning the design's drawable object to this button directly.
                    button.backgroundDrawable?.constantState?.newDrawable()?.let {
                        continueButton?.background = it
                    }
                }
                // An accent color tints the round backgrounds of the three step numbers; the casts
                // require those backgrounds to be GradientDrawable instances.
                if (upgradeProfile.accentColor != 0) {
                    (step1NumberText?.background as GradientDrawable).setColor(upgradeProfile.accentColor)
                    (step2NumberText?.background as GradientDrawable).setColor(upgradeProfile.accentColor)
                    (step3NumberText?.background as GradientDrawable).setColor(upgradeProfile.accentColor)
                }
            }
        } catch (e: WalletNetworkException4) {
        }
    }

    private fun bindContent() {
        // Glide loads the bundled tips image into the ImageView.
        tipsImage?.let {
            Glide.with(this).load(R.drawable.ss_selfie_preguide_tips).into(it)
        }

        // Passport gives the passport label lowercased in the device locale, for example
        // "Passport" becomes "passport". Any other type, null included, gives the ID label
        // unchanged.
        val type = when (identificationType) {
            IdentificationType.IdentificationTypePassport -> getString(R.string.SSMOBILEWALLETSDK_GENERAL_ID_TYPE_PASSPORT).lowercase(Locale.getDefault())
            else -> getString(R.string.SSMOBILEWALLETSDK_GENERAL_ID_TYPE_ID)
        }

        // The chosen label is passed as the format argument of the guide description string.
        subtitleText?.text = getString(R.string.SSMOBILEWALLETSDK_FACE_SCANNER_PRE_GUIDE_DESCRIPTION, type)
        // The listener is attached only after the text is set, so continuing starts the next step.
        continueButton?.setOnClickListener { startFaceValidation(it) }
    }

    override fun onCreate(savedInstance: Bundle?) {
        try {
            super.onCreate(savedInstance)

            setContentViewWithAnimation(R.layout.ss_activity_wallet_sdk_face_validation_pre_guide, false)
            setNavButtonsVisibility(true, false)

            bindViews()
            loadSessionData()
            applyDesign()
            bindContent()
        } catch (e: WalletNetworkException4) {
        }
    }

    override fun onResume() {
        try {
            super.onResume()
            // Setting the reference in onResume updates ActivityNavigator with this instance every
            // time the screen comes back to the foreground.
            ActivityNavigator.getInstance().faceValidationPreGuideActivity = this
            ActivityNavigator.getInstance().faceValidationPreGuideActivity = this
        } catch (e: WalletNetworkException4) {
        }
    }

    /**
     * Back only notifies the callback of cancellation; this override calls neither super nor
     * finish.
     */
    override fun btnBackOnClicked(view: View?) {
        try {
            faceValidationListener?.onFaceValidationCancelled()
        } catch (e: WalletNetworkException4) {
        }
    }

    /**
     * Hands off to ActivityNavigator; this screen does not close itself here.
     */
    private fun startFaceValidation(view: View) {
        try {
            ActivityNavigator.getInstance().startFaceValidation()
        } catch (e: WalletNetworkException4) {
        }
    }
}
