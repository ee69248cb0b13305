/*
 * Shows a car home screen with the default vehicle's image and plate, a pull-to-refresh and a grid
 * of capability menu entries that route to other screens. The fragment shares CarViewModel with
 * its host activity, reads the current default vehicle once in initView and then keeps the image
 * and the menu list in step by collecting the view model's flows while the view is started. A
 * refresh reloads the vehicle list and then the capabilities, and the menu click handler maps each
 * CapabilityEnum to a Router call, logging most clicks as an analytics event first.
 */
package cn.com.jallatec.module_car.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.lib_util.ext.clickWithTrigger
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.databinding.EmptyControlFragmentBinding
import cn.com.jallatec.module_base.entity.CapabilityEnum
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.http.WebPage
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_car.adapter.MenuCapabilityAdapter
import cn.com.jallatec.module_car.viewmodel.CarViewModel
import com.blankj.utilcode.util.BarUtils
import com.xiaojinzi.component.impl.Callback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.RouterResult
import kotlinx.coroutines.launch
import util.justStart

class EmptyControlMainFragment : BaseVMFragment<EmptyControlFragmentBinding>() {
    companion object {
        /**
         * Returns a new instance whose arguments are an empty Bundle.
         */
        fun newInstance(): EmptyControlMainFragment {
            val bundle = Bundle()
            val fragment = EmptyControlMainFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scoped to the activity, so this fragment sees the same CarViewModel instance as other
     * fragments of the same activity; the factory gets the class and null.
     */
    val carViewModel: CarViewModel by activityViewModels {
        MyViewModelFactory(
            CarViewModel::class.java,
            null
        )
    }

    /**
     * On show the status bar is made transparent again, while the plate label is rewritten on both
     * hide and show, e.g. "AB123 >" for a plate or "-- >" when showPlateNumber is null.
     */
    override fun onHidden(isHidden: Boolean) {
        super.onHidden(isHidden)
        if (!isHidden) {
            BarUtils.transparentStatusBar(requireActivity())
        }
        binding.tvPlate.text = carViewModel.showPlateNumber?.let { "$it >" } ?: "-- >"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Uses the value held now so the car image appears at once; when no default vehicle is set
        // yet nothing is loaded here and the collector in observeState fills it in later.
        carViewModel.defaultVehicle.value?.let {
            binding.iconCar.load(
                lifecycle = this@EmptyControlMainFragment.lifecycle,
                uri = it.vehicleModelUrl,
                error = cn.com.jallatec.module_base.R.mipmap.icon_default_car,
                placeholder = cn.com.jallatec.module_base.R.mipmap.icon_default_car
            )
        }

        binding.tvPlate.setOnClickListener {
            Router.withApi(RouterService::class.java).toVehicleList(requireContext())
        }

        // clickWithTrigger is used here instead of a plain listener, and the routing runs in a
        // coroutine because justStart is called on the route.
        binding.buy.clickWithTrigger {
            launch {
                Router.withApi(RouterService::class.java)
                    .toHome(requireContext(), cn.com.jallatec.module_base.R.id.navigation_mall)
                    .justStart()
            }
        }

        binding.refresh.setOnRefreshListener {
            // The two fetches run one after the other in the same coroutine, so capabilities are
            // requested only after the vehicle list call returns.
            launch {
                carViewModel.fetchVehicleList()
                carViewModel.appCapability()
            }.invokeOnCompletion {
                binding.refresh.finishRefresh()
            }
        }

        binding.menuRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Items past the first four get top spacing
                if (parent.getChildLayoutPosition(view) > 3) {
                    // For example position 3 keeps a top offset of zero while position 4 gets the
                    // pt55 dimension; the value is read from resources on every call.
                    outRect.top = resources.getDimensionPixelOffset(cn.com.jallatec.module_base.R.dimen.pt55)
                }
            }
        })
        binding.menuRv.adapter = MenuCapabilityAdapter().apply {
            setOnItemClickListener { _, _, position ->
                when (data[position] as CapabilityEnum) {
                    CapabilityEnum.MAP -> {
                        insertMenuEvent(2)
                        Router.withApi(RouterService::class.java).toMap(requireContext())
                    }

                    CapabilityEnum.MUSIC -> {
                        insertMenuEvent(6)
                        // A dialog is shown while the music route is forwarded; success and error
                        // both close it, and an error is also reported through showOperationState
                        // with -1 and the error message, or empty text when that message is null.
                        showDialog(true)
                        Router.withApi(RouterService::class.java)
                            .toMusic(requireContext())
                            .forward(object : Callback {
                                override fun onSuccess(result: RouterResult) {
                                    showDialog(false)
                                }

                                override fun onError(errorResult: RouterErrorResult) {
                                    showDialog(false)
                                    showOperationState(-1, errorResult.error.message ?: "")
                                }

                                override fun onCancel(originalRequest: RouterRequest?) {
                                }

                                override fun onEvent(
                                    successResult: RouterResult?,
                                    errorResult: RouterErrorResult?
                                ) {
                                }

                            })
                    }

                    CapabilityEnum.MAINTENANCE_SERVICE -> {
                        insertMenuEvent(3)
                        // The web page routes are started in coroutines; this one passes needLogin
                        // as false, unlike the booking, test drive, loan, ProCare and insurance
                        // pages below, which pass true.
                        launch {
                            Router.withApi(RouterService::class.java)
                                .toWebPage(
                                    requireContext(),
                                    page = WebPage.maintenance,
                                    needLogin = false
                                )
                        }
                    }

                    CapabilityEnum.MYDEALER -> {
                        insertMenuEvent(4)
                        Router.withApi(RouterService::class.java)
                            .toOneClickRescue(requireContext())
                    }

                    CapabilityEnum.USEDCAR -> {
                        insertMenuEvent(8)
                        // Opens a fixed web address with null and false as the last two arguments.
                        Router.withApi(RouterService::class.java)
                            .toWeb(requireContext(), "https://used-cars.example/index", null, false)
                    }

                    CapabilityEnum.Dealer -> {
                        insertMenuEvent(5)
                        Router.withApi(RouterService::class.java)
                            .toDistributor(requireContext())
                    }

                    CapabilityEnum.DATA_MALL -> {
                        insertMenuEvent(1)
                        Router.withApi(RouterService::class.java)
                            .toCondition(requireContext())

                    }

                    CapabilityEnum.USER_MANUAL -> {
                        insertMenuEvent(7)
                        Router.withApi(RouterService::class.java)
                            .toUserManual(requireContext())
                    }

                    CapabilityEnum.ONLINE_BOOKING -> {
                        launch {
                            Router.withApi(RouterService::class.java)
                                .toWebPage(
                                    requireContext(),
                                    page = WebPage.onlineBooking,
                                    needLogin = true,
                                )
                        }
                    }

                    CapabilityEnum.TEST_DRIVE -> {
                        launch {
                            Router.withApi(RouterService::class.java)
                                .toWebPage(
                                    requireContext(),
                                    page = WebPage.testDrive,
                                    needLogin = true,
                                )
                        }
                    }

                    CapabilityEnum.LOAN_CALCULATOR -> {
                        launch {
                            Router.withApi(RouterService::class.java)
                                .toWebPage(
                                    requireContext(),
                                    page = WebPage.loan,
                                    needLogin = true,
                                )
                        }
                    }

                    CapabilityEnum.ProCare -> {
                        launch {
                            Router.withApi(RouterService::class.java)
                                .toWebPage(
                                    requireContext(),
                                    page = WebPage.procare,
                                    needLogin = true,
                                )
                        }
                    }

                    CapabilityEnum.Insurance -> {
                        launch {
                            Router.withApi(RouterService::class.java)
                                .toWebPage(
                                    requireContext(),
                                    page = WebPage.insurance,
                                    needLogin = true,
                                )
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Sends a "Master_Click_Menu" event whose "menuValue" is the number as a string, e.g.
     * insertMenuEvent(2) gives "2".
     */
    private fun insertMenuEvent(menuValue: Int) {
        insertEvent(buildEvent("Master_Click_Menu", mutableMapOf("menuValue" to menuValue.toString())))
    }


    private fun observeState() {
        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and starts
        // them again on each return, so each restart collects the flows anew.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine because a collect that does not finish
                // would keep the next one from starting.
                launch {
                    carViewModel.defaultVehicle.collect {
                        // Every emitted vehicle, null included, is passed on to setDefaultCar
                        // before the image is reloaded, and a null vehicle loads with an empty
                        // uri.
                        carViewModel.setDefaultCar(it)
                        binding.iconCar.load(
                            lifecycle = this@EmptyControlMainFragment.lifecycle,
                            uri = it?.vehicleModelUrl ?: "",
                            error = cn.com.jallatec.module_base.R.mipmap.icon_default_car,
                            placeholder = cn.com.jallatec.module_base.R.mipmap.icon_default_car
                        )
                    }
                }

                launch {
                    carViewModel.menuCapability.collect {
                        try {
                            if (it != null) {
                                (binding.menuRv.adapter as MenuCapabilityAdapter).setList(it)
                            }
                        } catch (e: Exception) {
                        }
                    }
                }

            }
        }
    }

    /**
     * Inflates with the fragment's own layoutInflater and no container, so the view is not
     * attached to a parent here.
     */
    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): EmptyControlFragmentBinding =
        EmptyControlFragmentBinding.inflate(layoutInflater)

}
