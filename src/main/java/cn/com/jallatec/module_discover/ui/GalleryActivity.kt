/*
 * Shows a gallery inside a navigation host. It reads the start position, delete flag, indicator
 * flag and image list from the launching intent, then inflates the post-moment graph with the
 * gallery screen as its start and passes the flags as that screen's arguments. The image list is
 * copied into the shared PostMomentViewModel's galleryList, where the graph's fragments can read
 * it. Back presses pop the navigation back stack.
 */
package cn.com.jallatec.module_discover.ui

import android.os.Bundle
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import cn.com.jallatec.lib_util.ext.photoselect.AcoPhoto
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.GalleryActivityBinding
import cn.com.jallatec.module_discover.viewmodel.PostMomentViewModel

class GalleryActivity : BaseVMActivity<PostMomentViewModel, GalleryActivityBinding>() {


    /**
     * Resolved lazily because the nav host view can only be found after the layout has been
     * inflated and set.
     */
    private val navController by lazy { Navigation.findNavController(this, R.id.nav_host_fragment) }

    override fun inflateBinding() = GalleryActivityBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            this@GalleryActivity.customBar?.setMainTitle(R.string.post_a_moments)
            val currentPosition = intent?.extras?.getInt("position") ?: 0
            val isCanDelete = intent?.extras?.getBoolean("isCanDelete") ?: false
            val showIndicator = intent?.extras?.getBoolean("showIndicator") ?: true
            val navInflater = navHostFragment.findNavController().navInflater
            val graph = navInflater.inflate(R.navigation.navigation_post_moment)
            // Overriding the start destination makes the graph open on nav_gallery, whatever start
            // the resource itself declares.
            graph.setStartDestination(R.id.nav_gallery)
            val bundle = Bundle().apply {
                putInt("position", currentPosition)
                putBoolean("isCanDelete", isCanDelete)
                putBoolean("showIndicator", showIndicator)
            }
            // setGraph hands the bundle to the start destination as its arguments. Missing extras
            // fall back to position 0, no delete and indicator shown.
            navHostFragment.findNavController().setGraph(graph, bundle)
            val list = intent?.extras?.get("imageList") as List<AcoPhoto>
            // toMutableList makes a new list, so later edits to galleryList leave the intent's
            // list unchanged.
            viewModel.galleryList.value = list.toMutableList()
        }
    }

    override fun bindViewModel(): Class<PostMomentViewModel> = PostMomentViewModel::class.java

    /**
     * popBackStack returns false once nothing is left to pop, and that result is what gets
     * reported to the base back handling.
     */
    override fun onBack(): Boolean =
        navController.popBackStack()
}
