package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import my.com.elnefen.SSMobileAndroidUtilEngine.common.AndroidDeviceUtil
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntime
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultAcorn
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import org.junit.Assert

/**
 * Full-screen translucent progress overlay shown while a wallet operation is in
 * flight.
 *
 * Built programmatically (no XML layout). Only one instance can exist at a time
 * ([instance]); the [manager] creates and reuses it and should be used instead of
 * constructing the dialog directly. The dialog is not cancellable; back press is
 * only handled in [onBackPressed] when it has been enabled through the manager.
 */
internal class LoadingDialog : Dialog {

    companion object {
        /** The single live instance, or null while no loading dialog exists. */
        @JvmStatic
        var instance: LoadingDialog? = null
        private const val loadingViewId = 1001
        /** Whether back press is forwarded to the host activity and dismisses the dialog. */
        private var visible: Boolean = false

        internal val manager = LoadingDialogManager()

        /**
         * Show the loading overlay with the given window animation.
         *
         * @param context used to create the dialog if none exists.
         * @param animation window animation resource applied on start.
         */
        @JvmStatic
        fun showLoading(context: Context, animation: Int) {
            try {
                manager.show(context, animation)
            } catch (e: WalletFaultAcorn) {
            }
        }

        /** Dismiss the loading overlay if it is currently showing. */
        @JvmStatic
        fun dismissDialog() {
            try {
                manager.dismiss()
            } catch (e: WalletFaultAcorn) {
            }
        }

        fun showDialog(dialog: LoadingDialog, context: Context, animationStyle: Int) {
            try {
                dialog.showWithStyle(context, animationStyle)
            } catch (e: WalletFaultAcorn) {
            }
        }

        fun showDialogWithMessage(dialog: LoadingDialog, context: Context, animationStyle: Int, message: String) {
            try {
                dialog.showWithMessage(context, animationStyle, message)
            } catch (e: WalletFaultAcorn) {
            }
        }
    }

    internal class LoadingDialogManager {

        fun isVisible(): Boolean = LoadingDialog.visible

        /**
         * Return the single loading dialog, creating it (bound to [context]) if none
         * exists yet.
         *
         * @return the existing or newly created dialog instance.
         */
        fun getDialog(context: Context): LoadingDialog {
            if (LoadingDialog.instance == null) {
                LoadingDialog.instance = LoadingDialog(context)
            }
            return LoadingDialog.instance!!
        }

        /** Show the dialog with the given window animation (no message change). */
        fun show(context: Context, animationStyle: Int) {
            try {
                this.setVisible(false)
                showDialog(getDialog(context), context, animationStyle)
            } catch (e: WalletFaultAcorn) {
            }
        }

        /** Show the dialog with a custom message and window animation. */
        fun showWithMessage(context: Context, animationStyle: Int, message: String) {
            try {
                this.setVisible(false)
                showDialogWithMessage(getDialog(context), context, animationStyle, message)
            } catch (e: WalletFaultAcorn) {
            }
        }

        /** Show the dialog with a custom message and initial visibility flag. */
        fun showWithMessageAndVisibility(context: Context, animationStyle: Int, message: String, visible: Boolean) {
            try {
                this.setVisible(visible)
                showDialogWithMessage(getDialog(context), context, animationStyle, message)
            } catch (e: WalletFaultAcorn) {
            }
        }

        /** Update the message text of the currently shown loading dialog (if any). */
        fun setMessage(message: String) {
            if (LoadingDialog.instance != null) {
                val dialog: LoadingDialog = getDialog(LoadingDialog.instance!!.context)
                dialog.layout.getMessageView()?.text = message
            }
        }

        fun setVisible(visible: Boolean) {
            LoadingDialog.visible = visible
        }

        /** Whether the dialog is currently on screen. Catches WalletFaultAcorn. */
        fun isDialogShowing(): Boolean {
            try {
                if (LoadingDialog.instance != null) {
                    return getDialog(LoadingDialog.instance!!.context).isShowing()
                }
            } catch (error: WalletFaultAcorn) {
                return false
            }
            return false
        }

        /** Dismiss the dialog and clear the static instance reference. */
        fun dismiss() {
            this.setVisible(false)
            try {
                if (LoadingDialog.instance != null && LoadingDialog.instance!!.context != null) {
                    val dialog: LoadingDialog = getDialog(LoadingDialog.instance!!.context)
                    if (dialog.isShowing()) {
                        dialog.dismiss()
                    }
                    LoadingDialog.instance = null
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

    private var animationStyle = 0

    private constructor(context: Context) : super(context, android.R.style.Theme_Translucent_NoTitleBar) {
        Assert.assertTrue(StringDecoder.copyValueOf("", 89), instance == null)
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
        layout = LoadingView(context)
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

    private val context: Context
    private val layout: LoadingView

    override fun onBackPressed() {
        // Only when back press has been enabled: forward it to the host activity
        // and dismiss the overlay.
        if (LoadingDialog.visible) {
            val activity = LoadingDialog.instance!!.context as Activity?
            activity?.onBackPressed()
            manager.dismiss()
        }
    }

    public override fun onStart() {
        // Apply the window animation requested at show time.
        try {
            super.onStart()
            window!!.setWindowAnimations(animationStyle)
        } catch (e: WalletFaultAcorn) {
        }
    }

    public override fun onStop() {
        // Clear the singleton reference once the dialog is fully stopped.
        try {
            super.onStop()
            instance = null
        } catch (e: WalletFaultAcorn) {
        }
    }

    private fun showWithStyle(context: Context, animationStyle: Int) {
        try {
            manager.getDialog(context).animationStyle = animationStyle
            manager.getDialog(context).show()
        } catch (e: WalletFaultAcorn) {
        }
    }

    private fun showWithMessage(context: Context, animationStyle: Int, message: String) {
        // Only show when there is a live, non-finishing Activity host.
        if (context is Activity && !(context as Activity).isFinishing()) {
            val dialog: LoadingDialog = manager.getDialog(context)
            dialog.layout.getMessageView()?.text = message
            dialog.animationStyle = animationStyle
            dialog.show()
        }
    }

    private inner class LoadingView : RelativeLayout {
        private val context: Context
        private lateinit var messageView: TextView
        private lateinit var progressBar: ProgressBar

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
         * Build the loading UI: a full-screen translucent background, a centered
         * message label, and a spinner positioned just above it.
         */
        private fun configure() {
            try {
                // The container fills the whole dialog window and centers its
                // children both horizontally and vertically.
                this.setLayoutParams(RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                this.gravity = Gravity.CENTER
                this.setBackgroundColor(Color.parseColor(StringDecoder.copyValueOf("", 39)))

                // Centered message label (default text; can be updated later
                // via setMessage).
                run {
                    val messageParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    messageParams.addRule(CENTER_HORIZONTAL)
                    messageParams.addRule(CENTER_VERTICAL)

                    messageView = TextView(context)
                    messageView.setId(loadingViewId)
                    messageView.layoutParams = messageParams
                    messageView.text = SdkRuntime.getAppContext()!!.resources.getString(R.string.SSMOBILEWALLETSDK_LOADING_VIEW_MSG_DEFAULT_MSG)
                    messageView.setTextColor(Color.WHITE)

                    messageView.setTypeface(FontManager.getOrCreateInstance().getRobotoRegularTypeface(this.context), Typeface.BOLD)
                    messageView.textSize = 15f
                    this.addView(messageView)
                }

                // The spinner, anchored just above the message label.
                run {
                    val progressParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    progressParams.addRule(ABOVE, loadingViewId)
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
            } catch (e: WalletFaultAcorn) {
            }
        }

        /** The centered message label whose text the manager updates, or null if it was not built. */
        fun getMessageView(): TextView? {
            return if (::messageView.isInitialized) messageView else null
        }

    }
}
