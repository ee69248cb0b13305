/*
 * Shows paged manual search results from the activity-scoped CarViewModel and highlights the query
 * in each chapter title. Each call to search starts a coroutine and tags it with a sequence
 * number. Only the newest response is applied: page 1 replaces the list and later pages are
 * appended. Pull-to-refresh and load-more call search again with the last applied key and id.
 * Tapping a result either opens a chapter screen or opens its content as a web page, depending on
 * the item's node type.
 */
package cn.com.jallatec.module_car.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController

import cn.com.jallatec.core.entity.SearchResultItem
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.ManualSearchResultBinding
import cn.com.jallatec.module_base.databinding.ManualSearchResultItemBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_car.viewmodel.CarViewModel

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xiaojinzi.component.impl.Router

import java.util.Locale

class ManualSearchResultFragment :
    BaseVMFragment<ManualSearchResultBinding>() {

    // Shared with the hosting activity's view model store
    val carViewModel: CarViewModel by lazy {
        val activity = requireActivity()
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
    /**
     * Key, manual id and page of the last applied result. These change only when a response is
     * accepted, and refresh and load-more reuse them.
     */
    var currentKey: String = ""
    var currentId: String = ""
    var page = 1
    /**
     * Incremented on every search call. A response is used only if no newer search has started
     * since.
     */
    private var searchSeq = 0
    val adapter: BaseBindingAdapter<SearchResultItem, ManualSearchResultItemBinding> =
        object : BaseBindingAdapter<SearchResultItem, ManualSearchResultItemBinding>() {
            override fun createBinding(
                parent: ViewGroup,
                viewType: Int
            ): ManualSearchResultItemBinding {
                return ManualSearchResultItemBinding.inflate(layoutInflater, parent, false)
            }

            override fun convert(
                bd: ManualSearchResultItemBinding,
                holder: BaseViewHolder,
                item: SearchResultItem
            ) {
                // For example, title "Engine Oil" with key "oil" gives indexes 7 to 10 and colors
                // "Oil". If the key is absent, indexOf returns -1, setSpan throws, and the title
                // is shown without a highlight.
                val builder = SpannableStringBuilder()
                builder.append(item.chapterName)
                try {
                    // Highlight the first case-insensitive match of the search key
                    builder.setSpan(
                        HighlightSpan(resources.getColor(R.color.base_green)),
                        item.chapterName.lowercase(Locale.ROOT)
                            .indexOf(currentKey.lowercase(Locale.ROOT)),
                        item.chapterName.lowercase(Locale.ROOT)
                            .indexOf(currentKey.lowercase(Locale.ROOT)) + currentKey.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (_: Exception) {

                }
                bd.title.text = builder
            }

            override fun convertPayloads(
                bd: ManualSearchResultItemBinding,
                item: SearchResultItem,
                payloads: Bundle
            ) {
            }
        }
    var itemClick: ((title: String, content: String) -> Unit)? = null


    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Load-more asks for the page after the last applied one, and refresh restarts at page 1.
        // Both use the last applied key and id.
        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                search(currentKey, currentId, page + 1)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                search(currentKey, currentId, 1)
            }
        })
        binding.rv.adapter = adapter
        adapter.setEmptyView(R.layout.rv_empty_search)
        // Items with nodeType 0 open a chapter screen through the parent fragment's NavController,
        // passing the manual id. Any other type opens the item's content and chapter name as a web
        // page through the router.
        adapter.setOnItemClickListener { _, view, position ->
            if ((adapter.data[position] as SearchResultItem).nodeType == 0) {
                UserManualChapterFragment.starter(
                    requireParentFragment().findNavController(),
                    currentId,
                    (adapter.data[position] as SearchResultItem).chapterId,
                    (adapter.data[position] as SearchResultItem).chapterName
                )
            } else {
                Router.withApi(RouterService::class.java)
                    .toWeb(
                        requireContext(),
                        (adapter.data[position] as SearchResultItem).content,
                        (adapter.data[position] as SearchResultItem).chapterName
                    )
            }
        }
    }

    /**
     * Runs after every search. Only when the adapter reports no empty view does it install the
     * default empty layout, followed by an inflated copy whose text is the no-result string.
     */
    private fun setEmptyView() {
        if (!adapter.hasEmptyView()) {
            adapter.setEmptyView(cn.com.jallatec.lib_ui.R.layout.default_empty_view)
            val view = LayoutInflater.from(requireContext())
                .inflate(cn.com.jallatec.lib_ui.R.layout.default_empty_view, binding.rv, false)
            view.findViewById<TextView>(R.id.text).text = getString(R.string.search_no_result)
            adapter.setEmptyView(view)
        }
    }

    fun search(key: String, id: String, page: Int) {
        val seq = ++searchSeq
        launch {
            // A null response, or one that arrives after a newer search began, gives null and
            // leaves the list and state unchanged. For example, if searches 1 and 2 overlap, a
            // late reply to 1 is dropped because seq 1 differs from searchSeq 2.
            val list = carViewModel.queryManual(id, key, page)?.takeIf { seq == searchSeq }
            list?.let {
                currentId = id
                currentKey = key
                this@ManualSearchResultFragment.page = page
                // Page 1 replaces the list; later pages append.
                if (page == 1) {
                    adapter.setList(list)
                } else {
                    adapter.addData(list)
                }
                // A page with fewer than 20 items disables load-more; for example, 15 results mean
                // no further page is requested.
                binding.smartRefresh.setEnableLoadMore(list.size >= 20)
            }
        }.invokeOnCompletion {
            try {
                binding.smartRefresh.finishLoadMore()
                binding.smartRefresh.finishRefresh()
                setEmptyView()
            } catch (e: Exception) {
            }
        }
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ManualSearchResultBinding {
        return ManualSearchResultBinding.inflate(layoutInflater)
    }
}
