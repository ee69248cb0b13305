/*
 * Hosts the long text-and-image detail screen inside a navigation host. The launching intent's
 * extras are copied into a bundle that becomes the start arguments of an inflated navigation
 * graph. Back presses pop that graph's back stack, window focus changes are pushed into the view
 * model's hasFocus value, and activity results are passed on to the share library.
 */
package cn.com.jallatec.module_discover.ui

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import cn.com.jallatec.lib_share_link.core.ShareCore
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.DiscoverInfoDetailBinding
import cn.com.jallatec.module_discover.viewmodel.MomentDetailViewModel

//长文(长图文）
class LongTextDetailActivity:
    BaseVMActivity<MomentDetailViewModel, DiscoverInfoDetailBinding>(),
    NavController.OnDestinationChangedListener{

    /**
     * Resolved on first use, which in this class is only onBack.
     */
    private val navController by lazy {
        Navigation.findNavController(this, R.id.nav_host_fragment)
    }

    override fun bindViewModel(): Class<MomentDetailViewModel> {
        return MomentDetailViewModel::class.java
    }

    override fun inflateBinding(): DiscoverInfoDetailBinding {
        return DiscoverInfoDetailBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val bundle = Bundle()
        // Missing extras fall back to "0", 0 or false, so the start destination always receives
        // all five keys.
        val dynamicId = intent?.extras?.getString("dynamicId") ?: "0"
        val dynamicType = intent?.extras?.getString("dynamicType") ?: "0"
        val purpose = intent?.extras?.getString("purpose") ?: "0"
        val position = intent?.extras?.getInt("position") ?: 0
        val openComment = intent?.extras?.getBoolean("openComment") ?: false

        bundle.putString("dynamicId", dynamicId)
        bundle.putString("dynamicType", dynamicType)
        bundle.putString("purpose", purpose)
        bundle.putInt("position", position)
        bundle.putBoolean("openComment", openComment)

        val navGraph = binding.navHostFragment.findNavController().navInflater
            .inflate(R.navigation.navigation_long_text_detail)
        // Set in code before setGraph, so the screen opens at nav_detail whatever start
        // destination the graph resource declares.
        navGraph.setStartDestination(R.id.nav_detail)
        // Passing the bundle here hands it to the start destination as its arguments.
        binding.navHostFragment.findNavController().setGraph(navGraph, bundle)
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
    }

    override fun onBack(): Boolean {
        // Returns false when nothing could be popped.
        return navController.popBackStack()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        viewModel.hasFocus.value = hasFocus
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from flows started by the share library reach it through this call.
        ShareCore.get().onActivityResult(this, requestCode, resultCode, data)
    }
}
