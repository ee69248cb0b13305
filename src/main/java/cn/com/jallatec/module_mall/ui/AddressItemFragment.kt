/*
 * Shows the shipping address held in the CashierViewModel that this fragment shares with its
 * activity. Each onResume asks the view model to load the default address, and the observer on
 * viewModel.address then redraws the card. A null address clears the text and asks the user in a
 * confirm dialog to set one, opening the address-edit web page or finishing the activity. A
 * non-null address first removes any fragment tagged "Confirm" from the parent fragment manager,
 * then fills in the name and address and makes the card open the receiving-address page.
 */
package cn.com.jallatec.module_mall.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.databinding.AddressItemFragmentBinding
import cn.com.jallatec.module_base.entity.ShippingAddress
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.http.WebPage
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_mall.R
import cn.com.jallatec.module_mall.viewmodel.CashierViewModel
import com.blankj.utilcode.util.LogUtils
import com.xiaojinzi.component.impl.Router

class AddressItemFragment : BaseVMFragment<AddressItemFragmentBinding>() {

    companion object {
        fun newInstance() =
            AddressItemFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }


    /**
     * Scoped to the hosting activity, so this fragment gets the same CashierViewModel instance as
     * the activity and its other fragments.
     */
    private val viewModel: CashierViewModel by activityViewModels {
        MyViewModelFactory(CashierViewModel::class.java, null)
    }

    override fun initView(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The fragment itself is the lifecycle owner, and the observer runs for every value
        // posted, null included.
        viewModel.address.observe(this) {
            LogUtils.i("收获地址更新")
            setView(it)
        }
    }


    private fun setView(address: ShippingAddress?) {
        if (address == null) {
            resetView()
            // The dialog suspends inside a coroutine. True means the settings button was chosen,
            // which opens the address editor with "isMall" set. Any other result finishes the
            // activity.
            launch {
                if (showConfirmDialog(
                        getString(R.string.no_default_address),
                        getString(cn.com.jallatec.module_base.R.string.cancel),
                        getString(cn.com.jallatec.module_base.R.string.settings)
                    )
                ) {
                    Router.withApi(RouterService::class.java)
                        .toWebPage(requireContext(), WebPage.ADDRESS_EDIT, null, true, Bundle().apply {
                            putBoolean("isMall", true)
                        })
                } else {
                    requireActivity().finish()
                }
            }
        }
        if (address != null) {
            // commitNow removes the fragment synchronously, so it is gone before the address
            // fields are drawn.
            val confirmCreateOrderFragment = parentFragmentManager.findFragmentByTag("Confirm")
            if (confirmCreateOrderFragment != null && confirmCreateOrderFragment.isAdded) {
                parentFragmentManager.beginTransaction().remove(confirmCreateOrderFragment)
                    .commitNow()
            }

            val confirmFailureFragment = parentFragmentManager.findFragmentByTag("Confirm")
            if (confirmFailureFragment != null && confirmFailureFragment.isAdded) {
                parentFragmentManager.beginTransaction().remove(confirmFailureFragment)
                    .commitNow()
            }

            binding.root.visibility = View.VISIBLE
            // For example, receiver "Li" with mobile "138" shows as "Li 138".
            binding.name.text = address.receiverName + " " + address.receiverMobile
            binding.address.text =
                address.provinceName + " " + address.cityName + " " + address.address

            // This listener is set again on every non-null update.
            binding.root.setOnClickListener {
                Router.withApi(RouterService::class.java).toWebPage(
                    requireContext(),
                    WebPage.RECEIVER_ADDRESS, "Receiving Address", true,
                    Bundle().apply { putBoolean("isMall", true) })
            }
        }
    }


    /**
     * Only the two text fields are cleared; the root's visibility is left as it was.
     */
    private fun resetView() {
        binding.name.text = ""
        binding.address.text = ""
    }


    override fun onResume() {
        super.onResume()
        // Running this in onResume means that returning from an address web page fetches the
        // default address again, which reaches setView through the observer.
        launch {
            viewModel.defaultAddress()
        }
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AddressItemFragmentBinding {
        return AddressItemFragmentBinding.inflate(inflater)
    }

}
