/*
 * Shows a pull-to-refresh list of manual entries and opens a type-selection screen for the tapped
 * entry. The entries come from the CarViewModel held in the activity's ViewModelStore. initView
 * attaches the adapter and sets the refresh listener, which calls getManual and fills the adapter.
 * It then sets the click handler and calls autoRefresh, so the first load also runs through that
 * listener.
 */
package cn.com.jallatec.module_car.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController

import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.UserMaualVehicleListItemBinding
import cn.com.jallatec.module_base.databinding.UsermanualSelectCarFragmentBinding
import cn.com.jallatec.module_base.entity.ManualEntity
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_car.viewmodel.CarViewModel

class UserManualSelectCarFragment :
    BaseVMFragment<UsermanualSelectCarFragmentBinding>() {
    // Shared with the host activity and built by MyViewModelFactory
    private val viewModel: CarViewModel by lazy {
        val activity = requireActivity()
        // The inner lazy's value is read at once, so the model is built on the first access to
        // viewModel; requireActivity means that access must happen while the fragment is attached.
        createViewModelLazy(
            CarViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            {
                activity.viewModelStore
                MyViewModelFactory(CarViewModel::class.java, null)
            }
        ).value
    }
    private val mAdapter =
        object : BaseBindingAdapter<ManualEntity, UserMaualVehicleListItemBinding>() {
            override fun createBinding(
                parent: ViewGroup,
                viewType: Int
            ): UserMaualVehicleListItemBinding {
                return UserMaualVehicleListItemBinding.inflate(
                    layoutInflater
                )
            }

            override fun convert(
                bd: UserMaualVehicleListItemBinding,
                holder: BaseViewHolder,
                item: ManualEntity
            ) {
                // The row title is matName with " >" appended, so "X5" is shown as "X5 >".
                bd.vehicleType.text = item.matName.plus(" >")
                bd.time.text = item.name
                bd.vehiclePicture.load(lifecycle, item.imageUrl);
            }

            // Payload-based partial updates are ignored, so a change notified with a Bundle leaves
            // the row as it was.
            override fun convertPayloads(
                bd: UserMaualVehicleListItemBinding,
                item: ManualEntity,
                payloads: Bundle
            ) {
            }
        }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): UsermanualSelectCarFragmentBinding {
        return UsermanualSelectCarFragmentBinding.inflate(layoutInflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        setTitle(resources.getString(R.string.user_manual))
        binding.rvContent.adapter = mAdapter
        binding.refresh.setOnRefreshListener {
            launch({
                // The list is updated only when getManual returns a non-null list; the refresh
                // indicator stops either way, and when the request fails.
                viewModel.getManual()?.run {
                    mAdapter.setList(this)
                }
                binding.refresh.finishRefresh()
            }, {
                binding.refresh.finishRefresh()
                false
            })
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data[position]?.run {
                UserManualSelectTypeFragment.starter(findNavController(), this)
            }
        }
        // This triggers the refresh listener set above, so it must come after setOnRefreshListener
        // for the initial load to run.
        binding.refresh.autoRefresh()
    }

}
