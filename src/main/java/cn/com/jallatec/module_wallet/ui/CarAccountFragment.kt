/*
 * Shows a list of vehicle supplement records from a view model shared with the host activity, and
 * opens a detail screen for the tapped record. Pull to refresh calls querySupplementList, but the
 * rows arrive separately through the supplementList flow, which replaces the adapter's whole list
 * on each emission. initView starts collecting before it wires the adapter, and firstLoad then
 * starts a refresh. A tapped record is stored in the shared view model before navigation, so the
 * next screen can read it there.
 */
package cn.com.jallatec.module_wallet.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.core.entity.SupplementModel
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.CarAccountListItemBinding
import cn.com.jallatec.module_base.databinding.WalletCarAccountBinding
import cn.com.jallatec.module_base.fragment.BaseBindingFragment
import cn.com.jallatec.module_wallet.viewmodel.SubWalletViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CarAccountFragment : BaseBindingFragment<WalletCarAccountBinding>() {
    /**
     * Scoped to the activity, so the destination reached by navigation gets this same instance and
     * the currentSupplement set here.
     */
    private val viewModel: SubWalletViewModel by activityViewModels {
        MyViewModelFactory(SubWalletViewModel::class.java, null)
    }

    private val mAdapter by lazy {
        object : BaseBindingAdapter<SupplementModel, CarAccountListItemBinding>() {
            override fun createBinding(
                parent: ViewGroup,
                viewType: Int
            ): CarAccountListItemBinding {
                return CarAccountListItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            }

            override fun convert(
                bd: CarAccountListItemBinding,
                holder: BaseViewHolder,
                item: SupplementModel
            ) {
                bd.tvNumber.text = item.plateNo
                bd.tvModel.text = item.modelName
                bd.tvVin.text = item.vin
                bd.ivCar.load(lifecycle, item.pictureUrl)
            }

            override fun convertPayloads(
                bd: CarAccountListItemBinding,
                item: SupplementModel,
                payloads: Bundle
            ) {
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initObserver()
        initListAdapter()
    }

    override fun firstLoad() {
        binding.refresh.autoRefresh()
    }

    private fun initListAdapter() {
        binding.rv.adapter = mAdapter
        // The clicked item must be stored before navigate runs, or the next screen would read a
        // stale or null selection.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            viewModel.currentSupplement = adapter.getItem(i) as SupplementModel
            findNavController().navigate(R.id.sub_wallet_info)
        }

        binding.refresh.setOnRefreshListener {
            // invokeOnCompletion fires on success, failure or cancellation, so the refresh
            // indicator stops in every case.
            viewModel.querySupplementList().invokeOnCompletion {
                binding.refresh.finishRefresh()
            }
        }
    }

    /**
     * The collection is tied to the view lifecycle, so it stops when the view is destroyed and
     * never touches a dead binding.
     */
    private fun initObserver() {
        viewModel
            .supplementList
            .onEach {
                mAdapter.setList(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
