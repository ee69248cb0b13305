/*
 * Shows a list of banks or saved cards passed in by start, and handles taps according to the type
 * argument. A tap either returns the item as a navigation result and pops, or deletes the card
 * through the activity-scoped WalletViewModel. The arguments are read once in initView, and the
 * adapter owns the shown list from then on. In edit mode an item leaves the list only after
 * deleteCard has returned.
 */
package cn.com.jallatec.module_wallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.core.entity.BankListInfo
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.BankListItemBinding
import cn.com.jallatec.module_base.databinding.SelectBankFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.setNavigationResult
import cn.com.jallatec.module_wallet.viewmodel.WalletViewModel

/**
 * The bank picker (nav_select_bank). TYPE_SELECT (withdrawal's bank): a tap hands the bank back to
 * the previous screen under "RESULT" and closes the picker. TYPE_EDIT (the saved top-up cards): a
 * tap removes that card from the wallet and from the list.
 */
class SelectBankFragment : BaseVMFragment<SelectBankFragmentBinding>() {

    companion object {
        const val TYPE_SELECT = 0
        const val TYPE_EDIT = 1
        private const val DATA = "DATA"
        private const val TYPE = "TYPE"

        /**
         * The list travels as a parcelable array under DATA; leaving out type opens the picker in
         * select mode.
         */
        fun start(navController: NavController, list: Array<BankListInfo>, type: Int = TYPE_SELECT) {
            navController.navigate(R.id.nav_select_bank, bundleOf(DATA to list, TYPE to type))
        }
    }

    private val walletViewModel: WalletViewModel by activityViewModels {
        MyViewModelFactory(WalletViewModel::class.java, null)
    }

    /**
     * Created together with the fragment; createBinding uses the fragment's layoutInflater, which
     * is available once rows are being created for the view.
     */
    private val adapter = object : BaseBindingAdapter<BankListInfo, BankListItemBinding>() {
        override fun createBinding(parent: ViewGroup, viewType: Int): BankListItemBinding {
            return BankListItemBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(bd: BankListItemBinding, holder: BaseViewHolder, item: BankListInfo) {
            // Banks carry a name; saved cards carry only their number.
            bd.bankName.text = item.bankName ?: item.bankNumber
            bd.bankLogo.load(lifecycle, item.bankLogoUrl)
        }

        override fun convertPayloads(bd: BankListItemBinding, item: BankListInfo, payloads: Bundle) {
        }
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): SelectBankFragmentBinding {
        return SelectBankFragmentBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // No arguments or no TYPE entry both fall back to TYPE_SELECT.
        val type = arguments?.getInt(TYPE, TYPE_SELECT) ?: TYPE_SELECT
        // BundleCompat reads the typed array across API levels; a missing DATA entry gives an
        // empty list rather than null.
        val banks = arguments?.let { BundleCompat.getParcelableArray(it, DATA, BankListInfo::class.java) }
            ?.map { it as BankListInfo }.orEmpty()
        binding.bankList.adapter = adapter
        adapter.setList(banks)
        adapter.setOnItemClickListener { _, _, position ->
            val bank = adapter.getItem(position)
            if (type == TYPE_EDIT) {
                // A card without an id cannot be deleted, so the tap is ignored.
                val cardId = bank.id ?: return@setOnItemClickListener
                launch {
                    walletViewModel.deleteCard(cardId)
                    // Reached only if deleteCard returns normally; if it throws, the row stays.
                    adapter.remove(bank)
                }
            } else {
                // The result is set before popping so it is already stored when the previous
                // screen comes back.
                setNavigationResult(bank, "RESULT")
                findNavController().popBackStack()
            }
        }
    }
}
