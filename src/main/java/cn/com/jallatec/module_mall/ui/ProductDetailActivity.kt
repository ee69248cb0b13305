/*
 * Shows one mall product. It reads the goods id from the launching intent and asks
 * ProductViewModel for the detail, then fills the banner, price, tags, shop row, first comment and
 * HTML description when productDetail emits. The loaded GoodsDetail is kept in goods, and the
 * purchase, cart, share and contact actions return early until it is set. The selected
 * specification lives in viewModel.currentSpec: its observer redraws price and tags, and the SKU
 * sheet, share link and contact page read it. Buying hands a JSON CartItem to the order page,
 * while adding to cart goes through viewModel.addCart and its success comes back through
 * operationState. A view analytics event is opened in initView and completed with an offTime in
 * onDestroy.
 */
package cn.com.jallatec.module_mall.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData

import cn.com.jallatec.lib_share_link.core.ShareCore
import cn.com.jallatec.lib_ui.SpaceItemDecoration
import cn.com.jallatec.lib_ui.wiget.getPriceUnit
import cn.com.jallatec.lib_util.dsl.spannable.span
import cn.com.jallatec.lib_util.ext.JsonUtil
import cn.com.jallatec.lib_util.ext.clickWithTrigger
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.MyBannerAdapter
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.api.ApiConfig
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.buildShareEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.buriedpoint.PointEventVO
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.databinding.MallHomeBannerItemBinding
import cn.com.jallatec.module_base.databinding.ProductDetailBinding
import cn.com.jallatec.module_base.entity.CartItem
import cn.com.jallatec.module_base.entity.GoodsDetail
import cn.com.jallatec.module_base.http.WebPage
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.toLogin
import cn.com.jallatec.module_base.widget.ShareFragment
import cn.com.jallatec.module_base.widget.ShareItem
import cn.com.jallatec.module_mall.adapter.GoodsCommentAdapter
import cn.com.jallatec.module_mall.adapter.ProductTagAdapter
import cn.com.jallatec.module_mall.viewmodel.ProductViewModel

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.xiaojinzi.component.impl.Router

import java.math.BigDecimal
import java.math.RoundingMode

import q.rorbin.badgeview.QBadgeView

import util.justStart

/**
 * Screen bound to ProductViewModel and ProductDetailBinding; bindViewModel and inflateBinding
 * below return the matching classes for the base activity.
 */
class ProductDetailActivity :
    BaseVMActivity<ProductViewModel, ProductDetailBinding>() {
    /**
     * Goods id from the intent extra "id"; initView throws when it is missing, so later code such
     * as initData's id!! relies on it being set.
     */
    var id: String? = null
    /**
     * Last detail delivered by productDetail; null until the first load finishes, and most click
     * handlers return without acting while it is null.
     */
    private var goods: GoodsDetail? = null
    /**
     * Denominator for the tab bar fade; first set to the banner height after layout, then
     * recomputed on every scroll event.
     */
    private var maxScrollHeight = 0
    private val tagAdapter: ProductTagAdapter by lazy { ProductTagAdapter() }
    private val commentAdapter: GoodsCommentAdapter by lazy {
        GoodsCommentAdapter()
    }
    /**
     * Built on the first share tap with the full ShareItem list and reused for later taps.
     */
    private val shareFragment by lazy {
        ShareFragment(this, ShareItem.createAllList())
    }

    override fun edgeToTop(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Read only here; onNewIntent swaps the stored intent without reading the id again.
        id = intent?.getStringExtra("id")
        // This click event is inserted before the id check below, so it is still sent, with an
        // empty goodId, when the extra is missing.
        insertEvent(
            buildEvent(
                "Mall_Click_Goods",
                mapOf("goodId" to (id ?: ""), "pageName" to "1", "pageType" to "1")
            )
        )
        // Kept open for the life of the screen: startTime is stamped now, and onDestroy adds
        // offTime before inserting it.
        event =
            buildEvent(
                "Mall_Goods_View",
                mapOf("goodId" to (id ?: ""), "startTime" to "${System.currentTimeMillis()}")
            )
        if (id == null)
            throw Exception("没有查询到id")
        // Adapters, the scroll listener and the cart badge observer are set up before initData
        // starts the detail request.
        initAdapter();
        rvTabLink()
        initCart()
        initData()
        binding.actionService.clickWithTrigger {
            launch {
                val goods = goods ?: return@launch
                // Users who are not logged in go to login first; the contact page opens only when
                // toLogin returns true, otherwise the tap ends here.
                if (!appViewStore.isLogin()) {
                    if (!toLogin())
                        return@launch
                }
                // The current specification's image and id are passed so the chat page reflects
                // the user's pick; they fall back to an empty image and a null spec id before
                // currentSpec is set.
                Router.withApi(RouterService::class.java)
                    .toWebPage(
                        this@ProductDetailActivity,
                        WebPage.CONTACT,
                        bundle = bundleOf(
                            Pair("shopId", goods.shopId),
                            Pair("img", viewModel.currentSpec.value?.imageUrl ?: ""),
                            Pair("title", goods.goodsName),
                            Pair("goodsPrice", goods.price),
                            Pair("shopIconUrl", goods.shopIconUrl),
                            Pair("goodsId", goods.goodsId),
                            Pair("senderIconUrl", currentUser()?.avatarUrl ?: ""),
                            Pair("shopName", goods.shopName),
                            Pair("specifiations", viewModel.currentSpec.value?.id)
                        )
                    )
            }
        }
        // Only state 0 is handled, showing the add-to-cart success message; other values are
        // ignored here.
        viewModel.operationState.observe(this) {
            when (it) {
                0 -> showOperationState(
                    1,
                    getString(cn.com.jallatec.module_base.R.string.add_cart_success)
                )
            }
        }
        binding.actionBuy.clickWithTrigger {
            val good = goods ?: return@clickWithTrigger
            // The stock gate passes while any specification has totalStock. A null or empty list
            // counts as zero stock.
            if (good.specificationsList.orEmpty().none { (it.totalStock ?: 0) > 0 }) {
                showToast("Out of stock")
                return@clickWithTrigger
            }
            // The stock gate rejects a null or empty list, so this branch means exactly one
            // specification: get(0) exists and it is bought with quantity 1 without opening the
            // sheet.
            if ((good.specificationsList?.size ?: 0) <= 1) {
                buy(good.specificationsList?.get(0)?.id ?: "", 1)
                return@clickWithTrigger
            } else {
                // Several specifications: open the sheet in mode 0 and buy what it confirms.
                // dismiss runs before the quantity check, so the sheet closes even when the
                // out-of-stock toast fires.
                val fragment = showSkuFragment(0)
                fragment.defineCallback = setDefineCallback@{ skuId: String, product: Int ->
                    fragment.dismiss()
                    if (product < 1) {
                        showToast("Out of stock")
                        return@setDefineCallback
                    }
                    buy(skuId, product)
                }
            }
        }
        binding.actionAddCart.clickWithTrigger {
            val good = goods ?: return@clickWithTrigger
            // Same gate as the buy button: any specification with stock lets it through.
            if (good.specificationsList.orEmpty().none { (it.totalStock ?: 0) > 0 }) {
                showToast("Out of stock")
                return@clickWithTrigger
            }
            // Same single-specification shortcut as buying; the quantity goes to addCart as the
            // string "1".
            if ((good.specificationsList?.size ?: 0) <= 1) {
                addCart(good.specificationsList?.get(0)?.id ?: "", "1")
                return@clickWithTrigger
            } else {
                // With several specifications the sheet's confirm callback adds the chosen one,
                // converting the count to a string for viewModel.addCart.
                val fragment = showSkuFragment(0)
                fragment.defineCallback = setDefineCallback@{ skuId: String, product: Int ->
                    fragment.dismiss()
                    if (product < 1) {
                        showToast("Out of stock")
                        return@setDefineCallback
                    }
                    addCart(skuId, product.toString())
                }
            }
        }
        // Works from the intent id alone, so it opens even before the detail has loaded.
        binding.actionEvaluation.clickWithTrigger {
            Router.withApi(RouterService::class.java)
                .toWebPage(
                    this,
                    WebPage.EVALUATION_LIST,
                    null,
                    true,
                    bundleOf(Pair("goodsId", id ?: ""))
                )
        }
        binding.llShop.clickWithTrigger {
            // Does nothing until the loaded detail has a shopId.
            goods?.shopId?.let {
                Router.withApi(RouterService::class.java).toShopHome(this, shopId = it)
                    .forward()
            }
        }
        // Uses setOnClickListener rather than clickWithTrigger and opens the cart page from a
        // coroutine.
        binding.actionCart.setOnClickListener {
            launch {
                Router.withApi(RouterService::class.java)
                    .toCart(this@ProductDetailActivity).justStart()
            }
        }
        binding.actionChoice.clickWithTrigger {
            goods ?: return@clickWithTrigger
            // Mode 1 sheet with three callbacks: cart adds, buy and define both buy. Each rejects
            // a quantity below 1 and dismisses only after acting, so the sheet stays open after
            // the out-of-stock toast.
            val fragment = showSkuFragment(1)
            fragment.cartCallback = setCartCallback@{ id: String, product: Int ->
                if (product < 1) {
                    showToast("Out of stock")
                    return@setCartCallback
                }
                addCart(id, product.toString())
                fragment.dismiss()
            }
            fragment.buyCallback = setBuyCallback@{ id: String, product: Int ->
                if (product < 1) {
                    showToast("Out of stock")
                    return@setBuyCallback
                }
                buy(id, product)
                fragment.dismiss()
            }
            fragment.defineCallback = setDefineCallback@{ skuId, quantity ->
                if (quantity < 1) {
                    showToast("Out of stock")
                    return@setDefineCallback
                }
                buy(skuId, quantity)
                fragment.dismiss()
            }
        }
        // Every new specification reprices the header and rebuilds the tags through specValue; the
        // !! assumes a null is never posted.
        viewModel.currentSpec.observe(this) {
            LogUtils.i("新的规格")
            specValue(it!!)
        }
        // Runs again on each emission, resetting the selection to the first specification and
        // replacing the share click listener.
        viewModel.productDetail.observe(this) {
            binding.actionAddCart.isVisible = true
            binding.bottomLayout.isVisible = true
            goods = it
            // postValue delivers later on the main thread, so specValue runs after showGoodsValue
            // and overwrites the goods-level price with this specification's price.
            viewModel.currentSpec.postValue(it.specificationsList[0])
            showGoodsImage(it.imageList)
            showGoodsValue(it)
            showGoodsDetail(it.detail)
            binding.ivShop.load(lifecycle, it.shopIconUrl, circleCrop = true)
            binding.tvShopName.text = it.shopName
            binding.tvProductCount.text = span {
                append(getString(R.string.title_products)).append(
                    "  " + it.shopGoodsNumber,
                    getColor(R.color.whit_90)
                )
            }
            // Only the first comment is shown; an empty list leaves the adapter unchanged.
            it.commentInfo?.commentList?.let {
                if (it.isNotEmpty())
                    commentAdapter.setList(it.subList(0, 1))
            }
            // Goods-level totalStock only dims the buttons and shows the tag. The buttons stay
            // clickable, and the per-specification stock gate in their handlers decides.
            if (it.totalStock <= 0) {
                binding.outStockTag.isVisible = true
                binding.actionAddCart.setTextColor(Color.parseColor("#4DFFFFFF"))
                binding.actionAddCart.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#4D60688D"))
                binding.actionBuy.setTextColor(Color.parseColor("#4DFFFFFF"))
                binding.actionBuy.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#4D13D7C2"))
            } else {
                binding.actionAddCart.setTextColor(resources.getColor(R.color.white))
                binding.actionAddCart.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.bt_base_gray))
                binding.actionBuy.setTextColor(resources.getColor(R.color.white))
                binding.actionBuy.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.base_green))
                binding.outStockTag.isVisible = false
            }
            // The chosen share id picks the action: 6, 1, 2 and 3 share the link with the first
            // image's url1 (or an empty string) to a platform and record a share event; 5 copies
            // the link without an event; other ids do nothing. The link is built once per choice
            // from the current specification.
            binding.actionShare.setOnClickListener {
                val goods = goods ?: return@setOnClickListener
                shareFragment.show(supportFragmentManager) {
                    launch {
                        val link = createLink()
                        when (it.id) {
                            "6" -> {
                                shareProduct(
                                    link,
                                    goods.goodsName,
                                    goods.imageList.takeIf { it.isNotEmpty() }?.get(0)?.url1
                                        ?: "",
                                    "TWITTER"
                                )
                                insertEvent(
                                    buildShareEvent(
                                        "4",
                                        link,
                                        "5"
                                    )
                                )
                            }

                            "1" -> {
                                shareProduct(
                                    link,
                                    goods.goodsName,
                                    goods.imageList.takeIf { it.isNotEmpty() }?.get(0)?.url1
                                        ?: "",
                                    "WECHAT"
                                )
                                insertEvent(
                                    buildShareEvent(
                                        "1",
                                        link,
                                        "5"
                                    )
                                )
                            }

                            "2" -> {
                                shareProduct(
                                    link,
                                    goods.goodsName,
                                    goods.imageList.takeIf { it.isNotEmpty() }?.get(0)?.url1
                                        ?: "",
                                    "MOMENTS"
                                )
                                insertEvent(
                                    buildShareEvent(
                                        "2",
                                        link,
                                        "5"
                                    )
                                )
                            }

                            "3" -> {
                                shareProduct(
                                    link,
                                    goods.goodsName,
                                    goods.imageList.takeIf { it.isNotEmpty() }?.get(0)?.url1
                                        ?: "",
                                    "FACEBOOK"
                                )
                                insertEvent(
                                    buildShareEvent(
                                        "5",
                                        link,
                                        "5"
                                    )
                                )
                            }

                            "5" -> {
                                ClipboardUtils.copyText(link)
                                showToast("Link successfully copied")
                            }
                        }
                    }
                }
            }
        }
        binding.actionBack.setOnClickListener { onBackPressed() }
    }

    /**
     * View event created in initView and completed in onDestroy.
     */
    private var event: PointEventVO? = null

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only replaces the stored intent; nothing in this class reads id from it again, so the
        // page keeps showing the first goods.
        setIntent(intent)
        LogUtils.i("onNewIntent")
    }

    override fun onDestroy() {
        event?.let {
            (it.data as? MutableMap<String, Any>)?.put("offTime", System.currentTimeMillis())
            insertEvent(it)
        }
        super.onDestroy()
    }

    /**
     * Builds the discount and free-shipping tags for one specification id. With goods unset or no
     * matching id it returns early and the old tags stay; with duplicate ids the last match wins.
     */
    private fun buildTag(specifications: String?) {
        val goods = goods ?: return
        val spec =
            goods.specificationsList.lastOrNull { it.id == specifications } ?: return
        // Discount shown as a percentage off the sale price
        val discount = if (spec.hasCost) {
            (100.toBigDecimal()
                .minus(
                    BigDecimal(spec.discountPrice).multiply(100.toBigDecimal())
                        .divide(BigDecimal(spec.salePrice), RoundingMode.HALF_EVEN)
                        .setScale(0, RoundingMode.HALF_EVEN)
                )).toString() + "% off"
        } else null
        // Free shipping needs freight to parse equal to BigDecimal.ZERO. equals also compares
        // scale, so "0" matches but "0.00" and null do not. Goods with isVirtualGoods "1" never
        // get it. An empty list clears the tags.
        tagAdapter.setList(
            listOfNotNull(
                discount,
                if (goods.freight?.toBigDecimalOrNull() == BigDecimal.ZERO && goods.isVirtualGoods != "1") "Free shipping" else null
            )
        )
    }

    /**
     * Attaches the banner indicator style and the tag and comment adapters so later setDatas and
     * setList calls have somewhere to go.
     */
    private fun initAdapter() {
        binding.run {
            bannerPic.setAdapter(bannerAdapter)
            val pic = bannerPic
            pic.setIndicator(binding.rectAndCircleIndicator, false)
            pic?.run {
                setIndicatorSelectedColor(getColor(R.color.indicator_selected))
                setIndicatorNormalColor(getColor((R.color.indicator_default)))
                setIndicatorSelectedWidth(resources.getDimensionPixelOffset((R.dimen.indicator_selected_width)))
                setIndicatorSpace(resources.getDimensionPixelOffset((R.dimen.indicator_space)))
                setIndicatorHeight(resources.getDimensionPixelOffset((R.dimen.indicator_height)))
                setIndicatorRadius(resources.getDimensionPixelOffset((R.dimen.indicator_height)))
            }
            // Spaces tag items by the pt16 dimension.
            tagRv.addItemDecoration(SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.pt16)))
            tagRv.adapter = tagAdapter
            evaluateRv.adapter = commentAdapter
        }
    }

    /**
     * Shows SkuFragment in the given mode with the loaded goods and the current specification
     * preselected. Callers attach their callbacks to the returned instance after show.
     */
    private fun showSkuFragment(cartType: Int): SkuFragment {
        val fragment = SkuFragment(this)
        fragment.show(supportFragmentManager, cartType, goods, viewModel.currentSpec.value?.id)
        return fragment
    }

    /**
     * Created with the activity; each banner page inflates its own item binding and loads one
     * image URL with the goods placeholder.
     */
    private val bannerAdapter =
        object : MyBannerAdapter<String, MallHomeBannerItemBinding>() {
            override fun createBinding(
                parent: ViewGroup?,
                viewType: Int
            ): MallHomeBannerItemBinding {
                return MallHomeBannerItemBinding.inflate(layoutInflater, parent, false)
            }

            override fun bindView(
                binding: MallHomeBannerItemBinding,
                data: String,
                position: Int,
                size: Int
            ) {
                binding.image.load(
                    lifecycle,
                    data,
                    placeholder = cn.com.jallatec.module_base.R.mipmap.icon_goods_big_place
                )
            }
        }

    override fun bindViewModel() = ProductViewModel::class.java

    /**
     * Shares through ShareCore with the goods iconUrl as the image. When iconUrl is null nothing
     * is shared, while the caller still records its share event.
     */
    private suspend fun shareProduct(
        link: String,
        name: String,
        img: String,
        medita: String
    ) {
        goods?.iconUrl?.let {
            ShareCore.get()
                .shareUrlImg(
                    this,
                    link,
                    medita,
                    name,
                    "I found a treasure in Demo Shop. I recommend it to you",
                    it,
                )
        }
    }

    /**
     * Example: user absent, id "42", spec "7" gives SHARE_HOST +
     * "/#/goodsShared?userId=&id=42&specifications=7&acceptLanguage=en".
     */
    private fun createLink(): String {
        return ApiConfig.SHARE_HOST + "/#/goodsShared?userId=${currentUser()?.userId ?: ""}&id=$id&specifications=${viewModel.currentSpec.value?.id ?: ""}&acceptLanguage=en"
    }

    override fun inflateBinding(): ProductDetailBinding {
        return ProductDetailBinding.inflate(layoutInflater)
    }

    /**
     * Records the add-to-cart event, then runs viewModel.addCart in a coroutine whose job is
     * handed to showDialog. Success returns through operationState 0.
     */
    private fun addCart(id: String, num: String) {
        val goods = goods
        insertEvent(
            buildEvent(
                "Mall_Click_AddChat", mapOf(
                    "goodId" to "${goods?.goodsId ?: ""}"
                )
            )
        )
        showDialog(
            true, launch {
                viewModel.addCart(id, num)
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded to ShareCore after the base handling.
        ShareCore.get().onActivityResult(this, requestCode, resultCode, data)
    }

    /**
     * Reads the detail from the view model rather than the goods field. first throws
     * NoSuchElementException unless some specification has this id, and the !! uses fail if the
     * detail or sku is missing.
     */
    private fun buy(id: String, num: Int) {
        val good = viewModel.productDetail.value
        val sku =
            good?.specificationsList?.first { it.id == id }
        val price = sku?.salePrice.toString()
        // The order page gets a Moshi JSON array holding one CartItem. Price and discountPrice go
        // as strings, and isVirtualGoods defaults to "0".
        Router.withApi(RouterService::class.java)
            .toEnterOrder(
                this,
                JsonUtil.moshi.adapter(List::class.java)
                    .toJson(
                        listOf(
                            CartItem(
                                currencyUnit = sku!!.currencyUnit,
                                goodsId = good?.goodsId!!,
                                goodsName = good?.goodsName!!,
                                goodsNum = num,
                                price = price,
                                imageUrl = sku.imageUrl,
                                specifications = sku.id,
                                totalStock = sku.totalStock,
                                specificationsName = sku.name,
                                shopName = good?.shopName ?: "",
                                shopId = good?.shopId ?: "",
                                hasCost = sku.hasCost,
                                discountPrice = sku.discountPrice.toString(),
                                integralNum = good?.integralNum.toString(),
                                isVirtualGoods = good?.isVirtualGoods ?: "0"
                            )
                        )
                    )
            )
    }

    /**
     * Binds a red badge to the cart button. A non-null cart list sets the badge number to its
     * size, and a null list hides it.
     */
    private fun initCart() {
        val view = binding.actionCart

        val badge =
            QBadgeView(this)
                .bindTarget(view)
        badge.badgeBackgroundColor = getColor(R.color.point_red)
        badge.setBadgeTextSize(
            this@ProductDetailActivity.resources.getDimension(R.dimen.pt24),
            false
        )
        viewModel.cart.asLiveData().observe(this) {
            if (it != null && it.size >= 0) {
                badge.badgeNumber = it.size
            } else {
                badge.hide(false)
            }
        }
    }

    /**
     * With hasCost the discount price is the main price and the sale price shows struck through
     * beside it, e.g. 79.9 over a struck 100. Without it only the sale price shows and the struck
     * view is hidden. The strike flag is OR-ed in and never cleared, which only matters while that
     * view is visible.
     */
    private fun specValue(it: GoodsDetail.Specifications) {
        if (it.hasCost) {
            binding.tvGoodsPrice.setPrice(
                it.currencyUnit.getPriceUnit() + "  ",
                it.discountPrice,
                resources.getDimensionPixelSize(R.dimen.pt28),
                resources.getDimensionPixelSize(R.dimen.pt28),
                resources.getDimensionPixelSize(R.dimen.pt42)
            )
            binding.tvGoodsOriginPrice.isVisible = true
            binding.tvGoodsOriginPrice.setPrice(
                it.currencyUnit.getPriceUnit(),
                it.salePrice.toString(),
                resources.getDimensionPixelSize(R.dimen.pt20),
                resources.getDimensionPixelSize(R.dimen.pt28),
                resources.getDimensionPixelSize(R.dimen.pt28)
            )
            binding.tvGoodsOriginPrice.paint.flags = binding.tvGoodsOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.tvGoodsPrice.setPrice(
                it.currencyUnit.getPriceUnit() + "  ",
                it.salePrice.toString(),
                resources.getDimensionPixelSize(R.dimen.pt28),
                resources.getDimensionPixelSize(R.dimen.pt28),
                resources.getDimensionPixelSize(R.dimen.pt42)
            )
            binding.tvGoodsOriginPrice.isVisible = false
        }
        binding.spec.text = it.name
        buildTag(it.id)
    }

    /**
     * Renders the detail string as HTML in UTF-8 with no base URL, then sets the page background
     * colour on the view.
     */
    private fun showGoodsDetail(data: String) {
        binding.detailContent.isRichText = false
        binding.detailContent.loadDataWithBaseURL(
            null,
            data,
            "text/html",
            "UTF-8",
            null,
            false,
            false
        )
        binding.detailContent.setBackgroundColor(getColor(R.color.default_background))
    }

    /**
     * Fills goods-level fields. The price set here from detail.price is replaced once the first
     * specification is observed. The integral row is INVISIBLE, so it still takes its space.
     */
    private fun showGoodsValue(detail: GoodsDetail?) {
        binding.sales.text = detail?.formatSales()
        binding.integralLayout.visibility = View.INVISIBLE
        binding.tvIntegral.text = detail?.integralNum
        binding.reviewsNumber.text =
            detail?.commentInfo?.commentsNum
        // Any freight other than "0", null or empty shows as "RM " plus the raw string, e.g.
        // "5.00" gives "RM 5.00"; otherwise the free-shipping text is shown.
        binding.fee.text =
            if (detail?.freight != "0" && !TextUtils.isEmpty(detail?.freight)) {
                "RM ${detail?.freight}"
            } else
                getString(R.string.free_shipping)

        detail?.currencyUnit?.getPriceUnit()?.let {
            binding.tvGoodsPrice.setPrice(
                "$it  ",
                detail.price,
                resources.getDimensionPixelSize(R.dimen.pt28),
                resources.getDimensionPixelSize(R.dimen.pt28),
                resources.getDimensionPixelSize(R.dimen.pt42)
            )
        }
        binding.tvGoodsName.text = detail?.goodsName
        // The shop button handler is set on each detail load; a detail without shopId leaves
        // whatever handler was already there.
        detail?.shopId?.let { shopId ->
            binding.actionShop.clickWithTrigger {
                launch {
                    Router.withApi(RouterService::class.java)
                        .toShopHome(this@ProductDetailActivity, shopId).justStart()
                }
            }
        }
    }

    /**
     * Feeds each image's url1 to the banner in order; an empty list leaves the banner without
     * pages.
     */
    private fun showGoodsImage(imageList: List<GoodsDetail.Image>) {
        binding.bannerPic.setDatas(imageList.map { it.url1 })
        bannerAdapter.notifyDataSetChanged()
    }

    private fun initData() {
        // Starts the detail request; its result arrives through the productDetail observer.
        viewModel.detail(id = id!!)
    }

    private fun rvTabLink() {
        // Worked case for the fade: content 3000 px, screen 2000 px and tab 200 px give 3000 -
        // 1800 = 1200. scrollY 600 gives alpha 0.5, and scrollY 900 gives 0.75, which exceeds 0.7
        // and snaps to full opacity. A result of 0 skips the update.
        binding.bannerPic.post { maxScrollHeight = binding.bannerPic.measuredHeight }
        // Fades in the tab bar background as the content scrolls
        binding.rvContent.setOnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
            maxScrollHeight =
                (binding.rvContent.getChildAt(0).measuredHeight - (ScreenUtils.getAppScreenHeight() - binding.tabLayout.measuredHeight))
            if (maxScrollHeight == 0) return@setOnScrollChangeListener
            var progress =
                scrollY.toFloat().div(maxScrollHeight)
            progress = if (progress > 0.7) 1f else progress
            binding.tabLayout.setBackgroundColor(
                ColorUtils.setAlphaComponent(
                    getColor(R.color.default_background),
                    progress
                )
            )
        }
    }
}
