/*
 * Shows one modal Material alert dialog at a time through a process-wide singleton. The dialog
 * holds either a title, message and icon or a caller-supplied view, and button taps are reported
 * back through a SizeChangeListener. Each public companion function first stores the dialog type,
 * id, context and listener on the shared instance. It then decides whether to add a negative
 * button and hands the builder to the activity's UI thread, which creates and shows the dialog.
 * Click handling reads the stored type, listener and id when a button is tapped. A later show call
 * therefore changes what an older, still-open dialog reports.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import org.junit.Assert

/**
 * @brief Singleton class to manage Alert dialog.
 */
class AlertDialogManager private constructor() {
    /**
     * Kept from the last show call. dismissIfShowing casts it to Activity, so it must be an
     * Activity for dismissal to work.
     */
    private var context: Context? = null
    /**
     * Holds only the most recently created dialog. When a new one is shown, the earlier reference
     * is overwritten, not dismissed.
     */
    private var dialog: AlertDialog? = null
    /**
     * Passed to the listener as the second argument so a caller can tell which dialog was tapped.
     * It is also compared in isShowingFor.
     */
    private var dialogId = 0
    private var dialogType: AlertDialogType? = null
    /**
     * Set to null for AlertDialogTypeNoAction, so taps on that type reach no listener.
     */
    private var listener: SizeChangeListener? = null

    /**
     * Each button gets its own listener object, but all of them route to onDialogButtonClick,
     * which tells buttons apart by the index the framework passes.
     */
    private fun createClickListener(): DialogInterface.OnClickListener? {
        try {
            return DialogInterface.OnClickListener { dialogInterface, i ->
                onDialogButtonClick(dialogInterface, i)
            }
        } catch (e: AlertDialogException) {
            return null
        }
    }

    /**
     * i is the framework's button constant. For AlertDialogTypeTwoButtonsSingleAction, a negative
     * tap calls onSizeChanged(-2, dialogId), since BUTTON_NEGATIVE is -2, while a positive tap
     * (-1) only dismisses. For the single-action and two-action types, every tap is reported
     * before dismissal. Any other type, including null, only dismisses.
     */
    private fun onDialogButtonClick(dialogInterface: DialogInterface, i: Int) {
        when (this.dialogType) {
            AlertDialogType.AlertDialogTypeSingleAction, AlertDialogType.AlertDialogTypeTwoButtonsTwoActions -> {
                if (listener != null) {
                    listener!!.onSizeChanged(i, dialogId)
                }
                dialogInterface.dismiss()
            }
            AlertDialogType.AlertDialogTypeTwoButtonsSingleAction -> {
                // Only the negative button triggers the listener
                if (listener != null && i == DialogInterface.BUTTON_NEGATIVE) {
                    listener!!.onSizeChanged(i, dialogId)
                }
                dialogInterface.dismiss()
            }
            else -> {
                dialogInterface.dismiss()
            }
        }
    }

    /**
     * Reads the dialog type from the singleton, so showWithStyle must set it first. A style of 0
     * or less uses the default theme. Because the dialog is not cancelable, only a button can
     * close it, not the back key or an outside tap.
     */
    private fun buildTitledDialog(context2: Context, style: Int, icon: Int, title: String?, message: String?, positiveTitle: String?, negativeTitle: String?) {
        try {
            val builder = if (style > 0) {
                MaterialAlertDialogBuilder(context2, style)
            } else {
                MaterialAlertDialogBuilder(context2)
            }
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setIcon(icon)
            builder.setCancelable(false)
            // The two-button types also get a negative button labelled negativeTitle; every other
            // type gets only a positive button.
            when (getOrCreateInstance().dialogType) {
                AlertDialogType.AlertDialogTypeSingleAction, AlertDialogType.AlertDialogTypeNoAction -> {
                    builder.setPositiveButton(positiveTitle, createClickListener())
                }
                AlertDialogType.AlertDialogTypeTwoButtonsTwoActions, AlertDialogType.AlertDialogTypeTwoButtonsSingleAction -> {
                    builder.setPositiveButton(positiveTitle, createClickListener())
                    builder.setNegativeButton(negativeTitle, createClickListener())
                }
                else -> {
                    builder.setPositiveButton(positiveTitle, createClickListener())
                }
            }
            (context2 as Activity).runOnUiThread { showDialogOnUi(builder) }
        } catch (e: AlertDialogException) {
        }
    }

    /**
     * Replaces the stored dialog reference before showing, so dismiss, isDialogShowing and
     * isShowingFor then act on this dialog.
     */
    private fun showDialogOnUi(builder: MaterialAlertDialogBuilder) {
        try {
            dialog = builder.create()
            dialog!!.show()
        } catch (e: AlertDialogException) {
        }
    }

    /**
     * Follows the same steps as buildTitledDialog, except the content is dialogView instead of a
     * title, message and icon.
     */
    private fun buildViewDialog(context2: Context, style: Int, dialogView: View, positiveTitle: String, negativeTitle: String?) {
        try {
            val builder = if (style > 0) {
                MaterialAlertDialogBuilder(context2, style)
            } else {
                MaterialAlertDialogBuilder(context2)
            }
            builder.setView(dialogView)
            builder.setCancelable(false)
            when (getOrCreateInstance().dialogType) {
                AlertDialogType.AlertDialogTypeSingleAction, AlertDialogType.AlertDialogTypeNoAction -> {
                    builder.setPositiveButton(positiveTitle, createClickListener())
                }
                AlertDialogType.AlertDialogTypeTwoButtonsTwoActions, AlertDialogType.AlertDialogTypeTwoButtonsSingleAction -> {
                    builder.setPositiveButton(positiveTitle, createClickListener())
                    builder.setNegativeButton(negativeTitle, createClickListener())
                }
                else -> {
                    builder.setPositiveButton(positiveTitle, createClickListener())
                }
            }
            (context2 as Activity).runOnUiThread { showDialog(builder) }
        } catch (e: AlertDialogException) {
        }
    }

    /**
     * Does the same as showDialogOnUi, for dialogs built from a custom view.
     */
    private fun showDialog(builder: MaterialAlertDialogBuilder) {
        try {
            dialog = builder.create()
            dialog!!.show()
        } catch (e: AlertDialogException) {
        }
    }

    /**
     * Throws an AssertionError when an instance is already stored, so only the first construction
     * through getOrCreateInstance succeeds.
     */
    init {
        Assert.assertNull(StringDecoder.copyValueOf("", 2), instance)
    }

    companion object {
        private var instance: AlertDialogManager? = null

        /**
         * Creates the instance lazily on first use; every companion function reaches the shared
         * state through this call.
         */
        private fun getOrCreateInstance(): AlertDialogManager {
            if (instance == null) {
                instance = AlertDialogManager()
            }
            return instance!!
        }

        /**
         * Runs on the UI thread, posted by dismissIfShowing. If dismiss throws, the stored
         * reference is cleared. After a normal dismiss the reference stays, and isDialogShowing
         * then reports false through isShowing.
         */
        private fun dismissSafely() {
            try {
                getOrCreateInstance().dialog!!.dismiss()
            } catch (e: Exception) {
                getOrCreateInstance().dialog = null
            }
        }

        /**
         * Does nothing when no dialog exists or it is already closed. Otherwise it posts the
         * dismissal to the stored activity's UI thread, so the dialog may still be visible when
         * this returns.
         */
        private fun dismissIfShowing() {
            if (getOrCreateInstance().dialog != null && getOrCreateInstance().dialog!!.isShowing) {
                (getOrCreateInstance().context as Activity?)!!.runOnUiThread { dismissSafely() }
            }
        }

        /**
         * True only while the last created dialog is on screen. It is false before any show call
         * and after dismissal.
         */
        fun isDialogShowing(): Boolean {
            return Companion.getOrCreateInstance().dialog != null && Companion.getOrCreateInstance().dialog!!.isShowing
        }

        fun dismiss() {
            Companion.dismissIfShowing()
        }

        /**
         * State is stored before building because the builder and the click handling read it from
         * the singleton. A null dialogType falls to the else branch and gets a single positive
         * button whose taps only dismiss. negativeTitle is ignored unless the type is a two-button
         * one.
         */
        fun showWithStyle(context: Context, style: Int, listener: SizeChangeListener?, dialogType: AlertDialogType?, dialogId: Int, icon: Int, title: String?, message: String?, positiveTitle: String?, negativeTitle: String?) {
            getOrCreateInstance().dialogType = dialogType
            getOrCreateInstance().dialogId = dialogId
            getOrCreateInstance().context = context
            if (getOrCreateInstance().dialogType == AlertDialogType.AlertDialogTypeNoAction) {
                getOrCreateInstance().listener = null
            } else {
                getOrCreateInstance().listener = listener
            }
            when (getOrCreateInstance().dialogType) {
                AlertDialogType.AlertDialogTypeSingleAction, AlertDialogType.AlertDialogTypeNoAction -> {
                    getOrCreateInstance().buildTitledDialog(context, style, icon, title, message, positiveTitle, null)
                }
                AlertDialogType.AlertDialogTypeTwoButtonsSingleAction, AlertDialogType.AlertDialogTypeTwoButtonsTwoActions -> {
                    getOrCreateInstance().buildTitledDialog(context, style, icon, title, message, positiveTitle, negativeTitle)
                }
                else -> {
                    getOrCreateInstance().buildTitledDialog(context, style, icon, title, message, positiveTitle, null)
                }
            }
        }

        /**
         * Delegates with style 0 (the default theme) and icon resource 0.
         */
        fun show(context: Context, listener: SizeChangeListener?, dialogType: AlertDialogType?, dialogId: Int, title: String?, message: String?, positiveTitle: String?, negativeTitle: String?) {
            try {
                showWithStyle(context, 0, listener, dialogType, dialogId, 0, title, message, positiveTitle, negativeTitle)
            } catch (e: AlertDialogException) {
            }
        }

        /**
         * Sets up state the same way as showWithStyle, but builds from dialogView. Here
         * positiveTitle cannot be null.
         */
        fun showWithCustomView(context: Context, style: Int, listener: SizeChangeListener?, dialogType: AlertDialogType?, dialogId: Int, dialogView: View, positiveTitle: String, negativeTitle: String?) {
            getOrCreateInstance().dialogType = dialogType
            getOrCreateInstance().dialogId = dialogId
            getOrCreateInstance().context = context
            if (getOrCreateInstance().dialogType == AlertDialogType.AlertDialogTypeNoAction) {
                getOrCreateInstance().listener = null
            } else {
                getOrCreateInstance().listener = listener
            }
            when (getOrCreateInstance().dialogType) {
                AlertDialogType.AlertDialogTypeSingleAction, AlertDialogType.AlertDialogTypeNoAction -> {
                    getOrCreateInstance().buildViewDialog(context, style, dialogView, positiveTitle, null)
                }
                AlertDialogType.AlertDialogTypeTwoButtonsSingleAction, AlertDialogType.AlertDialogTypeTwoButtonsTwoActions -> {
                    getOrCreateInstance().buildViewDialog(context, style, dialogView, positiveTitle, negativeTitle)
                }
                else -> {
                    getOrCreateInstance().buildViewDialog(context, style, dialogView, positiveTitle, null)
                }
            }
        }

        /**
         * Checks the id and visibility together. It returns false once another show call has
         * stored a different id, even if the dialog with this id is still on screen.
         */
        fun isShowingFor(dialogId: Int): Boolean {
            try {
                return getOrCreateInstance().dialog != null && getOrCreateInstance().dialogId == dialogId && getOrCreateInstance().dialog!!.isShowing
            } catch (e: AlertDialogException) {
                return false
            }
        }
    }
}
