/*
 * Hosts the moment detail screen inside a navigation host. It copies the launching intent's extras
 * into a bundle, inflates the detail navigation graph with nav_detail as its start, and sets both
 * on the host. Back presses pop the navigation back stack, activity results go to the share
 * library, and window focus changes are published to the view model's hasFocus.
 */
package cn.com.jallatec.module_discover.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import cn.com.jallatec.lib_share_link.core.ShareCore
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.databinding.ActivityMomentDetailBinding
import cn.com.jallatec.module_discover.viewmodel.MomentDetailViewModel

class MomentDetailActivity : BaseVMActivity<MomentDetailViewModel, ActivityMomentDetailBinding>() {

    /**
     * Lazy, so the lookup of nav_host_fragment happens on first use, after the layout is in place.
     */
    private val navController by lazy {
        Navigation.findNavController(
            this,
            cn.com.jallatec.module_base.R.id.nav_host_fragment
        )
    }

    override fun bindViewModel(): Class<MomentDetailViewModel> {
        return MomentDetailViewModel::class.java
    }

    override fun inflateBinding(): ActivityMomentDetailBinding {
        return ActivityMomentDetailBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results to ShareCore so share flows started from this screen receive them.
        ShareCore.get().onActivityResult(this, requestCode, resultCode, data)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing extras fall back to "0", "0", 0 and false, so the start destination always
        // receives all four keys.
        val from = intent?.extras?.getString("dynamicId") ?: "0"
        val purpose = intent?.extras?.getString("purpose") ?: "0"
        val position = if (intent?.extras != null) intent.extras!!.getInt("position") else 0
        val openComment = intent?.extras?.getBoolean("openComment") ?: false

        val navHostFragment: FragmentContainerView = binding.navHostFragment
        val graphInflater = navHostFragment.findNavController().navInflater
        val graph =
            graphInflater.inflate(cn.com.jallatec.module_base.R.navigation.navigation_moment_detail)
        graph.setStartDestination(cn.com.jallatec.module_base.R.id.nav_detail)

        val bundle = Bundle().also {
            it.putString("dynamicId", from)
            it.putString("purpose", purpose)
            it.putInt("position", position)
            it.putBoolean("openComment", openComment)
        }

        // Passing the bundle with setGraph hands these values to the start destination as its
        // arguments.
        binding.navHostFragment.findNavController().setGraph(graph, bundle)
    }

    override fun onBack(): Boolean {
        // Returns whether a destination was actually popped.
        return navController.popBackStack()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        viewModel.hasFocus.value = hasFocus
    }
}
