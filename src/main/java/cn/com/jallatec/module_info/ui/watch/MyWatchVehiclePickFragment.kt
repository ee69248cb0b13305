/*
 * Lets the user pick one of their vehicles and start binding a watch to it. Once the view exists,
 * the activity-scoped view model's vehicle list is collected into the adapter: the first entry is
 * pre-checked, and a footer "next" button is shown only while the list is non-empty.
 * Pull-to-refresh reloads the list for the current user. Tapping the footer opens the binding
 * dialog and starts activation, and from then on the view model's binding state either shows the
 * SIM-activation dialog or navigates to the completion screen with that state passed as "type".
 */
package cn.com.jallatec.module_info.ui.watch

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import cn.com.jallatec.lib_ui.ext.click
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.fragment.BaseBindingFragment
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_info.R
import cn.com.jallatec.module_info.adapter.BindableVehicleAdapter
import cn.com.jallatec.module_info.databinding.MyWatchVehiclePickFragmentBinding
import cn.com.jallatec.module_info.viewmodel.MyWatchViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MyWatchVehiclePickFragment : BaseBindingFragment<MyWatchVehiclePickFragmentBinding>() {
    /**
     * Holds the activation job started from the footer. The cancel check in the dialog's
     * initializer runs only once, when the dialog is first accessed, not each time it is shown.
     */
    private var activeJob: Job? = null
    private val viewModel by activityViewModels<MyWatchViewModel> {
        MyViewModelFactory(MyWatchViewModel::class.java, null)
    }

    private val watchBindingDialogFragment by lazy(LazyThreadSafetyMode.NONE) {
        WatchBindingDialogFragment(this).apply {
            if (activeJob?.isActive == true) {
                activeJob?.cancel()
            }
        }
    }

    private val mAdapter: BindableVehicleAdapter by lazy(LazyThreadSafetyMode.NONE) {
        BindableVehicleAdapter()
    }

    /**
     * The confirm action returns to the watch list using navOptions; navOptions is declared below
     * but is read only when the lambda runs. The lambda itself always returns true.
     */
    override val backBlock: () -> Boolean = {
        showDialog(true, launch({
            findNavController().navigate(R.id.myWatchListFragment, null, navOptions)
        }, { true }))
        true
    }

    /**
     * Pops back to the existing watch list entry and removes it before navigating, so only one
     * copy of the list stays on the back stack.
     */
    val navOptions: NavOptions = navOptions {
        popUpTo(R.id.myWatchListFragment) {
            inclusive = true
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        activityBar()?.mainTitle?.text = resources.getString(cn.com.jallatec.module_base.R.string.select_vehicle)
        initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.vehicleList.collect {
                        Log.d("AAA", "initObserver: $it")
                        // A null list leaves the footer as it is. A list of three vehicles gets
                        // item 0 checked and the footer added once. A later empty list removes
                        // that footer again.
                        if (it != null) {
                            if (it.isNotEmpty()) {
                                it[0].isCheck = true
                                if (!mAdapter.hasFooterLayout()) {
                                    mAdapter.addFooterView(footView)
                                }
                            } else {
                                if (mAdapter.hasFooterLayout()) mAdapter.removeFooterView(footView)
                            }
                        }
                        mAdapter.setList(it)
                    }
                }
            }
        }
        // This flow is collected in the view lifecycle scope without repeatOnLifecycle, so binding
        // states are handled even while the fragment is stopped.
        initObserver()
    }

    /**
     * Inflated once and reused, so removeFooterView always gets the same instance that
     * addFooterView added.
     */
    private val footView: View by lazy(LazyThreadSafetyMode.NONE) {
        val view =
            LayoutInflater.from(requireContext())
                .inflate(cn.com.jallatec.module_base.R.layout.vehicle_list_foot, binding.rvVehicle, false)
        view.findViewById<TextView>(cn.com.jallatec.module_base.R.id.action_next)
            .text = view.resources.getString(cn.com.jallatec.module_base.R.string.next)
        view.click {
            val vehicleInfo = mAdapter.data.find {
                it.isCheck
            }
            if (vehicleInfo != null) {
                // A vehicle without an msisdn is rejected before any dialog opens or activation
                // starts.
                if (vehicleInfo.msisdn.isEmpty()) {
                    showToast("Vehicle data is abnormal")
                    return@click
                }
                watchBindingDialogFragment.show(
                    childFragmentManager,
                    WatchBindingDialogFragment.BINDING_WATCH
                )
                // The dialog is shown before activation starts, so the states that follow can
                // dismiss it or switch it to SIM activation.
                activeJob = viewModel.activeWatch(vehicleInfo)
            }
        }
        view
    }


    private fun initData() {
        binding.refreshLayout.setOnRefreshListener {
            getVehicleList()
        }
        binding.refreshLayout.autoRefresh()
        binding.rvVehicle.adapter = mAdapter
        // Keeps a single selection by unchecking the previously checked item, checking the tapped
        // one and refreshing both rows. Tapping the already checked row unchecks and rechecks the
        // same item.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val vehicle = mAdapter.data.find {
                it.isCheck
            }
            val index: Int = mAdapter.getItemPosition(vehicle)
            if (vehicle != null) {
                vehicle.isCheck = false
            }
            val item = mAdapter.getItem(position)
            item.isCheck = true
            adapter.notifyItemChanged(index)
            adapter.notifyItemChanged(position)

        }
    }

    private fun initObserver() {
        viewModel.mBindingState.onEach {
            when (it) {
                // States 0, 3 and 7 close the dialog if it is showing and pass the state to the
                // completion screen. State 2 navigates there without dismissing the dialog. Any
                // other value is ignored.
                0, 3, 7 -> {
                    watchBindingDialogFragment.dialog?.apply {
                        if (isShowing) {
                            watchBindingDialogFragment.dismiss()
                        }
                    }
                    findNavController().navigate(
                        R.id.myWatchBindingCompleteFragment,
                        bundleOf("type" to it)
                    )
                }
                1 -> {
                    watchBindingDialogFragment.show(
                        childFragmentManager,
                        WatchBindingDialogFragment.ACTIVATING_SIM_CARD
                    )
                }
                2 -> findNavController().navigate(
                    R.id.myWatchBindingCompleteFragment,
                    bundleOf("type" to 2)
                )
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun getVehicleList() {
        // Runs only when a user is present. invokeOnCompletion stops the refresh indicator and
        // sets the empty view whether the load succeeds, fails or is cancelled.
        if (currentUser() != null) {
            viewModel.getVehicleList(currentUser()!!.userId).invokeOnCompletion {
                binding.refreshLayout.finishRefresh()
                setEmptyView()
            }
        }
    }

    /**
     * The empty view is set only once. Any exception, such as requireContext throwing after the
     * fragment is detached, is swallowed.
     */
    private fun setEmptyView() {
        try {
            if (!mAdapter.hasEmptyView()) {
                val emptyView = LayoutInflater.from(requireContext())
                    .inflate(cn.com.jallatec.lib_ui.R.layout.default_empty_view, binding.rvVehicle, false)
                emptyView.findViewById<TextView>(cn.com.jallatec.module_base.R.id.text)
                    .text = emptyView.resources.getString(cn.com.jallatec.module_base.R.string.no_vehicle)
                mAdapter.setEmptyView(emptyView)
            }
        } catch (e: Exception) {
        }
    }
}
