/*
 * Shows a full-screen dialog that lays a progress button over an on-screen control icon and
 * reports when that progress finishes. show stores the icon. onViewCreated snapshots the icon into
 * the button and computes margins from the icon's screen position, and onStart attaches the button
 * layer at those margins and collects the view model's touch events. Finished progress vibrates
 * the device and passes remoteCapability and the dialog to progressComplete, while ACTION_UP or
 * ACTION_CANCEL dismisses the dialog.
 */
package cn.com.jallatec.module_car.control_dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Vibrator
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import cn.com.jallatec.lib_ui.UIUtils
import cn.com.jallatec.lib_util.ext.Bar
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.fragment.BindingFragmentDialog
import cn.com.jallatec.module_base.launch
import cn.com.jallatec.module_car.entity.RemoteCapability
import cn.com.jallatec.module_car.viewmodel.CarViewModel
import cn.com.jallatec.module_car.widget.ControlButtonView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.random.Random

abstract class ControlProgressDialog<BD : ViewBinding>(
    lifecycleOwner: LifecycleOwner,
    isSmall: Boolean = false
) : BindingFragmentDialog<BD>(lifecycleOwner) {
    /**
     * Must be set before the view is created, as show(fragmentManager, controlView) does, since
     * the lazy button and onViewCreated read it.
     */
    lateinit var controlView: ImageView
    lateinit var frameLayout: RelativeLayout
    var remoteCapability: RemoteCapability? = null
    /**
     * Looked up once in the binding, so each subclass layout needs a ViewGroup with id root.
     */
    private val root by lazy { bd.root.findViewById<ViewGroup>(R.id.root) }
    /**
     * Computed in onViewCreated and read in onStart.
     */
    lateinit var layoutParams: RelativeLayout.LayoutParams
    /**
     * Built on first use from a square bitmap of controlView, pt96 wide when isSmall and pt130
     * otherwise, with 1 or 0 passed as its mode.
     */
    private val controlButtonView by lazy {
        ControlButtonView(
            requireContext(),
            UIUtils.drawToBitmap(
                controlView,
                resources.getDimensionPixelSize(if (isSmall) R.dimen.pt96 else R.dimen.pt130),
                resources.getDimensionPixelSize(if (isSmall) R.dimen.pt96 else R.dimen.pt130)
            ),
            if (isSmall) 1 else 0
        )
    }
    /**
     * When null, no touch stream is collected, so touch events never dismiss the dialog.
     */
    var viewModel: CarViewModel? = null

    /**
     * Skipped when remoteCapability is null.
     */
    var progressComplete: ((RemoteCapability, ControlProgressDialog<*>) -> Unit)? = null

    override fun resizeDialog(dialog: Dialog?) {
        LogUtils.i("RESIZE")
        dialog?.window?.apply {
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM

                //设置dialog的宽高为充满全屏
                width = FrameLayout.LayoutParams.MATCH_PARENT
                height = FrameLayout.LayoutParams.MATCH_PARENT
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = (dialog?.window?.attributes)
        val dm = DisplayMetrics()
        dialog?.window?.windowManager?.defaultDisplay?.getMetrics(dm)
        val rect = Rect()
        dialog?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
        // For example, a 2000 px display whose visible frame starts at 80 gives a 1920 px window.
        params?.height = dm.heightPixels - rect.top
        params?.width = dm.widthPixels
        val location = IntArray(2)
        controlView.getLocationOnScreen(location)
        LogUtils.i("VIEW 位置" + location[0] + location[1])
        val imageViewX: Int = location[0]
        val imageViewY: Int = location[1]

        frameLayout = RelativeLayout(requireContext()).apply {
            addView(controlButtonView, RelativeLayout.LayoutParams(
                controlButtonView.viewWidth,
                controlButtonView.viewWidth
            ).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            })
        }
        controlButtonView.onProgressFinishListener = object :
            ControlButtonView.OnProgressFinishListener {
            override fun onProgressFinish() {
                progressFinish()
            }
        }
        // 让按钮中心对准控制图标的中心
        layoutParams = RelativeLayout.LayoutParams(
            controlButtonView.viewWidth,
            controlButtonView.viewWidth
        ).apply {
            // For example, an icon at x 100 that is 60 wide, with a viewWidth of 130, gives 100 +
            // 30 - 65 = 65, which lines up both centres.
            marginStart =
                imageViewX + controlView.width / 2 - controlButtonView.viewWidth / 2
            // The status bar height, and the navigation bar height when that bar is visible, are
            // taken off the icon's screen Y.
            topMargin =
                imageViewY + controlView.height / 2 - controlButtonView.viewWidth / 2 - Bar.statusBarHeightForOrigin - (if (BarUtils.isNavBarVisible(
                        requireActivity()
                    )
                ) Bar.navBarHeightForOrigin else 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Stops any button animation when the view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        controlButtonView.clearAnimation()
    }

    open fun progressFinish() {
        showVibrator()
        remoteCapability?.run {
            progressComplete?.invoke(this, this@ControlProgressDialog)
        }
    }

    private fun showVibrator() {
        // requireActivity and requireContext would throw once the dialog is detached. The 500 ms
        // vibration runs through the launch helper on Dispatchers.Default.
        if (!isAdded) return
        requireActivity().launch({
            val service: Vibrator =
                requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            service.vibrate(500)
        }, context = Dispatchers.Default)
    }

    override fun onStart() {
        super.onStart()
        LogUtils.i("START")

        // onStart can run again after a stop, and adding a view that is already attached throws
        // IllegalStateException.
        if (frameLayout.parent == null) root.addView(frameLayout, layoutParams)
        controlButtonView.scaleBackground()
        viewModel?.touchEvent?.onEach {
            when (it) {
                MotionEvent.ACTION_DOWN -> {

                }
                MotionEvent.ACTION_MOVE -> {

                }
                MotionEvent.ACTION_UP -> {
                    dialog?.dismiss()
                }
                MotionEvent.ACTION_CANCEL -> {
                    dialog?.dismiss()
                }
            }
        }?.launchIn(lifecycleScope)
    }


    open fun show(fragmentManager: FragmentManager, controlView: ImageView) {
        this.controlView = controlView
        // A random suffix gives each call its own tag.
        show(fragmentManager, "CONTROL${Random.nextInt()}")
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        // If this dialog is already added or a fragment tagged OperationDialog exists, the dialog
        // is removed in a back-stack transaction and not shown.
        if (isAdded || manager.findFragmentByTag("OperationDialog") != null) {
            ft.remove(this)
            ft.addToBackStack(null)
            ft.commitAllowingStateLoss()
        } else {
            showNow(manager, tag)
        }
        // Runs queued transactions now, so the outcome is in place when show returns.
        manager.executePendingTransactions();
    }
}
