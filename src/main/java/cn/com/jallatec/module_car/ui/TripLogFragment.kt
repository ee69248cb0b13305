/*
 * Shows the current vehicle's odometer reading in a tile and opens the trip record screen when the
 * tile is tapped. The reading comes from the dashBoardInfo stream of a CarViewModel shared with
 * the hosting activity. It is collected only while the view is started.
 */
package cn.com.jallatec.module_car.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.databinding.TripLogFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_car.viewmodel.CarViewModel

import com.xiaojinzi.component.impl.Router

import kotlinx.coroutines.launch

class TripLogFragment : BaseVMFragment<TripLogFragmentBinding>() {
    /**
     * Scoped to the hosting activity, so this fragment shares one CarViewModel instance with that
     * activity and its other fragments.
     */
    private val carViewModel: CarViewModel by activityViewModels {
        MyViewModelFactory(CarViewModel::class.java, null)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and restarts when it returns, so
            // no update is written to a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                carViewModel.dashBoardInfo.collect {
                    // Updates are skipped while no default vehicle is set, and the label then
                    // keeps its last text. Examples: odometer "1234.56" shows "1234.6 km", "0"
                    // shows "0 km", and null or "abc" shows "-- km".
                    carViewModel.defaultVehicle.value?.let { _ ->
                        binding.distance.text = it.odometer?.toFloatOrNull()?.let { p ->
                            if(p.toFloat() == 0f) "0 km" else String.format("%.1f", p) + " km"
                        } ?: "-- km"
                    }
                }
            }
        }

        // Tapping anywhere on the root layout opens the trip record screen through the router.
        binding.rootLayout.setOnClickListener {
            Router.withApi(RouterService::class.java).toTripRecord(requireContext())
        }
    }


    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TripLogFragmentBinding {
        return TripLogFragmentBinding.inflate(inflater, container, false)
    }
}
