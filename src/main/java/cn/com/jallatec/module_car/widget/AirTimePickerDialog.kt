/*
 * Bottom-anchored picker dialog that lets the user choose a temperature label and a value from
 * min, then hands both strings to a caller-supplied callback. The caller opens it with
 * show(manager, complete), which stores the callback. onViewCreated fills the two pickers from the
 * lists and wires the buttons. The selected picker positions index into temperatures and min.
 * Cancel, the back key and touches outside the dialog close it without calling the callback.
 */
package cn.com.jallatec.module_car.widget

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import cn.com.jallatec.module_base.databinding.CityPickerBinding
import cn.com.jallatec.module_base.fragment.BindingFragmentDialog

class AirTimePickerDialog(lifecycleOwner: LifecycleOwner) :
    BindingFragmentDialog<CityPickerBinding>(lifecycleOwner) {

    /**
     * Stays null until show(manager, complete) runs; while null, pressing complete only dismisses.
     */
    private var completeBlock: ((Array<String>) -> Unit)? = null

    /**
     * Holds 17 entries, with "Lo" at index 0, "Hi" at index 16 and 17–31 between them, so a
     * picker1 value of 3 selects "19".
     */
    val temperatures = mutableListOf(
        "Lo",
        "17",
        "18",
        "19",
        "20",
        "21",
        "22",
        "23",
        "24",
        "25",
        "26",
        "27",
        "28",
        "29",
        "30",
        "31",
        "Hi"
    )

    val min = mutableListOf("3", "5", "8", "10")

    /**
     * Pads the window's bottom by the system-bar inset so the content clears the navigation bar,
     * then pins the dialog to the bottom at full width and content height.
     */
    override fun resizeDialog(dialog: Dialog?) {
        dialog?.window?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it.decorView) { v: View, insets: WindowInsetsCompat ->
                val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.updatePadding(bottom = systemBarsInsets.bottom)

                // 返回原始insets以确保其他组件可以处理
                insets
            }
            it.attributes.let { params ->
                params.gravity = Gravity.BOTTOM
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.attributes = params
            }
        }
        dialog?.setCancelable(false)
        // Touches outside close the dialog; the back key is handled by the key listener set in
        // onViewCreated.
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CityPickerBinding {
        return CityPickerBinding.inflate(layoutInflater)
    }

    fun show(manager: FragmentManager, complete: (Array<String>) -> Unit) {
        // DialogFragment.show only commits a transaction, so the callback is stored before the
        // view exists and before any click can occur.
        super.show(manager, "picker")
        completeBlock = complete
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(bd) {
            picker1.refreshByNewDisplayedValues(temperatures.toTypedArray())
            picker2.refreshByNewDisplayedValues(min.toTypedArray())

            actionCancel.setOnClickListener {
                dismiss()
            }
            complete.setOnClickListener {
                // Picker values are used directly as list indices, so the displayed arrays and
                // these lists must stay in the same order and length.
                val temperature = temperatures[picker1.value]
                val tempMin = min[picker2.value]
                if (temperature != null && tempMin != null) {
                    // The callback receives exactly two strings: the temperature first, then the
                    // min entry.
                    completeBlock?.invoke(kotlin.arrayOf(temperature, tempMin))
                }
                dismiss()
            }
            
            // getDialog() can be null, in which case no listener is set.
            this@AirTimePickerDialog.getDialog()?.setOnKeyListener(object : DialogInterface.OnKeyListener {
                override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                    // Back closes the dialog and consumes the event without invoking the callback;
                    // other keys return false so default handling still applies.
                    if (keyCode == KeyEvent.KEYCODE_BACK){
                        this@AirTimePickerDialog.dismiss()
                        return true
                    }
                    return false
                }
            })
        }
    }

}
