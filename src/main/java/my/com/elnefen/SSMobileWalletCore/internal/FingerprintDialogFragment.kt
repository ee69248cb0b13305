/*
 * Shows a full-screen, non-cancelable fingerprint prompt and reports the outcome to a Listener.
 * onCreateView binds the views, sets button visibility from popUpType, applies any design from
 * WalletSdkHolder, then creates an SSFingerprintHandler that calls back into the
 * SSFingerprintHandlerListener methods; onResume starts its listening and onPause stops it.
 * Success plays the Lottie animation and dismisses after a delay; recoverable failures shake the
 * layout and fade an error message in and out; hard errors and the alternative buttons stop
 * listening, dismiss and report a failed result. The shared cancelled flag turns later handler
 * callbacks into no-ops, and setPopUpType and setListener must be called before the view is
 * created because onCreateView reads both.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.DialogFragment
import android.app.FragmentManager
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView

import my.com.elnefen.SSMobileAndroidUtilEngine.common.SSFingerprintHandler
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SSFingerprintHandlerListener
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSFingerprintDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class FingerprintDialogFragment : DialogFragment(), SSFingerprintHandlerListener {

    /**
     * Callbacks to the host: onResult reports failures and the early-result path in onCreateView,
     * onCancel fires from the cancel button, and onDismissed fires only after a successful
     * authentication has closed the dialog.
     */
    interface Listener {
        fun onResult(popUpType: PopUpType, success: Boolean, error: SSError?)
        fun onCancel()
        fun onDismissed(popUpType: PopUpType)
    }

    private var listener: Listener? = null

    private var cancelButton: Button? = null
    private var enterCdcvmButton: Button? = null
    private var enterPasswordButton: Button? = null

    private var fingerprintIcon: ImageView? = null
    private var titleText: TextView? = null
    private var subtitleText: TextView? = null

    private var errorText: TextView? = null
    private var popupLayout: View? = null

    private var imagePartner: ImageView? = null
    private var bottomFingerprintIcon: ImageView? = null
    private var brandingImage: ImageView? = null
    private var animationView: LottieAnimationView? = null

    /**
     * Both colours stay 0 until applyDesign loads them from resources; a design can override
     * either, and resetTexts and showMessage read the current values.
     */
    private var textColor = 0
    private var errorColor = 0
    /**
     * Kept so resetTexts can put the icon back; a design fingerprint icon replaces the resource
     * drawable here as well.
     */
    private var fingerprintDrawable: Drawable? = null

    private var fingerprintHandler: SSFingerprintHandler? = null
    private var showAnimatorSet: AnimatorSet? = null
    private var hideAnimatorSet: AnimatorSet? = null

    companion object {
        /**
         * After a hard error the message stays visible for 1300 ms before onErrorTimeout closes
         * the dialog with a failed result.
         */
        private const val ERROR_RESET_DELAY_MS = 1300L
        /**
         * Gives the success animation one second on screen before the dialog is dismissed.
         */
        private const val AUTH_SUCCESS_DELAY_MS = 1000L

        /**
         * Restores title, subtitle text and colour and the fingerprint icon to their defaults; any
         * exception, such as getString on a detached fragment, is swallowed and leaves the views
         * unchanged.
         */
        private fun resetTexts(fragment: FingerprintDialogFragment) {
            try {
                fragment.titleText?.text = fragment.getString(R.string.SSMOBILEWALLETSDK_FINGER_PRINT_POPUP_TITLE)
                fragment.subtitleText?.setTextColor(fragment.textColor)
                fragment.subtitleText?.text = fragment.subtitleText?.resources?.getString(
                    R.string.SSMOBILEWALLETSDK_FINGER_PRINT_POPUP_SUBTITLE
                )
                fragment.fingerprintIcon?.setImageDrawable(fragment.fingerprintDrawable)
            } catch (e: Exception) {
            }
        }

        /**
         * Success path only: the dialog is dismissed first and then onDismissed is sent with the
         * current popUpType; onResult is not called on this path.
         */
        private fun dismissAndNotify(fragment: FingerprintDialogFragment) {
            fragment.dismissSafely()
            fragment.listener?.onDismissed(fragment.popUpType)
        }

        /**
         * Runs after ERROR_RESET_DELAY_MS and reports failure with a null error, so the listener
         * does not receive the original SSError here.
         */
        private fun onErrorTimeout(fragment: FingerprintDialogFragment) {
            try {
                fragment.handleError(null)
            } catch (e: WalletAccessException2) {
            }
        }

        // Click handler companions --------------------------------------

        private fun onCancelClicked(fragment: FingerprintDialogFragment, view: View?) {
            // The flag is set before the listener runs, so any fingerprint callback arriving while
            // the dialog closes returns early.
            fragment.cancelled = true
            fragment.listener?.onCancel()
            fragment.dismissSafely()
        }

        /**
         * Marks the flow cancelled and reports success=false with a null error; the password
         * button below does the same, so the listener tells the two apart only by popUpType.
         */
        private fun onEnterCdcvmClicked(fragment: FingerprintDialogFragment, view: View?) {
            try {
                fragment.cancelled = true
                fragment.handleError(null)
            } catch (e: WalletAccessException2) {
            }
        }

        private fun onEnterPasswordClicked(fragment: FingerprintDialogFragment, view: View?) {
            try {
                fragment.cancelled = true
                fragment.handleError(null)
            } catch (e: WalletAccessException2) {
            }
        }
    }

    /**
     * Set by every button handler and checked first in each fingerprint callback.
     */
    private var cancelled = false

    /**
     * Defaults to the CDCVM layout, which shows the enter-CDCVM button, when setPopUpType is never
     * called.
     */
    private var popUpType = PopUpType.FingerPrintPopUpTypeCDCVM

    /**
     * Removed from the subtitle view in onPause.
     */
    private val resetRunnable = Runnable { resetTexts(this) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        try {
            super.onActivityCreated(savedInstanceState)
            // Set after super so the dialog and its window already exist.
            dialog?.window?.attributes?.windowAnimations = R.style.SSFadeInOutAnim
        } catch (e: WalletAccessException2) {
        }
    }

    override fun onAttach(context: Context) {
        try {
            super.onAttach(context)
        } catch (e: WalletAccessException2) {
        }
    }

    /**
     * Ignored once cancelled; otherwise plays the success animation and schedules dismissal.
     */
    override fun onAuthenticated() {
        try {
            if (cancelled) return

            animationView?.playAnimation()

            // The delay is posted on the icon view, so if that view is null nothing is scheduled
            // and the dialog stays open.
            fingerprintIcon?.postDelayed(
                { dismissAndNotify(this) },
                AUTH_SUCCESS_DELAY_MS
            )
        } catch (e: WalletAccessException2) {
        }
    }

    /**
     * Hard error: the three buttons are hidden so the user cannot trigger a second result during
     * the 1300 ms before the dialog closes.
     */
    override fun onAuthenticationError(error: SSError) {
        if (cancelled) return

        // Hide primary action buttons while we show the error state
        cancelButton?.visibility = View.GONE
        enterCdcvmButton?.visibility = View.GONE
        enterPasswordButton?.visibility = View.GONE

        // The fade sequence in showMessage runs about 2000 ms, so the dismissal at 1300 ms lands
        // while the error text is fading out.
        showMessage(error.message)

        fingerprintIcon?.postDelayed(
            { onErrorTimeout(this) },
            ERROR_RESET_DELAY_MS
        )
    }

    /**
     * Soft failure such as an unrecognised finger: a fixed message is shown and the handler keeps
     * listening.
     */
    override fun onAuthenticationFailed(error: SSError) {
        if (cancelled) return
        showMessage(getString(R.string.SSMOBILEWALLETSDK_FINGER_PRINT_POPUP_ERROR))
    }

    /**
     * Shows the handler-supplied hint text without stopping authentication.
     */
    override fun onAuthenticationHelpWarning(error: SSError) {
        if (cancelled) return
        showMessage(error.message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)

            // Keeps this instance, with its handler, listener and popUpType, across configuration
            // changes.
            retainInstance = true
            // No frame plus a translucent theme lets the custom layout draw over the activity.
            setStyle(
                DialogFragment.STYLE_NO_FRAME,
                android.R.style.Theme_Translucent_NoTitleBar
            )
            isCancelable = false // We handle cancellation via custom button
        } catch (e: WalletAccessException2) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflateViews(inflater, container)
        updateButtonVisibility()
        applyDesign()
        // When SafeNativeFacade.isSupported() is false, no handler is created and failure is
        // reported at once through handleError(null).
        if (SafeNativeFacade.isSupported()) {
            try {
                // Constructing the handler with this fragment as its listener can throw SSError,
                // which is split into two outcomes below.
                fingerprintHandler = SSFingerprintHandler(activity, this)
            } catch (error: SSError) {
                // An error code matching the StringDecoder value is reported as success=true with
                // the error attached; any other code goes through handleError as a failure.
                // showsDialog is cleared in both branches so the dialog is not shown while it is
                // being dismissed.
                if (error.code.equals(StringDecoder.copyValueOf("", 64), ignoreCase = true)) {
                    showsDialog = false
                    listener?.onResult(popUpType, true, error)
                    dismissSafely()
                } else {
                    showsDialog = false
                    handleError(error)
                }
            }
        } else {
            handleError(null)
        }
        // The view is returned even when the fragment has already been dismissed above.
        return view
    }

    override fun onPause() {
        super.onPause()
        fingerprintHandler?.apply {
            if (this != null) {
                // Releases the sensor while paused; onResume starts listening again.
                stopListening()
            }
        }
        // remove the text-reset callback
        resetRunnable?.let { subtitleText?.removeCallbacks(it) }
    }

    override fun onResume() {
        try {
            super.onResume()
            fingerprintHandler?.apply {
                if (this != null) {
                    // Restarts listening on every resume, including the first one after
                    // onCreateView built the handler.
                    startListening()
                }
            }
        } catch (e: WalletAccessException2) {
        }
    }

    /**
     * Adds the fragment with a plain commit; after state has been saved the commit throws
     * IllegalStateException, which is swallowed, so the dialog is simply not shown.
     */
    override fun show(manager: FragmentManager, tag: String) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Must be called before the view is created, because updateButtonVisibility and the early
     * results in onCreateView read popUpType.
     */
    fun setPopUpType(popUpType: PopUpType) {
        try {
            this.popUpType = popUpType
        } catch (e: WalletAccessException2) {
        }
    }

    /**
     * Must be set before onCreateView, which can already call onResult.
     */
    fun setListener(listener: Listener) {
        try {
            this.listener = listener
        } catch (e: WalletAccessException2) {
        }
    }

    // region init

    private fun inflateViews(inflater: LayoutInflater?, container: ViewGroup?): View? {
        // Inflated with attachToRoot false because the dialog fragment attaches the returned view
        // itself.
        val view = inflater?.inflate(R.layout.ss_view_wallet_sdk_popup_fingerprint, container, false)

        cancelButton = view?.findViewById<View>(R.id.btn_cancel) as Button
        cancelButton?.setOnClickListener { onCancelClicked(this, it) }   // companion handler

        enterCdcvmButton = view.findViewById<View>(R.id.btnEnterCDCVM) as Button
        enterCdcvmButton?.setOnClickListener { onEnterCdcvmClicked(this, it) }

        enterPasswordButton = view.findViewById<View>(R.id.btnEnterPassword) as Button
        enterPasswordButton?.setOnClickListener { onEnterPasswordClicked(this, it) }

        animationView = view.findViewById(R.id.lottie_animation_view)

        fingerprintIcon = view.findViewById<View>(R.id.img_popup_fingerprint) as ImageView
        titleText = view.findViewById<View>(R.id.lbl_popup_fingerprint_header) as TextView
        subtitleText = view.findViewById<View>(R.id.lbl_popup_fingerprint_subheader) as TextView
        errorText = view.findViewById<View>(R.id.lbl_popup_fingerprint_error) as TextView
        popupLayout = view.findViewById(R.id.layout_popup_fingerprint)
        bottomFingerprintIcon = view.findViewById<View>(R.id.img_btm_fingerprint) as ImageView
        brandingImage = view.findViewById(R.id.img_branding)

        // The Lottie animation is loaded from a StringDecoder value and plays once (repeatCount 0)
        // when onAuthenticated fires.
        animationView?.setAnimation(StringDecoder.copyValueOf("", 81))
        animationView?.repeatCount = 0

        try {
            // Branding is hidden only when a wallet config exists and disables it; a missing
            // config or an SSError leaves it visible.
            val walletConfig = SessionStore.getInstance().getWalletConfig()
            if (walletConfig != null) {
                if (!walletConfig.isSdkBrandingEnabled) {
                    brandingImage?.visibility = View.GONE
                }
            }
        } catch (e: SSError) {
            // no-op
        }
        return view
    }

    /**
     * Loads default colours and icon from resources, then applies the design; a null value, a
     * colour of 0 or a size of 0 means the default is kept.
     */
    private fun applyDesign() {

        textColor = ContextCompat.getColor(activity, R.color.ss_text_dark_medium)
        errorColor = ContextCompat.getColor(activity, R.color.ss_text_negative)
        fingerprintDrawable = ContextCompat.getDrawable(activity, R.drawable.ss_icn_finger_print_popup)

        // region apply design
        val design: SSDesignVO? = WalletSdkHolder.getInstance().design
        if (design != null) {
            if (design.fingerprint != null) {
                val fingerprint: SSFingerprintDesignVO? = design.fingerprint!!

                // region appearance
                if (fingerprint!!.background != null && popupLayout != null) {
                    popupLayout?.apply {
                        if (this != null) {
                            // The padding is saved because assigning a background can replace it
                            // with the drawable's padding; it is reapplied right after.
                            val l = popupLayout?.paddingLeft
                            val t = popupLayout?.paddingTop
                            val r = popupLayout?.paddingRight
                            val b = popupLayout?.paddingBottom

                            background = fingerprint.background
                            setPadding(l!!, t!!, r!!, b!!)
                        }
                    }
                }

                if (null != fingerprint.bottomFingerprintIcon) {
                    bottomFingerprintIcon?.visibility = View.VISIBLE
                    bottomFingerprintIcon?.setImageDrawable(fingerprint.bottomFingerprintIcon)
                }

                // region title text
                if (null != fingerprint.titleFont) {
                    if (fingerprint.titleFont?.color != 0) {
                        titleText?.setTextColor(fingerprint.titleFont!!.color)
                    }
                    if (null != fingerprint.titleFont?.fontTypeFace) {
                        titleText?.typeface = fingerprint.titleFont!!.fontTypeFace
                    }
                    if (fingerprint.titleFont?.size != 0F) {
                        titleText?.textSize = fingerprint.titleFont!!.size
                    }
                }
                // endregion title text
                // region text Description

                if (null != fingerprint.descriptionFont) {
                    if (fingerprint.descriptionFont?.color != 0) {
                        subtitleText?.setTextColor(fingerprint.descriptionFont!!.color)
                        // Stored as well, so resetTexts restores the designed colour and not the
                        // resource default.
                        textColor = fingerprint.descriptionFont!!.color
                    }
                    if (null != fingerprint.descriptionFont?.fontTypeFace) {
                        subtitleText?.typeface = fingerprint.descriptionFont!!.fontTypeFace
                    }
                    if (fingerprint.descriptionFont?.size != 0F) {
                        subtitleText?.textSize = fingerprint.descriptionFont!!.size
                    }
                }
                // endregion text Description
                if (fingerprint.errorFontColor != 0) {
                    // Used by showMessage when it colours the error text.
                    errorColor = fingerprint.errorFontColor
                }

                // endregion appearance
                // region buttons
                // region enter password button
                if (null != fingerprint.enterPasswordButton) {
                    if (null != fingerprint.enterPasswordButton?.textColorStateList) {
                        enterPasswordButton?.setTextColor(fingerprint.enterPasswordButton!!.textColorStateList)
                    }
                    if (null != fingerprint.enterPasswordButton?.backgroundDrawable) {
                        enterPasswordButton?.background = fingerprint.enterPasswordButton!!.backgroundDrawable
                    }
                    if (null != fingerprint.enterPasswordButton?.textTypeface) {
                        enterPasswordButton?.typeface = fingerprint.enterPasswordButton!!.textTypeface
                    }
                    if (fingerprint.enterPasswordButton?.textSize != 0f) {
                        enterPasswordButton?.textSize = fingerprint.enterPasswordButton!!.textSize
                    }
                }
                // endregion enter password button
                // region cancel

                if (null != fingerprint.cancelButton) {
                    if (null != fingerprint.cancelButton?.textColorStateList) {
                        cancelButton?.setTextColor(fingerprint.cancelButton!!.textColorStateList)
                    }
                    if (null != fingerprint.cancelButton?.backgroundDrawable) {
                        cancelButton?.background = fingerprint.cancelButton!!.backgroundDrawable
                    }
                    if (null != fingerprint.cancelButton?.textTypeface) {
                        cancelButton?.typeface = fingerprint.cancelButton!!.textTypeface
                    }
                    if ( fingerprint.cancelButton?.textSize != 0f) {
                        cancelButton?.textSize = fingerprint.cancelButton!!.textSize
                    }
                }
                // endregion cancel
                // region enter user pin button

                if (null != fingerprint.enterUserPinButton) {
                    if (null != fingerprint.enterUserPinButton?.textColorStateList) {
                        // The design's enterUserPinButton style is applied to the CDCVM button.
                        enterCdcvmButton?.setTextColor(fingerprint.enterUserPinButton!!.textColorStateList)
                    }
                    if (null != fingerprint.enterUserPinButton?.backgroundDrawable) {
                        enterCdcvmButton?.background = fingerprint.enterUserPinButton!!.backgroundDrawable
                    }
                    if (null != fingerprint.enterUserPinButton?.textTypeface) {
                        enterCdcvmButton?.typeface = fingerprint.enterUserPinButton!!.textTypeface
                    }
                    if (fingerprint.enterUserPinButton?.textSize != 0f) {
                        enterCdcvmButton?.textSize = fingerprint.enterUserPinButton!!.textSize
                    }
                }
                // endregion enter user pin button

                // #region fingerprint icon
                if (null != fingerprint.fingerprintIcon) {
                    fingerprintIcon?.setImageDrawable(fingerprint.fingerprintIcon)
                    // Keeps the designed icon for later resets by resetTexts.
                    fingerprintDrawable = fingerprint.fingerprintIcon
                }
                // #endregion fingerprint icon
                // region partner image

                if (null != fingerprint.imagePartner?.drawable) {
                    imagePartner?.visibility = View.VISIBLE
                    // Leaves 10 px of right padding beside the partner image.
                    imagePartner?.setPadding(0, 0, 10, 0)
                    imagePartner?.setImageDrawable(fingerprint.imagePartner?.drawable)
                }
                // endregion partner image
                // endregion buttons
            }
        }
        // endregion apply design
    }

    // endregion init

    private fun shakeLayout() {
        // Visual cue shown together with every message from showMessage.
        val shake = AnimationUtils.loadAnimation(activity, R.anim.ss_anim_shake)
        popupLayout?.startAnimation(shake)
    }

    /**
     * Stops listening, dismisses, then reports success=false with the given error, which is null
     * when called from the buttons, the timeout or an unsupported device.
     */
    private fun handleError(error: SSError?) {
        try {
            if (fingerprintHandler != null) {
                fingerprintHandler?.apply {
                    if (this != null) {
                        stopListening()
                    }
                }
            }
            dismissSafely()
            listener?.onResult(popUpType, false, error)
        } catch (e: WalletAccessException2) {
        }
    }

    /**
     * Shakes the layout, then sequentially swaps the subtitle for the error text and back; the
     * error text takes errorColor first so it appears in the right colour.
     */
    private fun showMessage(msg: CharSequence?) {
        shakeLayout()
        errorText?.text = msg
        errorText?.setTextColor(errorColor)

        val fadeOutSubtitle: ObjectAnimator = AnimationHelper.animateFade(
            subtitleText!!,
            0,
            LinearInterpolator(),
            false
        )
        val fadeInErrorMessage: ObjectAnimator = AnimationHelper.animateFade(
            errorText!!,
            0,
            LinearInterpolator(),
            true
        )
        val fadeOutErrorMessage: ObjectAnimator = AnimationHelper.animateFade(
            errorText!!,
            500,
            LinearInterpolator(),
            false
        )
        // Timeline: both 0 ms fades finish at once, the error holds for 1000 ms, fades out over
        // 500 ms, then the subtitle fades in over 500 ms, about 2000 ms in total.
        fadeOutErrorMessage.startDelay = 1000
        val fadeInSubtitle: ObjectAnimator = AnimationHelper.animateFade(
            subtitleText!!,
            500,
            LinearInterpolator(),
            true
        )

        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(
            fadeOutSubtitle, fadeInErrorMessage,
            fadeOutErrorMessage, fadeInSubtitle
        )
        animatorSet.start()
    }

    /**
     * Maps each type to which alternative button is shown; the cancel button is not touched here
     * and keeps its layout visibility.
     */
    private fun updateButtonVisibility() {
        when (popUpType) {
            PopUpType.FingerPrintPopUpTypeCDCVM -> {
                enterCdcvmButton?.visibility = View.VISIBLE
                enterPasswordButton?.visibility = View.GONE
            }

            PopUpType.FingerPrintPopUpTypeLogin -> {
                enterCdcvmButton?.visibility = View.GONE
                enterPasswordButton?.visibility = View.GONE
            }

            PopUpType.FingerPrintPopUpTypeSecondaryLogin -> {
                enterCdcvmButton?.visibility = View.GONE
                enterPasswordButton?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * After state is saved, dismiss() would throw, so dismissAllowingStateLoss is used then.
     */
    private fun dismissSafely() {
        if (isStateSaved) {
            dismissAllowingStateLoss()
        } else {
            dismiss()
        }
    }

    /**
     * Chooses which alternative button appears and is passed back in every onResult and
     * onDismissed call.
     */
    enum class PopUpType {
        FingerPrintPopUpTypeCDCVM,
        FingerPrintPopUpTypeLogin,
        FingerPrintPopUpTypeSecondaryLogin
    }
}
