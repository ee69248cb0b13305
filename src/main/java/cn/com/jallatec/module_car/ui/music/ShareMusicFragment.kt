/*
 * Shows the user's shared songs as a paged, pull-to-refresh list backed by an activity-scoped
 * MusicViewModel. A refresh loads page 1 and replaces the list, while load-more asks for
 * currentPage + 1 and appends; currentPage only moves once a page comes back non-null. A LiveData
 * share count toggles the toolbar and fills a label with the number highlighted. A delete event or
 * a hidden-state change starts another refresh. Tapping a row routes to that song's detail, and
 * the share button asks the host activity to show its delete UI.
 */
package cn.com.jallatec.module_car.ui.music

import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.CollectionMusicFragmentBinding
import cn.com.jallatec.module_base.databinding.MusicShareItemBinding
import cn.com.jallatec.module_base.entity.SongEntity
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_car.viewmodel.MusicViewModel

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xiaojinzi.component.impl.Router

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ShareMusicFragment : BaseVMFragment<CollectionMusicFragmentBinding>() {
    /**
     * Scoped to the activity, so this fragment shares one instance, and its share count and delete
     * events, with the host and any sibling fragments.
     */
    val viewModel: MusicViewModel by activityViewModels { MyViewModelFactory(MusicViewModel::class.java, null) }
    /**
     * Last page loaded successfully; a refresh puts it back to 1.
     */
    private var currentPage = 1
    /**
     * Kept in a field so onDestroy can remove this exact observer instance.
     */
    private val numberObserver = Observer { totalNum: Int ->
        changeNumberText(totalNum)
    }
    val adapter = object : BaseBindingAdapter<SongEntity, MusicShareItemBinding>() {
        override fun createBinding(
            parent: ViewGroup,
            viewType: Int
        ): MusicShareItemBinding {
            return MusicShareItemBinding.inflate(LayoutInflater.from(context), parent, false)
        }

        override fun convert(
            bd: MusicShareItemBinding,
            holder: BaseViewHolder,
            item: SongEntity
        ) {
            bd.tvTitle.text=item.name
            bd.tvSinger.text=item.songListOwnerName
        }

        override fun convertPayloads(
            bd: MusicShareItemBinding,
            item: SongEntity,
            payloads: Bundle
        ) {

        }

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.actionShare.setBackgroundResource(R.mipmap.history_search_clean)
        binding.rvContent.adapter = adapter
        // Bound to the fragment's lifecycle rather than the view's, so it stays attached until
        // onDestroy removes it.
        viewModel.shareNumberData.observe(this, numberObserver)
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed.
        viewModel.deleteMusicEvent.onEach {
            binding.refresh.autoRefresh()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        binding.rvContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every item gets the same top gap, the first one included.
                outRect.top = (resources.getDimensionPixelSize(R.dimen.pt20))
            }
        })
        adapter.setOnItemClickListener { _, _, i ->
            Router.withApi(RouterService::class.java)
                .toMusicDetail(requireContext(), adapter.data[i])
        }
        // The host activity is cast to MyMusicActivity, so this fragment must live in that
        // activity.
        binding.actionShare.setOnClickListener {
            (requireActivity() as MyMusicActivity).showDelete()
        }
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                data(1)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                data(currentPage + 1)
            }
        })
        binding.refresh.autoRefresh()
    }

    /**
     * The empty view is inflated only once; later calls return early.
     */
    private fun setEmptyView() {
        if (adapter.hasEmptyView()) {
            return
        }
        val empty = LayoutInflater.from(requireContext())
            .inflate(cn.com.jallatec.lib_ui.R.layout.default_empty_view, binding.rvContent, false)
        empty.findViewById<View>(R.id.view).setBackgroundResource(R.mipmap.folder_empty)
        empty.findViewById<TextView>(R.id.text)
            .text = getString(R.string.songs_shared_empty)
        adapter.setEmptyView(
            empty
        )
    }

    private fun data(page: Int) {
        // Both indicators are stopped in the success path and in the second lambda, so the spinner
        // ends either way.
        launch({
            // also runs before the null check, so the indicators stop even on a null result. A
            // null result leaves currentPage alone: at page 2, a failed load-more of page 3 means
            // the next load-more asks for 3 again.
            viewModel.playlist(page, "1").also {
                binding.refresh.finishRefresh()
                binding.refresh.finishLoadMore()
            }?.let { result ->
                currentPage = page
                if (page == 1) {
                    adapter.setList(result)
                } else {
                    adapter.addData(result)
                }
            }
        }, {
            binding.refresh.finishRefresh()
            binding.refresh.finishLoadMore()
            false
        }).invokeOnCompletion {
            try {
                setEmptyView()
            } catch (e: Exception) {
            }

        }


    }

    private fun changeNumberText(totalNum: Int) {
        if (totalNum > 0) {
            binding.toolBar.visibility = View.VISIBLE
        } else {
            binding.toolBar.visibility = View.GONE
        }
        binding.tvMusicNumber.text = SpannedString(
            SpannableStringBuilder().apply {
                val content = String.format(
                    resources.getString(R.string.total_songs),
                    totalNum.toString()
                )
                append(content)
                // The colour span covers the first place the number appears in the formatted text.
                // For example, with 12 and a result of "Total 12 songs", indexOf gives 6 and the
                // span is 6 to 8.
                setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.base_green)),
                    content.indexOf(totalNum.toString()),
                    content.indexOf(totalNum.toString()) + totalNum.toString().length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        )
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CollectionMusicFragmentBinding {
        // Inflated with the fragment's own layoutInflater and no parent container.
        return CollectionMusicFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Any change in hidden state, hiding or showing, starts a refresh.
     */
    override fun onHidden(isHidden: Boolean) {
        super.onHidden(isHidden)
        binding.refresh.autoRefresh()
    }

    override fun onDestroy() {
        viewModel.shareNumberData.removeObserver(numberObserver)
        super.onDestroy()
    }

}
