/*
 * Lets the user choose how to top up the wallet balance card with an amount passed in the fragment
 * arguments. The amount is shown as "RM …", and the stream of favourite cards fills the card list.
 * Each payment option launches a coroutine that checks the top-up state, sets `currentMethod` and
 * calls `topUp`. The coroutine's job is handed to `showDialog`. `topUp` waits until the fragment
 * is resumed, then opens the success screen or pops back out of the recharge flow.
 */
package cn.com.jallatec.module_wallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.core.entity.BankListInfo
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.ItemBankBinding
import cn.com.jallatec.module_base.databinding.MethodPaymentFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_wallet.viewmodel.AccountViewModel
import cn.com.jallatec.module_wallet.viewmodel.WalletViewModel
import java.math.BigDecimal
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType

class MethodPaymentFragment : BaseVMFragment<MethodPaymentFragmentBinding>() {

    /**
     * Read once, on first access, as the string form of the "AMOUNT" argument. Every top-up later
     * parses it with `BigDecimal`.
     */
    val amount by lazy {
        arguments?.get("AMOUNT").toString()
    }
    private val accountViewModel by activityViewModels<AccountViewModel> { MyViewModelFactory(
        AccountViewModel::class.java, null) }

    val walletViewModel: WalletViewModel by activityViewModels { MyViewModelFactory(WalletViewModel::class.java, null) }

    /**
     * Label for the chosen method. Each handler sets it just before `topUp`, and the success
     * screen receives it.
     */
    var currentMethod = ""


    /**
     * Each row shows only the card's `bankNumber`. Payload updates change nothing.
     */
    val cardsAdapter = object : BaseBindingAdapter<BankListInfo, ItemBankBinding>() {

        override fun createBinding(parent: ViewGroup, viewType: Int): ItemBankBinding {
            return ItemBankBinding.inflate(layoutInflater)
        }

        override fun convert(bd: ItemBankBinding, holder: BaseViewHolder, item: BankListInfo) {
            bd.tvName.text = item.bankNumber

        }

        override fun convertPayloads(
            bd: ItemBankBinding, item: BankListInfo,
            payloads: Bundle
        ) {
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val bundle = Bundle()
        // Unused by the click handler actually installed below, because the listener set at 76
        // replaces the one set here.
        bundle.putInt("TYPE", SelectBankFragment.TYPE_EDIT)
        bundle.putString("AMOUNT",amount)

        binding.editCard.setOnClickListener {
            findNavController().navigate(R.id.nav_eidt_bank_card, bundle)
        }

        binding.rechargeAmountValue.text = "RM $amount"

        binding.bankCardList.adapter = cardsAdapter
        // Collected in `lifecycleScope`. Each emission replaces the whole list, and editing is
        // disabled while the list is null or empty.
        walletViewModel.favoriteCards.onEach {
            cardsAdapter.setList(it)
            binding.editCard.isEnabled = !it.isNullOrEmpty()
        }.launchIn(lifecycleScope)
        // Sends the cards currently shown to `SelectBankFragment` in edit mode.
        binding.editCard.setOnClickListener {
            SelectBankFragment.start(
                findNavController(), cardsAdapter.data.toTypedArray(),
                SelectBankFragment.TYPE_EDIT
            )
        }
        // Paying with a listed card passes that card's id as `fromCardId`. Unlike the other two
        // options, it calls `syncData` first.
        cardsAdapter.setOnItemClickListener { adapter, view, position ->
            val cardId = cardsAdapter.data[position].id
            val job = launch {
                walletViewModel.syncData()
                walletViewModel.checkTopUpState(
                    "",
                    AtlasCore.walletManager.balanceCardId!!
                )
                currentMethod = "Credit / Debit card"
                // The amount is turned into whole cents. For example, "12.5" becomes 12.50, times
                // 100 is 1250.00, which gives 1250L. Because `setScale(2)` is called without a
                // rounding mode, an amount with more than two decimals throws
                // `ArithmeticException`.
                topUp(
                    BigDecimal(amount).setScale(2).multiply(
                        BigDecimal(
                            100
                        )
                    ).toLong(),
                    SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeCreditDebitCard,
                    cardId

                )
            }
            showDialog(true, job)

        }
        binding.onlineBankingLayout.setOnClickListener {
            // Online banking sends no source card id, so `fromCardId` stays null.
            val job = launch {
                walletViewModel.checkTopUpState(
                    "",
                    AtlasCore.walletManager.balanceCardId!!
                )
                currentMethod = "OnlineBanking"

                topUp(
                    BigDecimal(amount).setScale(2).multiply(
                        BigDecimal(
                            100
                        )
                    ).toLong(),
                    SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeOnlineBanking

                )
            }
            showDialog(true, job)
        }
        binding.debitCardLayout.setOnClickListener {
            // This is the generic card option. It pays by credit or debit card without a stored
            // card id.
            val jobInfo = launch {
                walletViewModel.checkTopUpState(
                    "",
                    AtlasCore.walletManager.balanceCardId!!
                )

                currentMethod = "Credit / Debit card"
                topUp(
                    BigDecimal(amount).setScale(2).multiply(
                        BigDecimal(
                            100
                        )
                    ).toLong(),
                    SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeCreditDebitCard

                )
            }
            showDialog(true, jobInfo)
        }
    }

    /**
     * Tops up the wallet's balance card. A null result from `walletViewModel.topUp` means failure.
     */
    suspend fun topUp(
        money: Long,
        type: SSMobileWalletCoreEnumType.TopUpMethodType,
        fromCardId: String? = null
    ) {
        val res = walletViewModel.topUp(
            AtlasCore.walletManager.balanceCardId!!,
            money,
            fromCardId,
            type,

            )
        // Suspends until the lifecycle is at least RESUMED, so navigation runs only when the
        // fragment is in the foreground.
        lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
            if (res != null)
                // Success carries the view model's `topUpType`, the original amount string and
                // `currentMethod`.
                RechargeSuccessFragment.start(
                    findNavController(),
                    walletViewModel.topUpType,
                    amount, currentMethod
                )
            else {
                // On failure, pops the back stack up to and including `nav_recharge_main`, which
                // leaves the recharge flow.
                findNavController().popBackStack(
                    R.id.nav_recharge_main,
                    true
                )
            }
        }
    }


    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MethodPaymentFragmentBinding {
        // Inflated without the container, so it is not attached to a parent here.
        return MethodPaymentFragmentBinding.inflate(layoutInflater)
    }

}
