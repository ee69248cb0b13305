/*
 * Hosts the POI selection flow. It reads a POI item and an optional radius from the launching
 * intent, inflates the navigation graph with its home screen as the start destination, and passes
 * both values to that screen as arguments. A private helper checks fine-location permission. If
 * the permission is already granted, it registers the activity with LocationHandler.observer.
 * Otherwise it requests the permission, records a permission event, and offers a settings shortcut
 * after a permanent denial.
 */
package cn.com.jallatec.module_car.ui.map

import android.os.Bundle
import androidx.navigation.findNavController

import cn.com.jallatec.lib_util.ext.LocationHandler
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.buriedpoint.buildPermissionEvent
import cn.com.jallatec.module_base.databinding.PoiSelectActivityBinding
import cn.com.jallatec.module_base.entity.PoiItem
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_car.viewmodel.PoiSelectViewModel

import com.blankj.utilcode.util.PermissionUtils

class PoiSelectActivity : BaseVMActivity<PoiSelectViewModel, PoiSelectActivityBinding>() {
    override fun bindViewModel(): Class<PoiSelectViewModel> {
        return PoiSelectViewModel::class.java
    }

    override fun inflateBinding(): PoiSelectActivityBinding {
        return PoiSelectActivityBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The cast is non-nullable, so a missing extra or one of another type throws here instead
        // of passing null on.
        val poiItem = intent?.extras?.get("poiItem") as PoiItem
        // getInt returns 0 when the key is absent, so radius is null only when the intent has no
        // extras at all.
        val radius = intent?.extras?.getInt("radius")
        val navController =
            binding.navHostFragment.findNavController()
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.navigation_poi_selelct)
        // The start destination is set before the graph is attached, so the bundle below becomes
        // that destination's arguments.
        graph.setStartDestination(R.id.nav_poi_select_home)
        val bundle = Bundle()
        bundle.putParcelable("poiItem", poiItem)
        // A radius of 0, whether passed or defaulted, is left out, so the start screen sees no
        // radius key. For example, 500 is forwarded but 0 is not.
        if (radius != null && radius != 0) bundle.putInt("radius", radius)
        binding.navHostFragment.findNavController()
            .setGraph(graph, bundle)
    }


    override fun edgeToTop(): Boolean {
        return true
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 获取安卓权限
     */
    private fun requestLocationPermissions() {
        // When the permission is already granted, the activity registers with LocationHandler and
        // skips both the request and the dialog.
        if (PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION")) {
            LocationHandler.observer(this)
            return
        }

        // The callback records the permission event on every result, granted or not. A grant here
        // does not register LocationHandler.
        PermissionUtils.permission("android.permission.ACCESS_FINE_LOCATION")
            .callback { isAllGranted, granted, deniedForever, denied ->
                insertEvent(buildPermissionEvent(listOf(1)))
                // The dialog appears only when a permission was denied forever, because the system
                // prompt can no longer be shown. A plain denial leads to nothing further.
                if (!isAllGranted && deniedForever.isNotEmpty()) {
                    DefaultConfirmDialog(this).apply {
                        setTitle(this@PoiSelectActivity.resources.getString(R.string.permission_denied_forever_tip))
                        setLeftText(this@PoiSelectActivity.resources.getString(R.string.cancel))
                        setRightText(this@PoiSelectActivity.resources.getString(R.string.to_setting))
                        setLeftClick {
                            dismiss()
                        }

                        setRightClick {
                            dismiss()
                            // The dialog is dismissed first, then the app's system details page
                            // opens so the user can grant the permission there.
                            PermissionUtils.launchAppDetailsSettings()
                        }
                        show(supportFragmentManager)
                    }
                }
            }.request()
    }
}
