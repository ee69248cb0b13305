/*
 * Shows an order confirmation for the cart items passed in the intent, lets the user apply coin
 * points, and creates the order. The cart is parsed lazily from the "DATA" extra and handed to
 * CashierViewModel in initView. Each value emitted by the observed address loads freight, rebuilds
 * the list and resets the total. Points are fetched in a separate coroutine, and toggling them
 * recomputes the total. On confirm, an order is created; a non-zero amount opens the cashier,
 * otherwise the order counts as paid and the order list opens.
 */
package cn.com.jallatec.module_mall.ui

import kotlinx.coroutines.async
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.lib_util.ext.JsonUtil
import cn.com.jallatec.lib_util.ext.clickWithTrigger
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.databinding.EnterOrderActivityBinding
import cn.com.jallatec.module_base.entity.CartItem
import cn.com.jallatec.module_base.entity.handlerShopCart
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_mall.adapter.EnterOrderAdapter
import cn.com.jallatec.module_mall.viewmodel.CashierViewModel
import com.blankj.utilcode.util.GsonUtils
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.delay
import util.justStart
import java.lang.reflect.Type
import java.math.RoundingMode

class EnterOrderActivity : BaseVMActivity<CashierViewModel, EnterOrderActivityBinding>() {

    /**
     * True when at least one cart item has isVirtualGoods "0"; null or empty data gives false.
     * Only these orders get the address header and need an address before the list shows.
     */
    private val isEntity by lazy {
        data?.firstOrNull {
            it.isVirtualGoods == "0"
        } != null
    }

    override fun inflateBinding(): EnterOrderActivityBinding =
        EnterOrderActivityBinding.inflate(layoutInflater)


    override fun bindViewModel(): Class<CashierViewModel> = CashierViewModel::class.java


    /**
     * Coin deduction amount from the points lookup. It is passed to calOrderPrice and buildPayVO
     * only while isUsePoints is on.
     */
    private var coinPrice = "0"

    private var availPoints = "0"

    /**
     * Empty input becomes "0", so availPoints.toLong() at confirm and the == "0" check in
     * initPoints see a number.
     */
    private fun setCoinPrice(value: String) {
        coinPrice = if (TextUtils.isEmpty(value)) "0" else value
    }

    private fun setAvailPoints(value: String) {
        availPoints = if (TextUtils.isEmpty(value)) "0" else value
    }

    /**
     * Flipped by taps on coinsLayout; starts off, so totals first exclude the coin deduction.
     */
    private var isUsePoints = false

    // Cart items handed over as a JSON list in the "DATA" extra
    val data: MutableList<CartItem>? by lazy {
        val json = intent.getStringExtra("DATA") ?: return@lazy null
        val listType: Type? = GsonUtils.getListType(CartItem::class.java)
        // With a list type, Moshi builds List<CartItem>; otherwise a plain List is parsed and cast
        // unchecked below. A null fromJson result leaves data null.
        val list = if (listType == null) {
            JsonUtil.moshi.adapter(List::class.java).fromJson(json)
        } else {
            JsonUtil.moshi.adapter<List<CartItem>>(listType).fromJson(json)
        }
        @Suppress("UNCHECKED_CAST")
        list as MutableList<CartItem>?
    }


    override fun initView(savedInstanceState: Bundle?) {
        // The cart, or an empty list when the extra is missing, goes to the view model before the
        // later steps query it.
        viewModel.initData(data.orEmpty())

        setMainTitle(R.string.order_confirmation)
        binding.rvContent.adapter = adapter
        // Orders with goods that are not virtual show an address header; virtual-only orders ask
        // the view model for the default address instead.
        if (isEntity) buildAddressFragmentView() else launch { viewModel.defaultAddress() }
        initAdapter()
        initFreight()
        initPoints()
        buildPointsView()
        binding.actionEnter.clickWithTrigger {
            showDialog(true, launch {
                // Only virtual-only orders check isSupportBuyFlow, using an empty user id when no
                // user is present; a failure shows state -1 and ends the job.
                if (!isEntity) {
                    val userInfo = currentUser()
                    val userId = userInfo?.userId ?: ""
                    if (!viewModel.isSupportBuyFlow(userId)) {
                        showOperationState(
                            -1, "Account information or vehicle information does not exist"
                        )
                        return@launch
                    }
                }
                val goodsList = viewModel.cartAsGoodsList() ?: emptyList()
                // Points and deduction are sent only while the toggle is on; otherwise 0L and "0".
                val vo = viewModel.buildPayVO(
                    goodsList,
                    if (isUsePoints) availPoints.toLong() else 0L,
                    if (isUsePoints) coinPrice else "0"
                )

                val payInfo = viewModel.createOrder(
                    vo.goodsList,
                    vo.addressId,
                    vo.points,
                    vo.amount,
                    vo.virtualDeductionPrice
                )

                // payId and mid are copied into vo so the cashier receives them.
                if (payInfo != null) {
                    vo.orderId = payInfo.payId
                    vo.mid = payInfo.mid
                } else {
                    // Without pay info no order was created, so the flow stops here.
                    return@launch
                }

                // For example, an amount of "0.00" parses to 0.0 and takes the success branch,
                // while "12.50" opens the cashier. An unparsable amount also opens the cashier.
                if (!isZero(vo.amount)) {
                    Router.withApi(RouterService::class.java).toCashier(
                        this@EnterOrderActivity,
                        vo, TYPE_APP_PAY
                    ).justStart(true)
                } else {
                    showOperationState(
                        1, getString(R.string.payment_successful)
                    )
                    // The success state stays visible for 1.5 s before the order list opens.
                    delay(1500)
                    Router.withApi(RouterService::class.java).toMyOrder(this@EnterOrderActivity)
                        .justStart(true)
                }

            })

        }
    }

    val adapter: EnterOrderAdapter by lazy { EnterOrderAdapter() }

    /**
     * Compares as a double, so "0", "0.0" and "-0" all count as zero; text that does not parse
     * returns false.
     */
    internal fun isZero(str: String) = try {
        str.toDouble() == 0.toDouble()
    } catch (e: NumberFormatException) {
        false
    }

    private fun initPoints() {
        launch {
            // One deferred is awaited four times below; each await returns the same result, so
            // orderUsePoints runs once.
            val orderPoints = this.async {
                viewModel.orderUsePoints(data ?: emptyList())
            }
            setAvailPoints(orderPoints.await()?.integralNum ?: "0")
            setCoinPrice(orderPoints.await()?.price ?: "0")
            binding.usePoints.isEnabled = true
            // The price is rounded to 2 places HALF_UP, e.g. "1.005" becomes "1.01". A missing
            // result fills the rule with empty strings.
            binding.pointsRules.text = resources.getString(R.string.points_rule).format(
                orderPoints.await()?.integralNum ?: "",
                orderPoints.await()?.price?.toBigDecimal()?.setScale(2, RoundingMode.HALF_UP)?.toString() ?: ""
            )
            // The coin row is hidden when there are no points to spend.
            if (availPoints == "0") {
                binding.coinsLayout.visibility = View.GONE
            } else {
                binding.coinsLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun initFreight() {
        viewModel.address.observe(this) {
            // An order with goods that are not virtual and no address hides the list and the
            // bottom bar, and skips the freight load.
            if (it == null && isEntity) {
                binding.bottomLayout.visibility = View.GONE
                binding.rvContent.visibility = View.GONE
                return@observe
            } else {
                binding.bottomLayout.visibility = View.VISIBLE
                binding.rvContent.visibility = View.VISIBLE
            }
            binding.bottomLayout.visibility = View.VISIBLE
            binding.rvContent.visibility = View.VISIBLE
            showDialog(true, launch {
                // Only orders with goods that are not virtual send the address id; a null address
                // or id becomes "".
                val addressId = if (isEntity) it?.id ?: "" else ""
                viewModel.getFreight(addressId, data ?: emptyList())
                initData()
                // The total is computed after freight is loaded and the list rebuilt, with the
                // coin deduction only while the toggle is on.
                val totalPrice = viewModel.calOrderPrice(if (isUsePoints) coinPrice else "0")
                setTotalPrice(totalPrice.toString(), 0)
            })


        }

    }


    internal fun initData() {
        // handlerShopCart shapes the cart into list nodes; each node builds its foot node before
        // the adapter receives the list.
        val value = handlerShopCart(data)
        value?.forEach {
            it.buildFootNode()
        }
        adapter.setList(value)
    }


    /**
     * Shows the price with an "RM " prefix and reveals the bottom bar.
     */
    internal fun setTotalPrice(price: String, points: Int) {
        binding.bottomLayout.visibility = View.VISIBLE
        binding.totalPrice.text = "RM $price"
    }

    private fun buildPointsView() {
        binding.coinsLayout.clickWithTrigger {
            // Toggling needs availPoints to parse as a positive Int; "0" or text that does not
            // parse gives a toast instead.
            if ((availPoints.toIntOrNull() ?: 0) > 0) {
                isUsePoints = !isUsePoints
                binding.usePoints.isSelected = isUsePoints
                val totalPrice = viewModel.calOrderPrice(if (isUsePoints) coinPrice else "0")
                setTotalPrice(totalPrice.toString(), availPoints.toInt())
            } else {
                showToast("No coins available")
            }
        }
    }

    private fun buildAddressFragmentView() {
        val inflate =
            LayoutInflater.from(this).inflate(R.layout.address_item_content, null, false)
        adapter.addHeaderView(inflate)
    }


    private fun initAdapter() {
        val p = Paint()
        p.isAntiAlias = true
        // Adds a pt16 top gap above list entries that have child nodes.
        binding.rvContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                try {
                    // The position of the current view
                    val position = parent.getChildAdapterPosition(view)
                    // Position 0, the header when one is added, gets no gap.
                    if (position == 0) {
                        outRect.top = 0
                        return
                    }
                    if (position == RecyclerView.NO_POSITION) return

                    // The header count is subtracted to index the adapter data; with one header,
                    // position 3 reads data[2]. Any exception, such as a bad index, falls back to
                    // no gap.
                    adapter.data[position - adapter.headerLayoutCount]?.let {
                        if (!it.childNode.isNullOrEmpty()) {
                            outRect.top = resources.getDimensionPixelSize(R.dimen.pt16)
                        } else {
                            outRect.top = 0
                        }
                    }

                } catch (_: Exception) {
                    outRect.top = 0

                }
            }
        })
    }


}
