/*
 * Shows a full-screen dialog with four choices and reports the picked choice as a Long through
 * timeResult. Cancel closes it with no result. bindingView inflates the layout, and resizeDialog
 * sizes the window and wires the clicks through bd. Clicks from the four item views are merged
 * into one flow. That flow is collected only when a lifecycleOwner was given.
 */
package cn.com.jallatec.module_car.control_dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cn.com.jallatec.lib_ui.ext.viewClicks
import cn.com.jallatec.module_base.databinding.EngineDialogBinding
import cn.com.jallatec.module_base.fragment.BindingFragmentDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

class EngineDialog constructor(lifecycleOwner: LifecycleOwner? = null) :
    BindingFragmentDialog<EngineDialogBinding>(lifecycleOwner) {
    /**
     * Receives 3, 5, 8 or 10 for item1 to item4; while it is null, picks are dropped.
     */
    var timeResult: ((Long) -> Unit)? = null

    /**
     * Kept so a repeated resizeDialog call cancels the old collector before starting a new one,
     * avoiding double callbacks.
     */
    private var clickJob: Job? = null

    override fun bindingView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): EngineDialogBinding {
        // Uses the dialog's own layoutInflater rather than the inflater argument, and attaches
        // nothing to container.
        return EngineDialogBinding.inflate(layoutInflater)
    }

    override fun resizeDialog(dialog: Dialog?) {
        dialog?.window?.let {
            // Keep content above the system bars
            ViewCompat.setOnApplyWindowInsetsListener(it.decorView) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Only the bottom padding changes; it is replaced by the system bar height each
                // time insets arrive.
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemBars.bottom)
                insets
            }
            val attributes = it.attributes
            attributes.gravity = Gravity.CENTER
            // MATCH_PARENT on both sides makes the window fill the screen, so CENTER gravity has
            // little visible effect.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            // Reassigning attributes is what applies the changed values to the window.
            it.attributes = attributes
        }
        bd.tvCancel.setOnClickListener {
            // Cleared before dismiss so a click still being collected afterwards reports nothing.
            timeResult = null
            dismiss()
        }
        // Clicks are collected only when a lifecycleOwner was passed in. Collection is bound to
        // this dialog's view lifecycle.
        clickJob?.cancel()
        // lifecycleOwner only decides whether to launch, while the scope comes from
        // viewLifecycleOwner, so collection ends with the view; when it is null, clickJob is null
        // and items do nothing.
        clickJob = lifecycleOwner?.let { viewLifecycleOwner.lifecycleScope }?.launch {
            merge(
                bd.item1.viewClicks(),
                bd.item2.viewClicks(),
                bd.item3.viewClicks(),
                bd.item4.viewClicks()
            ).collect { v ->
                when (v) {
                    bd.item1 -> {
                        // Example: tapping item1 invokes timeResult with 3 and leaves the dialog
                        // open.
                        timeResult?.invoke(3L)
                    }
                    bd.item2 -> {
                        timeResult?.invoke(5L)
                    }
                    bd.item3 -> {
                        timeResult?.invoke(8L)
                    }
                    bd.item4 -> {
                        timeResult?.invoke(10L)
                    }
                }
            }
        }
    }
}
