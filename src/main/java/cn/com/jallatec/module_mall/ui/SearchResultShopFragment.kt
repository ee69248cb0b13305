/*
 * Shows the shop results of a search, taking the keyword and the result list from a
 * SearchViewModel shared through the parent fragment's ViewModelStore. A keyword change loads page
 * 1 directly, and a non-empty keyword also starts the refresh layout, whose listener loads page 1
 * again. Results from searchResult replace the adapter's list. When a search job finishes, the
 * empty view is installed and the refresh and load-more indicators stop. Each row shows a shop's
 * name, icon, join date and up to three goods tiles; taps open the shop home or the product
 * detail.
 */
package cn.com.jallatec.module_mall.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.get
import androidx.lifecycle.ViewModelProvider
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.wiget.PriceTextView
import cn.com.jallatec.lib_ui.wiget.getPriceUnit
import cn.com.jallatec.lib_util.ext.LifecycleUtils
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.MallSearchShopFragmentBinding
import cn.com.jallatec.module_base.databinding.MallSearchShopItemBinding
import cn.com.jallatec.module_base.entity.SearchShopEntity
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.route.RouterService
import com.xiaojinzi.component.impl.Router
import java.util.Calendar
import java.util.Date

class SearchResultShopFragment :
    BaseVMFragment<MallSearchShopFragmentBinding>() {

    /**
     * Because it is scoped to requireParentFragment's store, the ViewModel is shared with the
     * parent; reading it while not hosted in a parent fragment throws.
     */
    private val viewModel: SearchViewModel by lazy {
        val provider = ViewModelProvider(
            requireParentFragment().viewModelStore,
            MyViewModelFactory(
                SearchViewModel::class.java, null
            )
        )
        provider[SearchViewModel::class.java]
    }

    /**
     * Records the page most recently passed to loadShops, set right after the search call is
     * issued.
     */
    private var page = 1

    private val adapter = object : BaseBindingAdapter<SearchShopEntity, MallSearchShopItemBinding>() {

        override fun convert(
            bd: MallSearchShopItemBinding,
            holder: BaseViewHolder,
            item: SearchShopEntity
        ) {
            // Forwards the click with the holder's current absolute position, which the listener
            // in initView resolves to a shop.
            bd.actionEnter.setOnClickListener { setOnItemChildClick(it, holder.absoluteAdapterPosition) }
            bd.shopName.text = item.shopName
            bd.shopIcon.load(
                LifecycleUtils.lifecycle(context),
                item.shopIconUrl,
                R.mipmap.default_avatar
            )
            // joinInTime is read as epoch milliseconds and shown as day of month, the month text
            // from TimeUtils and the year, joined by hyphens.
            bd.shopTime.text = Calendar.getInstance().let { calendar ->
                calendar.time = Date(item.joinInTime)
                "${calendar.get(Calendar.DAY_OF_MONTH)}-${TimeUtils.getDateMonthForEn(calendar.timeInMillis)}-${calendar.get(Calendar.YEAR)}"
            }
            bd.picContent.run {
                // picContent must hold at least three ViewGroup slots, and slot i shows
                // goodsList[i]. A null goodsList yields null through ?. and clears the slot. A
                // one-item list fills slot 0, and slots 1 and 2 are cleared in the
                // IndexOutOfBoundsException branch.
                for (i in 0 until 3) {
                    try {
                        val child = getChildAt(i) as ViewGroup
                        setGoodsView(child, item.goodsList?.get(i))
                    } catch (e: IndexOutOfBoundsException) {
                        // fewer goods than slots: clear the remaining slot
                        setGoodsView(getChildAt(i) as ViewGroup, null)
                    }
                }
            }
        }

        // Child 0 must be an ImageView and child 1 a PriceTextView. A null good blanks the slot
        // and hides the price as INVISIBLE, so it keeps its space. The click becomes a no-op, so a
        // recycled slot stops opening its previous product.
        fun setGoodsView(view: ViewGroup, good: SearchShopEntity.Goods? = null) {
            if (good == null) {
                (view[0] as ImageView).setImageDrawable(null)
                (view[1] as PriceTextView).run {
                    text = ""
                    visibility = View.INVISIBLE
                }
                (view[0] as ImageView).setOnClickListener { }
                return
            }
            (view[0] as ImageView).setOnClickListener {
                // A missing goodsId is passed as an empty string.
                Router.withApi(RouterService::class.java).toProductDetail2(
                    context, good.goodsId ?: ""
                ).forward()
            }
            (view[0] as ImageView).load(
                LifecycleUtils.lifecycle(context),
                good.icon,
                cornerRadius = resources.getDimension(R.dimen.pt8),
                placeholder = R.mipmap.icon_goods_place,
            )
            (view[1] as PriceTextView).run {
                // Made visible again because a recycled holder may have hidden it for an empty
                // slot.
                visibility = View.VISIBLE
                // The currency prefix falls back to empty when currencyUnit or its mapping is
                // null.
                setPrice(
                    good.currencyUnit?.getPriceUnit()?.toString() ?: "",
                    good.price.toString(),
                    resources.getDimensionPixelSize(R.dimen.pt20),
                    resources.getDimensionPixelSize(R.dimen.pt20),
                    resources.getDimensionPixelSize(R.dimen.pt36)
                )
            }
        }

        override fun createBinding(parent: ViewGroup, viewType: Int): MallSearchShopItemBinding {
            return MallSearchShopItemBinding.inflate(layoutInflater)
        }

        override fun convertPayloads(
            bd: MallSearchShopItemBinding,
            item: SearchShopEntity,
            payloads: Bundle
        ) {
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // A refresh always restarts at page 1 with the current keyword, or with an empty one if
        // unset.
        binding.refresh.setOnRefreshListener {
            loadShops(
                viewModel.searchKeyWord.value ?: "",
                1
            )
        }

        binding.rvContent.adapter = adapter

        // There are two observers on the same keyword. This one loads page 1 at once, and the next
        // only starts autoRefresh on the refresh layout.
        viewModel.searchKeyWord.observe(this) {
            updateResult(it)
        }
        viewModel.searchKeyWord.observe(this) {
            if (!TextUtils.isEmpty(it)) {
                binding.refresh.autoRefresh()
            }
        }

        viewModel.searchResult.observe(this) {
            // Replaces the whole list; no page appending happens here.
            adapter.setList(it)
        }

        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.action_enter -> Router.withApi(RouterService::class.java).run {
                    toShopHome(
                        requireContext(), adapter.data[position].shopId ?: ""
                    ).forward()
                }
            }
        }

    }

    private fun updateResult(keyWord: String) {
        // An empty keyword leaves the previous results untouched.
        if (TextUtils.isEmpty(keyWord)) return
        loadShops(keyWord, 1)
    }

    private fun loadShops(keyword: String, page: Int) {
        // The callback runs once the returned job completes. When searchShop returns null, no
        // callback is attached.
        viewModel.searchShop(keyword, page)?.invokeOnCompletion {
            setEmptyView()
            binding.refresh.finishRefresh()
            binding.refresh.finishLoadMore()
        }
        this.page = page
    }

    private fun setEmptyView() {
        // Installs the empty layout only once, on the first completed search.
        if (!adapter.hasEmptyView()) {
            adapter.setEmptyView(R.layout.rv_empty_search)
        }
    }

    companion object {
        fun newInstance(): SearchResultShopFragment {
            val args = Bundle()
            val fragment = SearchResultShopFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MallSearchShopFragmentBinding {
        return MallSearchShopFragmentBinding.inflate(layoutInflater)
    }
}
