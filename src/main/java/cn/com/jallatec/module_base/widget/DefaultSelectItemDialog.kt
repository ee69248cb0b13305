/*
 * A bottom sheet that shows one row per string in tabItem, with a divider after each row and an
 * optional cancel row. resizeDialog hides the system bars and sets the window height to one pt144
 * per row, plus one more for cancel. It then builds the rows. Tapping a row passes its index to
 * clickEvent, and the dialog closes only when that returns true. Two show overloads fill in the
 * items, callback and cancel flag. The second one also marks one index as checked, with a check
 * icon and green text.
 */
package cn.com.jallatec.module_base.widget

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.DefaultSelectDialogBinding
import cn.com.jallatec.module_base.fragment.BindingFragmentDialog

class DefaultSelectItemDialog(lifecycleOwner: LifecycleOwner) : BindingFragmentDialog<DefaultSelectDialogBinding>(lifecycleOwner) {

    override fun resizeDialog(dialog: Dialog?) {
        dialog?.window?.let {
            // Draws the window fullscreen with the navigation bar hidden and sticky immersive
            // mode.
            it.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

            val parms = it.attributes
            parms.gravity = Gravity.BOTTOM
            // Stays null when tabItem is null, so the window keeps its default height.
            var height: Int? = null
            tabItem?.apply {
                // With 3 items this is 3 × pt144.
                height = size * resources.getDimensionPixelSize(R.dimen.pt144)
            }
            if (height != null && isShowCancel) {
                // If cancel is shown, the 3-item example becomes 4 × pt144.
                height = height!! + resources.getDimensionPixelSize(R.dimen.pt144)
            }
            height?.let {
                parms.height = it
            }
            parms.width = MATCH_PARENT
            it.attributes = parms
        }
        createTab()
    }

    private fun createTab() {
        tabItem?.forEachIndexed { index, s ->
            val view = LayoutInflater.from(context).inflate(R.layout.default_select_item, null)
            view.findViewById<TextView>(R.id.default_tv).setText(s)
            // Only an Int matches, so a row is marked only when checked was set through the second
            // show overload.
            if(checked != null && checked is Int  && index == checked){
                view.findViewById<ImageView>(R.id.checked).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.default_tv).setTextColor(resources.getColor(R.color.base_green))
            }
            view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.pt144))
            view.setOnClickListener {
                // A null clickEvent makes this a no-op. If it returns false the sheet stays open,
                // for example when the caller rejects the choice.
                clickEvent?.invoke(index)?.apply {
                    if(this)
                        dismiss()
                }
            }
            bd.itemLayout.addView(view)
            // A divider is added after every item, including the last one.
            val lineView = View(requireContext())
            lineView.setBackgroundColor(resources.getColor(R.color.dividing_line))
            lineView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.pt2))
            bd.itemLayout.addView(lineView)
        }
        if (isShowCancel) {
            val textView = TextView(requireContext())
            textView.text = resources.getString(R.string.cancel)
            textView.setTextColor(resources.getColor(R.color.base_tv_gray_light))
            // Sets the size in points, not sp, so system font scaling does not change it.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 36f)
            textView.gravity = Gravity.CENTER
            textView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.pt144))
            bd.itemLayout.addView(textView)
            textView.setOnClickListener {
                // Cancelling first fires any cancel listener, then dismiss closes the fragment.
                dialog?.cancel()
                dismiss()
            }

        }
    }

    var tabItem: Array<String>? = null

    /**
     * Only the second show overload sets this. The first overload leaves any earlier value in
     * place when the instance is reused.
     */
    private var checked: Number? = null

    var clickEvent: ((Int) -> Boolean)? = null

    var isShowCancel: Boolean = true

    fun show(manager: FragmentManager, items: Array<String>, isShowCancel: Boolean = true, selectEvent: (Int) -> Boolean) {
        this.isShowCancel = isShowCancel
        tabItem = items
        clickEvent = selectEvent
        // Both overloads add the fragment under the same tag.
        super.show(manager, "selecte")
    }

    fun show(manager: FragmentManager, items: Array<String>, checked: Int, isShowCancel: Boolean = true, selectEvent: (Int) -> Boolean) {
        this.isShowCancel = isShowCancel
        tabItem = items
        clickEvent = selectEvent
        this.checked = checked
        super.show(manager, "selecte")
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): DefaultSelectDialogBinding {
        // Inflates with the fragment's own layoutInflater, without the given container.
        return DefaultSelectDialogBinding.inflate(layoutInflater)
    }


}
