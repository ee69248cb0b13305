/*
 * Shows a fixed screen with no behaviour of its own: the binding is inflated and initView does
 * nothing, so the layout alone is the content.
 */
package cn.com.jallatec.module_discover.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.jallatec.module_base.databinding.ContentNotExistFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment

class ContentNotExistFragment : BaseVMFragment<ContentNotExistFragmentBinding>() {
    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ContentNotExistFragmentBinding {
        return ContentNotExistFragmentBinding.inflate(layoutInflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

    }


}
