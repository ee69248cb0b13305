/*
 * Shows the shopping cart as a list of shop rows, each followed by its goods rows, and runs two
 * modes, buying and editing, that swap the bottom bar between settlement and deletion.
 * CartViewModel holds the data; this activity observes its cart, shopCart, select, price and
 * editState values and redraws from them. Clicks go back to the view model as select, update or
 * delete calls. handlerBootomView recomputes the select-all state after each data or mode change,
 * and the initClick toggle relies on that state.
 */
package cn.com.jallatec.module_mall.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.lib_util.ext.JsonUtil
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.CartBinding
import cn.com.jallatec.module_base.entity.CartItem
import cn.com.jallatec.module_base.entity.CartShopEntity
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_mall.adapter.ShopCartAdapter
import cn.com.jallatec.module_mall.adapter.ShopCartDiff
import cn.com.jallatec.module_mall.viewmodel.CartViewModel
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.xiaojinzi.component.impl.Router
import java.math.BigDecimal
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks

/**
 * Screen controller for the cart. The local selectAll flag must stay in step with the view model's
 * select map, which is why every redraw path ends in handlerBootomView.
 */
class ShoppingCartActivity : BaseVMActivity<CartViewModel, CartBinding>() {

    /**
     * Mirrors the select-all checkbox. The select-all click flips it before acting, and the delete
     * dialog reads it to choose between the delete-all and delete-selected message.
     */
    private var selectAll = false

    private val shopCartAdapter = ShopCartAdapter()


    override fun bindViewModel(): Class<CartViewModel> = CartViewModel::class.java

    override fun inflateBinding(): CartBinding = CartBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        setMainTitle(R.string.shopping_cart)
        setRightTitle(R.string.edit, size = R.dimen.pt24)
        setRightTitleClick {
            // Edit mode can only be toggled while the shop list has content. The non-null
            // assertion on editState expects that value to already hold a Boolean.
            if (!viewModel.shopCart.value.isNullOrEmpty()) {
                viewModel.editState.value = !viewModel.editState.value!!
            }

        }

        initAdapter()
        initClick()
        // This runs once, and the launch keeps collecting until
        // lifecycleScope ends.
        viewModel.cart.onEach {
            // The total-number label shows the size of the flat cart list, not the number of shop
            // groups.
            binding.tvTotalNumber.text = it.size.toString()
        }.launchIn(lifecycleScope)
        viewModel.shopCart.observe(this@ShoppingCartActivity) {
            if (!it.isNullOrEmpty()) {
                // A "select" extra preselects goods when the screen opens. It is removed once
                // applied, so later shopCart emissions do not reapply it over the user's choices.
                intent?.let {
                    val value = it.getSerializableExtra("select")
                    if (value != null) {
                        intent?.removeExtra("select")
                        viewModel.setSelectByGoodsAndSpec(value as List<Pair<String, String>>)
                    }
                }


                // The bars are shown before the list is diffed. Prices are recomputed next, and
                // handlerBootomView runs last so the select-all state sees the new data.
                handlerEmpty(false)
                val newData = viewModel.copyNewData(it)
                LogUtils.i("更新购物车", newData)
                // setDiffNewData diffs against the current adapter data using the ShopCartDiff
                // callback set in initAdapter.
                shopCartAdapter.setDiffNewData(newData?.toMutableList())
                viewModel.handlerPrice()
                handlerBootomView()
            } else {
                setEmptyView()
                handlerEmpty(true)
            }
        }

        viewModel.selectPrice.observe(this@ShoppingCartActivity) {
            // A zero or negative total resets both the total and the discount labels to 0.00. A
            // positive total only updates the total label and leaves the discount to the
            // selectDiscountPrice observer.
            if (it.compareTo(BigDecimal(0)) <= 0) {
                binding.tvTotalPrice.setPrice(
                    "RM","0.00",
                    resources.getDimensionPixelSize(R.dimen.pt20),
                    resources.getDimensionPixelSize(R.dimen.pt20),
                    resources.getDimensionPixelSize(R.dimen.pt36)
                )
                binding.tvTotalDiscount.setPrice(
                    "RM","0.00",
                    resources.getDimensionPixelSize(R.dimen.pt20),
                    resources.getDimensionPixelSize(R.dimen.pt20),
                    resources.getDimensionPixelSize(R.dimen.pt36)
                )
            } else {
                binding.tvTotalPrice.setPrice(
                    "RM",it.toString(),
                    resources.getDimensionPixelSize(R.dimen.pt20),
                    resources.getDimensionPixelSize(R.dimen.pt20),
                    resources.getDimensionPixelSize(R.dimen.pt36)
                )
            }
        }
        viewModel.selectDiscountPrice.observe(this@ShoppingCartActivity) {
            if (it.compareTo(BigDecimal(0)) <= 0) {
                binding.tvTotalDiscount.setPrice(
                    "RM","0.00",
                    resources.getDimensionPixelSize(R.dimen.pt20),
                    resources.getDimensionPixelSize(R.dimen.pt20),
                    resources.getDimensionPixelSize(R.dimen.pt36)
                )
            } else {
                binding.tvTotalDiscount.setPrice(
                    "RM",it.toString(),
                    resources.getDimensionPixelSize(R.dimen.pt20),
                    resources.getDimensionPixelSize(R.dimen.pt20),
                    resources.getDimensionPixelSize(R.dimen.pt36)
                )
            }
        }
        viewModel.editState.observe(this@ShoppingCartActivity) {
            // With an empty cart the mode switch is ignored, because handlerEmpty has already
            // hidden every bottom layout and reset the mode to false.
            if (viewModel.cart.value.isEmpty()) {
                return@observe
            }
            if (it) {
                // Pull-to-refresh is turned off in edit mode and turned back on when editing ends.
                binding.refresh.setEnableRefresh(false)
                binding.buyLayout.visibility = View.GONE
                binding.editLayout.visibility = View.VISIBLE
                setRightTitle(R.string.complete, size = R.dimen.pt24)
            } else {
                binding.refresh.setEnableRefresh(true)
                binding.buyLayout.visibility = View.VISIBLE
                binding.editLayout.visibility = View.GONE
                setRightTitle(R.string.edit, size = R.dimen.pt24)
            }
            handlerBootomView()
        }

        launch {
            // The points label is filled once, when the screen starts. A null result leaves the
            // label's text unchanged.
            viewModel.points()?.let {
                binding.points.text = it
            }
        }

        binding.actionDelete.setOnClickListener {
            // A null select map does not equal true, so the dialog still opens in that case.
            if (viewModel.select.value?.isEmpty() == true) {
                showToast(getString(R.string.no_select_product))
                return@setOnClickListener
            }


            val message = if (selectAll) {
                getString(R.string.delete_tip)
            } else {
                getString(R.string.delete_select_tip)
            }

            DefaultConfirmDialog(this).run {
                show(
                    supportFragmentManager,
                    message,
                    this@ShoppingCartActivity.resources.getString(R.string.cancel),
                    this@ShoppingCartActivity.resources.getString(R.string.delete),
                    {
                        this.dismiss()
                    }) {
                    delete()
                    this.dismiss()
                }
            }
        }


    }

    /**
     * 处理底部按钮相关样式
     */
    private fun handlerBootomView() {
        // Builds the list of checked entries by keeping map entries whose value is true and
        // looking each key up in the cart by id. Its size is then compared with the cart size.
        val v = viewModel.select.value
        val selectList = if (v != null) {
            v.filter {
                it.value == true
            }.map { value ->
                viewModel.cart.value?.firstOrNull { value.key == it.id }
            }.toList()
        } else {
            listOf()
        }

        // Edit mode compares the count with the whole cart. Buy mode compares it only with items
        // where canSelect is true. Example: 5 items, 3 selectable and 3 checked gives select-all
        // in buy mode, but not in edit mode, since 3 is less than 5.
        if (viewModel.editState.value == true) {
            if (selectList.isEmpty()) {
                selectAll = false
                binding.editSelectAll.isSelected = false
            } else {
                val all = selectList.size >= viewModel.cart.value!!.size
                LogUtils.i("不全选", "${selectList.size}::${viewModel.cart.value!!.size}$all")
                selectAll = all
                binding.editSelectAll.isSelected = all
            }
        } else {
            if (selectList.isEmpty()) {
                selectAll = false
                binding.buySelectAll.isSelected = false
            } else if (selectList.size < viewModel.cart.value!!.filter {
                    it.canSelect()
                }.size) {
                selectAll = false
                binding.buySelectAll.isSelected = false
            } else {
                selectAll = true
                binding.buySelectAll.isSelected = true
            }
        }
    }


    private fun initClick() {
        // Both select-all views feed one flow, so each toggles the same flag whichever bar is
        // visible.
        merge(
            binding.buySelectAll.clicks(),
            binding.editSelectAll.clicks()
        ).onEach {
            selectAll = !selectAll
            if (!selectAll) {
                // Deselecting clears every cart id. Selecting in buy mode takes only selectable
                // items and drops null ids, while edit mode selects every id so that any item can
                // be deleted.
                viewModel.updateSelect(false, *viewModel.cart.value!!.map {
                    it.id
                }.toTypedArray())
            } else {
                if (viewModel.editState.value == false) {
                    viewModel.updateSelect(
                        true, *viewModel.cart.value!!.filter {
                            it.canSelect()
                        }.mapNotNull {
                            it.id
                        }.toTypedArray()
                    )
                } else {
                    viewModel.updateSelect(true, *viewModel.cart.value!!.map {
                        it.id
                    }.toTypedArray())
                }
            }
        }.launchIn(lifecycleScope)

        binding.actionSettlement.setOnClickListener {
            if (viewModel.select.value!!.isEmpty()) {
                showToast(getString(R.string.no_select_product))
            } else {
                 // Items are chosen for settlement by key presence in the select map. The chosen
                 // list is serialised to JSON with Moshi and handed to the order-entry route.
                 viewModel.cart.value!!.filter {
                     viewModel.select.value?.containsKey(it.id) == true
                }.let {
                     if (it.isNotEmpty()) {
                         Router.withApi(RouterService::class.java).toEnterOrder(this, JsonUtil.moshi
                             .adapter(List::class.java).toJson(it))
                     }
                }

            }
        }

    }


    private fun initAdapter() {
        val context = this@ShoppingCartActivity
        binding.rv.adapter = shopCartAdapter
        shopCartAdapter.setDiffCallback(ShopCartDiff())
        // Child clicks are routed by node type: shop headers go to handlerShopClick and goods rows
        // go to handlerItemClick.
        shopCartAdapter.setOnItemChildClickListener { _, view, position ->
            val node = shopCartAdapter.data[position] as BaseNode
            if (node is CartShopEntity) {
                handlerShopClick(view, node)
            } else if (node is CartItem) {
                handlerItemClick(view, node)
            }
        }

        //处理间隔边框
        val paint = Paint()
        paint.isAntiAlias = true
        binding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                try {
                    val position = parent.getChildAdapterPosition(view)
                    val node = if (position == -1) {
                        null
                    } else {
                        shopCartAdapter.data[position] as BaseNode
                    }
                    if (node != null) {
                        // Spacing rule: a node with children (a shop) gets a pt16 gap above it. A
                        // goods row directly after its shop, where its index minus the parent's
                        // index is 1, gets pt14, and any later row gets pt10. Example: shop at 0
                        // and goods at 1 and 2 give pt16, pt14 and pt10.
                        if (!node.childNode.isNullOrEmpty()) {
                            outRect.top = context.resources.getDimensionPixelSize(R.dimen.pt16)
                        } else {
                            val parent = shopCartAdapter.findParentNode(node)
                            val i = shopCartAdapter.data.indexOf(node)
                            if (i - parent!! == 1) {
                                outRect.top = context.resources.getDimensionPixelSize(R.dimen.pt14)
                            } else {
                                outRect.top = context.resources.getDimensionPixelSize(R.dimen.pt10)
                            }

                        }
                    }
                } catch (e: Exception) {
                }

            }

            // Paints the gaps made by getItemOffsets, using the same height rules. Shop gaps get
            // the default background colour and goods gaps get a fixed dark colour.
            override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDrawOver(c, parent, state)
                try {
                    val width = parent.width
                    for (i in 0 until parent.childCount) {
                        val position = parent.getChildAdapterPosition(parent.getChildAt(i))
                        if (position == -1) continue
                        val node = shopCartAdapter.data[position] as BaseNode
                        var height: Int
                        if (!node.childNode.isNullOrEmpty()) {
                            LogUtils.i("${i}当前是店铺", (node as CartShopEntity).shopId)
                            paint.color = resources.getColor(R.color.default_background)
                            height = resources.getDimensionPixelSize(R.dimen.pt16)
                        } else {
                            paint.color = Color.parseColor("#FF222732")
                            val parent = shopCartAdapter.findParentNode(node)
                            // This parent and i shadow the outer ones only inside this branch. The
                            // rectangle below still uses the loop index i to find the child view.
                            val i = shopCartAdapter.data.indexOf(node)
                            if (i - parent!! == 1) {
                                height = resources.getDimensionPixelSize(R.dimen.pt14)
                            } else {
                                height = resources.getDimensionPixelSize(R.dimen.pt10)

                            }
                        }
                        // The painted band runs from the child's top edge up by the gap height,
                        // which is the space the offset reserved.
                        val top = parent.getChildAt(i)
                            .top - height
                        c.drawRect(
                            0f,
                            (top + height).toFloat(),
                            width.toFloat(),
                            top.toFloat(),
                            paint
                        )
                    }
                } catch (e: Exception) {
                }
            }

        })
        binding.refresh.setOnRefreshListener {
            launch {
                viewModel.refreshCart()
                // The refresh indicator is closed after a fixed two-second wait that follows
                // refreshCart, not at a signal from the data.
                delay(2_000)
                binding.refresh.finishRefresh()
            }
        }
    }

    private fun handlerItemClick(view: View, node: CartItem) {
        LogUtils.i("点击商品")
        when (view.id) {
            R.id.add_number -> {
                // Increasing is refused once the new count would exceed totalStock. For example,
                // with 5 in stock and 5 in the cart, the toast is shown.
                if (node.goodsNum + 1 > node.totalStock) {
                    showToast("Out Of Stock")
                } else {
                    update(node, node.goodsNum + 1, node.specifications)
                }
            }
            R.id.sku_layout -> {
                showSkuAdapter(node)
            }
            R.id.reduce_number -> {
                // Decreasing stops at 1; deleting is done through the edit bar instead.
                if (node.goodsNum > 1) {
                    update(node, node.goodsNum - 1, node.specifications)
                }
            }
            R.id.checkbox -> {
                // Items that fail canSelect can still be ticked in edit mode, or while editState
                // is null, so that they can be deleted.
                if (node.canSelect() || viewModel.editState.value != false) {
                    viewModel.updateSelect(!node.isChecked, node.id, node.specifications)
                }
            }
            R.id.iv_pic -> {
                // The product page opens only for items whose state equals 2.
                if (node.state == 2) {
                    Router.withApi(RouterService::class.java)
                        .toProductDetail2(this, node.goodsId)
                        .forward()
                }
            }
        }
    }

    /**
     * Shows the loading dialog for the lifetime of the view model's update job. invokeOnCompletion
     * hides it whether the job completes, fails or is cancelled.
     */
    fun update(item: CartItem, num: Int, speId: String) {
        showDialog(true)
        viewModel.update(item.id, num, speId).invokeOnCompletion {
            showDialog(false)
        }
    }

    private fun handlerShopClick(view: View, node: CartShopEntity) {
        when (view.id) {
            R.id.check_box -> {
                selectShopAllItem(node)
            }
            R.id.shop_name -> {
                goShop(node.shopId)
            }
        }
    }

    private fun goShop(shopId: String) {
        Router.withApi(RouterService::class.java).toShopHome(this@ShoppingCartActivity, shopId)
            .forward()
    }

    private fun selectShopAllItem(node: CartShopEntity) {
        // Asks for the opposite of the shop's current checked state, so one tap checks or unchecks
        // all of its goods.
        viewModel.updateShopSelect(node.id, !node.isChecked())
    }


    private fun setEmptyView() {
        // The empty view is inflated only once, and later empty emissions reuse the one already
        // set.
        if (shopCartAdapter.hasEmptyView()) {
            return
        }
        val view = LayoutInflater.from(this)
            .inflate(cn.com.jallatec.lib_ui.R.layout.default_empty_view, binding.rv, false)
        val text = view.findViewById<TextView>(R.id.text)
        text.text = this.getString(R.string.shop_cart_empty)
        shopCartAdapter.setEmptyView(view)

    }

    private fun handlerEmpty(empty: Boolean) {
        LogUtils.i("empty", empty)
        // Going empty clears the list and the select map, forces buy mode and resets selectAll. It
        // also hides every bar and the Edit title, so no mode switch can act on an empty cart.
        if (empty) {
            shopCartAdapter.setList(emptyList())
            viewModel.select.value = mutableMapOf()
            viewModel.editState.value = false
            selectAll = false
            binding.numberLayout.visibility = View.GONE
            binding.buyLayout.visibility = View.GONE
            binding.topLayout.visibility = View.GONE
            binding.editLayout.visibility = View.GONE
            customBar?.rightTitle?.visibility = View.GONE
        } else {
            // Buy mode shows the number and buy bars. Any other editState, including null, shows
            // the edit bar.
            if (viewModel.editState.value == false) {
                binding.numberLayout.visibility = View.VISIBLE
                binding.buyLayout.visibility = View.VISIBLE
            } else {
                binding.editLayout.visibility = View.VISIBLE
            }
            binding.topLayout.visibility = View.VISIBLE
            customBar?.rightTitle?.visibility = View.VISIBLE
        }


    }


    private fun delete() {
        // The loading dialog is tied to the delete job passed to showDialog.
        showDialog(true, job = launch {
            viewModel.delete()
        })
    }

    private fun showSkuAdapter(cartItem: CartItem) {
        launch {
            showDialog(true)
            // The finally block hides the loading dialog even when productDetail throws. A null
            // detail shows nothing.
            val detail = try {
                viewModel.productDetail(cartItem.goodsId)
            } finally {
                showDialog(false)
            }
            if (detail != null) {
                // The SKU picker opens with the item's current specification and quantity.
                // Confirming closes it and sends the chosen spec id and count through update.
                SkuFragment().apply {
                    this@ShoppingCartActivity?.let {
                        show(it.supportFragmentManager,
                            0,
                            detail,
                            cartItem.specifications, cartItem.goodsNum)
                    }
                    defineCallback = setDefineCallback@{ id, num ->
                        this.dismiss()
                        update(cartItem, num, id)
                    }

                }
            }

        }
    }


}
