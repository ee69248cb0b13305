/*
 * Shows one order's details and lets the user act on it. The order id and status come from the
 * launching intent, and the view model loads the details. Each value observed on orderDetails
 * redraws the whole page: title, action bar, countdown, address, goods rows, prices, times and
 * logistics. The status string picks both the title and the action list. Every action, whether it
 * comes from the action bar or the "more" popup, goes through handleAction. For an order pending
 * payment, a per-second countdown flow closes the order locally when it runs out. Cancel and
 * delete post a sticky FlowBus event and finish the screen. Confirming receipt posts an event and
 * refreshes, and several order events seen here also trigger a refresh.
 */
package cn.com.jallatec.module_info.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import cn.com.jallatec.lib_ui.ext.click
import cn.com.jallatec.lib_ui.ext.gone
import cn.com.jallatec.lib_ui.ext.visible
import cn.com.jallatec.lib_ui.wiget.getPriceUnit
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.lib_util.ext.clickWithTrigger
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.app.AppEventAction
import cn.com.jallatec.module_base.app.FlowBus
import cn.com.jallatec.module_base.app.observeOneShotEvent
import cn.com.jallatec.module_base.databinding.MyOrderGoodsItemBinding
import cn.com.jallatec.module_base.entity.Goods
import cn.com.jallatec.module_base.entity.OrderDetail
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.http.WebPage
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_info.R
import cn.com.jallatec.module_base.R as BaseR
import cn.com.jallatec.module_info.databinding.MyOrderDetailsActivityBinding
import cn.com.jallatec.module_info.viewmodel.MyOrderDetailsViewModel
import cn.com.jallatec.module_info.widget.MoreOperationPopup
import cn.com.jallatec.module_info.widget.OrderActionView
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * The type arguments tie together the view model class returned by bindViewModel and the binding
 * returned by inflateBinding.
 */
class MyOrderDetailsActivity : BaseVMActivity<MyOrderDetailsViewModel, MyOrderDetailsActivityBinding>() {
    /**
     * Assigned only when the intent carries extras; a missing key gives an empty string. Reads in
     * requests, copies and routes depend on the assignment having happened.
     */
    private lateinit var orderId: String  // 订单ID
    /**
     * Holds one of the status codes "0" to "4". initView seeds it from the intent. Each loaded
     * detail's orderState replaces it, and a finished countdown sets it to "4".
     */
    private lateinit var orderStatus: String  // 订单状态
    /**
     * Holds the countdown collection that is running. It is cancelled at the start of every
     * updatePayTime, so only one countdown writes the title at a time.
     */
    private var countDownJob: Job? = null
    /**
     * Created on first access, which is the first updateStatusUI call. Its item clicks go to the
     * same handleAction as the action bar.
     */
    private val morePopupWindow: MoreOperationPopup by lazy {
        val popup = MoreOperationPopup(this)
        popup.setOnItemClick { view, _, action ->
            handleAction(action, view)
        }
        popup
    }

    override fun bindViewModel(): Class<MyOrderDetailsViewModel> {
        return MyOrderDetailsViewModel::class.java
    }

    override fun enableLoadingState(): Boolean {
        return true
    }

    override fun inflateBinding(): MyOrderDetailsActivityBinding {
        return MyOrderDetailsActivityBinding.inflate(layoutInflater)
    }

    /**
     * The extras are read before updateStatusUI, because that call reads orderStatus to draw an
     * early title and action bar from the intent's status. The view is drawn before the loaded
     * data arrives.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val b = intent.extras
        if (b != null) {
            orderId = b.getString("orderId", "")
            orderStatus = b.getString("orderState", "")
        }
        // These parts of the reused goods card stay hidden. This page shows totals in its own
        // price views and actions in actionView.
        binding.orderGoods.groupPrice.visibility = View.GONE
        binding.orderGoods.orderAction.visibility = View.GONE
        updateStatusUI()
        initListener()
        initData()
    }

    /**
     * Maps the status to a title, which it sets on mainTitle as a side effect, and to an action
     * list. The action codes must match handleAction: 0 buy again, 2 delete, 3 remind shipment, 4
     * confirm receipt, 5 pay, 6 cancel, 7 logistics, 8 review. For example, status "2" yields
     * confirm, logistics and buy again, in that order.
     */
    private fun getActions(): List<OrderActionView.Action>? {
            return when (orderStatus) {
                "0" -> {
                    binding.mainTitle.text = resources.getString(R.string.order_title_pending_payment)
                    return listOf(
                        // 去付款、取消订单
                        OrderActionView.Action(
                            resources.getString(BaseR.string.to_pay),
                            5,
                        ),
                        OrderActionView.Action(
                            resources.getString(BaseR.string.cancel_order),
                            6,
                        )
                    )
                }

                "1" -> {
                    binding.mainTitle.text = resources.getString(R.string.order_title_pending_delivery)
                    return listOf(
                        // 提醒发货
                        OrderActionView.Action(
                            resources.getString(BaseR.string.shipment_reminded_tips),
                            3,
                        )
                    )
                }

                "2" -> {
                    binding.mainTitle.text = resources.getString(R.string.order_title_pending_take)
                    return listOf(
                        // 确认收货，查看物流，再次购买
                        OrderActionView.Action(
                            resources.getString(BaseR.string.confirm_receive),
                            4,
                        ),
                        OrderActionView.Action(
                            resources.getString(BaseR.string.logistics),
                            7,
                        ),
                        OrderActionView.Action(
                            resources.getString(BaseR.string.buy_again),
                            0,
                        ),
                    )
                }

                "3" -> {
                    binding.mainTitle.text = resources.getString(R.string.order_title_success)
                    // On the first call from initView no details are loaded yet. The comparison is
                    // then false, so the review action is included until loaded details report
                    // "1".
                    if (viewModel.orderDetails.value?.isAllEvaluation == "1") {
                        // 再次购买，删除订单
                        return listOf(
                            OrderActionView.Action(
                                resources.getString(BaseR.string.buy_again),
                                0,
                            ),
                            OrderActionView.Action(
                                resources.getString(BaseR.string.delete),
                                2,
                            )
                        )
                    }
                    // 立即评价，再次购买，删除订单
                    return listOf(
                        OrderActionView.Action(
                            resources.getString(BaseR.string.review_now),
                            8,
                        ),
                        OrderActionView.Action(
                            resources.getString(BaseR.string.buy_again),
                            0,
                        ),
                        OrderActionView.Action(
                            resources.getString(BaseR.string.delete),
                            2,
                        )
                    )
                }

                "4" -> {
                    // 再次购买，删除订单
                    binding.mainTitle.text = resources.getString(R.string.order_title_order_close)
                    return listOf(
                        OrderActionView.Action(
                            resources.getString(BaseR.string.buy_again),
                            0,
                        ),
                        OrderActionView.Action(
                            resources.getString(BaseR.string.delete),
                            2,
                        )
                    )
                }

                else -> {
                    // An unknown or empty status, such as an intent without "orderState", leaves
                    // the title untouched and passes null to setActionData.
                    return null
                }
            }
    }

    /**
     * Rebuilds the action bar from getActions and then hands the popup to the action view. It is
     * called at start-up, on every detail load and when the countdown ends.
     */
    private fun updateStatusUI() {
        binding.actionView.setActionData(getActions())
        morePopupWindow?.let { binding.actionView.fillPopupData(it) }
    }

    private fun initListener() {
        binding.navigationView.click { finish() }
        binding.ivMore.setOnClickListener {
            // Toggles the folded order info block and swaps the arrow icon.
            if (binding.groupOrderInfo.visibility == View.VISIBLE) {
                binding.groupOrderInfo.visibility = View.GONE
                binding.ivMore.setImageResource(BaseR.mipmap.icon_order_info_expand)
            } else {
                binding.groupOrderInfo.visibility = View.VISIBLE
                // Expanding reads the loaded details. The discount row is hidden when
                // preferentialPrice is empty or exactly "0.00".
                binding.gDiscount.gone(viewModel.orderDetails.value!!.preferentialPrice.isEmpty() || viewModel.orderDetails.value!!.preferentialPrice == "0.00")
                binding.ivMore.setImageResource(BaseR.mipmap.icon_order_info_fold)
            }
        }
        // The refresh indicator is ended at once rather than after the request. The orderDetails
        // observer redraws the page when new data arrives.
        binding.refresh.setOnRefreshListener {
            viewModel.getDetails(orderId)
            it.finishRefresh()
        }
        // The label "order_id" becomes the ClipData label, and the order id becomes the copied
        // text.
        binding.tvCopy.clickWithTrigger { copy("order_id" to orderId) }
        binding.orderGoods.merchantName.setOnClickListener {
            // The shop page opens only when the loaded details carry a non-null shopId; otherwise
            // the tap does nothing.
            viewModel.orderDetails.value?.shopId?.let {
                Router.withApi(RouterService::class.java).toShopHome(this, it).forward()
            }
        }
        binding.actionView.setOnActionListener { view, action ->
            handleAction(action, view)
        }
    }

    /**
     * The pair's first element is the clip label and its second is the copied text. A toast
     * confirms the copy.
     */
    private fun copy(data: Pair<String, String>) {
        val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(data.first, data.second)
        clipboardManager.setPrimaryClip(clipData)  // 将ClipData内容放到系统剪贴板中
        showToast(resources.getString(R.string.copied))
    }

    /**
     * Starts the detail request with the loading state tied to its job, registers the event
     * observers, and then observes the details. Each emission redraws everything, so the observer
     * must tolerate repeated calls.
     */
    private fun initData() {
        showLoading(true, viewModel.getDetails(orderId))
        observeRefresh()
        viewModel.orderDetails.observe(this) {
            // orderStatus is updated before updateStatusUI and updatePayTime, because both read
            // it.
            orderStatus = it.orderState
            updateStatusUI()
            // 状态栏倒计时
            updatePayTime()

            // 收货信息
            binding.tvReceiverUser.text = "${it.receiverName} ${it.receiverMobile}"
            binding.tvReceiverAddressDetail.text = "${it.provinceName} ${it.cityName} ${it.address}"

            // 商品信息
            fillGoodsView(it)

            // Totals use pt28 for all three size arguments. Only the amount to pay uses the larger
            // pt36.
            binding.tvTotalPrice.setPrice(it.currencyUnit.getPriceUnit(), it.goodsTotalPrice, resources.getDimensionPixelSize(BaseR.dimen.pt28),
                resources.getDimensionPixelSize(BaseR.dimen.pt28), resources.getDimensionPixelSize(BaseR.dimen.pt28))
            binding.tvDiscount.setPrice(it.currencyUnit.getPriceUnit(), it.preferentialPrice, resources.getDimensionPixelSize(BaseR.dimen.pt28),
                resources.getDimensionPixelSize(BaseR.dimen.pt28), resources.getDimensionPixelSize(BaseR.dimen.pt28))
            binding.tvShippingFees.setPrice(it.currencyUnit.getPriceUnit(), it.freight, resources.getDimensionPixelSize(BaseR.dimen.pt28),
                resources.getDimensionPixelSize(BaseR.dimen.pt28), resources.getDimensionPixelSize(BaseR.dimen.pt28))
            binding.tvOrderPayPrice.setPrice(it.currencyUnit.getPriceUnit(), it.truePrice, resources.getDimensionPixelSize(BaseR.dimen.pt36),
                resources.getDimensionPixelSize(BaseR.dimen.pt36), resources.getDimensionPixelSize(BaseR.dimen.pt36))

            binding.tvOrderNumber.text = it.orderId
            binding.tvPaymentMethod.text = it.payMethod
            binding.tvBankNumber.text = it.bankSerialNumber
            binding.tvOrderTime.text = TimeUtils.formatDateEN(it.orderTime, true)
            binding.tvPaymentTime.text = TimeUtils.formatDateEN(it.payTime, true)
            binding.tvDeliveryTime.text = TimeUtils.formatDateEN(it.deliveryTime, true)
            // A delivery time of 0 means no delivery yet, so the row is hidden.
            binding.llDeliveryTime.gone(it.deliveryTime == 0L)
            // A payment time of 0 means unpaid. This hides the payment rows and overrides the
            // delivery row shown just above.
            if (it.payTime == 0L) {
                // 未付款
                binding.llPaymentTime.visibility = View.GONE
                binding.llPaymentMethod.visibility = View.GONE
                binding.llBank.visibility = View.GONE
                binding.llDeliveryTime.visibility = View.GONE
            } else {
                // A paid order shows them again as far as the folded order info (iv_more) allows.
                binding.llPaymentTime.visibility = binding.groupOrderInfo.visibility
                binding.llPaymentMethod.visibility = binding.groupOrderInfo.visibility
                binding.llBank.visibility = binding.groupOrderInfo.visibility
            }

            // 收货地址
            binding.clAddress.gone(it.receiverName.isNullOrEmpty())

            // hasLogistics is true when every goods item has a non-empty logisticsList. If
            // goodsList is null, both sides are null and the comparison is also true.
            val aList = viewModel.flattenLogistics()
            val hasLogistics = it.goodsList?.count { !it.logisticsList.isNullOrEmpty() } == it.goodsList?.size
            // With exactly one logistics entry, its company and number appear inline with a copy
            // button, and the arrow is hidden.
            if (aList?.size == 1) {
                binding.ivLogisticsArrow.visibility = View.GONE
                binding.tvLogisticsCopy.visibility = View.VISIBLE
                binding.llLogisticsCompany.visibility = View.VISIBLE
                binding.llLogisticsNumber.visibility = View.VISIBLE
                binding.clLogistics.visibility = View.VISIBLE
                binding.dividerTop.visibility = View.VISIBLE
                val first = aList.first()
                binding.tvLogisticsCompany2.text = first.logisticsCompany
                binding.tvLogisticsNumber.text = first.logisticsOrderNo
                binding.tvLogisticsCompany.text = first.logisticsCompany
                binding.tvLogisticsNo.text = first.logisticsOrderNo
                binding.tvLogisticsCopy.clickWithTrigger { copy("logistics_no" to first.logisticsOrderNo) }
            } else if (aList != null && aList.size > 1 || aList?.size == 1 && !hasLogistics) {
                binding.tvLogisticsCompany.text = getString(BaseR.string.logistics_information)
                binding.tvLogisticsNo.text = getString(BaseR.string.logistics_multiple_information)
                binding.ivLogistics.setImageResource(BaseR.mipmap.icon_multiple_logistics)
                binding.ivLogisticsArrow.visibility = View.VISIBLE
                binding.clLogistics.visibility = View.VISIBLE
                binding.dividerTop.visibility = View.VISIBLE
                binding.llLogisticsCompany.visibility = View.GONE
                binding.llLogisticsNumber.visibility = View.GONE
                // This listener is set again on every redraw and replaces the previous one.
                binding.clLogistics.click {
                    Router.withApi(RouterService::class.java).toWebPage(
                        this@MyOrderDetailsActivity, WebPage.LOGISTICS, null, true, bundleOf("orderId" to orderId))
                }
            } else {
                // A null or empty logistics list hides the whole logistics block and its divider.
                binding.llLogisticsCompany.visibility = View.GONE
                binding.llLogisticsNumber.visibility = View.GONE
                binding.clLogistics.visibility = View.GONE
                binding.dividerTop.visibility = View.GONE
            }
        }
    }

    /**
     * Runs only for status "0" with loaded details. The remaining seconds come from integer
     * division of the millisecond gap, which truncates. A deadline 125,400 ms away gives 125, and
     * the flow emits 125 down to 0. A gap between 0 and -999 ms also gives 0, so the countdown
     * emits once and then closes the order. Any earlier gap returns without a countdown, leaving
     * the title from getActions.
     */
    private fun updatePayTime() {
        countDownJob?.cancel()
        if (orderStatus == "0") {
            viewModel.orderDetails.value?.let {
                val totalSecond = (it.payDeadlineTime - System.currentTimeMillis()) / 1000
                if (totalSecond < 0) {
                    return
                }

                // Each value is emitted before the one-second delay, so completion comes about one
                // second after "00:00" is shown.
                countDownJob = flow {
                    // 每秒发出剩余秒数
                    for (second in totalSecond downTo 0L) {
                        emit(second)
                        delay(1000)
                    }
                }
                    .onCompletion { cause ->
                        if (cause != null) return@onCompletion
                        // 订单关闭
                        binding.mainTitle.text = resources.getString(R.string.order_title_order_close)
                        orderStatus = "4"
                        updateStatusUI()
                    }.onEach {
                        Log.d("AAA", "updatePayTime: $it")
                        // With 125 seconds left, this gives 2 and 5, shown as "02:05". Minutes of
                        // 100 or more print as three digits.
                        val minutes = it / 60
                        val seconds = it % 60
                        val leftMinutes = if (minutes < 10) {
                            "0$minutes"
                        } else {
                            "$minutes"
                        }
                        val leftSeconds = if (seconds < 10) {
                            "0$seconds"
                        } else {
                            "$seconds"
                        }
                        // The span starts right after the title text, so only the newline and the
                        // time are coloured with base_green.
                        val length = resources.getString(R.string.order_title_pending_payment).length
                        val s = resources.getString(R.string.order_title_pending_payment) + "\n" + leftMinutes + ":" + leftSeconds
                        val color = resources.getColor(BaseR.color.base_green)
                        val end = s.length
                        val spannableString = SpannableString(s)
                        spannableString.setSpan(ForegroundColorSpan(color), length, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        binding.mainTitle.text = spannableString
                    }.launchIn(lifecycleScope)
            }
        }
    }

    /**
     * Clears llGoods and inflates one row per goods item, attached directly to llGoods. The rows
     * are rebuilt from scratch on every detail load.
     */
    private fun fillGoodsView(details: OrderDetail) {
        binding.orderGoods.merchantName.text = details.shopName
        binding.orderGoods.llGoods.removeAllViews()
        details.goodsList?.forEachIndexed { index, it ->
            val inflate = MyOrderGoodsItemBinding.inflate(layoutInflater, binding.orderGoods.llGoods, true)
            inflate.ivGoods.load(lifecycle, it.imageUrl,
                placeholder = BaseR.mipmap.icon_goods_place,
                cornerRadius = resources.getDimension(BaseR.dimen.pt4)
            )
            inflate.tvGoodsName.text = it.name
            inflate.tvGoodsOption.text = resources.getString(BaseR.string.options_template, it.specificationsName)
            // For quantity "12" the text is "x12", and the span covers indices 1 to 3, so only the
            // digits are coloured. The quantity must be non-null.
            val s = "x${it.quantity}"
            val color = resources.getColor(BaseR.color.base_green)
            val end = 1 + it.quantity!!.length
            val spannableString = SpannableString(s)
            spannableString.setSpan(ForegroundColorSpan(color), 1, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            inflate.tvGoodsCount.text = spannableString
            inflate.tvGoodsPrice.setPrice(details.currencyUnit.getPriceUnit(), it.goodsPrice, resources.getDimensionPixelSize(BaseR.dimen.pt20),
                resources.getDimensionPixelSize(BaseR.dimen.pt36), resources.getDimensionPixelSize(BaseR.dimen.pt36))
            inflate.tvGoodsTruePrice.setPrice(details.currencyUnit.getPriceUnit(), it.goodsTruePrice, resources.getDimensionPixelSize(BaseR.dimen.pt20),
                resources.getDimensionPixelSize(BaseR.dimen.pt36), resources.getDimensionPixelSize(BaseR.dimen.pt36))
            val tvGoodsRefund = inflate.tvGoodsRefund
            // The refund button appears only for statuses 1, 2 and 3, and never for virtual goods.
            // When canNotRefund is true it reads as refund details instead of refund.
            if (details.orderState == "1" || details.orderState == "2" || details.orderState == "3") {
                if (it.isVirtualGoods == "1") {
                    tvGoodsRefund.visibility = View.GONE
                } else {
                    tvGoodsRefund.visibility = View.VISIBLE
                    if (it.canNotRefund()) {
                        tvGoodsRefund.text = getString(BaseR.string.refund_details)
                    } else {
                        tvGoodsRefund.text = getString(BaseR.string.refund)
                    }
                }
            } else {
                tvGoodsRefund.visibility = View.GONE
            }
            inflate.llRefundStatus.visibility = View.GONE
            // Equal prices show only the original price. Otherwise the original is struck through
            // and the true price is shown next to it.
            if (it.goodsPrice == it.goodsTruePrice) {
                inflate.tvGoodsPrice.visibility = View.VISIBLE
                inflate.tvGoodsTruePrice.visibility = View.GONE
            } else {
                inflate.tvGoodsPrice.paintFlags = inflate.tvGoodsPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                inflate.tvGoodsTruePrice.visibility = View.VISIBLE
            }
            // Every row except the last gets a divider.
            inflate.divider.visible(index != details.goodsList!!.size - 1)

            // canNotRefund is checked again at click time. It chooses the refund detail page or
            // the apply page, and both receive orderId and orderGoodsRelationId.
            tvGoodsRefund.setOnClickListener { _ ->
                Router.withApi(RouterService::class.java).toWebPage(
                    this, if (it.canNotRefund()) WebPage.REFUND_DETAIL else WebPage.APPLY_REFUND, null, true,
                    bundleOf("orderId" to orderId, "orderGoodsRelationId" to it.orderGoodsRelationId)
                )
            }
            inflate.root.click { _ ->
                Router.withApi(RouterService::class.java).toProductDetail2(this@MyOrderDetailsActivity, it.goodsId).forward()
            }
        }
    }

    /**
     * Asks for confirmation, then runs the delete with a dialog tied to its job. Only completion
     * without an exception posts the sticky delete event and closes the screen. A failure or
     * cancellation leaves the screen open.
     */
    private fun deleteOrder() {
        val dialog = DefaultConfirmDialog(this)
        dialog.setTitle(resources.getString(BaseR.string.delete_order_ask))
        dialog.setLeftText(resources.getString(BaseR.string.cancel))
        dialog.setRightText(resources.getString(BaseR.string.confirm_delete))
        dialog.setLeftClick {
            dialog.dismiss()
        }
        dialog.setRightClick {
            dialog.dismiss()
            val job = viewModel.deleteOrder(orderId)
            showDialog(true, job)
            job.invokeOnCompletion { e ->
                if (e == null) {
                    FlowBus.postSticky(AppEventAction.Order.ACTION_DELETE_ORDER())
                    finish()
                }
            }
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * Follows the same pattern as deleteOrder. On success it posts the cancel event and finishes
     * the screen instead of refreshing.
     */
    private fun cancelOrder() {
        val dialog = DefaultConfirmDialog(this)
        dialog.setTitle(resources.getString(BaseR.string.cancel_order_ask))
        dialog.setLeftText(resources.getString(BaseR.string.cancel))
        dialog.setRightText(resources.getString(BaseR.string.confirm))
        dialog.setLeftClick {
            dialog.dismiss()
        }
        dialog.setRightClick {
            dialog.dismiss()
            val job = viewModel.cancelOrder(orderId)
            showDialog(true, job)
            job.invokeOnCompletion { e ->
                if (e == null) {
                    FlowBus.postSticky(AppEventAction.Order.ACTION_CANCEL_ORDER())
                    finish()
                }
            }
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * Unlike delete and cancel, success keeps the screen open. autoRefresh fires the refresh
     * listener, which reloads the details with the new status.
     */
    private fun confirmReceipt() {
        val dialog = DefaultConfirmDialog(this)
        dialog.setTitle(resources.getString(BaseR.string.confirm_receipt) + "?")
        dialog.setLeftText(resources.getString(BaseR.string.cancel))
        dialog.setRightText(resources.getString(BaseR.string.confirm_receipt))
        dialog.setLeftClick {
            dialog.dismiss()
        }
        dialog.setRightClick {
            dialog.dismiss()
            val job = viewModel.confirmReceipt(orderId)
            showDialog(true, job)
            job.invokeOnCompletion { e ->
                if (e == null) {
                    FlowBus.postSticky(AppEventAction.Order.ACTION_CONFIRM_RECEIPTED())
                    binding.refresh.autoRefresh()
                }
            }
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * Starts five coroutines in lifecycleScope, each watching one order event type. Each coroutine
     * triggers the same pull refresh, and all of them stop with the activity.
     */
    fun observeRefresh() {
        lifecycleScope.launch {
            observeOneShotEvent<AppEventAction.Order.ACTION_CANCEL_ORDER> {
                binding.refresh.autoRefresh()
            }
        }
        lifecycleScope.launch {
            observeOneShotEvent<AppEventAction.Order.ACTION_CONFIRM_RECEIPTED> {
                binding.refresh.autoRefresh()
            }
        }
        lifecycleScope.launch {
            observeOneShotEvent<AppEventAction.Order.ACTION_CREATE_ORDER> {
                binding.refresh.autoRefresh()
            }
        }
        lifecycleScope.launch {
            observeOneShotEvent<AppEventAction.Order.ACTION_SUBMIT_EVALUATION> {
                binding.refresh.autoRefresh()
            }
        }
        lifecycleScope.launch {
            observeOneShotEvent<AppEventAction.Order.ACTION_SUBMIT_REFUND> {
                binding.refresh.autoRefresh()
            }
        }
    }

    /**
     * Handles buying again. If buyGoods returns nothing, a failure message is shown. If any
     * returned goods are virtual, the first returned item's product page opens and nothing is
     * added. If all goods came back, they go straight to the cart. Otherwise a dialog lists the
     * goods that are missing, and confirming it adds the rest. For example, with three ordered
     * goods and two returned, the dialog lists one.
     */
    private fun showCartTip() {
        val job = launch {
            val list = viewModel.buyGoods(viewModel.orderDetails.value?.goodsList ?: arrayListOf())
            if (list.isNullOrEmpty()) {
                showOperationState(-1, "The goods have insufficient quantity")
            } else {
                if (list.any { it.isVirtualGoods == "1" }) {
                    Router.withApi(RouterService::class.java).toProductDetail2(this@MyOrderDetailsActivity, list[0].goodsId).forward()
                    return@launch
                }
                // This compares counts only. Unavailable goods are then found by goodsId.
                if (viewModel.orderDetails.value?.goodsList?.let { list.size == it.size } == true) {
                    addToCart(list)
                } else {
                    val unavailableGoods = viewModel.orderDetails.value?.goodsList?.filter {
                        list.none { goods -> goods.goodsId == it.goodsId }
                    }
                    AddCartTipDialog().show(supportFragmentManager, unavailableGoods ?: emptyList()) { _ ->
                        this@MyOrderDetailsActivity.launch({ addToCart(list) })
                    }
                }
            }
        }
        showDialog(true, job)
    }

    /**
     * Adds the goods, hides the progress dialog and shows success. After 1500 ms it opens the cart
     * with goodsId and specifications pairs.
     */
    suspend fun addToCart(goods: List<Goods>) {
        viewModel.addToCart(goods)
        showDialog(false)
        showOperationState(1, getString(BaseR.string.success))
        delay(1500)
        Router.withApi(RouterService::class.java).toCart(this@MyOrderDetailsActivity, goods.map { it.goodsId to it.specifications } as ArrayList).forward()
    }

    /**
     * Dispatches on the codes produced by getActions. The code -1 opens the "more" popup above the
     * tapped view, and codes not listed here do nothing.
     */
    private fun handleAction(action: OrderActionView.Action, view: View) {
        when (action.actionType) {
            // 去付款
            5 -> {
                viewModel.toPay(this)
            }
            // 再次购买
            0 -> {
                showCartTip()
            }
            // 删除订单
            2 -> {
                deleteOrder()
            }
            // 确认收货
            4 -> {
                confirmReceipt()
            }
            // 取消订单
            6 -> {
                cancelOrder()
            }
            // 立即评价
            8 -> {
                // For several goods, the order-wide evaluation page opens; for a single item, the
                // write page opens. This needs loaded details.
                val goodsList = viewModel.orderDetails.value?.goodsList!!
                val router = Router.withApi(RouterService::class.java)
                if (goodsList.size > 1) {
                    router.toWebPage(this, WebPage.POST_EVALUATION, null, true, bundleOf("orderId" to orderId))
                } else {
                    router.toWebPage(this, WebPage.WRITE_EVALUATION, null, true, bundleOf("orderId" to orderId))
                }
            }
            // 提醒发货
            3 -> {
                // The reminder request takes no order id here. The toast appears only when the job
                // completes without an exception.
                val job = viewModel.remindShipment()
                showDialog(true, job)
                job.invokeOnCompletion { e ->
                    if (e == null) {
                        showToast(resources.getString(BaseR.string.shipment_reminded_tips))
                    }
                }
            }
            // 查看物流
            7 -> {
                Router.withApi(RouterService::class.java).toWebPage(
                    this, WebPage.LOGISTICS, null, true, bundleOf("orderId" to orderId))
            }
            // 更多
            -1 -> {
                morePopupWindow.showAsTop(view)
            }
        }
    }
}
