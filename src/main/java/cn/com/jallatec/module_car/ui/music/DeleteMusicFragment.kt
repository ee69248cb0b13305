/*
 * Lists the shared playlist's songs with checkboxes so the user can pick some or all of them and
 * delete them. `data()` loads the songs into `adapter`. Each tap flips the song's `isSelected`
 * flag and also adds or removes its position in `selectedList`. An observer on `selectedList`
 * updates the count label and the select-all box. Delete sends the IDs of the flagged songs to
 * `viewModel.delete` and then leaves the screen through the cancel button's handler. Leaving also
 * emits `deleteMusicEvent` from `backBlock`.
 */
package cn.com.jallatec.module_car.ui.music

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.DeleteMusicFragmentBindingBinding
import cn.com.jallatec.module_base.databinding.MusicSelectItemBinding
import cn.com.jallatec.module_base.entity.SongEntity
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_car.viewmodel.MusicViewModel

class DeleteMusicFragment : BaseVMFragment<DeleteMusicFragmentBindingBinding>() {

    /**
     * Scoped to the activity, so fragments in the same activity share this `MusicViewModel` and
     * can collect its `deleteMusicEvent`.
     */
    internal val viewModel by activityViewModels<MusicViewModel> {
        MyViewModelFactory(MusicViewModel::class.java, null)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.rvContent.adapter = adapter
        binding.rvContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every row gets a pt20 gap above it, including the first.
                outRect.top = resources.getDimensionPixelSize(R.dimen.pt20)
            }
        })
        binding.actionSelectAll.setOnClickListener {
            binding.actionSelectAll.isSelected = !binding.actionSelectAll.isSelected
            if (binding.actionSelectAll.isSelected) {
                binding.actionSelectAll.setBackgroundResource(R.mipmap.checkbox_checked)
                selectedList.value?.clear()
                // The selection becomes every position, e.g. three songs give [0, 1, 2].
                selectedList.value?.addAll(adapter.data.mapIndexed { index, songEntity -> index })
            } else {
                binding.actionSelectAll.setBackgroundResource(R.mipmap.checkbox_unchecked)
                selectedList.value?.clear()
            }
            selectAll(binding.actionSelectAll.isSelected)
            // Changing the list's contents does not notify observers, so the same list is assigned
            // again to refresh the count and the checkbox.
            selectedList.value = selectedList.value
        }
        // Keeps the entity flag and `selectedList` in step: a checked row's position is added and
        // an unchecked one's is removed by value.
        adapter.setOnItemClickListener { adapter, _, position ->
            this@DeleteMusicFragment.adapter.data[position].isSelected =
                !this@DeleteMusicFragment.adapter.data[position].isSelected
            adapter.notifyItemChanged(position)
            val selectedList = this@DeleteMusicFragment.selectedList.value
            if (this@DeleteMusicFragment.adapter.data[position].isSelected) {
                selectedList?.add(position)
            } else {
                selectedList?.remove(position)
            }
            this@DeleteMusicFragment.selectedList.value = this@DeleteMusicFragment.selectedList.value
        }
        binding.actionCancel.setOnClickListener {
            requireBaseActivity()?.onBackPressed()
        }
        binding.actionDelete.setOnClickListener {
            // IDs come from the entities' `isSelected` flags, not from `selectedList`.
            val fileID = adapter.data.filter { it.isSelected }.map { it.songListId }.toTypedArray()
            val sb = StringBuffer()
            // Joins the IDs with commas and no trailing comma, e.g. IDs 5 and 8 give "5,8".
            for ((index, value) in fileID.withIndex()) {
                if (index == fileID.size - 1) {
                    sb.append(value)
                } else {
                    sb.append(value + ",")
                }
            }
            launch {
                // The delete runs only when there is a current user with a `userId`; otherwise
                // nothing happens and the screen stays open.
                currentUser()?.userId?.let {
                    launch {
                        viewModel.delete(it, sb.toString(), "1")
                        // Reuses the cancel handler to go back once the delete call returns.
                        binding.actionCancel.performClick()
                    }
                }
            }
        }
        selectedList.observe(this, Observer { selectedList ->
            binding.tvNumber.text = "(${selectedList.size})"
            // Skipped on an empty list, because 0 >= 0 would otherwise mark select-all as checked
            // with no songs.
            if (adapter.data.isNotEmpty()) {
                binding.actionSelectAll.isSelected = selectedList.size >= adapter.data.size
                if (binding.actionSelectAll.isSelected) {
                    binding.actionSelectAll.setBackgroundResource(R.mipmap.checkbox_checked)
                } else {
                    binding.actionSelectAll.setBackgroundResource(R.mipmap.checkbox_unchecked)
                }

            }
        })
        data()
    }

    /**
     * When going back, emits `deleteMusicEvent` in the activity's scope so collectors can react,
     * then returns false.
     */
    override val backBlock: () -> Boolean = {
        requireBaseActivity()?.launch {
            viewModel.deleteMusicEvent.emit(Object())
        }
        false
    }

    override fun onHidden(isHidden: Boolean) {
        super.onHidden(isHidden)
    }

    /**
     * Each row shows the song name and a checkbox image chosen from `isSelected`; payload updates
     * are ignored, so `notifyItemChanged` redraws the row through `convert`.
     */
    val adapter =
        object : BaseBindingAdapter<SongEntity, MusicSelectItemBinding>() {

            override fun createBinding(
                parent: ViewGroup,
                viewType: Int
            ): MusicSelectItemBinding {
                return MusicSelectItemBinding.inflate(LayoutInflater.from(context), parent, false)
            }

            override fun convert(
                bd: MusicSelectItemBinding,
                holder: BaseViewHolder,
                item: SongEntity
            ) {
                bd.tvTitle.text = item.name
                if (item.isSelected) {
                    bd.stateSelect.setBackgroundResource(R.mipmap.checkbox_checked)
                } else {
                    bd.stateSelect.setBackgroundResource(R.mipmap.checkbox_unchecked)
                }
            }

            override fun convertPayloads(
                bd: MusicSelectItemBinding,
                item: SongEntity,
                payloads: Bundle
            ) {

            }
        }

    /**
     * Sets every song's flag to the same value and redraws the whole list.
     */
    private fun selectAll(selectAll: Boolean) {
        adapter.data.forEach {
            it.isSelected = selectAll
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Requests the playlist with "1"; a null result leaves the adapter unchanged.
     */
    private fun data() {
        launch({
            val parsedList = viewModel.playlistAll("1")
            parsedList?.let {
                adapter.setList(it)
            }
        }, {
            false
        }).invokeOnCompletion {
            // Runs when loading finishes, whether it succeeded or failed; any exception from
            // building the empty view is ignored.
            try {
                setEmptyView()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 设置空布局
     */
    private fun setEmptyView() {
        // Ensures the empty view is added only once, however many times loading finishes.
        if (adapter.hasEmptyView()) {
            return
        }
        val view = LayoutInflater.from(requireContext())
            .inflate(cn.com.jallatec.lib_ui.R.layout.default_empty_view, binding.rvContent, false)
        view.findViewById<View>(R.id.view).setBackgroundResource(R.mipmap.folder_empty)
        view.findViewById<TextView>(R.id.text).text = getString(R.string.songs_shared_empty)
        adapter.setEmptyView(view)
    }

    /**
     * Positions of the checked rows, kept alongside the entity flags; its size drives the count
     * label.
     */
    private val selectedList: MutableLiveData<MutableList<Int>> =
        MutableLiveData(mutableListOf())

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DeleteMusicFragmentBindingBinding {
        return DeleteMusicFragmentBindingBinding.inflate(layoutInflater)
    }

}
