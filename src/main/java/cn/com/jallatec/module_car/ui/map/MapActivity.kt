/*
 * Hosts the navigation graph for the map, fence and collection screens, and restyles the window
 * each time the navigation controller reports a new destination. initView registers the listener.
 * Each branch of the listener sets the status bar icon mode, the customBar visibility and the
 * root's top padding together. edgeToTop returns true and setWindowInsetListener has an empty
 * body, so the top padding set per destination is what keeps content below the status bar.
 */
package cn.com.jallatec.module_car.ui.map

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.MapActivityBinding
import cn.com.jallatec.module_car.viewmodel.MapViewModel
import com.blankj.utilcode.util.BarUtils

class MapActivity : BaseVMActivity<MapViewModel,MapActivityBinding>() {

    /**
     * Destinations not listed here keep the previous styling. The main map screen gets light
     * status bar mode and no top padding, so the map sits under the status bar; the other listed
     * screens pad below it.
     */
    val mListener: NavController.OnDestinationChangedListener = NavController.OnDestinationChangedListener { controller, destination, arguments ->
        when (destination.id) {
            R.id.nav_map_main -> {
                BarUtils.setStatusBarLightMode(this@MapActivity, true)
                customBar?.visibility = View.GONE
                setContentTopPadding(false)
            }
            R.id.nav_fence_list -> {
                BarUtils.setStatusBarLightMode(this@MapActivity, false)
                customBar?.visibility = View.VISIBLE
                setContentTopPadding(true)
            }
            R.id.nav_fence_edit -> {
                BarUtils.setStatusBarLightMode(this@MapActivity, false)
                customBar?.visibility = View.VISIBLE
                setContentTopPadding(true)
            }
            R.id.nav_collection -> {
                BarUtils.setStatusBarLightMode(this@MapActivity, false)
                customBar?.visibility = View.VISIBLE
                setContentTopPadding(true)
            }
            R.id.nav_collection_edit -> {
                BarUtils.setStatusBarLightMode(this@MapActivity, false)
                // Unlike the other padded screens, the collection edit screen hides customBar but
                // still keeps the top padding.
                customBar?.visibility = View.GONE
                setContentTopPadding(true)
            }
        }
    }

    override fun bindViewModel(): Class<MapViewModel> {
        return MapViewModel::class.java
    }

    override fun inflateBinding(): MapActivityBinding {
        return MapActivityBinding.inflate(layoutInflater)
    }

    override fun edgeToTop(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun setWindowInsetListener() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setNavBarColor(this, resources.getColor(R.color.default_background))
        binding.navHostFragment.findNavController().addOnDestinationChangedListener(mListener)
    }

    override fun onBack(): Boolean {
        // popBackStack returns false when nothing could be popped, for example at the start
        // destination.
        return binding.navHostFragment.findNavController().popBackStack()
    }

    /**
     * 设置内容顶部padding
     * @param needSafeArea 沉浸式情况下是否需要padding，true 需要
     */
    private fun setContentTopPadding(needSafeArea: Boolean) {
        // If the root is not yet attached, there may be no insets, so top falls back to 0 and a
        // padded screen gets no spacing.
        val windowInsets = ViewCompat.getRootWindowInsets(binding.root)
        val top = windowInsets?.getInsets(WindowInsetsCompat.Type.statusBars())?.top?:0
        // Only the top padding changes. For example, with a 24 px status bar, true gives a top
        // padding of 24 and false gives 0.
        binding.root.setPadding(binding.root.paddingLeft, if (needSafeArea) top else 0, binding.root.paddingRight, binding.root.paddingBottom)
    }
}
