/*
 * Keeps one process-wide manager that builds, shows and dismisses an alert dialog and reports its
 * button taps to a listener along with a caller-chosen request code. show stores the type, request
 * code, context and listener in the shared instance, then builds a non-cancelable dialog whose
 * buttons follow the type and shows it on the Activity's UI thread. Taps go to handleButtonClick,
 * which reads that same state to decide whether to notify the listener and then dismisses. Each
 * show overwrites the state, so dismiss, isShowing and isShowingFor act on the latest dialog.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import org.junit.Assert

/**
 * Singleton that builds, shows and dismisses alert dialogs
 */
class PlatformAlertDialogManager private constructor() {
    
    // Dialog state
    private var dialog: AlertDialog? = null
    private var builder: AlertDialog.Builder? = null
    private var context: Context? = null
    private var listener: SizeChangeListener? = null
    private var requestCode = 0
    private var dialogType: AlertDialogType? = null

    /**
     * getInstance constructs only while sharedInstance is null, so this check holds on that path;
     * a second construction would fail with an AssertionError.
     */
    init {
        // Only one instance may ever be created
        Assert.assertTrue(StringDecoder.copyValueOf("", 38), sharedInstance == null)
    }

    companion object AlertDialogBuilder {
        private var sharedInstance: PlatformAlertDialogManager? = null

        /**
         * Internal method to get instance
         */
        private fun getInstance(): PlatformAlertDialogManager? {
            if (sharedInstance == null) {
                sharedInstance = PlatformAlertDialogManager()
            }
            return sharedInstance
        }

        
        /**
         * Dismiss dialog safely
         */
        fun dismiss() {
            try {
                val manager = getInstance()
                if (manager != null) {
                    val shownDialog = manager.dialog
                    // The context must be the Activity given to show, because it is cast to
                    // Activity here. The dismiss is posted to the UI thread, and dialog keeps its
                    // reference afterwards unless dismiss throws.
                    if (shownDialog != null && shownDialog.isShowing) {
                        (manager.context as Activity).runOnUiThread {
                            try {
                                shownDialog.dismiss()
                            } catch (e: Exception) {
                                manager.dialog = null
                            }
                        }
                    }
                }
            } catch (exception: CoreException) {
            }
        }

        fun isShowing(): Boolean {
            var showing = false
            try {
                val manager = getInstance()
                if (manager != null) {
                    val shownDialog = manager.dialog
                    if (shownDialog != null) {
                        showing = shownDialog.isShowing
                    }
                }
            } catch (exception: CoreException) {
            }
            return showing
        }

        
        /**
         * True only when a dialog exists, the latest request code equals code, and the dialog is
         * visible. For example, after show(..., 7, ...) isShowingFor(7) is true while it is up,
         * and isShowingFor(8) is false.
         */
        fun isShowingFor(code: Int): Boolean {
            val manager = getInstance()
            return manager != null && manager.dialog != null && 
                   manager.requestCode == code && manager.dialog?.isShowing == true
        }
        
        /**
         * Main API: Show alert dialog
         */
        fun show(
            ctx: Context?,
            listener: SizeChangeListener?,
            dialogType: AlertDialogType?,
            requestCode: Int,
            title: String?,
            msg: String?,
            positiveTitle: String?,
            negativeTitle: String?
        ) {
            val manager = getInstance() ?: return
            manager.dialogType = dialogType
            manager.requestCode = requestCode
            manager.context = ctx
            // NoAction drops the listener, so no tap on such a dialog reaches a callback. A null
            // ctx still updates this state but builds and shows nothing.
            manager.listener = if (manager.dialogType == AlertDialogType.AlertDialogTypeNoAction) null else listener
            if (ctx != null) {
                manager.buildAndShow(ctx, title, msg, positiveTitle, negativeTitle)
            }
        }
    }

    /**
     * Build and show the dialog
     */
    private fun buildAndShow(context: Context, title: String?, message: String?, positive: String?, negative: String?) {
        builder = AlertDialog.Builder(context).apply {
            setTitle(title)
            setMessage(message)
            setIcon(android.R.drawable.ic_dialog_alert)
            // Back presses and outside touches do not close the dialog; only a button tap or
            // dismiss does. With a null type no buttons are added.
            setCancelable(false)
        }
        
        // Configure buttons based on dialog type
        val instance = getInstance()
        when (instance?.dialogType) {
            AlertDialogType.AlertDialogTypeTwoButtonsSingleAction,
            AlertDialogType.AlertDialogTypeTwoButtonsTwoActions -> {
                builder?.setPositiveButton(positive, createClickListener())
                builder?.setNegativeButton(negative, createClickListener())
            }
            AlertDialogType.AlertDialogTypeNoAction,
            AlertDialogType.AlertDialogTypeSingleAction -> {
                builder?.setPositiveButton(positive, createClickListener())
            }
            null -> {
                // No dialog type set: no buttons
            }
            else -> {
                // Fallback: add positive button for unhandled types
                builder?.setPositiveButton(positive, createClickListener())
            }
        }
        
        // Show dialog on UI thread
        (context as Activity).runOnUiThread { showDialog() }
    }
    
    /**
     * Show the dialog instance
     */
    private fun showDialog() {
        // Runs on the UI thread, posted by buildAndShow. Until it runs, dialog still refers to any
        // earlier dialog, so isShowing called from another thread right after show may not see the
        // new one.
        dialog = builder?.create()
        dialog?.show()
    }
    
    /**
     * Create click listener for dialog buttons
     */
    private fun createClickListener(): DialogInterface.OnClickListener? {
        return try {
            DialogInterface.OnClickListener { dialog, which ->
                handleButtonClick(dialog, which)
            }
        } catch (e: CoreException) {
            null
        }
    }

    
    /**
     * Handle button clicks based on dialog type
     */
    private fun handleButtonClick(dialog: DialogInterface, which: Int) {
        try {
            // Type, listener and request code are read at tap time, so they belong to the latest
            // show. TwoButtonsSingleAction reports only BUTTON_NEGATIVE (-2); a positive tap (-1)
            // just closes the dialog. SingleAction and TwoButtonsTwoActions report every button,
            // and other types report none.
            when (dialogType) {
                AlertDialogType.AlertDialogTypeTwoButtonsSingleAction -> {
                    // Only handles negative button (cancel)
                    if (listener != null && which == DialogInterface.BUTTON_NEGATIVE) {
                        listener!!.onSizeChanged(which, requestCode)
                    }
                }
                AlertDialogType.AlertDialogTypeSingleAction,
                AlertDialogType.AlertDialogTypeTwoButtonsTwoActions -> {
                    // Handles every button click
                    listener?.onSizeChanged(which, requestCode)
                }
                else -> {
                    // Other dialog types don't handle button clicks
                }
            }
            // Every tap closes the dialog, whether or not the listener was called.
            dialog.dismiss()
        } catch (e: CoreException) {
        }
    }
}
