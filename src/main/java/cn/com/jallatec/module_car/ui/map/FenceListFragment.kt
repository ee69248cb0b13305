package cn.com.jallatec.module_car.ui.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.fromTspLocation
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.databinding.FenceListFragmentBinding
import cn.com.jallatec.module_base.databinding.FenceListItemBinding
import cn.com.jallatec.module_base.entity.FenceInfo
import cn.com.jallatec.module_base.entity.PoiInfo
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_car.viewmodel.MapViewModel
import com.xiaojinzi.component.impl.Router

/**
 * The default vehicle's geo fences (nav_fence_list, the map's fence button): a row's switch turns
 * its fence on or off, a tap opens the fence in the editor, the bar's "Add" opens the editor on a
 * new fence. The list loads each time it shows, so it holds what the editor saved.
 */
class FenceListFragment : BaseVMFragment<FenceListFragmentBinding>() {
    val viewModel: MapViewModel by activityViewModels { MyViewModelFactory(MapViewModel::class.java, null) }

    val adapter = object : BaseBindingAdapter<FenceInfo, FenceListItemBinding>() {
        override fun createBinding(parent: ViewGroup, viewType: Int): FenceListItemBinding {
            return FenceListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        }

        override fun convert(bd: FenceListItemBinding, holder: BaseViewHolder, item: FenceInfo) {
            bd.fenceName.text = item.name
            bd.fenceSwitch.isChecked = item.status == true
            bd.fenceSwitch.setOnClickListener { setOnItemChildClick(it, holder.layoutPosition) }
        }

        override fun convertPayloads(bd: FenceListItemBinding, item: FenceInfo, payloads: Bundle) {}
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        activityBar()?.setMainTitle("Electronic fence")
        activityBar()?.setRightTitle("Add")?.setOnClickListener {
            viewModel.createFenInfo()
            Router.withApi(RouterService::class.java).toFenceEdit(requireContext(), fenceInfo = viewModel.fenceInfo.value!!)
        }
        val vin = AppViewStore.instance.currentVin ?: return
        binding.fenceList.adapter = adapter
        val emptyView = layoutInflater.inflate(cn.com.jallatec.lib_ui.R.layout.default_empty_view, binding.fenceList, false)
        emptyView.findViewById<TextView>(R.id.text).setText(R.string.no_fence)
        adapter.setEmptyView(emptyView)
        viewModel.fenceList.observe(viewLifecycleOwner) {
            adapter.setList(it)
            binding.refresh.finishRefresh()
        }
        binding.refresh.setOnRefreshListener { viewModel.getFenceList(vin) }
        // The switch already shows its new state; the fence takes it once the server agrees.
        adapter.setOnItemChildClickListener { _, switch, position ->
            viewModel.fenceInfo.value = adapter.data[position]
            viewModel.updateFenceStatus(vin, (switch as android.widget.CompoundButton).isChecked)
        }
        adapter.setOnItemClickListener { _, _, position ->
            val fence = adapter.data[position]
            Router.withApi(RouterService::class.java).toFenceEdit(
                requireContext(),
                // The server keeps the centre as the editor sends it (toTspLocation).
                PoiInfo(fence.centerName ?: "", fence.latitude?.ifEmpty { null }?.fromTspLocation()?.toDouble(),
                    fence.longitude?.ifEmpty { null }?.fromTspLocation()?.toDouble(), false),
                fence
            )
        }
    }

    override fun onResume() {
        super.onResume()
        AppViewStore.instance.currentVin?.let { viewModel.getFenceList(it) }
    }

    /** The bar is the map activity's: its other pages have no "Add". */
    override fun onDestroyView() {
        activityBar()?.setRightVisibility(false)
        super.onDestroyView()
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): FenceListFragmentBinding {
        return FenceListFragmentBinding.inflate(layoutInflater)
    }
}
