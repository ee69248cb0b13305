/*
 * Shows a centered invitation dialog whose QR image encodes the download page URL. resizeDialog
 * sizes the window, wires the close button and subscribes to the UserInfoViewModel shared with the
 * parent fragment. Each invitation update draws a new QR bitmap.
 */
package cn.com.jallatec.module_info.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope

import cn.com.jallatec.lib_util.ext.ScanUtil
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.SharePostersDialogBinding
import cn.com.jallatec.module_base.fragment.BindingFragmentDialog
import cn.com.jallatec.module_info.viewmodel.UserInfoViewModel

/**
 * 我的分享
 */
class PosterDialog(lifecycleOwner: LifecycleOwner) : BindingFragmentDialog<SharePostersDialogBinding>(lifecycleOwner) {

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SharePostersDialogBinding {
        // Inflates with the fragment's own layoutInflater. The inflater and container passed in
        // are not used.
        return SharePostersDialogBinding.inflate(layoutInflater)
    }

    override fun resizeDialog(dialog: Dialog?) {
        dialog?.window?.let { win ->
            val params = win.getAttributes()
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            win.setAttributes(params)
            dialog?.setCancelable(false)
            // On Android's Dialog, passing true here also makes the dialog cancelable again, so an
            // outside tap closes it despite the call above.
            dialog?.setCanceledOnTouchOutside(true)
        }
        bd.actionClose.setOnClickListener {
            dismiss()
        }
        // Uses the parent fragment's store, so this dialog reads the same UserInfoViewModel
        // instance as that fragment. It must be shown as a child fragment, or
        // requireParentFragment throws.
        val viewModel = ViewModelProvider(requireParentFragment().viewModelStore, MyViewModelFactory(
                UserInfoViewModel::class.java,
                null,
            )
        )[UserInfoViewModel::class.java]
        viewModel.invitationData.observe(this) {
            lifecycle.coroutineScope.launchWhenStarted {
                // A null URL leaves the previous image in place. The code's size comes from the
                // pt230 dimension.
                it.downloadPageUrl?.let {
                    val bitmap = ScanUtil.createCode(it, resources.getDimensionPixelSize(R.dimen.pt230))
                    bd.qrPic.setImageBitmap(bitmap)
                }
            }
        }
    }


}
