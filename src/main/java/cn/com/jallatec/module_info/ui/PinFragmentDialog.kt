/*
 * A full-height dialog anchored to the bottom of the screen. It collects a PIN from an on-screen
 * digit keyboard and sends it to the remote controller to switch PIN protection on or off. Key
 * presses append digits, and the delete action removes the last one; both update the delete
 * button's enabled state and colour. A flow over the field's text runs the request once four
 * characters are present: success reports true through the result callback, and failure clears the
 * field. Cancel reports false, and callers set state, title and the callback before showing it.
 */
package cn.com.jallatec.module_info.ui

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.lib_ui.wiget.Keyboard
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.PinFragmentBinding
import cn.com.jallatec.module_base.fragment.BindingFragmentDialog
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.showToast
import cn.com.jallatec.module_info.viewmodel.PINViewModel
import com.blankj.utilcode.util.EncryptUtils
import com.eltera.acosdk.core.api.AcoException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.max
import reactivecircus.flowbinding.android.widget.textChanges

class PinFragmentDialog(private val viewModel: PINViewModel) : BindingFragmentDialog<PinFragmentBinding>() {
    //输入完成后要设置的PIN开关状态
    var state: Boolean = false
    /**
     * Shown in tvTitle when the view is created; null shows an empty title.
     */
    var title:String?=null
    /**
     * Passed with the hashed PIN to checkPinCode.
     */
    var type:String?=null
    /**
     * Receives true after pinEnable succeeds and false on cancel; the dialog never dismisses
     * itself here, so the callback's owner must.
     */
    private var resultCallback: ((Boolean) -> Unit)? = null

    /**
     * Digit labels in grid order, 1 to 9 then 0, so position 9 holds "0" and falls in the first
     * column of the item decoration.
     */
    private val KEY: Array<String> by lazy {
        arrayOf(
            "1","2","3","4","5","6","7","8","9", "0",
        )
    }
    /**
     * The window fills the screen with bottom gravity, and isCancelable is false, so only the
     * cancel action or the callback's owner closes it.
     */
    override fun resizeDialog(dialog: Dialog?) {
        dialog?.window?.attributes?.run {
            gravity = Gravity.BOTTOM
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            dialog.window?.attributes = this
        }
        isCancelable = false //点外部不能取消
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pads the bottom by the larger of the system-bar and gesture insets so the keyboard
        // clears the navigation area, e.g. bar 48 and gesture 60 gives 60; the insets are returned
        // unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(view) { view, windowInsets ->
            val insets_conut = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val insets_pidding = windowInsets.getInsets(WindowInsetsCompat.Type.systemGestures())
            view.setPadding(0,0,0,max(insets_conut.bottom,insets_pidding.bottom))
            windowInsets
        }
        super.onViewCreated(view, savedInstanceState)
        bd.tvTitle.text = title?:""
        bd.actionDelete.setOnClickListener {
            // Removes the last character by replacing the range [length-1, length), so "123"
            // becomes "12".
            val editable = bd.etPw.text?.replace(
                bd.etPw.text!!.length - 1,
                bd.etPw.text!!.length,
                ""
            )
            bd.etPw.setText(editable)
            // The delete button is enabled and green only while the field has text, and grey
            // otherwise; the key listener applies the same rule.
            bd.actionDelete.isEnabled = !(bd.etPw.text == null || bd.etPw.text!!.isEmpty())
            if (bd.etPw.text == null || bd.etPw.text!!.isEmpty()) {
                bd.actionDelete.setTextColor(resources.getColor(R.color.base_tv_gray_light))
            } else {
                bd.actionDelete.setTextColor(resources.getColor(R.color.base_green))
            }
        }
        bd.keyboard.setKeyboardKeys(KEY)
        // Spacing for a three-column grid: positions 0 to 2 get a 50pt top gap and later rows
        // 40pt. The first column gets 101pt outside and 19pt inside, and the last column mirrors
        // it. The middle column splits 120pt into 60pt on each side, so position 4 gets 40pt top,
        // 60pt left and 60pt right.
        bd.keyboard.getGvKeyboard()?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val layoutPosition = parent.getChildLayoutPosition(view)
                if (layoutPosition < 3) {
                    outRect.top = resources.getDimensionPixelSize(R.dimen.pt50)
                } else {
                    outRect.top = resources.getDimensionPixelSize(R.dimen.pt40)
                }
                if (layoutPosition % 3 == 0) {
                    outRect.left = resources.getDimensionPixelSize(R.dimen.pt101)
                    outRect.right = resources.getDimensionPixelSize(R.dimen.pt19)
                } else if ((layoutPosition + 1) % 3 == 0) {
                    outRect.right = resources.getDimensionPixelSize(R.dimen.pt101)
                    outRect.left = resources.getDimensionPixelSize(R.dimen.pt19)
                } else {
                    outRect.left = resources.getDimensionPixelSize(R.dimen.pt120) / 2
                    outRect.right = resources.getDimensionPixelSize(R.dimen.pt120) / 2
                }
            }
        })
        bd.actionCancel.setOnClickListener {
            resultCallback?.invoke(false)
        }
        // Returning true consumes every touch, so the field is filled only through the digit
        // keyboard.
        bd.etPw.setOnTouchListener { _, _ -> true }
        // Collected in the lifecycle's coroutine scope, so collection stops when that scope is
        // cancelled; each change is handled in turn while pinToggle suspends.
        bd.etPw.textChanges().onEach {
            // Texts shorter than four characters are ignored, so the request runs once the fourth
            // digit arrives.
            if (it.length < 4) return@onEach
            val pinToggle = pinToggle(state, it.toString())
            if (pinToggle) {
                resultCallback?.invoke(true)
            } else {
                // Clearing the field emits an empty text, which the length check above ignores.
                bd.etPw.setText(null)
                bd.actionDelete.setTextColor(resources.getColor(R.color.base_tv_gray_light))
                bd.actionDelete.isEnabled = false
            }
        }.launchIn(lifecycle.coroutineScope)
        bd.keyboard.setOnClickKeyboardListener(object : Keyboard.OnClickKeyboardListener {
            override fun onKeyClick(position: Int, value: String) {
                try {
                    // Any exception raised while appending or restyling is swallowed, so a key
                    // press never fails loudly.
                    bd.etPw.text?.append(value)
                    bd.actionDelete.isEnabled = !(bd.etPw.text == null || bd.etPw.text!!.isEmpty())
                    if (bd.etPw.text == null || bd.etPw.text!!.isEmpty()) {
                        bd.actionDelete.setTextColor(resources.getColor(R.color.base_tv_gray_light))
                    } else {
                        bd.actionDelete.setTextColor(resources.getColor(R.color.base_green))
                    }
                } catch (e: Exception) {
                }
            }
        })
    }
    /**
     * Hashes the PIN as a lowercase MD5 hex string and appends the user id; a null id is appended
     * as the text "null". Any exception counts as a wrong PIN and shows the server message or a
     * default toast.
     */
    private suspend fun checkPin(outPin: String): Boolean {
        try {
            val userId = currentUser()?.userId
            val verifyPin = EncryptUtils.encryptMD5ToString(outPin).lowercase() + "$userId"
            viewModel.remoteController.checkPinCode(verifyPin,type)
            return true
        }catch (error:Exception){
            val msg=(error as? AcoException)?.msg?:"Wrong PIN, please re-enter"
            requireActivity().showToast(msg)
        }
        return false
    }
    /**
     * Returns true only if pinEnable completes without throwing. Cancellation is rethrown so it
     * stops the flow without a toast; other errors show the server message or an open/close
     * failure text.
     */
    private suspend fun pinToggle(enable: Boolean, pinCode: String): Boolean {
        try {
            val userId = currentUser()?.userId
            val verifyPin = EncryptUtils.encryptMD5ToString(pinCode).lowercase() + "$userId"
            viewModel.remoteController.pinEnable(enable,verifyPin)
            return true
        }catch (error:Exception){
            if (error is CancellationException) throw error
            val msg=(error as? AcoException)?.msg?:if(enable)"Failed to Open"else "Failed to Close"
            requireActivity().showToast(msg)
        }
        return false
    }
    /**
     * Clears the keyboard listener before closing so key presses no longer reach this dialog.
     */
    override fun dismiss() {
        bd.keyboard.setOnClickKeyboardListener(null)
        super.dismiss()
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?):PinFragmentBinding

        =
        PinFragmentBinding.inflate(inflater, container, false)
    fun show(fragmentManager: FragmentManager) {
        // Shows the dialog under the fragment tag "PIN".
        super.show(fragmentManager,"PIN")
    }
    fun getResultCallback(): ((Boolean) -> Unit)? {
        return resultCallback
    }

    fun setResultCallback(resultCallback: ((Boolean) -> Unit)?) {
        this.resultCallback = resultCallback
    }
}
