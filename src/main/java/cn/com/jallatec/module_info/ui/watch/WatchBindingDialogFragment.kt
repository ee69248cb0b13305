/*
 * Shows a frameless dialog with a rotating loading icon, plus an icon and text chosen by an
 * operation type: binding, unbinding, or SIM activation. The caller passes the type to show. If
 * the dialog is already on screen, updateView reconfigures the views in place. Otherwise the
 * stored type is applied in onViewCreated once the view exists. Only the SIM activation state
 * shows the back view, and tapping it runs the backClick callback set by the caller.
 */
package cn.com.jallatec.module_info.ui.watch

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.fragment.BindingFragmentDialog
import cn.com.jallatec.module_info.databinding.BtBindingDialogBinding

class WatchBindingDialogFragment(lifecycleOwner:LifecycleOwner): BindingFragmentDialog<BtBindingDialogBinding>(
    lifecycleOwner
) {

    /**
     * Type codes passed to show. Any other value, or none, leaves the icon and text as inflated
     * from the layout.
     */
    companion object {
        val BINDING_WATCH = 0
        val UNBINDING_WATCH = 1
        val ACTIVATING_SIM_CARD = 2
    }

    /**
     * Stored by show before the fragment is shown and read in onViewCreated; it is null until show
     * is called.
     */
    private var type: Int ?= null

    var backClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog window is created.
        // STYLE_NO_FRAME removes the frame and background.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Mirrors updateView. Only SIM activation makes the dialog cancelable and shows the back
        // view, while binding and unbinding hide it.
        when(type){
            BINDING_WATCH->{
                bd.watchTypeIcon.setImageResource(R.mipmap.watch_binding_icon)
                dialog?.setCancelable(false)
                bd.tipsText.text = resources.getText(R.string.binding_watch)
                bd.backView.visibility = View.GONE
            }
            UNBINDING_WATCH->{
                bd.watchTypeIcon.setImageResource(R.mipmap.watch_unbinding_icon)
                dialog?.setCancelable(false)
                bd.tipsText.text = resources.getText(R.string.unbinding_watch)
                bd.backView.visibility = View.GONE
            }
            ACTIVATING_SIM_CARD->{
                bd.watchTypeIcon.setImageResource(R.mipmap.watch_activating_icon)
                dialog?.setCancelable(true)
                bd.tipsText.text = resources.getText(R.string.activating_watch)
                bd.backView.visibility = View.VISIBLE
            }
        }

        //圆点loading
        val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim)
        // A linear interpolator keeps the rotation at a constant speed instead of easing in and
        // out on each cycle.
        anim.interpolator = LinearInterpolator()
        bd.watchLoadingIcon.animation = anim
        bd.watchLoadingIcon.startAnimation(anim)
    }

    fun show(fragmentManager: FragmentManager, type :Int, isCancelable: Boolean = false){
        this.type = type
        setCancelable(isCancelable)
        val dialog = dialog
        // Reusing the visible dialog avoids adding the fragment again under the "bt_connection"
        // tag; only the icon, text, cancelability and back view change.
        if(dialog != null && dialog.isShowing){
            updateView(type)
        }else{
            super.show(fragmentManager, "bt_connection")
        }
    }

    fun updateView(type: Int){
        if(type == BINDING_WATCH){
            bd.watchTypeIcon.setImageResource(R.mipmap.watch_binding_icon)
            dialog?.setCancelable(false)
            bd.tipsText.text = resources.getText(R.string.binding_watch)
            bd.backView.visibility = View.GONE
        }else if(type == UNBINDING_WATCH){
            bd.watchTypeIcon.setImageResource(R.mipmap.watch_unbinding_icon)
            dialog?.setCancelable(false)
            bd.tipsText.text = resources.getText(R.string.unbinding_watch)
            bd.backView.visibility = View.GONE
        }else if(type == ACTIVATING_SIM_CARD){
            bd.watchTypeIcon.setImageResource(R.mipmap.watch_activating_icon)
            dialog?.setCancelable(true)
            bd.tipsText.text = resources.getText(R.string.activating_watch)
            bd.backView.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the spinning loading icon when the fragment is destroyed.
        bd.watchLoadingIcon.clearAnimation()
    }

    override fun resizeDialog(dialog: Dialog?) {
        // Blocks back presses and outside taps through both the fragment flag and the dialog
        // itself. Leaving the dialog is then handled by the backClick callback wired below or by
        // the caller.
        isCancelable = false
        dialog?.setCancelable(false)
        bd.backView.setOnClickListener {
            backClick?.invoke()
        }
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = BtBindingDialogBinding.inflate(layoutInflater)
}
