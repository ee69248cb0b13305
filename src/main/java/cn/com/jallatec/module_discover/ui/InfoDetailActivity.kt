/*
 * Hosts the information detail screen inside a navigation host and hands the launching intent's
 * extras to its start destination. initView inflates navigation_info_detail, makes nav_detail the
 * start destination and passes dynamicId, dynamicType and openComment, defaulting to "0", "0" and
 * false. Back presses pop the navigation back stack, window focus changes are written into the
 * view model's hasFocus, and activity results are also passed to ShareCore.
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
import cn.com.jallatec.module_discover.viewmodel.InfoViewModel

class InfoDetailActivity : BaseVMActivity<InfoViewModel, DiscoverInfoDetailBinding>(),
    NavController.OnDestinationChangedListener {
    /**
     * This controller is looked up through the activity and the nav_host_fragment id, while
     * initView reaches the same host through the binding.
     */
    private val navController by lazy { Navigation.findNavController(this, R.id.nav_host_fragment) }
    private val informationId by lazy { intent?.extras?.getString("dynamicId") }


    override fun bindViewModel(): Class<InfoViewModel> {
        return InfoViewModel::class.java
    }

    override fun inflateBinding(): DiscoverInfoDetailBinding {
        return DiscoverInfoDetailBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go through the base handling first and are then forwarded to ShareCore with this
        // activity.
        ShareCore.get().onActivityResult(this, requestCode, resultCode, data)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing extras fall back to "0", so the start destination always receives a dynamicId
        // and dynamicType string.
        val dynamicId = intent?.extras?.getString("dynamicId") ?: "0"
        val dynamicType = intent?.extras?.getString("dynamicType") ?: "0"
        val openComment = intent?.extras?.getBoolean("openComment") ?: false
        val navController = binding.navHostFragment.findNavController()
        val navInflater = navController.navInflater
        val navgraph = navInflater.inflate(R.navigation.navigation_info_detail)
        navgraph.setStartDestination(R.id.nav_detail)
        // Pass the intent extras on to the start destination of the detail graph
        val bundle = Bundle()
        bundle.putString("dynamicId", dynamicId)
        bundle.putString("dynamicType", dynamicType)
        bundle.putBoolean("openComment", openComment)
        // Setting the graph in code, rather than from the layout, is what lets the bundle reach
        // nav_detail as its start arguments.
        binding.navHostFragment.findNavController().setGraph(navgraph, bundle)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Publishes every focus gain or loss to the view model, where any observer of hasFocus can
        // react to it.
        viewModel.hasFocus.value = hasFocus
    }


    /**
     * Returns popBackStack's result, which is false when there is nothing left to pop.
     */
    override fun onBack(): Boolean {
        return navController.popBackStack()
    }

    override fun edgeToTop(): Boolean {
        return true
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {

    }
}
