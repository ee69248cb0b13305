/*
 * Shows a modal image captcha, lets the user type its code, and submits that code with the phone
 * and purpose through AccountViewModel. The four-argument show stores phone, purpose and callback
 * before display, and those fields feed both the image request and the submit. The image loads
 * when the view is created, on refresh, and after a failed submit. A successful submit passes the
 * code to the callback and dismisses. The view model comes from the parent fragment's store, so
 * the dialog must be hosted as a child fragment.
 */
package cn.com.jallatec.module_user.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.lib_ui.ext.click
import cn.com.jallatec.lib_util.ext.CommonUtils
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.fragment.BaseFragment
import cn.com.jallatec.module_base.fragment.BindingFragmentDialog
import cn.com.jallatec.module_user.databinding.CaptchaDialogBinding
import kotlinx.coroutines.launch

class CaptchaDialog(lifecycleOwner: LifecycleOwner) :
    BindingFragmentDialog<CaptchaDialogBinding>(lifecycleOwner) {
    /**
     * Centers the window at full width and content height; horizontal decor padding from the pt32
     * dimension leaves side margins.
     */
    override fun resizeDialog(dialog: Dialog?) {
        dialog?.window?.let {
            val lp = it.attributes
            lp.gravity = Gravity.CENTER
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            resources.getDimensionPixelSize(R.dimen.pt32).let { padding ->
                it.decorView.setPadding(padding, 0, padding, 0)
            }
            // Assigning the attributes back applies the changed layout params to the window.
            it.attributes = lp
        }
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CaptchaDialogBinding {
        return CaptchaDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press and outside taps cannot close it, so only the close button or a successful
        // submit dismisses it.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        bd.close.click { dismiss() }

        getGraphicalCode()
        bd.vRefresh.click {
            getGraphicalCode()
        }

        bd.vNext.click {
            val code = bd.tvCode.text.toString()
            if (code.isEmpty()) {
                return@click
            }
            // Uses the same store and class as getGraphicalCode, so both get one shared view model
            // instance.
            val viewModel = ViewModelProvider(
                requireParentFragment().viewModelStore,
                MyViewModelFactory(AccountViewModel::class.java, null)
            ).get(AccountViewModel::class.java)
            viewModel.getCodeV2(mobilePhone, purpose, mobilePhone, code)
                .invokeOnCompletion {
                    if (it == null) {
                        // Throws if onNextClick was never set, which happens when only the
                        // one-argument show was used.
                        onNextClick.invoke(code)
                        dismiss()
                    } else {
                        getGraphicalCode()
                    }
                }
        }
    }

    private fun getGraphicalCode() {
        // The outer runCatching swallows errors from launching, such as reading viewLifecycleOwner
        // when no view exists.
        kotlin.runCatching {
            viewLifecycleOwner.lifecycleScope.launch {
                val viewModel = ViewModelProvider(
                    requireParentFragment().viewModelStore,
                    MyViewModelFactory(AccountViewModel::class.java, null)
                ).get(AccountViewModel::class.java)
                val bitmap = kotlin.runCatching {
                    val base64 = viewModel.getGraphicalCode(mobilePhone, purpose)
                    // A null response clears the image view.
                    val bitmap = base64?.let {
                        CommonUtils.decodeBase64(
                            base64
                        )
                    }
                    bd.ivCaptcha.setImageBitmap(bitmap)
                    bitmap
                }
                // Only an ApiException is reported, as a toast on the parent cast to BaseFragment;
                // other failures stay silent.
                bitmap.exceptionOrNull()?.let {
                    when (it) {
                        is ApiException -> {
                            (requireParentFragment() as BaseFragment<*>).showToast(it.msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * Set only by the four-argument show; the one-argument show keeps earlier values.
     */
    private var mobilePhone: String = ""
    private var purpose: String = ""
    lateinit var onNextClick: (code: String) -> Unit
    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
    }

    fun show(
        manager: FragmentManager,
        mobilePhone: String,
        purpose: String,
        onNextClick: (code: String) -> Unit
    ) {
        this.mobilePhone = mobilePhone
        this.purpose = purpose
        this.onNextClick = onNextClick
        super.show(manager, "CONFIRM")
    }

    fun show(manager: FragmentManager) {
        super.show(manager, "CONFIRM")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
