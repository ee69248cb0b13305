/*
 * Base for full-screen dialog fragments whose content is a ViewBinding built by the subclass in
 * bindingView. Android drives the flow: onCreate applies the full-screen style, onCreateView keeps
 * the binding in bd, and onViewCreated lets content draw behind system bars before the subclass
 * sizes the window in resizeDialog. An optional outside LifecycleOwner can be attached; its stop
 * calls requireStop, its destroy dismisses this dialog, and onDestroy detaches the observer again.
 */
package cn.com.jallatec.module_base.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import cn.com.jallatec.lib_ui.R
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.MyViewModelFactory

import com.blankj.utilcode.util.LogUtils

abstract class BindingFragmentDialog<BD : ViewBinding>() : DialogFragment() {
    constructor(lifecycleOwner: LifecycleOwner?) : this() {
        // Goes through the property setter, so the observer is registered on the owner right away.
        this.lifecycleOwner = lifecycleOwner
    }

    lateinit var bd: BD
        protected set

    /**
     * 优化dialog时使用，判断是否进行过onCreate
     */
    var isCreated: Boolean = false

    /**
     * Setting a non-null owner registers lifecycleObserver on its lifecycle; assigning null only
     * clears the field.
     */
    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            value?.lifecycle?.addObserver(lifecycleObserver)
        }

    val lifecycleObserver = object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            requireStop()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDESTROY() {
            // Dismissal is only attempted while attached to a FragmentManager; state loss is
            // allowed because the owner may already have saved its state.
            if (isAdded)
                dismissAllowingStateLoss()
            LogUtils.i(this@BindingFragmentDialog::class.java.canonicalName, "被销毁")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate() {
            // Follows the owner's lifecycle, not this dialog's; when the observer is added to an
            // owner already past creation, ON_CREATE is replayed, so this turns true at once.
            isCreated = true
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
        }
    }

    /**
     * 需要停止之前的操作
     */
    open fun requireStop() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 注意放在onViewCreated()中
        WindowCompat.setDecorFitsSystemWindows(dialog!!.window!!, false)
        // Runs after decor fitting, so the subclass sizes a window that already draws edge to
        // edge.
        resizeDialog(dialog)
    }

    abstract fun resizeDialog(dialog: Dialog?)

    protected open fun changeBgGray(tag: Boolean = true, dimAmount: Float = 0f) {
        // Only false changes anything: the window stops being touch modal so outside touches reach
        // the screen behind, and it is pinned to the bottom at full width and content height with
        // the given dim amount.
        if (!tag) {
            this.dialog?.window?.apply {
                setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                )
                attributes = attributes.also {
                    it.dimAmount = dimAmount
                    it.gravity = Gravity.BOTTOM
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    abstract fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): BD

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bd = bindingView(inflater, container, savedInstanceState)
        return bd.root
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // 当该dialog已添加或已存在同tag的fragment时，先移除再重新显示
        val transaction = manager.beginTransaction()
        // True when this instance is already added or another fragment holds the tag; the tag's
        // holder is removed if found, otherwise this instance.
        if (this.isAdded || manager.findFragmentByTag(tag) != null) {
            transaction.remove(manager.findFragmentByTag(tag) ?: this@BindingFragmentDialog)
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        }
        // A new transaction is needed because the removal transaction has already been committed.
        show(manager.beginTransaction(), tag)
    }

    override fun onDestroy() {
        // Detaches from the current owner so the destroyed dialog receives no further owner
        // events.
        lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
        super.onDestroy()
    }

    inline fun <reified T : BaseViewModel> getViewModel(activity: FragmentActivity): T =
        activityViewModels<T> {
            activity.viewModelStore
            MyViewModelFactory(T::class.java, null)
        }.value

    inline fun <reified T : BaseViewModel> getViewModel(fragment: Fragment): T = ViewModelProvider(
        fragment.viewModelStore, MyViewModelFactory(T::class.java, null)
    )[T::class.java]
}
