/*
 * Fragment that only inflates its layout; initView sets nothing up.
 */
package cn.com.jallatec.module_user.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.jallatec.module_base.databinding.PolicyFragmantBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment

class PolicyFragment: BaseVMFragment<PolicyFragmantBinding>(){
    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PolicyFragmantBinding {
        // Uses the fragment's own layoutInflater and ignores the passed inflater and container.
        return PolicyFragmantBinding.inflate(layoutInflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }
}
