package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import my.com.elnefen.SSMobileAndroidUtilEngine.common.AndroidDeviceUtil
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntime
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultTassel
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSUpgradeProfileDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import org.junit.Assert

/**
 * Translucent "Submitting" overlay.
 *
 * Unlike LoadingDialog (plain message), this shows a styled title block
 * (title + description + spinner above them), using the host-provided
 * upgrade-profile design for the two text labels and the spinner tint. Only one
 * instance can exist at a time; always go through [manager] to show/dismiss.
 * Back press is only handled in [onBackPressed] when it has been enabled.
 */
internal class SubmittingDialog : Dialog {
    private val context: Context
    private val layout: SubmittingView

    private var animationStyle = 0


    private constructor(context: Context) : super(context, android.R.style.Theme_Translucent_NoTitleBar) {
        Assert.assertTrue(StringDecoder.copyValueOf("", 124), instance == null)
        this.context = context
        // Progress overlay: the dialog is not cancellable via back/outside tap.
        this.setCancelable(false)
        // No title bar; the custom layout fills the window width.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window: Window = this.window!!
        val windowParams: WindowManager.LayoutParams = window.attributes
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        val dialogWindow: Window = this.window!!
        dialogWindow.attributes = windowParams
        layout = SubmittingView(context)
        setContentView(layout)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val window1: Window? = this.window
            if (window1 != null) {
                window1.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            }
            if (window1 != null) {
                window1.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
        }
    }

    
    /**
     * Inner view: a full-screen translucent surface containing the styled text
     * block with the spinner above it.
     */
    private inner class SubmittingView : RelativeLayout {
        private val context: Context
        private lateinit var titleView: TextView
        private lateinit var descriptionView: TextView
        private lateinit var progressBar: ProgressBar
        private var design: SSDesignVO? = null

        constructor(context: Context) : super(context) {
            this.context = context
            configure()
        }

        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
            this.context = context
            configure()
        }

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            this.context = context
            configure()
        }

        /**
         * Build the submitting UI (title, description and spinner), then apply the design.
         */
        private fun configure() {
            // The root view fills the entire screen; its translucent background
            // blocks interaction with the content underneath.
            this.setLayoutParams(RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
            this.gravity = Gravity.CENTER

            this.setBackgroundColor(Color.parseColor(StringDecoder.copyValueOf("", 102)))

            // Title label centered horizontally and vertically.
            run {
                val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                layoutParams.addRule(CENTER_HORIZONTAL)
                layoutParams.addRule(CENTER_VERTICAL)
                titleView = TextView(context)
                titleView.setId(submittingViewId)
                titleView.setLayoutParams(layoutParams)
                titleView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                titleView.text = SdkRuntime.getAppContext()!!.getResources().getString(R.string.SSMOBILEWALLETSDK_COMPLETE_APPLICATION_SUBMITTING_TITLE)
                titleView.setTextAppearance(R.style.SSCustomTextStyle_H3_Dark_High)
                addView(titleView)
            }

            // Description placed under the title with a small gap.
            run {
                val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                layoutParams.addRule(CENTER_HORIZONTAL)
                layoutParams.addRule(BELOW, titleView.id)
                layoutParams.setMargins(
                    AndroidDeviceUtil.dpToPixels(context, 16f).toInt(),
                    AndroidDeviceUtil.dpToPixels(context, 4f).toInt(),
                    AndroidDeviceUtil.dpToPixels(context, 16f).toInt(),
                    0
                )
                descriptionView = TextView(context)
                descriptionView.setLayoutParams(layoutParams)
                descriptionView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                descriptionView.text = SdkRuntime.getAppContext()!!.getResources().getString(R.string.SSMOBILEWALLETSDK_COMPLETE_APPLICATION_SUBMITTING_DESC)
                descriptionView.setTextAppearance(R.style.SSCustomTextStyle_Body_Dark_Medium)
                addView(descriptionView)
            }

            // The spinner, anchored just above the title label.
            run {
                val progressParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                progressParams.addRule(ABOVE, submittingViewId)
                progressParams.addRule(CENTER_HORIZONTAL)
                progressParams.setMargins(0, 0, 0, AndroidDeviceUtil.dpToPixels(this.context, 25f).toInt())
                val widthDp = AndroidDeviceUtil.getDeviceScreenInfo(this.context, 0x514).toFloat()
                progressBar = if (widthDp < 360) {
                    ProgressBar(context, null, android.R.attr.progressBarStyle)
                } else {
                    ProgressBar(context, null, android.R.attr.progressBarStyleLarge)
                }
                progressBar.layoutParams = progressParams
                this.addView(progressBar)
            }

            design = WalletSdkHolder.getInstance().design

            applyDesign()
        }

        private fun applyDesign() {
            try {
                if (design != null && design!!.upgradeProfile != null) {
                    val style: SSUpgradeProfileDesignVO? = design!!.upgradeProfile
                    // Title font, color and size.
                    if (style!!.titleFont != null) {
                        val spec = style.titleFont
                        titleView.typeface = spec!!.fontTypeFace
                        if (spec.color != 0) {
                            titleView.setTextColor(spec.color)
                        }
                        if (spec.size != 0F) {
                            titleView.textSize = spec.size
                        }
                    }
                    // Description font, color and size.
                    if (style.descriptionFont != null) {
                        val spec = style.descriptionFont
                        descriptionView.typeface = spec!!.fontTypeFace
                        if (spec.color != 0) {
                            descriptionView.setTextColor(spec.color)
                        }
                        if (spec.size != 0F) {
                            descriptionView.textSize = spec.size
                        }
                    }
                    if (style.accentColor != 0) {
                        val colorState = ColorStateList.valueOf(style.accentColor)
                        progressBar.indeterminateTintList = colorState
                    }
                }
            } catch (e: WalletFaultTassel) {
            }
        }

        fun getDescriptionView(): TextView {
            return descriptionView
        }

        /** The centered title label whose text the manager updates. */
        fun getTitleView(): TextView {
            return titleView
        }

    }

    override fun onBackPressed() {
        // Only when back press has been enabled: forward it to the host activity
        // and dismiss the overlay.
        if (visible) {
            val activity = instance!!.context as Activity?
            activity?.onBackPressed()
            manager.dismiss()
        }
    }

    protected override fun onStart() {
        // Apply the window animation requested at show time.
        try {
            super.onStart()
            window!!.setWindowAnimations(animationStyle)
        } catch (e: WalletFaultTassel) {
        }
    }

    protected override fun onStop() {
        // Clear the singleton reference once the dialog is fully stopped.
        try {
            super.onStop()
            instance = null
        } catch (e: WalletFaultTassel) {
        }
    }

    private fun showWithStyle(context: Context, animationStyle: Int) {
        try {
            manager.getDialog(context)!!.animationStyle = animationStyle
            manager.getDialog(context)!!.show()
        } catch (e: WalletFaultTassel) {
        }
    }

    private fun showWithTexts(context: Context, animationStyle: Int, title: String, description: String) {
        try {
            // Only show when hosted in a live Activity.
            if (context is Activity && !(context as Activity).isFinishing()) {
                val dialog: SubmittingDialog? = manager.getDialog(context)
                if (dialog != null) {
                    dialog.layout.getTitleView().text = title
                    dialog.layout.getDescriptionView().text = description
                    dialog.animationStyle = animationStyle
                }
                if (dialog != null) {
                    dialog.show()
                }
            }
        } catch (e: WalletFaultTassel) {
        }
    }

    public class SubmittingDialogManager {
        companion object {
            @JvmStatic
            fun reset() {
            }
        }

        fun isVisible(): Boolean {
            return visible
        }

        /**
         * Return the single submitting dialog, creating it (bound to [context]) if
         * none exists yet.
         *
         * @return the existing or newly created dialog instance.
         */
        fun getDialog(context: Context): SubmittingDialog? {
            if (instance == null) {
                instance = SubmittingDialog(context)
            }
            return instance
        }

        /** Show the dialog with only a window animation (default texts). */
        fun show(context: Context, animationStyle: Int) {
            try {
                setVisible(false)
                val dialog: SubmittingDialog = getDialog(context)!!
                showDialog(dialog, context, animationStyle)
            } catch (e: WalletFaultTassel) {
            }
        }

        /** Show the dialog with custom title/description texts and animation. */
        fun showWithTexts(context: Context, animationStyle: Int, title: String, description: String) {
            setVisible(false)
            // Only a live Activity gets the dialog; one made for another context would be kept unshown
            val dialog: SubmittingDialog? = if (context is Activity && !context.isFinishing) getDialog(context) else null
            if (dialog != null) {
                showDialogWithTexts(dialog, context, animationStyle, title, description)
            }
        }

        fun setVisible(visible: Boolean) {
            SubmittingDialog.visible = visible
        }

        fun isDialogShowing(): Boolean {
            if (instance != null) {
                val dialog: SubmittingDialog = getDialog(instance!!.context)!!
                if (dialog.isShowing()) {
                    return true
                }
            }
            return false
        }

        /** Dismiss the dialog and clear the static instance reference. */
        fun dismiss() {
            this.setVisible(false)
            try {
                if (instance != null && instance!!.context != null) {
                    val dialog: SubmittingDialog = getDialog(instance!!.context)!!
                    if (dialog.isShowing()) {
                        dialog.dismiss()
                    }
                    instance = null
                }
            } catch (e: Exception) {
                if (e.message != null) {
                    if (SdkRuntime.getLogger() != null && SdkRuntime.getLogger()!!.isErrorEnabled) {
                        SdkRuntime.getLogger()!!.error("" + e.message)
                    }
                }
            }
        }
    }

    companion object {

        /** The single live instance, or null while no submitting dialog exists. */
        @JvmStatic
        var instance: SubmittingDialog? = null
        private const val submittingViewId = 2002
        /** Whether back press is forwarded to the host activity and dismisses the dialog. */
        private var visible: Boolean = false

        val manager = SubmittingDialogManager()

        /** Show the submitting overlay with default texts. */
        @JvmStatic
        fun showSubmitting(context: Context, animationStyle: Int) {
            try {
                manager.show(context, animationStyle)
            } catch (e: WalletFaultTassel) {
            }
        }

        /** Show the submitting overlay with custom title/description texts. */
        @JvmStatic
        fun showSubmittingWithText(context: Context, animationStyle: Int, title: String, description: String) {
            try {
                manager.showWithTexts(context, animationStyle, title, description)
            } catch (e: WalletFaultTassel) {
            }
        }

        /** Dismiss the submitting overlay if it is currently showing. */
        @JvmStatic
        fun dismissDialog() {
            try {
                manager.dismiss()
            } catch (e: WalletFaultTassel) {
            }
        }

        fun showDialog(dialog: SubmittingDialog, context: Context, animationStyle: Int) {
            try {
                dialog.showWithStyle(context, animationStyle)
            } catch (e: WalletFaultTassel) {
            }
        }

        fun showDialogWithTexts(dialog: SubmittingDialog, context: Context, animationStyle: Int, title: String, description: String) {
            try {
                dialog.showWithTexts(context, animationStyle, title, description)
            } catch (e: WalletFaultTassel) {
            }
        }

        fun isShowingDialog(): Boolean {
            return try {
                manager.isDialogShowing()
            } catch (e: WalletFaultTassel) {
                false
            }
        }

    }
}
