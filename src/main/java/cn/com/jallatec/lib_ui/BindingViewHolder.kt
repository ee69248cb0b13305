/*
 * Keeps a view binding next to its root view; the View-only constructor leaves viewBinding unset,
 * and isInitialized tells whether reading it would throw.
 */
package cn.com.jallatec.lib_ui

import android.view.View
import androidx.viewbinding.ViewBinding

class BindingViewHolder<BD : ViewBinding> : BaseViewHolder{

    lateinit var viewBinding: BD

    internal constructor(view: View) : super(view)

    internal constructor(viewBinding: BD) : this(viewBinding.root){
        this.viewBinding = viewBinding
    }

    fun isInitialized(): Boolean {
        return ::viewBinding.isInitialized
    }

}
