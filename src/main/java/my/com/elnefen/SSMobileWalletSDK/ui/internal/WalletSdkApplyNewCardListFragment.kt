/*
 * Shows a vertical list of cards that can be issued and reports the card the user taps to the
 * hosting context. newInstance stores the card list, onAttach requires the context to implement
 * CardSelectionListener, and onCreateView inflates the layout and then builds the RecyclerView
 * from buildRows. Each row's tag holds its card's issueCardId as text. onItemClick parses that tag
 * back to find the matching card and hands it to the listener, which onDetach clears.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import my.com.elnefen.SSMobileWalletCore.internal.ApplyNewCardListBinding
import my.com.elnefen.SSMobileWalletCore.internal.ImmutableList
import my.com.elnefen.SSMobileWalletCore.internal.ItemViewHolder
import my.com.elnefen.SSMobileWalletCore.internal.WalletImageException2
import my.com.elnefen.SSMobileWalletCore.internal.WalletPromoException
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletCore.internal.SingleRowViewHolder
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSingleRowModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO

class WalletSdkApplyNewCardListFragment : Fragment() {
    private var listener: CardSelectionListener? = null

    private lateinit var binding: ApplyNewCardListBinding

    /**
     * Starts empty, so a fragment created without a list shows no rows.
     */
    private var cards: List<SSWalletCardVO> = mutableListOf()

    companion object {
        @JvmStatic
        fun newInstance(cards: List<SSWalletCardVO>?): WalletSdkApplyNewCardListFragment {
            val fragment = WalletSdkApplyNewCardListFragment()
            // A null list keeps the empty default rather than clearing anything.
            if (cards != null) fragment.cards = cards
            return fragment
        }
    }

    interface CardSelectionListener {
        fun issueCardSelected(card: SSWalletCardVO)
    }

    override fun onAttach(context: Context) {
        try {
            super.onAttach(context)
            val act: Context? = context
            // A context that does not implement CardSelectionListener makes onAttach throw a
            // RuntimeException whose message is the context; the catch only covers
            // WalletPromoException, so this one propagates.
            listener = when (act) {
                is CardSelectionListener -> act
                else -> throw RuntimeException("$context")
            }
        } catch (e: WalletPromoException) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must be assigned before initRecyclerView, which reads its recycler view
        // through the lateinit field.
        binding = ApplyNewCardListBinding.inflate(layoutInflater, container, false)
        initRecyclerView()
        return binding.root
    }

    override fun onDetach() {
        try {
            super.onDetach()
            listener = null
        } catch (e: WalletPromoException) {
        }
    }

    private fun initRecyclerView() {
        // The layout manager is built on the holder's context, not on the fragment's own context.
        val context = WalletSdkHolder.getInstance().context
        val recyclerLayoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return true
            }
        }
        binding.issueNewCardListRecyclerView.layoutManager = recyclerLayoutManager
        binding.issueNewCardListRecyclerView.itemAnimator = DefaultItemAnimator()

        val rows = buildRows()
        // The rows become the RecyclerView adapter below; the list may be null if buildRows caught
        // an exception.
        val adapter: ImmutableList<SSSingleRowModelVO> = object : ImmutableList<SSSingleRowModelVO>(rows) {
            override fun newHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*>? {
                try {
                    return SingleRowViewHolder(this, parent, true)
                } catch (e: WalletImageException2) {
                    return null
                }
            }

            override fun updateItem(item: SSSingleRowModelVO, isCheck: Boolean) {
                try {
                    onItemChecked(item, isCheck)
                } catch (e: WalletImageException2) {
                }
            }

            fun onItemChecked(item: SSSingleRowModelVO, isCheck: Boolean) {
            }

            override fun handleItemClick(item: SSSingleRowModelVO?) {
                try {
                    onItemClick(item)
                } catch (e: WalletImageException2) {
                }
            }

            fun onItemClick(item: SSSingleRowModelVO?) {
                try {
                    // find returns the first card whose issueCardId equals the parsed tag; for
                    // example, tag "42" selects the first card with id 42, and later duplicates
                    // are ignored. A null item or null tag yields false for every card, so nothing
                    // is reported.
                    val card = cards.find {
                        item?.rowTag?.let { rowTag ->
                            it.issueCardId == rowTag.toInt()
                        } ?: false
                    }
                    // If no card matches, no callback is made.
                    card?.let {
                        listener?.issueCardSelected(it)
                    }
                } catch (e: WalletImageException2) {
                }
            }
        }

        binding.issueNewCardListRecyclerView.adapter = adapter
    }

    /**
     * Builds one row per card in list order; it returns null only when a WalletPromoException is
     * caught.
     */
    private fun buildRows(): MutableList<SSSingleRowModelVO>? {
        try {
            val rows: MutableList<SSSingleRowModelVO> = ArrayList()
            for (card in cards) {
                val row = SSSingleRowModelVO()
                // The row tag carries the issue card id so a tapped row can be mapped back to its card
                row.rowTag = card.issueCardId.toString()
                row.rowDescription = card.cardName
                row.iconURL = card.cardImgSmallUrl
                row.isShowIconImage = true
                // Every row shows an icon and a right-arrow button.
                row.rightButton = WalletSdkEnum.RecyclerViewSingleRowShowButton.RightArrowButton
                rows.add(row)
            }
            return rows
        } catch (e: WalletPromoException) {
            return null
        }
    }
}
