/*
 * Shows a user's album as a paged list in which entries with the same formatted time are merged
 * into one row, and each row holds a grid of image URLs. Refresh and load-more events from the
 * refresh layout call loadData. loadData fetches a page from the activity-scoped view model,
 * merges it into the rows already shown through groupData, and decides whether another page may be
 * loaded. Tapping an image fetches that moment's detail and routes to the album detail screen.
 * Creating the fragment through newInstance supplies the user id that every request needs.
 */
package cn.com.jallatec.module_info.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.createViewModelLazy

import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.GridSpaceItemDecoration
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.lib_util.ext.LifecycleUtils
import cn.com.jallatec.module_base.GridImageAdapter
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.databinding.AlbumFragmentBinding
import cn.com.jallatec.module_base.databinding.AlbumItemBinding
import cn.com.jallatec.module_base.databinding.PicItemBinding
import cn.com.jallatec.module_base.entity.AlbumDetailEntity
import cn.com.jallatec.module_base.entity.AlbumEntity
import cn.com.jallatec.module_base.entity.Media
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_info.viewmodel.UserSpaceViewModel

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xiaojinzi.component.impl.Router

class AlbumFragment : BaseVMFragment<AlbumFragmentBinding>() {
    /**
     * Read from the arguments set by newInstance; while it is null, loadData issues no request.
     */
    private val userId by lazy { arguments?.getString("USER_ID") }
    /**
     * Advances only when a full page of at least 10 items arrives, so it stays at the last full
     * page.
     */
    private var currentPage = 1

    // View model scoped to the hosting activity
    private val viewModel: UserSpaceViewModel by lazy {
        val activity = requireActivity()
        // The owner producer is the activity, so fragments in the same activity share one
        // instance; value resolves it at once inside the outer lazy.
        createViewModelLazy(
            UserSpaceViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            {
                activity.viewModelStore
                MyViewModelFactory(UserSpaceViewModel::class.java, null)
            }
        ).value
    }
    private val adapter = object : BaseBindingAdapter<AlbumEntity, AlbumItemBinding>() {
        override fun createBinding(parent: ViewGroup, viewType: Int): AlbumItemBinding {
            return AlbumItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        }

        override fun convert(bd: AlbumItemBinding, holder: BaseViewHolder, item: AlbumEntity) {
            bd.time.text = item.formatTime()
            // Item views are recycled, so the grid adapter is created only once per view. Each
            // bind replaces its list and click listener.
            if (bd.gridRv.adapter == null) {
                bd.gridRv.adapter = GridAdapter()
            }
            (bd.gridRv.adapter as GridAdapter).apply {
                // The position indexes media filtered to non-null URLs, matching the URL list
                // passed to setList. With media [a, no-url, c] the grid shows [a, c], and tapping
                // position 1 opens c. mediaId here was set to the parent's dynamicId by groupData.
                setOnItemClickListener { _, _, position ->
                    item.mediaList?.filter { it.mediaUrl != null }?.get(position)?.let {
                        toAlbumDetail(it, it.mediaId, it.type)
                    }
                }
            }
            // Recycled views keep their decorations, so this check stops spacing from stacking on
            // every bind.
            if (bd.gridRv.itemDecorationCount < 1) {
                bd.gridRv.addItemDecoration(GridSpaceItemDecoration(20, 1))
            }
            (bd.gridRv.adapter as GridAdapter).setList(item.mediaList?.mapNotNull { it.mediaUrl }?.toList() ?: emptyList())
        }

        override fun convertPayloads(bd: AlbumItemBinding, item: AlbumEntity, payloads: Bundle) {

        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.rv.adapter = adapter
        adapter.setEmptyView(LayoutInflater.from(requireContext()).inflate(cn.com.jallatec.lib_ui.R.layout.default_empty_view, binding.rv, false).apply {
            this.findViewById<View>(cn.com.jallatec.module_base.R.id.view).setBackgroundResource(cn.com.jallatec.module_base.R.mipmap.folder_empty)
            this.findViewById<TextView>(cn.com.jallatec.module_base.R.id.text).text = getString(cn.com.jallatec.module_base.R.string.posts_empty)
        })
        binding.refresh.setOnRefreshLoadMoreListener(
            object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    refreshData()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    nextData()
                }
            }
        )
        // Fires onRefresh, so the first page loads as soon as the view is set up.
        binding.refresh.autoRefresh()
    }  

    fun refreshData() {
        loadData(1)
    } 

    fun nextData() {
        loadData(currentPage + 1)
    }

    private fun loadData(page :Int){
        userId?.let {
            launch {
                viewModel.album(it, page)?.let {

                    // Page 1 replaces the list. Later pages merge into adapter.data, so a row
                    // whose time matches one already shown grows instead of repeating.
                    if (page==1){
                        adapter.setList(groupData(it, emptyList()))
                    }else{
                        adapter.setList(groupData(it, adapter.data))
                    }
                    // The raw page size is checked before grouping. If page 3 returns 4 items,
                    // load-more is disabled and currentPage stays 2.
                    if (it.size < 10) {
                        binding.refresh.setEnableLoadMore(false)
                    } else {
                        binding.refresh.setEnableLoadMore(true)
                        currentPage = page
                    }
                }
            }.invokeOnCompletion {
                // The completion handler runs on success, on a null result or on failure, so both
                // loading indicators always stop.
                binding.refresh.finishRefresh()
                binding.refresh.finishLoadMore()
            }
        }
    }

    // Merges entries sharing the same formatted time into one album entry
    private fun groupData(data: List<AlbumEntity>,sourceData: List<AlbumEntity>):Collection<AlbumEntity>{
        // Insertion order keeps existing rows first and appends new times in arrival order. A
        // later source entry with the same time overwrites an earlier one.
        val map = LinkedHashMap<String, AlbumEntity>()
        sourceData.forEach {
            map[it.formatTime()] = it
        }
        data.forEach {
            it.mediaList?.forEach { media ->
                media.mediaId = it.dynamicId
                media.dynamicType = it.type
            }
            if (map.containsKey(it.formatTime())){
                map[it.formatTime()]?.let {
                entity ->
                    entity.mediaList = buildList<Media> {
                        addAll(entity.mediaList?: emptyList())
                        addAll(it.mediaList?: emptyList())
                    }
                }
            }else{
                map[it.formatTime()] = it
            }
        }
        return map.values.toList()
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): AlbumFragmentBinding {
        // Inflates with the fragment's own inflater without attaching to the container.
        return AlbumFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Navigation happens only when a detail is returned. A null mediaUrl becomes an empty string.
     */
    private fun toAlbumDetail(media: Media, dynamicId: String?, type: String?) {
        launch {
            viewModel.getMomentDetail(userId, dynamicId, "0", type)?.let { moment ->
                val data =
                    AlbumDetailEntity(media.mediaUrl ?: "", moment.content, moment.dynamicId)
                Router.withApi(RouterService::class.java).toAlbumDetail(requireContext(), data)
            }
        }
    }

    /**
     * Binds plain URL strings, loading each with a pt16 corner radius and tied to the context's
     * lifecycle.
     */
    class GridAdapter : GridImageAdapter<PicItemBinding, String>() {

        override fun createBinding(parent: ViewGroup, viewType: Int): PicItemBinding {
            return PicItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        }

        override fun convert(bd: PicItemBinding, holder: BaseViewHolder, item: String) {
            super.convert(bd, holder, item)
            bd.pic.load(
                LifecycleUtils.lifecycle(context),
                item,
                cornerRadius = context.resources.getDimension(cn.com.jallatec.module_base.R.dimen.pt16)
            )
        }

    }

    companion object {
        /**
         * Stores the id under the USER_ID key that the userId property reads.
         */
        fun newInstance(userId: String): AlbumFragment {
            val args = Bundle()
            args.putString("USER_ID", userId)
            val fragment = AlbumFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
