/*
 * Shows a wallet card for confirmation: its large image, a list of detail rows, a
 * terms-and-privacy text with two tappable phrases, and an agreement checkbox next to a confirm
 * button. The card and rows go into the fragment arguments in newInstance and are read back in
 * onCreate. onCreateView inflates the binding, and the later callbacks rely on it: onViewCreated
 * wires the views and the RecyclerView, and onResume reloads the image. Confirm taps are passed to
 * the host through ConfirmListener, which is taken from the Context in onAttach and cleared in
 * onDetach.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.internal.ImmutableList
import my.com.elnefen.SSMobileWalletCore.internal.CardReplaceConfirmationBinding
import my.com.elnefen.SSMobileWalletCore.internal.CardRowViewHolder
import my.com.elnefen.SSMobileWalletCore.internal.ItemViewHolder
import my.com.elnefen.SSMobileWalletCore.internal.LinkTextUtils
import my.com.elnefen.SSMobileWalletCore.internal.CardRowModel
import my.com.elnefen.SSMobileWalletCore.internal.setSafeClickListener
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntimeError01
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntimeError21
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntimeError40
import my.com.elnefen.SSMobileWalletCore.internal.WalletRuntimeError15
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

/**
 * WalletCard fragment for displaying card details with recycler view
 */
class WalletCardFragment : Fragment() {

    /**
     * Contract the host Context must implement; onConfirmClick forwards each confirm tap to
     * btnConfirmOnClicked.
     */
    interface ConfirmListener {
        fun btnConfirmOnClicked()
    }

    /**
     * Set in onAttach and nulled in onDetach, so a confirm tap after detach reaches no host
     * because of the safe call in onConfirmClick.
     */
    private var listener: ConfirmListener? = null
    /**
     * Assigned in onCreateView; setupViews, loadCardImage and updateButtonState all read it, so
     * they may run only after the view has been inflated.
     */
    private lateinit var binding: CardReplaceConfirmationBinding
    private var walletCard: SSWalletCardVO? = null
    /**
     * Replaced in onCreate; if the "items" argument is absent it stays empty and the list shows no
     * rows.
     */
    private var items: List<CardRowModel?> = mutableListOf()

    companion object Factory {
        // Stores the card and rows under the keys "walletCard" and "items", which must match the
        // reads in onCreate. A null rows list is stored as an empty ArrayList, and ArrayList is
        // used because putSerializable takes a Serializable. Returns null only when
        // SdkRuntimeError01 is caught.
        internal fun newInstance(walletCard: SSWalletCardVO?, items: List<CardRowModel?>?): WalletCardFragment? {
            try {
                val fragment = WalletCardFragment()
                val args = Bundle()
                args.putSerializable("walletCard", walletCard)
                args.putSerializable("items", ArrayList(items.orEmpty()))
                fragment.arguments = args
                return fragment
            } catch (e: SdkRuntimeError01) {
                return null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both reads yield null, so walletCard stays null and items becomes an
        // empty list.
        walletCard = arguments?.getSerializable("walletCard") as SSWalletCardVO?
        items = (arguments?.getSerializable("items") as ArrayList<CardRowModel?>?).orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = CardReplaceConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        try {
            super.onResume()
            // Reloads the card image on every resume, in addition to the load done from
            // setupViews.
            loadCardImage()
        } catch (e: SdkRuntimeError01) {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)
            setupViews()
            setupRecyclerView()
        } catch (e: SdkRuntimeError01) {}
    }

    override fun onAttach(context: Context) {
        try {
            super.onAttach(context)
            // A host that does not implement ConfirmListener makes onAttach throw a
            // RuntimeException carrying the context's text.
            if (context is ConfirmListener) {
                listener = context
            } else {
                throw RuntimeException(context.toString())
            }
        } catch (e: SdkRuntimeError01) {}
    }

    override fun onDetach() {
        try {
            super.onDetach()
            listener = null
        } catch (e: SdkRuntimeError01) {}
    }

    private fun setupViews() {
        // Load card image
        loadCardImage()

        // Setup confirm button
        binding.confirmButton.setSafeClickListener { view ->
            onConfirmClick(view)
        }

        // Setup checkbox
        binding.agreeTermAndConditionsCheckbox.isChecked = false
        // The listener runs after the click has already toggled the checkbox, so updateButtonState
        // reads the new checked state.
        binding.agreeTermAndConditionsCheckbox.setOnClickListener { view ->
            onCheckboxClick(view)
        }

        // Setup terms and privacy text
        setupTermsText()
    }

    /**
     * Uses the context held by WalletSdkHolder rather than the fragment's own and skips loading
     * when it is null. The default card drawable is shown while loading, on error, and when
     * cardImgLargeUrl is null, which is Glide's fallback case.
     */
    private fun loadCardImage() {
        val context = WalletSdkHolder.getInstance().context
        if (context != null) {
            Glide.with(context)
                .load(walletCard?.cardImgLargeUrl)
                .placeholder(R.drawable.ss_img_card_default)
                .error(R.drawable.ss_img_card_default)
                .fallback(R.drawable.ss_img_card_default)
                .into(binding.walletCardImage)
        }
    }

    private fun setupRecyclerView() {
        val adapter = ItemAdapter(items)
        binding.detailsRecyclerView.apply {
            // LinearLayoutManager with only a context lays out the rows as a vertical list.
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            this.adapter = adapter
        }
    }

    private fun setupTermsText() {
        // The order of these phrases must match the spans array built below, terms first and
        // privacy second, because linkifyText pairs them by index.
        val linkTextString = arrayOf(
            resources.getString(R.string.SSMOBILEWALLETSDK_WALLET_CARD_REPLACE_TERMS_CLICKABLE),
            resources.getString(R.string.SSMOBILEWALLETSDK_WALLET_CARD_REPLACE_PRIVACY_POLICY_CLICKABLE)
        )

        val linkTextColor = ContextCompat.getColor(requireContext(), R.color.ss_button_text_primary)
        val linkHighlightColor = ContextCompat.getColor(requireContext(), R.color.ss_button_text_primary_highlighted)
        val linkHighlightBgColor = ContextCompat.getColor(requireContext(), R.color.ss_transparent)

        val termsLink = object : LinkTextUtils.LinkSpan(linkTextColor, linkHighlightColor, linkHighlightBgColor) {
            override fun onClick(widget: View) {
                try {
                    // Starts a web view through ActivityNavigator, passing the value from
                    // StringDecoder.copyValueOf as the third argument; a WalletRuntimeError15 is
                    // swallowed.
                    ActivityNavigator.getInstance().startWebView(null, null, StringDecoder.copyValueOf("", 97), null, null, null, null)
                } catch (e: WalletRuntimeError15) { }
            }

            override fun updateDrawState(ds: TextPaint) {
                try {
                    // Turns off underlining so that the link shows by colour alone.
                    ds.isUnderlineText = false
                } catch (e: WalletRuntimeError15) {}
            }
        }

        val privacyLink = object : LinkTextUtils.LinkSpan(linkTextColor, linkHighlightColor, linkHighlightBgColor) {
            override fun onClick(widget: View) {
                try {
                    // Same as the terms link but with a different StringDecoder argument; here an
                    // SdkRuntimeError40 is swallowed.
                    ActivityNavigator.getInstance().startWebView(null, null, StringDecoder.copyValueOf("", 40), null, null, null, null)
                } catch (e: SdkRuntimeError40) { }
            }

            override fun updateDrawState(ds: TextPaint) {
                try {
                    ds.isUnderlineText = false
                } catch (e: SdkRuntimeError40) {}
            }
        }

        val terms = resources.getString(R.string.SSMOBILEWALLETSDK_WALLET_CARD_REPLACE_TERMS_AND_POLICY)
        val linkTextSpan = arrayOf(termsLink, privacyLink)
        val ssb = linkifyText(terms, linkTextString, linkTextSpan)
        // The trailing space falls outside the EXCLUSIVE_EXCLUSIVE spans, so it is not part of the
        // privacy link.
        ssb.append(" ")

        binding.confirmationTermsLabel.text = ssb
        // Installs LinkTextUtils.LinkMovement as the label's movement method, the TextView hook
        // that handles touches on spans such as the two LinkSpans.
        binding.confirmationTermsLabel.movementMethod = LinkTextUtils.LinkMovement()
    }

    /**
     * Marks the first occurrence of each matches[i] in str with spans[i]. spans must hold an entry
     * for every match. For example, with str "Read Terms" and match "Terms", indexOf gives 5, so
     * characters 5 to 10 are styled.
     */
    private fun linkifyText(str: String, matches: Array<String>, spans: Array<LinkTextUtils.LinkSpan>): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(str)

        for (i in matches.indices) {
            val span = spans[i]
            val p = matches[i]
            // A phrase missing from str gives -1, so setSpan throws IndexOutOfBoundsException;
            // that exception is caught and the phrase is left plain while the other phrases are
            // still linked.
            val startPos = str.indexOf(p)
            try {

                val colorSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.ss_button_text_primary))
                // Colours the phrase and then attaches the clickable span over the same range.
                ssb.setSpan(colorSpan, startPos, startPos + p.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb.setSpan(span, startPos, startPos + p.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            } catch (e: IndexOutOfBoundsException) {}
        }
        return ssb
    }

    private fun onConfirmClick(view: View) {
        listener?.btnConfirmOnClicked()
    }

    private fun onCheckboxClick(view: View) {
        try {
            updateButtonState(view)
        } catch (e: SdkRuntimeError01) {}
    }

    private fun updateButtonState(view: View) {
        // Checked enables confirm and shows the checked icon, and unchecked disables it and shows
        // the unchecked icon, so the button follows the box after every click.
        if (binding.agreeTermAndConditionsCheckbox.isChecked) {
            binding.confirmButton.isEnabled = true
            binding.agreeTermAndConditionsCheckbox.setButtonDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ss_icn_checked
                )
            )
        } else {
            binding.confirmButton.isEnabled = false
            binding.agreeTermAndConditionsCheckbox.setButtonDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ss_icn_unchecked)
            )
        }
    }

    /**
     * Adapter for card replace details list
     */
    internal class ItemAdapter(items: List<CardRowModel?>) : ImmutableList<CardRowModel?>(items) {

        /**
         * Every row uses CardRowViewHolder; null is returned only if SdkRuntimeError21 is caught.
         */
        override fun newHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*>? {
            return try {
                CardRowViewHolder(this, parent, false)
            } catch (e: SdkRuntimeError21) {
                null
            }
        }

        /**
         * Null rows are skipped, and payload is passed on as the selected flag of
         * bindItemWithState.
         */
        override fun updateItem(item: CardRowModel?, payload: Boolean) {
            try {
                item?.let { bindItemWithState(it, payload) }
            } catch (e: SdkRuntimeError21) { }
        }

        /**
         * A click on a non-null row is handed to bindItem, and a null row is ignored.
         */
        override fun handleItemClick(clickedItem: CardRowModel?) {
            try {
                clickedItem?.let { bindItem(it) }
            } catch (e: SdkRuntimeError21) {}
        }

        fun bindItem(item: CardRowModel) {}

        fun bindItemWithState(item: CardRowModel, selected: Boolean) {}
    }
}
