/*
 * Shows an intro screen before a card replacement, with the card's formatted number, the
 * replacement fee (or a no-charge text) and the card's large image, plus a Continue button. The
 * attaching context must implement the listener interface: onAttach stores it, onDetach clears it,
 * and the fragment reports view creation and Continue taps through it. The card and card model
 * travel in the arguments written by newInstance and are read back in onCreate, before
 * onCreateView binds them to the views. When Glide delivers the image, the two card-number labels
 * are recoloured according to whether the drawable is judged light.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.internal.CardReplaceIntroBinding
import my.com.elnefen.SSMobileWalletCore.internal.ErrorMessageFormatter
import my.com.elnefen.SSMobileWalletCore.internal.FingerprintFlowException
import my.com.elnefen.SSMobileWalletCore.internal.WalletRuntimeError33
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

class CardReplaceIntroFragment : Fragment() {
    
    /**
     * Callbacks the host context must provide, or onAttach throws a RuntimeException.
     */
    interface CardReplaceIntroFragmentListener {
        fun cardReplaceIntroFragmentOnViewCreated()
        fun cardReplaceIntroFragmentOnClickContinue()
    }
    
    /**
     * Set in onCreateView; loadCardImage and updateTextColors dereference it, so they can only run
     * once the view has been inflated.
     */
    private lateinit var binding: CardReplaceIntroBinding
    private var listener: CardReplaceIntroFragmentListener? = null
    private var cardModel: SSWalletCardModelVO? = null
    private var card: SSWalletCardVO? = null
    
    /**
     * cardModel and card go into the fragment's arguments, so a fragment the system recreates
     * shows them again.
     */
    companion object Factory {
        /**
         * The key strings used here must match the ones onCreate reads back. Null is returned only
         * when building the fragment throws WalletRuntimeError33.
         */
        fun newInstance(
            cardModel: SSWalletCardModelVO?,
            card: SSWalletCardVO?
        ): CardReplaceIntroFragment? {
            return try {
                CardReplaceIntroFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("cardModel", cardModel)
                        putSerializable("card", card)
                    }
                }
            } catch (e: WalletRuntimeError33) {
                null
            }
        }
    }
    
    override fun onAttach(context: Context) {
        try {
            super.onAttach(context)
            if (context is CardReplaceIntroFragmentListener) {
                listener = context
            } else {
                throw RuntimeException(
                    "$context must implement WalletSdkCardReplaceIntroFragmentListener"
                )
            }
        } catch (e: WalletRuntimeError33) {
            // Exception handled
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or missing keys leave both fields null, and the views then fall back
        // to the dash text and the default card image.
        cardModel = arguments?.getSerializable("cardModel") as SSWalletCardModelVO?
        card = arguments?.getSerializable("card") as SSWalletCardVO?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        binding = CardReplaceIntroBinding.inflate(inflater, container, false)
        // Details are bound before the click listener is set. onResume calls loadCardImage again,
        // so on first display the image is requested twice against the same ImageView.
        bindCardDetails()
        bindClickListeners()
        return binding.root
    }
    
    override fun onDetach() {
        try {
            super.onDetach()
            listener = null
        } catch (e: WalletRuntimeError33) {
            // Exception handled
        }
    }
    
    override fun onResume() {
        try {
            super.onResume()
            // Reloading on every resume re-runs the colour choice for the image that is currently
            // loaded.
            loadCardImage()
        } catch (e: WalletRuntimeError33) {
            // Exception handled
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)
            // Runs after onCreateView has returned, so the host is told only once the binding and
            // labels exist.
            listener?.cardReplaceIntroFragmentOnViewCreated()
        } catch (e: WalletRuntimeError33) {
            // Exception handled
        }
    }
    
    private fun bindCardDetails() {
        loadCardImage()
        
        // With a null card or null card number, the label shows the default dash string instead of
        // a formatted number.
        val displayCardNumber = card?.cardNumber?.let { cardNumber ->
            ErrorMessageFormatter.formatCardNumber(cardNumber, true)
        } ?: getString(R.string.SSMOBILEWALLETSDK_TXT_DEFAULT_DASH)
        
        binding.lblCardNumber.text = displayCardNumber
        
        // With a null fee, the charge label keeps its layout text. With a fee of zero, it shows
        // the no-charge string. Any other value is passed, unchanged rather than as chargeInt, to
        // formatAmount and placed into the charge string. A value that toInt rejects with
        // NumberFormatException also leaves the label untouched.
        cardModel?.cardReplacementCharges?.let { fee ->
            try {
                val chargeInt = fee.toInt()
                if (chargeInt == 0) {
                    binding.lblReplaceCharge.text = getString(
                        R.string.SSMOBILEWALLETSDK_WALLET_CARD_REPLACE_NO_CHARGE
                    )
                } else {
                    val currency = ErrorMessageFormatter.currencyFormat()
                    val feeStr = ErrorMessageFormatter.formatAmount(fee, currency)
                    binding.lblReplaceCharge.text = getString(
                        R.string.SSMOBILEWALLETSDK_WALLET_CARD_REPLACE_CHARGE,
                        feeStr
                    )
                }
            } catch (e: NumberFormatException) {
                // If conversion fails, skip the charges display
            }
        }
    }
    
    private fun loadCardImage() {
        try {
            // Uses the SDK holder's context rather than the fragment's own; if that context is
            // null, no load is started and the ImageView keeps its current drawable.
            val context = WalletSdkHolder.getInstance().context ?: return
            
            // The default card drawable covers three cases: it shows while loading, on failure,
            // and when the URL is null (Glide's fallback case).
            Glide.with(context)
                .load(card?.cardImgLargeUrl)
                .placeholder(R.drawable.ss_img_card_default)
                .error(R.drawable.ss_img_card_default)
                .fallback(R.drawable.ss_img_card_default)
                .centerCrop()
                .listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide still put the drawable into imgWalletCard; the
                    // callback only adds the label recolouring.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        try {
                            onCardImageLoaded(resource)
                        } catch (nj: FingerprintFlowException) {
                            // Exception handled
                        }
                        return false
                    }
                    
                    // Returning false lets Glide show the error drawable; the label colours stay
                    // as they were.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(binding.imgWalletCard)
        } catch (e: WalletRuntimeError33) {
            // Exception handled
        }
    }
    
    private fun onCardImageLoaded(resource: Drawable) {
        try {
            updateTextColors(resource)
        } catch (e: WalletRuntimeError33) {
            // Exception handled
        }
    }
    
    /**
     * The isLightImage result picks between the ss_text_light_* pair and the ss_text_dark_* pair;
     * the title gets the low colour and the number gets the high colour in both cases.
     */
    private fun updateTextColors(drawable: Drawable) {
        try {
            val context = WalletSdkHolder.getInstance().context ?: return
            
            if (ErrorMessageFormatter.ParameterLoader.isLightImage(drawable)) {
                binding.lblCardNumberTitle.setTextColor(
                    context.getColor(R.color.ss_text_light_low)
                )
                binding.lblCardNumber.setTextColor(
                    context.getColor(R.color.ss_text_light_high)
                )
            } else {
                binding.lblCardNumberTitle.setTextColor(
                    context.getColor(R.color.ss_text_dark_low)
                )
                binding.lblCardNumber.setTextColor(
                    context.getColor(R.color.ss_text_dark_high)
                )
            }
        } catch (e: WalletRuntimeError33) {
            // Exception handled
        }
    }
    
    private fun bindClickListeners() {
        // The only user action on this screen; it is forwarded to the host through
        // onContinueClicked.
        binding.btnCardReplaceContinue.setOnClickListener { view ->
            onContinueClicked(view)
        }
    }
    
    private fun onContinueClicked(view: View) {
        listener?.cardReplaceIntroFragmentOnClickContinue()
    }
}
