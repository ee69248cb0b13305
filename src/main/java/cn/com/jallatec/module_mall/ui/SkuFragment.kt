/*
 * Bottom-anchored purchase dialog where the user picks a product specification and a quantity,
 * then hands the chosen spec id and count to a caller-supplied callback for buying, adding to cart
 * or confirming. Callers set the callbacks, then call show() with an action type, goods detail,
 * preselected spec id and starting quantity. These values must be in place before the view is
 * created, because onViewCreated loads the list from goodsInfo and preselects the matching spec.
 * The quantity lives in a StateFlow whose collector recomputes the add and reduce limits and
 * button tints on every change, while resetValue redraws price, stock, image and action buttons
 * for the chosen spec. onResume picks the visible action buttons from actionType, and tapping a
 * spec also publishes it to an activity-scoped ProductViewModel.
 */
package cn.com.jallatec.module_mall.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import cn.com.jallatec.lib_ui.FlowLayoutManager
import cn.com.jallatec.lib_ui.SpaceItemDecoration
import cn.com.jallatec.lib_ui.wiget.getPriceUnit
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.BaseActivity
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.showToast
import cn.com.jallatec.module_base.databinding.SkuFragmentBinding
import cn.com.jallatec.module_base.entity.GoodsDetail
import cn.com.jallatec.module_base.fragment.BindingFragmentDialog
import cn.com.jallatec.module_mall.adapter.SkuAdapter
import cn.com.jallatec.module_mall.viewmodel.ProductViewModel

import com.blankj.utilcode.util.LogUtils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The lifecycle owner given here goes straight to BindingFragmentDialog; the no-argument
 * constructor passes null.
 */
class SkuFragment(lifecycleOwner: LifecycleOwner?) :
    BindingFragmentDialog<SkuFragmentBinding>(lifecycleOwner) {

    /**
     * Inflates without attaching to the container; the base class keeps the binding that the rest
     * of the class reads through bd.
     */
    override fun bindingView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): SkuFragmentBinding {
        return SkuFragmentBinding.inflate(inflater, container, false)
    }

    companion object {
        /**
         * BUY_TYPE shows only actionDefine, while CART_TYPE and ONLY_BUY show type1Layout instead,
         * and ONLY_BUY further hides the cart button.
         */
        const val BUY_TYPE = 0

        // 加入购物车
        const val CART_TYPE = 1

        // 只选择规格
        const val ONLY_BUY = 2
    }

    /**
     * Runs on every resume, so the layout follows whatever actionType show() last set. In ONLY_BUY
     * the buy button is relabeled, but its click still goes to buyCallback.
     */
    override fun onResume() {
        super.onResume()
        when (actionType) {
            BUY_TYPE -> {
                bd.actionDefine.visibility = View.VISIBLE
                bd.type1Layout.visibility = View.GONE
            }
            CART_TYPE -> {
                bd.actionDefine.visibility = View.GONE
                bd.type1Layout.visibility = View.VISIBLE
            }
            ONLY_BUY -> {
                bd.actionDefine.visibility = View.GONE
                bd.type1Layout.visibility = View.VISIBLE
                bd.actionCart.visibility = View.GONE
                bd.actionBuy.text = resources.getText(R.string.define)
            }
        }

    }

    var actionType = BUY_TYPE

    /**
     * Each callback receives the id of the selected spec and the current quantity; a null callback
     * makes its button do nothing beyond the missing-spec check.
     */
    var buyCallback: ((skuId: String, count: Int) -> Unit)? = null
    var cartCallback: ((skuId: String, count: Int) -> Unit)? = null
    var defineCallback: ((skuId: String, count: Int) -> Unit)? = null

    private var goodsInfo: GoodsDetail? = null

    /**
     * Lazy, so its starting value is currentNum at first use, which comes after show() has stored
     * num; show(..., num = 3) starts the counter at 3.
     */
    private val number by lazy {
        MutableStateFlow(currentNum)
    }
    /**
     * Id of the spec to preselect, matched against list ids in onViewCreated; null or an id not in
     * the list leaves nothing selected.
     */
    private var specId: String? = ""
    private var currentNum = 1
    val sku1Adapter = SkuAdapter()
    private val sku2Adapter = SkuAdapter()
    /**
     * Indexes into the adapter lists, with -1 meaning no selection; the action buttons refuse to
     * fire while selectSku1Position is -1.
     */
    var selectSku1Position = -1
    var selectSku2Position = -1
    /**
     * Gates for the plus and minus buttons, recomputed by the quantity collector and by
     * resetValue.
     */
    var canAdd = true
    var canReduce = true


    @SuppressLint("FragmentLiveDataObserve")
    override fun onDestroy() {
        LogUtils.i(this, "SKUDESTORY")
        super.onDestroy()

    }

    /**
     * Removes the fragment synchronously through the parent manager instead of the DialogFragment
     * dismiss path, so the removal is done before this returns.
     */
    override fun dismiss() {
        parentFragmentManager.beginTransaction().remove(this).commitNow()
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bd.actionClose.setOnClickListener {
            dismiss()
        }
        bd.reduceNumber.setOnClickListener {
            // The collector keeps canReduce false at a count of 1, so this button cannot take the
            // count below 1.
            if (canReduce)
                number.value -= 1
        }

        bd.addNumber.setOnClickListener {
            try {
                // When canAdd is false, for example count 3 with stock 3, the tap only shows a
                // toast; any exception here, such as a host that is not a BaseActivity, is caught
                // and ignored.
                if (canAdd)
                    number.value += 1
                else
                    (requireActivity() as BaseActivity<*>).showToast("Out Of Stock")
            } catch (e: Exception) {
            }
        }

        // With both off, neither outside taps nor back cancel the dialog; it closes through
        // actionClose or a caller.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        lifecycleScope.launch {
            // Each new count, including the initial value, updates both limits, the count text and
            // both tints. The stock lookup throws while selectSku1Position is -1, and the catch
            // then leaves canAdd at its previous value.
            number.collect {
                LogUtils.i("number", it)
                canReduce = it > 1
                try {
                    canAdd = it < sku1Adapter.data[selectSku1Position].totalStock
                } catch (e: Exception) {
                }

                bd.tvNum.text = it.toString()
                if (canAdd) {
                    bd.addNumber.backgroundTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.base_green))
                } else {
                    bd.addNumber.backgroundTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.gray_dark))
                }

                if (canReduce) {
                    bd.reduceNumber.backgroundTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.base_green))
                } else {
                    bd.reduceNumber.backgroundTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.gray_dark))
                }

            }
        }
        bd.rvSku2.layoutManager = FlowLayoutManager()
        bd.rvSku1.addItemDecoration(
            SpaceItemDecoration(
                resources.getDimensionPixelSize(R.dimen.pt24)
            )
        )
        bd.rvSku1.adapter = sku1Adapter
        bd.rvSku2.adapter = sku2Adapter
        // The list must be loaded before the preselection lookup below, which searches
        // sku1Adapter.data.
        goodsInfo?.let {
            sku1Adapter.setList(it.specificationsList)
        }
        bd.actionCart.setOnClickListener {
            // Without a chosen spec a tip toast is shown and no callback runs; the same check
            // guards actionBuy and actionDefine.
            if (selectSku1Position == -1) {
                requireActivity().showToast(getString(R.string.select_spec_tip))
                return@setOnClickListener
            }
            cartCallback?.invoke(sku1Adapter.data[selectSku1Position].id, number.value)
        }
        bd.actionBuy.setOnClickListener {
            if (selectSku1Position == -1) {
                requireActivity().showToast(getString(R.string.select_spec_tip))
                return@setOnClickListener

            }
            buyCallback?.invoke(sku1Adapter.data[selectSku1Position].id, number.value)
        }

        bd.actionDefine.setOnClickListener {
            if (selectSku1Position == -1) {
                requireActivity().showToast(getString(R.string.select_spec_tip))
                return@setOnClickListener

            }
            defineCallback?.invoke(sku1Adapter.data[selectSku1Position].id, number.value)
        }

        // Preselects the spec whose id equals specId and draws its price, stock and image.
        var i = sku1Adapter.data.indexOfFirst {
            it.id == specId
        }
        if (i != -1) {
            sku1Adapter.data[i].isSelect = true
            selectSku1Position = i
            sku1Adapter.notifyDataSetChanged()
            resetValue(sku1Adapter.data[i])
        }

        // Taps on specs with totalStock of 0 or less are ignored. Otherwise every flag is cleared
        // and only the tapped spec is marked, keeping a single selection.
        sku1Adapter.setOnItemClickListener { _, _, position ->
            if (sku1Adapter.data[position].totalStock <= 0) return@setOnItemClickListener
            if (selectSku1Position != -1) {
                if (selectSku2Position == position) {
                    sku1Adapter.data[selectSku1Position].isSelect = false
                }
            }
            sku1Adapter.data.forEach { spec ->
                spec.isSelect = false
            }
            sku1Adapter.data[position].isSelect = true
            selectSku1Position = position
            // Activity-scoped view model shared with the product page
            val activity = requireActivity()
            val productViewModel: ProductViewModel by activityViewModels {
                activity.viewModelStore
                MyViewModelFactory(ProductViewModel::class.java, null)
            }
            // Pushes the tapped spec into currentSpec for observers of that view model.
            productViewModel.currentSpec.value = sku1Adapter.data[position]
            sku1Adapter.notifyDataSetChanged()
            resetValue(sku1Adapter.data[position])

        }

        // Single selection over the second list: only the previously selected item is cleared
        // before the tapped one is marked.
        sku2Adapter.setOnItemClickListener { _, _, position ->
            if (selectSku2Position != -1) {
                sku2Adapter.data[selectSku2Position].isSelect = false
            }
            sku2Adapter.data[position].isSelect = true
            selectSku2Position = position
            sku2Adapter.notifyDataSetChanged()

        }





        // Also draws any spec already flagged in the data, which can repeat the draw done for the
        // specId match.
        sku1Adapter.data.find { it.isSelect }?.let {
            resetValue(it)
        }
    }

    /**
     * Redraws quantity limits, action buttons, price, stock, image and spec name for one spec;
     * both the preselection and spec taps route through here.
     */
    private fun resetValue(specifications: GoodsDetail.Specifications) {
        // A starting count above 1 from show() is kept, otherwise the counter is set to 1. With
        // count 3 and stock 2, canAdd becomes false but the count stays 3.
        if (currentNum <= 1) {
            number.value = 1
        }
        canAdd = number.value < specifications.totalStock
        bd.addNumber.backgroundTintList =
            ColorStateList.valueOf(resources.getColor(if (canAdd) R.color.base_green else R.color.gray_dark))
        // A spec with no stock dims all three action buttons and makes them unclickable; a spec in
        // stock restores their normal colors and clickability.
        if (specifications.totalStock < 1){
            //按钮样式修改
            bd.actionBuy.isClickable = false
            bd.actionBuy.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#4D13D7C2"))
            bd.actionBuy.setTextColor(Color.parseColor("#4DFFFFFF"))
            bd.actionCart.isClickable = false
            bd.actionCart.setTextColor(Color.parseColor("#4DFFFFFF"))
            bd.actionCart.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#4D60688D"))
            bd.actionDefine.isClickable = false
            bd.actionDefine.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#4D13D7C2"))
            bd.actionDefine.setTextColor(Color.parseColor("#4DFFFFFF"))
        }else{
            //按钮样式修改
            bd.actionDefine.isClickable = true
            bd.actionBuy.setTextColor(resources.getColor(R.color.white))
            bd.actionBuy.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.base_green))
            bd.actionCart.isClickable = true
            bd.actionCart.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.bt_base_gray))
            bd.actionCart.setTextColor(resources.getColor(R.color.white))
            bd.actionBuy.isClickable = true
            bd.actionDefine.setTextColor(resources.getColor(R.color.white))
            bd.actionDefine.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.base_green))
        }

        bd.originalPrice.text = ""
        // The struck original price appears only when hasCost is set and the two prices parse to
        // different numbers. Sale "20.00" with discount "15" shows the struck sale price and 15;
        // "20" and "20.00" compare equal and show only the sale price. Two unparseable strings
        // both give null and also count as equal.
        if (specifications.hasCost && specifications.salePrice.toDoubleOrNull() != specifications.discountPrice.toDoubleOrNull()) {
            bd.originalPrice.visibility = View.VISIBLE
            val spannable: Spannable = SpannableString("RM" + specifications.salePrice)
            // The span starts at 2 to skip the "RM" prefix and runs to the end of the price.
            spannable.setSpan(StrikethroughSpan(), 2, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            bd.originalPrice.text = spannable

            bd.tvGoodsPrice.setPrice(
                specifications.currencyUnit.getPriceUnit(),
                specifications.discountPrice,
                resources.getDimensionPixelSize(R.dimen.pt36),
                resources.getDimensionPixelSize(R.dimen.pt36),
                resources.getDimensionPixelSize(R.dimen.pt36)
            )
        } else {
            bd.originalPrice.visibility = View.GONE

            bd.tvGoodsPrice.setPrice(
                specifications.currencyUnit.getPriceUnit(),
                specifications.salePrice,
                resources.getDimensionPixelSize(R.dimen.pt36),
                resources.getDimensionPixelSize(R.dimen.pt36),
                resources.getDimensionPixelSize(R.dimen.pt36)
            )
        }
        // Shows the raw totalStock, which may be 0 or negative.
        bd.stock.text = specifications.totalStock.toString()
        bd.ivPic.load(
            lifecycle,
            specifications.imageUrl,
            placeholder = R.mipmap.icon_goods_place,
            cornerRadius = resources.getDimension(R.dimen.pt12)
        )
        bd.selectSku.text = specifications.name
    }


    /**
     * Stores the configuration, then shows under the tag "sku". Calling plain show() instead
     * leaves the defaults: BUY_TYPE, no goods and an empty list, and a count of 1.
     */
    fun show(
        manager: FragmentManager,
        actionType: Int,
        goodsInfo: GoodsDetail?,
        currentSpec: String?,
        num: Int = 1
    ) {
        LogUtils.i("skuShow")
        this.actionType = actionType
        this.goodsInfo = goodsInfo
        specId = currentSpec
        currentNum = num

        show(manager, "sku")


    }

    /**
     * No-argument constructor the fragment manager needs to recreate the fragment; the callbacks
     * and the values set by show() are plain fields and are not restored with it.
     */
    constructor() : this(null)

    /**
     * Anchors the window to the bottom at full width with content height and applies the dialog
     * animation. The insets listener pads the decor view's bottom by the system bar height so the
     * buttons stay above the navigation bar, then returns the insets unconsumed.
     */
    override fun resizeDialog(dialog: Dialog?) {
        dialog?.window?.attributes?.windowAnimations = R.style.dialogAnim
        dialog?.window?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it.decorView) { v, insets ->
                val b = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, b.bottom)
                insets
            }
            it.attributes = it.attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }
}
