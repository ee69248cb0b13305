/*
 * Shows a multi-select list of saved map locations and lets the user delete the chosen ones
 * through a confirmation dialog. Row taps and the select-all box flip each item's isSelected flag
 * and update selectedList. An observer on selectedList redraws the title count and enables or
 * disables the delete button. Confirming calls deleteCollect on the activity-scoped MapViewModel.
 * Its state stream drives a progress dialog and closes the screen on success.
 */
package cn.com.jallatec.module_car.ui.map

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.kunminx.architecture.ui.callback.observeInFragment
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.CollectionDeleteItemBinding
import cn.com.jallatec.module_base.databinding.MapCollectionEditFragmentBinding
import cn.com.jallatec.module_base.entity.CollectionItem
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_car.viewmodel.MapViewModel

class MapCollectionEditFragment : BaseVMFragment<MapCollectionEditFragmentBinding>() {

    // Shared with the hosting activity
    val viewModel: MapViewModel by lazy {
        createViewModelLazy(
            MapViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            { MyViewModelFactory(MapViewModel::class.java, null) }
        ).value
    }

    // Adapter positions of the checked items
    private val selectedList: MutableLiveData<MutableList<Int>> = MutableLiveData(arrayListOf())
    val adapter: BaseBindingAdapter<CollectionItem, CollectionDeleteItemBinding> =
        object : BaseBindingAdapter<CollectionItem, CollectionDeleteItemBinding>() {
        override fun createBinding(parent: ViewGroup, viewType: Int): CollectionDeleteItemBinding {
            return CollectionDeleteItemBinding.inflate(LayoutInflater.from(context), parent, false)
        }

        override fun convert(bd: CollectionDeleteItemBinding, holder: BaseViewHolder, item: CollectionItem) {

            // The checkbox is driven through its selected state, not a checked state, so the
            // layout's selector decides how it looks.
            bd.collectionCheckbox.isSelected = item.isSelected
            bd.collectionName.text = item.name
            bd.collectionAddress.text = item.address

            if (item.isSelected) {
            }
        }

        override fun convertPayloads(bd: CollectionDeleteItemBinding, item: CollectionItem, payloads: Bundle) {
        }
    }

    override fun bindingView(
        inflater: LayoutInflater, container: ViewGroup?
    ): MapCollectionEditFragmentBinding {
        return MapCollectionEditFragmentBinding.inflate(layoutInflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {


        val mAdapter = adapter
        binding.collectionList.adapter = mAdapter
        // The view model's list is read once here, so later changes to it are not shown on this
        // screen.
        mAdapter.setList(viewModel.collectionList.value)
        adapter.setOnItemClickListener { adapter1, view1, i ->
            val isSelected = adapter.data[i].isSelected
            adapter.data[i].isSelected = !isSelected

            // Rebinds only this row, so convert redraws its checkbox from the flipped flag.
            adapter1.notifyItemChanged(i)
            if (adapter.data[i].isSelected) {
                selectedList.value?.add(i)
            } else {
                selectedList.value?.remove(i)
            }
            // The list was changed in place, which does not notify observers; setting the same
            // list again makes the title and delete button update.
            selectedList.value = selectedList.value

            // all returns true for an empty list, so with no rows the select-all box shows as
            // selected.
            binding.collectionCheckboxAll.isSelected = adapter.data.all {
                it.isSelected
            }
        }

        binding.collectionCheckboxAll.setOnClickListener {

            binding.collectionCheckboxAll.isSelected = !binding.collectionCheckboxAll.isSelected

            if (binding.collectionCheckboxAll.isSelected) {
                selectedList.value?.clear()
                // mapIndexed gives every position: three rows give [0, 1, 2], so the count matches
                // the row count.
                selectedList.value?.addAll(adapter.data.mapIndexed { index, collectionItem ->
                    index
                })
            } else {
                selectedList.value?.clear()
            }
            selectedList.value = selectedList.value
            // The items' flags are set to match the select-all box so that rows and selectedList
            // agree.
            adapter.data.forEach { it.isSelected = binding.collectionCheckboxAll.isSelected }
            // Every row's flag may have changed, so all rows are rebound.
            adapter.notifyDataSetChanged()
        }

        binding.collectionCancel.setOnClickListener {
            findNavController().popBackStack()
        }


        selectedList.observe(this) { list ->

            val selected = resources.getString(R.string.selected)

            // The count is put into the resource template; with three items selected the size
            // fills in as "3".
            val title = String.format(selected, list.size.toString())


            if (list.isEmpty()) {
                binding.collectionTitle.text = title
                binding.collectionDelete.isEnabled = false
            } else {
                // The colour span runs from the first "(" to the end of the title, so only the
                // bracketed part is tinted.
                val index = title.indexOf("(")
                val spannableString = SpannableString(title)
                val colorSpan = ForegroundColorSpan(resources.getColor(R.color.base_green))
                spannableString.setSpan(
                    colorSpan, index, title.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                binding.collectionTitle.text = spannableString
                binding.collectionDelete.isEnabled = true
            }


        }

        binding.collectionDelete.setOnClickListener {

            val get = selectedList.value
            // A null or empty selection shows a toast instead of the dialog.
            if (get?.isEmpty() == false) {
                val confirmDialog = DefaultConfirmDialog(this)
                confirmDialog.setTitle(resources.getString(R.string.delete_selected_address))
                confirmDialog.setLeftText(resources.getString(R.string.cancel))
                confirmDialog.setRightText(resources.getString(R.string.ok))
                confirmDialog.setLeftClick {
                    confirmDialog.dismiss()
                }
                confirmDialog.setRightClick {
                    confirmDialog.dismiss()
                    // The delete is started only when a current user with a userId exists;
                    // otherwise the dialog just closes.
                    currentUser()?.userId?.let {
                        viewModel.deleteCollect(it)
                    }
                }
                confirmDialog.show(parentFragmentManager)
            } else {
                showToast("please select location")
            }

        }

        // LOADDING shows the progress dialog. SUCCESS hides it and leaves the screen. ERROR only
        // hides it, which keeps the selection so the user can try again.
        viewModel.state.observeInFragment(this, Observer {
            when (it) {
                MapViewModel.LOADDING -> {
                    showDialog(true)
                }

                MapViewModel.SUCCESS -> {
                    showDialog(false)
                    findNavController().popBackStack()
                }

                MapViewModel.ERROR -> {
                    showDialog(false)
                }

                else -> {}
            }

        })

    }

}
