/*
 * Hosts the trip record navigation graph and adjusts the chrome to whichever destination is
 * showing. The activity registers itself as a destination listener on the nav host's controller.
 * It then shows or hides the custom title bar and switches the status bar icon style.
 */
package cn.com.jallatec.module_car.ui

import android.os.Bundle
import android.view.View

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController

import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.TripRecordActivityBinding
import cn.com.jallatec.module_car.viewmodel.TripRecordViewModel

import com.blankj.utilcode.util.BarUtils

class TripRecordActivity :
    BaseVMActivity<TripRecordViewModel, TripRecordActivityBinding>(),
    NavController.OnDestinationChangedListener {

    override fun bindViewModel(): Class<TripRecordViewModel> =
        TripRecordViewModel::class.java

    override fun inflateBinding(): TripRecordActivityBinding =
        TripRecordActivityBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        // NavController calls a newly added listener at once if a destination is already current,
        // so the first screen is styled too.
        binding.navHost.findNavController()
            .addOnDestinationChangedListener(this)
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // On the list screen the bar is shown with the trip log title. On the map screen the bar
        // is hidden and the status bar switches to light mode. Any other destination leaves the
        // chrome unchanged.
        if (destination.id == R.id.nav_trip_record) {
            BarUtils.setStatusBarLightMode(this, false)
            customBar?.visibility = View.VISIBLE
            setMainTitle(R.string.trip_log)
        } else if (destination.id == R.id.nav_trip_record_map) {
            customBar?.visibility = View.GONE
            BarUtils.setStatusBarLightMode(this, true)
        }
    }
}
