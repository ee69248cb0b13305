/*
 * Hosts the schedule screens inside a navigation host. A destination listener keeps the custom
 * bar's visibility and title in step with the current destination, and back presses go to the
 * navigation stack first.
 */
package cn.com.jallatec.module_info.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.findNavController
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.MyScheduleActivityBinding
import cn.com.jallatec.module_info.viewmodel.MyScheduleViewModel

class MyScheduleActivity : BaseVMActivity<MyScheduleViewModel,MyScheduleActivityBinding>()
{
    override fun bindViewModel(): Class<MyScheduleViewModel> {
       return MyScheduleViewModel::class.java
    }

    override fun inflateBinding(): MyScheduleActivityBinding {
        return MyScheduleActivityBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        customBar?.setMainTitle(R.string.my_schedule)
        val navController = binding.navHostFragment
        // mListener is a property set up at construction, so it already exists here even though it
        // is declared further down.
        navController.findNavController().addOnDestinationChangedListener(mListener)
    }
    /**
     * Returns false when the navigation back stack has nothing left to pop.
     */
    override fun onBack(): Boolean {
        return binding.navHostFragment.findNavController().popBackStack()
    }

    val mListener =
        NavController.OnDestinationChangedListener { controller, destination, arguments ->
            if (destination.id == R.id.schedule_location_search) {
                customBar?.visibility = View.GONE
            } else {
                customBar?.visibility = View.VISIBLE
            }
            // Destinations not listed here keep the title set before them, while search and
            // holiday clear it.
            when (destination.id) {
                R.id.schedule_edit -> {
                    setMainTitle(R.string.my_schedule)
                }
                R.id.schedule_calendar -> {
                    setMainTitle(R.string.calendar)
                }
                R.id.schedule_location_search -> {
                    setMainTitle("")
                }
                R.id.schedule_holiday -> {
                    setMainTitle("")
                }
            }
        }
}
