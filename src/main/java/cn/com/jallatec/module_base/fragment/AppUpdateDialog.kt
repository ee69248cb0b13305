/*
 * Shows an update prompt as a centered, fixed-size fragment dialog whose body is HTML rendered in
 * a web view created at runtime. Callers set title, content and the two callbacks, either directly
 * or through the first show overload, before showing it. onViewCreated reads title and content,
 * and the callbacks run only when a button is tapped. The forced-update flag hides the left
 * button, and the dialog cannot be cancelled with back or an outside touch. onDestroyView detaches
 * and destroys the web view it added.
 */
package cn.com.jallatec.module_base.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import cn.com.jallatec.lib_ui.R
import cn.com.jallatec.lib_ui.databinding.AppUpdateDialogBinding
import cn.com.jallatec.module_base.widget.RichTextWebView

class AppUpdateDialog(lifecycleOwner: LifecycleOwner) :
    BindingFragmentDialog<AppUpdateDialogBinding>(lifecycleOwner) {
    lateinit var title: String
    var isForceUpdate:Boolean = false
    lateinit var content: String
    var leftText: String? = null
    lateinit var rightText: String
    lateinit var leftClick: () -> Unit
    lateinit var rightClick: () -> Unit

    /**
     * 重新设置弹出框大小
     * @param dialog Dialog?
     */
    override fun resizeDialog(dialog: Dialog?) {
        // Runs only when a dialog with a window exists; width and height come from dimension
        // resources, and the edited attributes are assigned back so the window applies them.
        dialog?.window?.run {
            val params = attributes
            params.gravity = Gravity.CENTER
            params.width = resources.getDimensionPixelSize(R.dimen.pt574)
            params.height = resources.getDimensionPixelSize(R.dimen.pt640)
            attributes = params
        }
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AppUpdateDialogBinding {
        return AppUpdateDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The web view is built in code and added to the content container, which is why
        // onDestroyView must remove and destroy it itself.
        val richTextWebView = RichTextWebView(requireContext())
        richTextWebView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        bd.content.addView(richTextWebView)
        // With a null base URL and history URL, content is loaded as an HTML string in UTF-8.
        richTextWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8",null)
        richTextWebView.setBackgroundColor(resources.getColor(cn.com.jallatec.module_base.R.color.transparent))

        // In forced mode only the right button stays visible.
        if(isForceUpdate){
            bd.leftTv.visibility = View.GONE
        }
        bd.versionName.text = title
        bd.leftTv.setOnClickListener {
            leftClick.invoke()
        }
        bd.rightTv.setOnClickListener {
            rightClick.invoke()
        }
        bd.leftTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimension(cn.com.jallatec.module_base.R.dimen.pt24))
        bd.rightTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimension(cn.com.jallatec.module_base.R.dimen.pt24))
        bd.rightTv.setTextColor(resources.getColor(cn.com.jallatec.module_base.R.color.base_green))
        // Both cancel paths are turned off, so the dialog closes only when code dismisses it.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
    }

    fun show(
        manager: FragmentManager,
        title: String = "",
        content: String = "",
        leftClick: () -> Unit = {},
        rightClick: () -> Unit = {}
    ) {
        this.title = title
        this.content = content

        this.leftClick = leftClick
        this.rightClick = rightClick
        // Both overloads use the same tag; the parameterless one relies on title and content
        // having been set beforehand.
        super.show(manager, "CONFIRM")
    }
    fun show(manager: FragmentManager) {
        super.show(manager, "CONFIRM")
    }

    override fun onDestroyView() {
        // 清理资源
        val children = (0 until bd.content.childCount).map { bd.content.getChildAt(it) }
        bd.content.removeAllViews()
        children.forEach { (it as? RichTextWebView)?.destroy() }
        super.onDestroyView()
    }
}
