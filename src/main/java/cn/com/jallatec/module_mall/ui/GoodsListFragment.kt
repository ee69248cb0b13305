/*
 * Shows a list of goods filtered by a type id, with an optional shop id and a recommended flag
 * read from the arguments that newInstance stores. The HomeViewModel kept in this fragment's own
 * store publishes goodsItemData. firstLoad observes that data, hands each emitted list to a
 * diff-based adapter and switches load-more on or off, then requests the first page. After that,
 * the refresh layout's listeners call refreshGoods or nextGoods. A repeat-click event shared
 * through the activity's MainViewModel scrolls the list back to the top.
 */
package cn.com.jallatec.module_mall.ui

import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.core.utils.CustomDiffCallback
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.ext.gone
import cn.com.jallatec.lib_ui.wiget.getPriceUnit
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.MainViewModel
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

open class GoodsListFragment :
    BaseVMFragment<MallGoodsListFragmentBinding>() {

    /**
     * Built on the fragment's own viewModelStore with the same factory and class as the provider
     * call in firstLoad, so both resolve to one HomeViewModel instance that is not shared with
     * other fragments.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            MyViewModelFactory(HomeViewModel::class.java, null)
        )[HomeViewModel::class.java]
    }

    companion object {
        /**
         * No SHOP_ID is stored here, so shopId later falls back to the empty default passed to
         * getString.
         */
        fun newInstance(typeId: String, recommended: Boolean = false): GoodsListFragment {
            val args = Bundle()
            args.putSerializable("TYPE_ID", typeId)
            args.putSerializable("RECOMMENDED", recommended)
            val fragment = GoodsListFragment()
            fragment.arguments = args
            return fragment
        }

        fun newInstance(
            shopId: String,
            typeId: String,
            recommended: Boolean = false
        ): GoodsListFragment {
            val args = Bundle()
            args.putSerializable("SHOP_ID", shopId)
            args.putSerializable("TYPE_ID", typeId)
            args.putSerializable("RECOMMENDED", recommended)
            val fragment = GoodsListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Passed to setEnableRefresh in firstLoad, so pull-to-refresh stays off unless a subclass
     * overrides this; load-more is controlled separately.
     */
    protected open val isCanRefresh: Boolean by lazy {
        false
    }

    /**
     * Read lazily, so arguments must be set before first use. A missing key gives "", but missing
     * arguments give null, which is passed to refreshGoods and nextGoods unchanged.
     */
    private val typeId by lazy {
        arguments?.getString("TYPE_ID", "")
    }

    private val shopId by lazy {
        arguments?.getString("SHOP_ID", "")
    }

    /**
     * Nullable: it is null when there are no arguments. onLoadMore turns null into false, while
     * firstLoad and onRefresh pass it as is.
     */
    private val recommended by lazy {
        arguments?.getBoolean("RECOMMENDED", false)
    }

    /**
     * Read again at every refresh and load-more call, so a subclass that changes it before the
     * next request changes the query.
     */
    open var keyWord = ""

    /**
     * 使用Binding的方法
     */
    private val adapter by lazy {
        object : BaseBindingAdapter<GoodsItem, ItemGoodsBinding>() {
            override fun createBinding(
                parent: ViewGroup,
                viewType: Int,
            ): ItemGoodsBinding {
                return ItemGoodsBinding.inflate(layoutInflater, parent, false)
            }

            override fun convert(bd: ItemGoodsBinding, holder: BaseViewHolder, item: GoodsItem) {
                bd.ivPic.load(
                    lifecycle,
                    item.icon,
                    placeholder = R.mipmap.icon_goods_place,
                    cornerRadius = resources.getDimension(R.dimen.pt4)
                )
                bd.tvGoodsLabel1.setText(" ")
                // Zero or negative stock shows the sold-out overlay. Resource 0 clears the image,
                // so a recycled row does not keep an earlier item's badge.
                if (item.totalStock <= 0) {
                    bd.itemStatusBg.setImageResource(R.mipmap.icon_sold_out)
                } else {
                    bd.itemStatusBg.setImageResource(0)
                }
                bd.tvGoodsName.setText(item.goodsName)
                bd.tvGoodsBrand.setText(item.brand)
                bd.tvGoodsBrand.gone(item.brand.isEmpty())
                // Only the first specification drives the price. With hasCost, salePrice is shown
                // struck through and discountPrice becomes the main price; for example, salePrice
                // "100" and discountPrice "80" show 80 with 100 crossed out.
                if (item.specificationsList.isNotEmpty()) {
                    bd.tvGoodsNamePrice.visibility = View.VISIBLE
                    var price = ""
                    if (item.specificationsList[0].hasCost) {
                        bd.tvGoodsLabel1.visibility = View.VISIBLE
                        bd.tvGoodsLabel1.text = "/" + item.specificationsList[0].getRate() + "% off"
                        bd.tvGoodsDiscountPrice.visibility = View.VISIBLE
                        bd.tvGoodsDiscountPrice.text = item.specificationsList[0].salePrice
                        // The strike-through flag is OR-ed in and never removed; the no-cost
                        // branch hides this view instead.
                        bd.tvGoodsDiscountPrice.paint.flags = bd.tvGoodsDiscountPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                        price = item.specificationsList[0].discountPrice
                    } else {
                        bd.tvGoodsDiscountPrice.visibility = View.GONE
                        bd.tvGoodsLabel1.visibility = View.VISIBLE
                        bd.tvGoodsLabel1.text = ""
                        price = item.specificationsList[0].salePrice
                    }
                    // The currency prefix comes from getPriceUnit with a trailing space, followed
                    // by the chosen price string.
                    bd.tvGoodsNamePrice.setPrice(
                        item.currencyUnit.getPriceUnit().plus(" "),
                        price,
                        context.resources.getDimensionPixelSize(R.dimen.pt20),
                        context.resources.getDimensionPixelSize(R.dimen.pt20),
                        context.resources.getDimensionPixelSize(R.dimen.pt36)
                    )
                } else {
                    bd.tvGoodsNamePrice.visibility = View.GONE
                    bd.tvGoodsDiscountPrice.visibility = View.GONE
                    bd.tvGoodsLabel1.visibility = View.GONE
                }
                // A postage string that is not a number makes toBigDecimal throw, and the label is
                // hidden. Free shipping shows only when postage is at most zero and isVirtualGoods
                // is not "1". For example, "0.00" on physical goods shows it, while "5" hides it.
                try {
                    if (item.postage.toBigDecimal() <= BigDecimal.ZERO && item.isVirtualGoods != "1") {
                        bd.tvGoodsLabel2.visibility = View.VISIBLE
                        bd.tvGoodsLabel2.text = getString(cn.com.jallatec.module_mall.R.string.free_shpping)
                    } else {
                        bd.tvGoodsLabel2.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    bd.tvGoodsLabel2.visibility = View.GONE
                }
            }

            override fun convertPayloads(
                bd: ItemGoodsBinding,
                item: GoodsItem,
                payloads: Bundle,
            ) {
                payloads.getString("name")
            }
        }
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MallGoodsListFragmentBinding {
        return MallGoodsListFragmentBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.rv.adapter = adapter

        // The first two positions form the top row and get the smaller pt34 top gap; every later
        // row gets pt66. The space left after two pt310 columns is split: odd positions take half
        // of it on the left and even positions take half on the right. For example, a width of 720
        // with pt310 at 300 leaves 120, so each side gets 60 and the pair has a 120 gap between
        // them.
        binding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildLayoutPosition(view)
                if (position == 0 || position == 1) {
                    outRect.top = resources.getDimensionPixelSize(R.dimen.pt34)
                } else {
                    outRect.top = resources.getDimensionPixelSize(R.dimen.pt66)
                }
                val width =
                    (parent.measuredWidth - resources.getDimensionPixelOffset(R.dimen.pt310) * 2)
                if (position % 2 == 1) {
                    outRect.left = width / 2
                } else {
                    outRect.right = width / 2
                }
            }
        })
        // Activity-scoped, so it is shared with the host and other fragments. Only a repeat click
        // on navigation_mall scrolls this list to the top.
        val viewModel: MainViewModel by activityViewModels { MyViewModelFactory(MainViewModel::class.java, null) }
        viewModel.repeatClickEvent
            .asLiveData()
            .observe(this) {
                if (it == R.id.navigation_mall) {
                    goTop()
                }
            }

    }

    private fun goTop() {
        binding.rv.scrollToPosition(0)
    }

    /**
     * Called on every data emission; the guard sets the empty layout only once.
     */
    private fun setEmptyView() {
        if (!adapter.hasEmptyView()) {
            adapter.setEmptyView(R.layout.rv_empty)
        }
    }

    /**
     * The diff callback is set and the observer registered before the first refreshGoods call, so
     * the first page goes through setDiffNewData.
     */
    override fun firstLoad() {
        binding.refresh.setEnableRefresh(isCanRefresh)
        adapter.setDiffCallback(CustomDiffCallback())
        ViewModelProvider(
            viewModelStore,
            MyViewModelFactory(HomeViewModel::class.java, null)
        )[HomeViewModel::class.java].goodsItemData
            .observe(this) {
                it?.let { list ->
                    setEmptyView()
                    // The emitted list's size decides whether load-more stays enabled. With 7
                    // items, load-more turns off; with 10 or more, it stays on.
                    if (list.size < 10) {
                        binding.refresh.setEnableLoadMore(false)
                    } else {
                        binding.refresh.setEnableLoadMore(true)
                    }
                    // Both finish calls run on each emission, ending whichever indicator, refresh
                    // or load-more, is active.
                    binding.refresh.finishLoadMore(true)
                    binding.refresh.finishRefresh(true)
                    // toMutableList copies the list, so the adapter does not hold the same list
                    // object that the LiveData emitted.
                    adapter.setDiffNewData(list.toMutableList())
                }
            }

        viewModel.refreshGoods(typeId, recommended = recommended, keyWord = keyWord, shopId = shopId ?: "")
        // The goods id comes from the adapter's current data at the clicked position, and the
        // product-detail route is opened inside a launched coroutine.
        adapter.setOnItemClickListener { _, _, position ->
            val id = adapter.data[position].goodsId
            launch {
                Router.withApi(RouterService::class.java).toProductDetail2(requireContext(), id)
                    .justStart()
            }
        }
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.refreshGoods(
                    typeId,
                    recommended = recommended,
                    keyWord = keyWord,
                    shopId = shopId ?: ""
                )
            }

            // Requests the next page with the same filters; only this call turns a null
            // recommended value into false.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.nextGoods(
                    typeId,
                    recommended = recommended ?: false,
                    keyWord = keyWord,
                    shopId = shopId ?: ""
                )
            }
        })
    }
}
