/*
 * A confirmation dialog with a title, an optional top title and left and right buttons, each
 * button running its own callback. Callers fill its fields first, either through a show overload
 * or the put* setters, and then show it. onViewCreated copies those fields into the bound views
 * and wires the clicks, so every field it reads must be set before the view is built. resizeDialog
 * centres the window at a fixed width, and the dialog cannot be closed by the back key or by
 * touching outside it.
 */
package cn.com.jallatec.module_base.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cn.com.jallatec.lib_ui.databinding.ConfirmDialogBinding
import cn.com.jallatec.lib_ui.ext.vClicks
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.ext.throttleFirst
import kotlinx.coroutines.launch

class DefaultConfirmDialog constructor(lifecycleOwner: LifecycleOwner? = null) :
    BindingFragmentDialog<ConfirmDialogBinding>(lifecycleOwner) {

    /**
     * Read in onViewCreated, so it must be set (by a show overload or directly) before
     * show(manager), or the dialog closes at once, as one the fragment manager recreates does.
     */
    lateinit var title: String
    var leftText: String? = null
    /**
     * Read only when the left button is clicked, so it may stay unset if that button is hidden or
     * never tapped.
     */
    lateinit var leftClick: () -> Unit
    lateinit var rightClick: () -> Unit
    var topTitle: String=""
    /**
     * onViewCreated reads this with no initialization check once title is set, so setting title
     * without rightText throws UninitializedPropertyAccessException.
     */
    lateinit var  rightText: String

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConfirmDialogBinding {
        return ConfirmDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::title.isInitialized) return dismiss()
        bd.tvTitle.text = title
        bd.leftTv.text = leftText
        bd.rightTv.text = rightText
        if (topTitle.isNotEmpty()) {
            bd.tvTopTitle.text = topTitle
            bd.tvTopTitle.visibility = View.VISIBLE
        } else {
            bd.tvTopTitle.visibility = View.GONE
        }
        // Both null and "" hide the left button. The show overloads default it to "Cancel", so
        // only setLeftText(null) or setLeftText("") hides it.
        if (TextUtils.isEmpty(leftText)) {
            bd.leftTv.isVisible = false
        }
        bd.leftTv.setOnClickListener {
            leftClick()
        }
        // Throttle clicks on the right button so rapid taps trigger the action only once
        viewLifecycleOwner.lifecycleScope.launch {
            // The collection runs in the view lifecycle scope, so it is cancelled when the
            // dialog's view is destroyed and a recreated view starts a fresh one.
            bd.rightTv.vClicks().throttleFirst(500L).collect {
                rightClick()
            }
        }
        bd.rightTv.setTextColor(resources.getColor(R.color.base_green))
        // These are set again on every view creation, so the dialog stays modal even if it is
        // recreated.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun resizeDialog(dialog: Dialog?) {
        dialog?.window?.apply {
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                width = resources.getDimensionPixelSize(cn.com.jallatec.lib_ui.R.dimen.pt574)
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * This overload does not touch topTitle, so a value set earlier through setTopTitle is kept.
     * With the defaults, the buttons read "Cancel" and "Delete" and both callbacks do nothing.
     */
    fun show(
        manager: FragmentManager,
        title: String = "",
        leftText: String = "Cancel",
        rightText: String = "Delete",
        leftClick: () -> Unit = {},
        rightClick: () -> Unit = {},
    ) {
        this.title = title
        this.leftText = leftText
        this.rightText = rightText

        this.leftClick = leftClick
        this.rightClick = rightClick

        super.show(manager, "CONFIRM")
    }
    /**
     * This overload always writes topTitle, so leaving out its argument stores "" and hides the
     * top title row.
     */
    fun show(
        manager: FragmentManager,
        title: String = "",
        topTitle:String = "",
        leftText: String = "Cancel",
        rightText: String = "Delete",
        leftClick: () -> Unit = {},
        rightClick: () -> Unit = {},
        ) {
        this.title = title
        this.topTitle = topTitle
        this.leftText = leftText
        this.rightText = rightText

        this.leftClick = leftClick
        this.rightClick = rightClick

        super.show(manager, "CONFIRM")
    }

    /**
     * Shows the dialog with whatever the fields already hold. Title and rightText must have been
     * set through the put* setters beforehand.
     */
    fun show(manager: FragmentManager) {
        super.show(manager, "CONFIRM")
    }

    /**
     * Same as show(manager), but the caller picks the fragment tag, so two instances can be told
     * apart in the FragmentManager.
     */
    fun showWithTag(manager: FragmentManager, tag: String = "CONFIRM") {
        super.show(manager, tag)
    }

    @JvmName("putTitle")
    fun setTitle(title: String) {
        this.title = title
    }

    @JvmName("putTopTitle")
    fun setTopTitle(topTitle: String) {
        this.topTitle = topTitle
    }

    @JvmName("putLeftText")
    fun setLeftText(leftText: String?) {
        this.leftText = leftText
    }

    @JvmName("putRightText")
    fun setRightText(rightText: String) {
        this.rightText = rightText
    }

    @JvmName("putLeftClick")
    fun setLeftClick(leftClick: () -> Unit) {
        this.leftClick = leftClick
    }

    @JvmName("putRightClick")
    fun setRightClick(rightClick: () -> Unit) {
        this.rightClick = rightClick
    }
}
