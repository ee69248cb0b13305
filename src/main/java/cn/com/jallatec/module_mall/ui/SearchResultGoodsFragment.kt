/*
 * Shows goods search results in a pull-to-refresh list. Each keyword published by the parent
 * fragment's SearchViewModel starts an automatic refresh. That refresh asks this fragment's
 * HomeViewModel for goods matching the current keyword, and load-more asks it for the next page.
 * HomeViewModel's goodsItemData then replaces the adapter's list. Each GoodsItem is bound to a
 * card showing image, stock status, brand, first-specification price and a free-shipping label,
 * and tapping a card opens product detail by goodsId.
 */
package cn.com.jallatec.module_mall.ui

import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.ext.gone
import cn.com.jallatec.lib_ui.wiget.getPriceUnit
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.ItemGoodsBinding
import cn.com.jallatec.module_base.databinding.MallGoodsListFragmentBinding
import cn.com.jallatec.module_base.entity.GoodsItem
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_mall.viewmodel.HomeViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xiaojinzi.component.impl.Router
import java.math.BigDecimal
import util.justStart

class SearchResultGoodsFragment:BaseVMFragment<MallGoodsListFragmentBinding>() {
    /**
     * Scoped to this fragment's own ViewModelStore, so the loaded goods list belongs to this
     * fragment alone.
     */
    private val homeViewModel by lazy {
        ViewModelProvider(
                viewModelStore,
                MyViewModelFactory(HomeViewModel::class.java, null)
        ).get(HomeViewModel::class.java)
    }
    /**
     * Resolved from the parent fragment's store so a keyword set elsewhere in the parent is seen
     * here; requireParentFragment throws if this fragment has no parent fragment.
     */
    private val searchViewModel by lazy {
        ViewModelProvider(
                requireParentFragment().viewModelStore,
                MyViewModelFactory(SearchViewModel::class.java, null)
        ).get(SearchViewModel::class.java)
    }


    private val adapter by lazy {
        object : BaseBindingAdapter<GoodsItem, ItemGoodsBinding>() {

            override fun createBinding(parent: ViewGroup, viewType: Int): ItemGoodsBinding {
                return ItemGoodsBinding.inflate(layoutInflater, parent, false)
            }

            /**
             * Holders are recycled, so every view touched here is set on both branches (image,
             * visibility) to avoid showing a previous item's state.
             */
            override fun convert(bd: ItemGoodsBinding, holder: BaseViewHolder, item: GoodsItem) {
                bd.ivPic.load(lifecycle,item.icon,placeholder = R.mipmap.icon_goods_place, cornerRadius = resources.getDimension(R.dimen.pt4))
                bd.tvGoodsLabel1.text=" "
                // Stock of zero or below shows the sold-out overlay; resource 0 clears it again
                // for in-stock items.
                if (item.totalStock<=0){
                    bd.itemStatusBg.setImageResource(R.mipmap.icon_sold_out)
                }else{
                    bd.itemStatusBg.setImageResource(0)
                }
                bd.tvGoodsName.text = item.goodsName
                bd.tvGoodsBrand.text = item.brand
                bd.tvGoodsBrand.gone(item.brand.isEmpty())
                // Price views are filled when at least one specification exists, hidden otherwise.
                if (item.specificationsList.isNotEmpty()) {
                    bd.tvGoodsNamePrice.visibility = View.VISIBLE
                    // Only the first specification drives the price. With hasCost, discountPrice
                    // is shown as the price and salePrice is struck through beside it, with a
                    // label such as "/20% off" when getRate returns 20; without it, salePrice is
                    // shown and both extras are hidden.
                    val price = if(item.specificationsList[0].hasCost){
                        bd.tvGoodsLabel1.visibility = View.VISIBLE
                        bd.tvGoodsLabel1.text = "/${item.specificationsList[0].getRate()}% off"
                        bd.tvGoodsDiscountPrice.visibility = View.VISIBLE
                        bd.tvGoodsDiscountPrice.text = "RM" + item.specificationsList[0].salePrice
                        bd.tvGoodsDiscountPrice.paint.flags = bd.tvGoodsDiscountPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                        item.specificationsList[0].discountPrice
                    }else{
                        bd.tvGoodsDiscountPrice.visibility = View.GONE
                        bd.tvGoodsLabel1.visibility = View.GONE
                        item.specificationsList[0].salePrice
                    }
                    val priceUnit = item.currencyUnit.getPriceUnit()
                    bd.tvGoodsNamePrice.setPrice(priceUnit,price, context.resources.getDimensionPixelSize(R.dimen.pt20),context.resources.getDimensionPixelSize(R.dimen.pt20),context.resources.getDimensionPixelSize(R.dimen.pt36))
                } else {
                    bd.tvGoodsNamePrice.visibility = View.GONE
                    bd.tvGoodsDiscountPrice.visibility = View.GONE
                    bd.tvGoodsLabel1.visibility = View.GONE
                }
                // Free shipping needs postage at or below zero and isVirtualGoods not equal to
                // "1"; for example postage "0" on a physical item shows the label. If building the
                // BigDecimal from postage throws, the label is hidden instead.
                try {
                    //免运费
                    if (BigDecimal(item.postage).compareTo(BigDecimal.ZERO) <= 0 && item.isVirtualGoods != "1") {
                        bd.tvGoodsLabel2.visibility = View.VISIBLE
                        bd.tvGoodsLabel2.text = getString(cn.com.jallatec.module_mall.R.string.free_shpping)
                    } else {
                        bd.tvGoodsLabel2.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    bd.tvGoodsLabel2.visibility = View.GONE
                }
            }

            /**
             * Partial payload updates change nothing; only full binds in convert update a card.
             */
            override fun convertPayloads(bd: ItemGoodsBinding, item: GoodsItem, payloads: Bundle) {
            }

        }
    }

    companion object{
        fun newInstance():SearchResultGoodsFragment{
            val bundleRecei= Bundle()
            // The fragment is created with an empty arguments Bundle.
            return SearchResultGoodsFragment().apply {

                arguments=bundleRecei
            }
        }
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            rv.adapter = adapter
            rv.addItemDecoration(object :RecyclerView.ItemDecoration(){
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Every item, the first included, gets a top gap of pt10.
                    outRect.top = resources.getDimensionPixelOffset(R.dimen.pt10)
                }
            })
            searchViewModel.searchKeyWord.observe(this@SearchResultGoodsFragment){
                // autoRefresh fires onRefresh below, so each new keyword reloads the first page.
                binding.refresh.autoRefresh()
            }


            homeViewModel.goodsItemData.observe(this@SearchResultGoodsFragment){
                // setList replaces the whole adapter list with whatever the LiveData holds.
                adapter.setList(it)

            }
            adapter.setOnItemClickListener { _, view, position ->
                launch {
                    // The tapped row's goodsId is read from adapter.data at the clicked position
                    // and passed to the detail route inside a coroutine.
                    Router.withApi(RouterService::class.java).toProductDetail2(requireContext(), adapter.data[position].goodsId).justStart()
                }
            }

            refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Ends the refresh animation after 1000 ms regardless of when the request
                    // finishes.
                    binding.refresh.finishRefresh(1000)
                    // A null keyword is sent as an empty string. The empty view is attached only
                    // after the first request's job completes, so the placeholder does not show
                    // before any search has run.
                    homeViewModel.refreshGoods("",false,false, searchViewModel.searchKeyWord.value?:"").invokeOnCompletion {
                        if (!adapter.hasEmptyView()){
                            adapter.setEmptyView(R.layout.rv_empty_search)
                        }
                    }

                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Same fixed 1000 ms finish and the same arguments as refresh, but requesting
                    // the following page.
                    binding.refresh.finishLoadMore(1000)
                    homeViewModel.nextGoods("",false,false, searchViewModel.searchKeyWord.value?:"")
                }

            })
        }

    }



    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MallGoodsListFragmentBinding = MallGoodsListFragmentBinding.inflate(inflater,container,false)
}
