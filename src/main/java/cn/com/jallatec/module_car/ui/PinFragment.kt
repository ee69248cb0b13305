/*
 * Shows a bottom-anchored PIN entry dialog that collects digits from a custom on-screen keyboard
 * and checks the PIN with the view model. Digits reach the EditText only through keyboard clicks;
 * a text-change flow then verifies the PIN once it has four characters. It reports success through
 * resultCallback with true, and Cancel reports false. The dialog never dismisses itself, so the
 * caller must close it. The delete button's enabled state and colour are recomputed after every
 * edit.
 */
package cn.com.jallatec.module_car.ui

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.lib_ui.wiget.Keyboard
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.PinFragmentBinding
import cn.com.jallatec.module_base.fragment.BindingFragmentDialog
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.showToast
import cn.com.jallatec.module_car.viewmodel.CarViewModel
import com.blankj.utilcode.util.EncryptUtils
import com.eltera.acosdk.core.api.AcoException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.widget.textChanges

class PinFragment(lifecycleOwner: LifecycleOwner, private val viewModel: CarViewModel) :
    BindingFragmentDialog<PinFragmentBinding>(lifecycleOwner) {
    private val KEY by lazy {
        arrayOf(
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8",
            "9",
            "0"
        )
    }
    /**
     * Shown in tvTitle on view creation; a null title shows an empty title, so set it before
     * showing.
     */
    var title: String? = null
    /**
     * Gets true after a successful server check and false on Cancel; a wrong PIN does not call it.
     */
    var resultCallback: ((Boolean) -> Unit)? = null
    var pin: String? = null

    /**
     * Passed unchanged to checkPinCode together with the signed PIN.
     */
    var type: String? = null

    override fun bindingView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = PinFragmentBinding.inflate(inflater, container, false)

    /**
     * The value -1 is MATCH_PARENT, so the window fills the screen and is pinned to the bottom.
     * Non-cancelable means back and outside taps do nothing, leaving only the callback paths.
     */
    override fun resizeDialog(dialog: Dialog?) {
        dialog?.window?.attributes?.apply {
            gravity = Gravity.BOTTOM
            width = -1
            height = -1
            dialog.window?.attributes = this
        }
        setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val systemGesturesInsets = insets.getInsets(WindowInsetsCompat.Type.systemGestures())
            // The bottom padding is the larger of the navigation-bar and gesture insets, so the
            // keyboard stays clear of either. The insets are returned unconsumed.
            v.updatePadding(
                left = 0,
                top = 0,
                right = 0,
                bottom = maxOf(systemBarsInsets.bottom, systemGesturesInsets.bottom)
            )
            insets
        }

        super.onViewCreated(view, savedInstanceState)
        bd.tvTitle.text = title ?: ""

        bd.actionDelete.setOnClickListener {
            val pw = bd.etPw.text
            // Drops the last character, for example "123" becomes "12".
            val c = pw?.replace(pw.length - 1, pw.length, "")
            bd.etPw.setText(c)
            bd.actionDelete.isEnabled = if (bd.etPw.text.isNullOrEmpty()) false else true

            bd.actionDelete.setTextColor(
                if (bd.etPw.text.isNullOrEmpty()) resources.getColor(R.color.base_tv_gray_light) else resources.getColor(
                    R.color.base_green
                )
            )
        }

        bd.keyboard.setKeyboardKeys(KEY)

        bd.keyboard.getGvKeyboard()?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Positions are treated as a three-column grid, so p % 3 gives the column. The
                // first row (p < 3) gets the pt50 top gap and later rows get pt40. Key "0" at
                // position 9 falls in column 0.
                val p = parent.getChildLayoutPosition(view)

                if (p < 3) {
                    outRect.top = resources.getDimensionPixelSize(R.dimen.pt50)
                } else {
                    outRect.top = resources.getDimensionPixelSize(R.dimen.pt40)
                }

                if (p % 3 == 0) {
                    outRect.left = resources.getDimensionPixelSize(R.dimen.pt101)
                    outRect.right = resources.getDimensionPixelSize(R.dimen.pt19)
                } else if ((p + 1) % 3 == 0) {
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


        //取消EditText的长按粘贴功能
        bd.etPw.setOnTouchListener { v, event -> true }
        bd.etPw.textChanges().onEach {
            // textChanges also emits the current text on start, and clearing after a failure emits
            // an empty value, so both are skipped here.
            if (it.length < 4) return@onEach
            if (checkPin(it.toString())) {
                resultCallback?.invoke(true)
            } else {
                // A failed check clears the field so the next digits start a fresh four-character
                // attempt.
                bd.etPw.setText(null)
                bd.actionDelete.setTextColor(resources.getColor(R.color.base_tv_gray_light))
                bd.actionDelete.isEnabled = false
            }
        }.launchIn(lifecycle.coroutineScope)


        bd.keyboard.setOnClickKeyboardListener(object : Keyboard.OnClickKeyboardListener {
            override fun onKeyClick(position: Int, value: String) {
                try {
                    bd.etPw.text?.append(value)
                    bd.actionDelete.isEnabled =
                        if (bd.etPw.text.isNullOrEmpty()) false else true

                    bd.actionDelete.setTextColor(
                        if (bd.etPw.text.isNullOrEmpty()) resources.getColor(R.color.base_tv_gray_light) else resources.getColor(
                            R.color.base_green
                        )
                    )
                } catch (e: Exception) {
                }
            }

        })
    }

    /**
     * Signs the PIN as its lowercase MD5 hex followed by the user id; a null id is appended as the
     * text "null". Success means checkPinCode returned without throwing, and its result is
     * ignored. Cancellation is rethrown so a closing scope is not shown as a wrong PIN. Any other
     * error shows the AcoException message or a default text.
     */
    private suspend fun checkPin(outPin: String): Boolean {
        return try {
            val user = currentUser()?.userId

            val md5Key = EncryptUtils.encryptMD5ToString(outPin);
            val signaturePin = md5Key.lowercase() + user

            viewModel.checkPinCode(signaturePin, type)
            true
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            requireActivity().showToast(
                if (e is AcoException) e.msg ?: "Wrong PIN, please re-enter" else "Wrong PIN, please re-enter"
            )
            false
        }
    }

    /**
     * The keyboard listener is cleared before dismissing so late key clicks do not touch the
     * binding.
     */
    override fun dismiss() {
        bd.keyboard.setOnClickKeyboardListener(null)
        super.dismiss()
    }

    fun show(fragmentManager: FragmentManager) {
        super.show(fragmentManager, "PIN")
    }

}
