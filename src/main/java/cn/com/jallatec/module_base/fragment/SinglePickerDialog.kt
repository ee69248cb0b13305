/*
 * A bottom-anchored picker that shows a list of options as strings and reports the chosen option.
 * The secondary constructor stores the options and an optional formatter, and resizeDialog pushes
 * the formatted labels into picker1. On Complete, the picker's value is used as an index back into
 * options. The result goes to the callback that show stores.
 */
package cn.com.jallatec.module_base.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import cn.com.jallatec.module_base.databinding.SinglePickerBinding

class SinglePickerDialog<T> constructor(lifecycleOwner: LifecycleOwner) :
    BindingFragmentDialog<SinglePickerBinding>(lifecycleOwner) {
    private var title: String? = null
    private var options: List<T>? = null
    /**
     * Used when no formatter is given. For example, options listOf(1, 2) become the labels "1" and
     * "2".
     */
    private var displayItem: (T) -> String = { it.toString() }
    private var completeBlock: ((T) -> Unit)? = null

    override fun resizeDialog(dialog: Dialog?) {
        dialog?.window?.apply {
            // Pads the decor view's bottom by the navigation bar inset, so the bottom-anchored
            // content is not drawn under the navigation bar.
            ViewCompat.setOnApplyWindowInsetsListener(decorView) { v, insets ->
                val navigationInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, navigationInset.bottom)
                insets
            }
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
        // Labels are built in the same order as options, so a picker index maps straight back to
        // an option. Null options give an empty picker.
        bd.picker1.refreshByNewDisplayedValues(options?.map { displayItem(it) }?.toTypedArray() ?: arrayOf())
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SinglePickerBinding {
        return SinglePickerBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bd.actionCancel.setOnClickListener {
            dismiss()
        }
        bd.complete.setOnClickListener {
            // getOrNull means an out-of-range index or null options skip the callback, but the
            // dialog still closes.
            options?.getOrNull(bd.picker1.value)?.let { selectItem ->
                completeBlock?.invoke(selectItem)
            }

            dismiss()
        }
        bd.picker1.setOnValueChangedListener { _, _, _ ->

        }
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                // The back key closes the dialog without calling completeBlock, and returning true
                // consumes the event.
                if (keyCode == KeyEvent.KEYCODE_BACK) {//BACK键
                    dismiss()
                    return true
                }
                return false
            }
        })

    }


    fun show(manager: FragmentManager, complete: (T) -> Unit) {
        super.show(manager, "single_option_picker")
        // Assigning the callback after show is enough, because completeBlock is read only when
        // Complete is clicked.
        this.completeBlock = complete
    }

    /**
     * A null displayItem leaves the toString default in place. Title is stored here and nowhere
     * else.
     */
    constructor(
        lifecycleOwner: LifecycleOwner,
        title: String,
        options: List<T>?,
        displayItem: ((T) -> String)? = null
    ) : this(lifecycleOwner) {
        this.title = title
        this.options = options
        displayItem?.let {
            this.displayItem = it
        }
    }
}
