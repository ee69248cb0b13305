/*
 * Screen where the user picks a preset top-up amount or types one in RM, kept between a fixed
 * minimum of 10.00 and a maximum read from the wallet manager's top-up data in cents. initView
 * reads the limits, marks which preset chips are enabled, fills the list, shows the balance, and
 * wires the chip clicks and the next button. A chip click writes its amount into etAmount, so
 * typed and tapped amounts both pass through the textChange flow. That flow rewrites the text,
 * flags amounts below the minimum, and calls setCurrentAmount, which stores the value and enables
 * or disables the next button through checkEnable. The next button passes currentAmount on as a
 * BigDecimal with scale 2.
 */
package cn.com.jallatec.module_wallet.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.ItemGapDecoration
import cn.com.jallatec.lib_ui.ext.gone
import cn.com.jallatec.lib_ui.ext.visible
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.RechargeHomeFragmentBinding
import cn.com.jallatec.module_base.databinding.RechargeMoneyItemBinding
import cn.com.jallatec.module_base.entity.RechargeMoneyItemInfo
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_wallet.viewmodel.WalletViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.widget.afterTextChanges

class RechargeHomeFragment : BaseVMFragment<RechargeHomeFragmentBinding>() {
    /**
     * Upper limit in RM with scale 2, set in initView; it stays null when topUpVO is null, and so
     * does min.
     */
    private var max: BigDecimal? = null
    private var min: BigDecimal? = null
    private val walletViewModel: WalletViewModel by activityViewModels {
        MyViewModelFactory(
            WalletViewModel::class.java, null
        )
    }
    /**
     * The last entry, "Max", has no numeric amount. The click handler and checkSelect find it by
     * its position as the last item and map it to max.
     */
    private val list: List<RechargeMoneyItemInfo> by lazy {
        arrayListOf(
            RechargeMoneyItemInfo(
                "10", "RM", true, false
            ), RechargeMoneyItemInfo(
                "50", "RM", true, false
            ), RechargeMoneyItemInfo(
                "100", "RM", true, false
            ), RechargeMoneyItemInfo(
                "200", "RM", true, false
            ), RechargeMoneyItemInfo(
                "500", "RM", true, false
            ), RechargeMoneyItemInfo(
                "Max", "", true, false
            )
        )
    }
    /**
     * Last text produced by textChange; the next button parses it when clicked.
     */
    private var currentAmount: String = ""
    private val mAdapter = object :
        BaseBindingAdapter<RechargeMoneyItemInfo, RechargeMoneyItemBinding>() {
        override fun createBinding(parent: ViewGroup, viewType: Int): RechargeMoneyItemBinding {
            return RechargeMoneyItemBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(
            bd: RechargeMoneyItemBinding, holder: BaseViewHolder, item: RechargeMoneyItemInfo
        ) {
            // The "Max" chip shows only its maxMoney label; every other chip shows its number and
            // currency.
            if (item.money.equals("MAX", ignoreCase = true)) {
                bd.money.gone()
                bd.currency.gone()
                bd.maxMoney.visible()
            } else {
                bd.money.visible()
                bd.currency.visible()
                bd.maxMoney.gone()
                bd.money.text = item.money
                bd.currency.text = item.currency
            }
            // Selected and enabled states are set on every bind because row views are reused.
            bd.root.isSelected = item.isSelect
            bd.currency.isSelected = item.isSelect
            bd.currency.isEnabled = item.isEnable
            bd.money.isSelected = item.isSelect
            bd.money.isEnabled = item.isEnable
            bd.root.isEnabled = item.isEnable
        }

        override fun convertPayloads(
            bd: RechargeMoneyItemBinding, item: RechargeMoneyItemInfo, payloads: Bundle
        ) {
        }
    }

    companion object {
        /**
         * The "type" argument is read back in initView and stored as walletViewModel.topUpType.
         */
        fun start(navController: NavController, type: Int) {
            navController.navigate(
                R.id.nav_recharge_main, bundleOf(
                    "type" to type
                )
            )
        }
    }

    private fun setCurrentAmount(value: String) {
        currentAmount = value
        // The "RM" prefix shows only while the field holds text.
        if (value.isEmpty()) {
            binding.preix.text = ""
        } else {
            binding.preix.text = "RM"
        }
        checkEnable(value)
    }

    /**
     * Enables the next button only for an amount within [min, max]; with min 10.00 and max 500.00,
     * "10" enables it and "9.99" disables it. Text that BigDecimal cannot parse throws, and the
     * catch leaves the button as it was.
     */
    private fun checkEnable(amount: String) {
        try {
            //判断金额是否在最小与最大充值金额之间
            if (amount.isNotEmpty() && BigDecimal(amount) <= max!! && BigDecimal(amount) >= min!!) {
                binding.rechargeNextBtn.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.base_green))
                binding.rechargeNextBtn.setTextColor(resources.getColor(R.color.white))
                binding.rechargeNextBtn.isEnabled = true
            } else {
                binding.rechargeNextBtn.backgroundTintList = null
                binding.rechargeNextBtn.setTextColor(resources.getColor(R.color.dddd_white))
                binding.rechargeNextBtn.isEnabled = false
            }
        } catch (e: Exception) {
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val type = arguments?.getInt("type") ?: 0
        walletViewModel.topUpType = type
        AtlasCore.walletManager.topUpVO?.let {
            // maxTopUpAmount is in cents, and null or empty counts as "0"; for example "50000"
            // gives 500.00.
            max =
                (it.maxTopUpAmount?.let { amount -> if (amount.isEmpty()) "0" else amount } ?: "0").toBigDecimal()
                    .divide(
                        BigDecimal(100)
                    ).setScale(
                        2
                    )
            // A negative limit is clamped to zero.
            if (max!!.toDouble() < 0) {
                max = BigDecimal.ZERO
            }
            min = (BigDecimal(10)).setScale(2)
        }
        binding.rv.adapter = mAdapter
        binding.rv.addItemDecoration(
            ItemGapDecoration().interval(resources.getDimensionPixelSize(R.dimen.pt20))
        )
        // Enabled flags are computed before setList so the first bind already shows them.
        handlerData(list)
        mAdapter.setList(list)
        // Balance is also in cents; 12345 is shown as "RM 123.45".
        val balance = BigDecimal(AtlasCore.walletManager.balance)
            .divide(BigDecimal(100)).setScale(2)
        binding.currentBalance.text = "RM " + balance
        binding.tvMax.text = getString(R.string.max_balance_tip) + " RM " + max?.add(balance)
        // Clears every selection and selects the tapped chip. The last position takes max, and the
        // others take their own amount at scale 2, so "50" becomes "50.00". setText then fires
        // textChange, which applies the limits and updates currentAmount.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            list.forEachIndexed { _, item ->
                item.isSelect = false
            }
            list[position].isSelect = true
            val amount = if (position == list.size - 1) {
                max.toString().toBigDecimalOrNull()?.setScale(2).toString()
            } else {
                list[position].money.toBigDecimalOrNull()?.setScale(2).toString()
            }
            binding.etAmount.setText(amount)
            binding.etAmount.setSelection(amount.length)
            adapter.notifyDataSetChanged()
        }
        // Parsing an empty or invalid currentAmount throws, and the catch turns the tap into a
        // no-op.
        binding.rechargeNextBtn.setOnClickListener {
            try {
                findNavController().navigate(
                    R.id.nav_recharge_method_payment,
                    bundleOf("AMOUNT" to BigDecimal(currentAmount).setScale(2))
                )
            } catch (e: Exception) {
            }
        }
        textChange()
    }

    /**
     * Marks the chip that equals price. For BigDecimal, == is equals, which also compares scale,
     * so 50.00 does not match the chip "50".
     */
    private fun checkSelect(price: BigDecimal) {
        list.forEach {
            if (it == list.last()) {
                it.isSelect = max == price
            } else {
                it.isSelect = it.money.toBigDecimal() == price
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Disables and deselects chips above max; with max 150.00, chips 10, 50 and 100 stay enabled
     * and 200 and 500 are disabled. "Max" cannot be parsed, so it throws and keeps its constructed
     * flags, as does every chip while max is null.
     */
    private fun handlerData(list: List<RechargeMoneyItemInfo>) {
        list.forEach {
            try {
                it.isEnable = (it.money.toBigDecimal() <= max!!)
                if (it.money.toBigDecimal() > max!!) {
                    it.isSelect = false
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Each edit is rewritten in place. Every setText inside the handler emits a new event, so the
     * rewritten text passes through these rules again.
     */
    private fun textChange() {
        var textStr = ""
        binding.etAmount.afterTextChanges().onEach { event ->
            if ((event.editable?.length ?: 0) > 0) {
                // A lone "0" becomes empty, and a leading zero not followed by "." is dropped:
                // "05" becomes "5", while "0.5" is kept.
                textStr =
                    //单独的0或以0开头的整数：去掉开头的0
                    if (event.editable.toString() == "0" || ((event.editable?.length
                            ?: 0) > 1 && event.editable?.get(
                            0
                        ).toString() == "0" && event.editable?.get(1).toString() != ".")
                    ) {
                        val editable = event.editable?.removeRange(0, 1)
                        binding.etAmount.setText(editable)
                        if (event.editable?.contains(".") == true) {
                            // Puts the caret just before the dot in the shortened text: "05.5"
                            // becomes "5.5" with the caret at 1.
                            binding.etAmount.setSelection(
                                event.editable?.indexOf(
                                    "."
                                )!! - 1
                            )
                        }
                        editable.toString()
                    } else {
                        // Amounts above max are replaced by max; with max 500.00, typing 600 shows
                        // "500.00".
                        if (max != null && (event.editable?.toString()?.toBigDecimalOrNull()
                                ?: BigDecimal.ZERO).compareTo(max!!) > 0
                        ) {
                            binding.etAmount.setText(max.toString())
                            binding.etAmount.setSelection(max.toString().length)
                            max.toString()
                        } else if ((event.editable?.toString()?.toBigDecimalOrNull()?.scale()
                                ?: 0) > 2
                        ) {
                            // More than two decimals are truncated rather than rounded: "12.345"
                            // becomes "12.34".
                            val value =
                                event.editable?.toString()?.toBigDecimalOrNull()!!.setScale(
                                    2, RoundingMode.DOWN
                                ).toString()
                            binding.etAmount.setText(value)
                            binding.etAmount.setSelection(value.length)
                            value
                        } else {
                            // A lone "." becomes "0.".
                            if (event.editable.toString() == ".") {
                                val value = "0" + event.editable
                                binding.etAmount.setText("0" + event.editable)
                                binding.etAmount.setSelection(value.length)
                                "0" + event.editable
                            } else event.editable.toString()
                        }
                    }
                // An amount below min only turns the tip red and shows the error icon. checkEnable
                // is what disables the button.
                if (min != null && textStr.toBigDecimalOrNull() != null && textStr.toBigDecimal() < min!!) {
                    binding.tip.setTextColor(resources.getColor(R.color.point_red))
                    binding.iconError.visibility = View.VISIBLE
                } else {
                    binding.tip.setTextColor(resources.getColor(R.color.white_40))
                    binding.iconError.visibility = View.GONE
                }
                setCurrentAmount(textStr)
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Inflates with the fragment's layoutInflater and without attaching to the container.
     */
    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): RechargeHomeFragmentBinding {
        return RechargeHomeFragmentBinding.inflate(layoutInflater)
    }

}
