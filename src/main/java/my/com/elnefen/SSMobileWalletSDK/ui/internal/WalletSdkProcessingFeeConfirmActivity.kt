/*
 * Shows a top-up confirmation screen with the amount, an optional processing fee, the payment
 * method and the authorized total, and passes the user's confirm or back choice to the SDK status
 * handler. onCreate inflates the layout, then runs bindViews, loadArguments, applyDesign and
 * renderDetails in that order. Views must exist before styling or text can be applied, and the
 * action model must be loaded before rendering reads it. Styling comes from WalletSdkHolder's
 * design, and the transaction data comes from the launching intent's extras.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.internal.ConfigLoader
import my.com.elnefen.SSMobileWalletCore.internal.ErrorMessageFormatter
import my.com.elnefen.SSMobileWalletCore.internal.EcomConfigModel
import my.com.elnefen.SSMobileWalletCore.internal.setSafeClickListener
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntimeException28
import my.com.elnefen.SSMobileWalletCore.internal.UserProfileHolder
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSCurrencyFormatVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletActionModelVO

class WalletSdkProcessingFeeConfirmActivity : SSCustomUIAppBaseActivity() {

    // region Constants
    private val presetText: String = StringDecoder.copyValueOf("", 26)
    // endregion

    // region Views
    private var amountTitleLabel: TextView? = null
    private var amountLabel: TextView? = null
    /**
     * Wraps the charges row as one unit, so renderDetails can show or hide the whole row with a
     * single visibility change based on the fee value.
     */
    private var processingFeeContainer: View? = null
    private var chargesTitleLabel: TextView? = null
    private var chargesLabel: TextView? = null
    private var methodTitleLabel: TextView? = null
    private var methodLabel: TextView? = null
    private var totalTopupTitleLabel: TextView? = null
    private var totalTopupAmountLabel: TextView? = null
    private var confirmButton: Button? = null
    // endregion

    // region Data
    private var walletActionModel: SSWalletActionModelVO? = null
    /**
     * Filled from WalletSdkHolder in loadArguments; while it is null, applyDesign changes no views
     * and the layout's own styling stays in place.
     */
    private var designVo: SSDesignVO? = null
    // endregion

    private fun loadArguments() {
        // The design is read before the intent extras, so if reading extras raises
        // SdkRuntimeException28, designVo is already set and the later setup steps in onCreate
        // still run.
        try {
            // 載入 design
            designVo = WalletSdkHolder.getInstance().design

            // 載入傳入參數
            if (intent != null) {
                val bundle = intent.extras
                // A missing bundle or key leaves walletActionModel null, in which case
                // renderDetails writes no text and the layout defaults remain.
                walletActionModel = bundle?.getSerializable(StringDecoder.copyValueOf("", 18)) as SSWalletActionModelVO?
            }
        } catch (e: SdkRuntimeException28) {
        }
    }

    /**
     * Must run after the content view is set, because findViewById searches the inflated layout
     * and returns null before it exists; every later step reaches the views through these fields.
     */
    private fun bindViews() {
        amountTitleLabel = findViewById(R.id.sdk_processing_fee_confirm_lbl_amount_title)
        amountLabel = findViewById(R.id.sdk_processing_fee_confirm_lbl_amount)
        processingFeeContainer = findViewById(R.id.sdk_processing_fee_container)
        chargesTitleLabel = findViewById(R.id.sdk_processing_fee_confirm_lbl_charges_title)
        chargesLabel = findViewById(R.id.sdk_processing_fee_confirm_lbl_charges)
        methodTitleLabel = findViewById(R.id.sdk_processing_fee_confirm_lbl_method_title)
        methodLabel = findViewById(R.id.sdk_processing_fee_confirm_lbl_method)
        totalTopupTitleLabel = findViewById(R.id.sdk_processing_fee_confirm_lbl_total_topup_amount_title)
        totalTopupAmountLabel = findViewById(R.id.sdk_processing_fee_confirm_lbl_total_topup_amount)
        confirmButton = findViewById(R.id.sdk_processing_fee_confirm_btn_confirm)
        // The lambda passes this activity and the clicked view to the companion's
        // dispatchConfirmClick, which then calls onConfirmClicked.
        confirmButton?.let { it.setSafeClickListener { view -> dispatchConfirmClick(this@WalletSdkProcessingFeeConfirmActivity, view) } }
    }

    /**
     * Fills the labels from walletActionModel's transaction detail. Each amount is written as the
     * currency code plus the amount formatted by ErrorMessageFormatter, and a field that is empty
     * leaves its label unchanged.
     */
    private fun renderDetails() {
        val vo = walletActionModel
        var currencyFormat: SSCurrencyFormatVO? = null
        var actionType: SSMobileWalletCoreEnumType.WalletActionType? = null
        if (vo != null) {
            actionType = vo.walletActionType
        }
        // Only the top-up action type replaces the amount title; for any other type, or with no
        // model, the title keeps its layout text.
        if (actionType === SSMobileWalletCoreEnumType.WalletActionType.WalletActionTypeTopUp) {
            amountTitleLabel?.setText(getResources().getString(R.string.SSMOBILEWALLETSDK_TOPUP_CONFIRM_AMOUNT))
        }
        if (vo != null) {
            val detail = vo.transactionDetailVO
            if (detail != null) {
                val iso: String?
                if (ConfigLoader.isReady()) {
                    iso = getString(R.string.SSMOBILEWALLETSDK_WITHDRAW_CURRENCY)
                } else {
                    currencyFormat = ErrorMessageFormatter.currencyFormat()
                    iso = currencyFormat?.isoCurrencyCode
                }
                // The same iso value is used as the prefix for the amount, the fee and the
                // authorized total, so all three labels show the same currency.
                if (!StringFormatUtil.isEmptyString(detail.amount)) {
                    amountLabel?.setText(String.format(StringDecoder.copyValueOf("", 111),
                            iso, ErrorMessageFormatter.formatAmount(detail.amount, ErrorMessageFormatter.currencyFormat())))
                }
                // Processing fee: shown only when present and greater than zero
                if (!StringFormatUtil.isEmptyString(detail.processingFee) && detail.processingFee!!.toInt() > 0) {
                    // For example, a fee of "5" parses to 5, which shows the row with the
                    // formatted charge; a fee of "0" or an empty fee sends control to the branch
                    // that hides the row.
                    processingFeeContainer?.setVisibility(View.VISIBLE)
                    chargesLabel?.setText(String.format(StringDecoder.copyValueOf("", 98),
                            iso, ErrorMessageFormatter.formatAmount(detail.processingFee, ErrorMessageFormatter.currencyFormat())))
                } else {
                    processingFeeContainer?.setVisibility(View.GONE)
                }
                // Method
                val channelType = detail.channelType
                // For the CASA channel, the method label shows the name of the ecom method whose
                // methodId equals the transaction's ecomMethodId. It shows an empty string when
                // the config or its method list is null, or when the matched name is null.
                if (channelType === SSMobileWalletCoreEnumType.ChannelType.ChannelTypeTopUpCASA) {
                    var finds = ""
                    val ecomConfigGetForSdkRspVO: EcomConfigModel? = UserProfileHolder.getInstance().getEcomConfig()
                    val ecomMethods = ecomConfigGetForSdkRspVO?.ecomMethods
                    if (ecomMethods != null) {
                        // Throws NoSuchElementException when no method matches the transaction's method id
                        finds = ecomMethods.first { it.methodId == detail.ecomMethodId }.methodName ?: ""
                    }
                    methodLabel?.setText(finds)
                } else if (channelType === SSMobileWalletCoreEnumType.ChannelType.ChannelTypeTopUpCredit ||
                        channelType === SSMobileWalletCoreEnumType.ChannelType.ChannelTypeTopUpDebit) {
                    // For credit and debit channels, the label combines the brand name from
                    // getCardBrandName with the number masked by formatCardNumber. With no card or
                    // no card number the label is left as it was.
                    val creditDebitCard = detail.creditDebitCard
                    if (creditDebitCard != null && creditDebitCard.cardNumber != null) {
                        val maskedCardNumber = detail.creditDebitCard?.cardNumber?.let { ErrorMessageFormatter.formatCardNumber(it, true) }
                        val cardbrand = getCardBrandName(detail.creditDebitCard?.cardNumber)
                        methodLabel?.setText(String.format(StringDecoder.copyValueOf("", 14),
                                cardbrand,
                                maskedCardNumber))
                    }
                } else {
                    // Any other channel clears the method label, so it never shows leftover layout
                    // text.
                    methodLabel?.setText("")
                }
                // Amount authorized
                if (!StringFormatUtil.isEmptyString(detail.amountAuthorized)) {
                    // The total label is filled from amountAuthorized, not from amount plus fee,
                    // so it shows whatever value the transaction detail carries.
                    totalTopupAmountLabel?.setText(String.format(StringDecoder.copyValueOf("", 31),
                            iso, ErrorMessageFormatter.formatAmount(detail.amountAuthorized, ErrorMessageFormatter.currencyFormat())))
                }
            }
        }
    }

    /**
     * Each design section is applied only when present. For fonts, a color of 0 or a size of 0
     * means unset, and the view keeps its layout value. The toolbar design is passed on to the
     * base class's setToolbarDesign.
     */
    private fun applyDesign() {
        try {
            val vo = designVo
            vo?.let { design ->

                design.toolbar?.let { toolbar ->
                    setToolbarDesign(toolbar)
                }

                design.processingFee?.let { processingFeeDesign ->

                    // 1. TitleFont（Label Title）
                    processingFeeDesign.titleFont?.let { font ->
                        amountTitleLabel?.typeface = font.fontTypeFace
                        // The title font covers the amount, charges and method titles only; the
                        // total-top-up title is styled separately by bottomTitleFont.
                        chargesTitleLabel?.typeface = font.fontTypeFace
                        methodTitleLabel?.typeface = font.fontTypeFace

                        if (font.color != 0) {
                            amountTitleLabel?.setTextColor(font.color)
                            chargesTitleLabel?.setTextColor(font.color)
                            methodTitleLabel?.setTextColor(font.color)
                        }

                        if (font.size != 0f) {
                            // TextView's float textSize setter takes scaled pixels, so the
                            // design's size is read as sp.
                            amountTitleLabel?.textSize = font.size.toFloat()
                            chargesTitleLabel?.textSize = font.size.toFloat()
                            methodTitleLabel?.textSize = font.size.toFloat()
                        }
                    }

                    // 2. Description Fonts（Label Amount / Charges / Method）
                    processingFeeDesign.descriptionFont?.let { font ->
                        amountLabel?.typeface = font.fontTypeFace
                        chargesLabel?.typeface = font.fontTypeFace
                        methodLabel?.typeface = font.fontTypeFace

                        if (font.color != 0) {
                            amountLabel?.setTextColor(font.color)
                            chargesLabel?.setTextColor(font.color)
                            methodLabel?.setTextColor(font.color)
                        }

                        if (font.size != 0f) {
                            amountLabel?.textSize = font.size.toFloat()
                            chargesLabel?.textSize = font.size.toFloat()
                            methodLabel?.textSize = font.size.toFloat()
                        }
                    }

                    // 3. Bottom Title Font（Label Total Topup Amount Title）
                    processingFeeDesign.bottomTitleFont?.let { font ->
                        totalTopupTitleLabel?.typeface = font.fontTypeFace

                        if (font.color != 0) {
                            totalTopupTitleLabel?.setTextColor(font.color)
                        }

                        if (font.size != 0f) {
                            totalTopupTitleLabel?.textSize = font.size.toFloat()
                        }
                    }

                    // 4. Bottom Description Font（Label Total Topup Amount）
                    processingFeeDesign.bottomDescriptionFont?.let { font ->
                        totalTopupAmountLabel?.typeface = font.fontTypeFace

                        if (font.color != 0) {
                            totalTopupAmountLabel?.setTextColor(font.color)
                        }

                        if (font.size != 0f) {
                            totalTopupAmountLabel?.textSize = font.size.toFloat()
                        }
                    }

                    // 5. Confirm Button Design（Button Confirm）
                    processingFeeDesign.confirmButton?.let { button ->
                        confirmButton?.setTypeface(button.textTypeface)

                        // 文字颜色（ColorStateList）
                        button.textColorStateList?.let {
                            // A ColorStateList can give the button different text colors for
                            // states such as pressed or disabled, rather than one fixed color.
                            confirmButton?.setTextColor(it)
                        }

                        // 文字大小
                        if (button.textSize != 0f) {
                            // Here too a size of 0 is treated as unset, which keeps the button's
                            // layout text size.
                            confirmButton?.textSize = button.textSize
                        }

                        // 背景（Drawable）
                        button.backgroundDrawable?.let {
                            confirmButton?.setBackground(it)
                        }
                    }
                }
            }
        } catch (e: SdkRuntimeException28) {
        }
    }

    /**
     * Reports cancellation to the SDK status handler; if no handler is registered, pressing back
     * does nothing here.
     */
    override fun btnBackOnClicked(view: View?) {
        WalletSdkHolder.getInstance().statusHandler?.onCancel()
    }

    /**
     * setContentViewWithAnimation must come before bindViews so the views exist. applyDesign and
     * renderDetails both work on the bound views, and renderDetails also needs the model from
     * loadArguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)

            // setNavButtonsVisibility
            super.setNavButtonsVisibility(true, false)

            // title
            super.setTitle(getString(R.string.SSMOBILEWALLETSDK_TOPUP_CONFIRM_TITLE))

            // Registers this instance with ActivityNavigator before the layout is set, so other
            // code can reach this screen.
            ActivityNavigator.getInstance().setProcessingFeeConfirmActivity(this)

            // layout
            super.setContentViewWithAnimation(R.layout.ss_activity_wallet_sdk_processing_fee_confirm, false)
            // 1) find views
            bindViews()

            // 2) load args
            loadArguments()

            // 3) design
            applyDesign()

            // 4) render
            renderDetails()
        } catch (e: SdkRuntimeException28) {
        }
    }

    /**
     * Confirmation is reported as completion to the status handler; nothing in this method closes
     * the screen.
     */
    private fun onConfirmClicked(view: View?) {
        WalletSdkHolder.getInstance().statusHandler?.onComplete()
    }

    /**
     * Works out a display name for the card by checking its number's prefix. The checks run in
     * order: Visa, each Mastercard prefix in turn, Amex, JCB, then UnionPay. The first match sets
     * the card type and name and ends the loop. A null number matches nothing and ends with the
     * generic credit or debit card name.
     */
    private fun getCardBrandName(cardNumber: String?): String? {
        val walletCardVO = SSWalletCardVO()
        val masterCardPrefixes = arrayOf(
                StringDecoder.copyValueOf("", 74),
                StringDecoder.copyValueOf("", 1),
                StringDecoder.copyValueOf("", 80),
                StringDecoder.copyValueOf("", 107),
                StringDecoder.copyValueOf("", 26),
                StringDecoder.copyValueOf("", 111),
                StringDecoder.copyValueOf("", 20),
                StringDecoder.copyValueOf("", 106),
                StringDecoder.copyValueOf("", 10),
                StringDecoder.copyValueOf("", 37),
                StringDecoder.copyValueOf("", 48),
        )
        for (masterCardPrefix in masterCardPrefixes) {
            if (cardNumber != null && cardNumber.startsWith("")) {
                // CardType.fromValue maps each brand to a numeric code: 0 here, then 1, 2, 3 and 7
                // for the later brands, and -1 for the generic fallback.
                walletCardVO.cardType = SSMobileWalletCoreEnumType.CardType.fromValue(0)
                walletCardVO.cardName = getResources().getString(R.string.SSMOBILEWALLETSDK_TOPUP_CONFIRM_METHOD_VISA_TITLE)
                break
            }
            if (cardNumber != null && cardNumber.startsWith(masterCardPrefix)) {
                walletCardVO.cardType = SSMobileWalletCoreEnumType.CardType.fromValue(1)
                walletCardVO.cardName = getResources().getString(R.string.SSMOBILEWALLETSDK_TOPUP_CONFIRM_METHOD_MASTERCARD_TITLE)
                break
            }
            if (cardNumber != null && cardNumber.startsWith(StringDecoder.copyValueOf("", 62)) ||
                    cardNumber != null && cardNumber.startsWith(StringDecoder.copyValueOf("", 81))
            ) {
                walletCardVO.cardType = SSMobileWalletCoreEnumType.CardType.fromValue(2)
                walletCardVO.cardName = getResources().getString(R.string.SSMOBILEWALLETSDK_TOPUP_CONFIRM_METHOD_AMEX_TITLE)
                break
            }
            if (cardNumber != null && cardNumber.startsWith(StringDecoder.copyValueOf("", 107))) {
                walletCardVO.cardType = SSMobileWalletCoreEnumType.CardType.fromValue(3)
                walletCardVO.cardName = getResources().getString(R.string.SSMOBILEWALLETSDK_TOPUP_CONFIRM_METHOD_JCB_TITLE)
                break
            }
            if (cardNumber != null && cardNumber.startsWith(StringDecoder.copyValueOf("", 30))) {
                walletCardVO.cardType = SSMobileWalletCoreEnumType.CardType.fromValue(7)
                walletCardVO.cardName = getResources().getString(R.string.SSMOBILEWALLETSDK_TOPUP_CONFIRM_METHOD_UNION_PAY_TITLE)
                break
            }
            // Reached when no check matched for this prefix. The fallback is written on every such
            // pass and is replaced if a later pass breaks on a match.
            walletCardVO.cardType = SSMobileWalletCoreEnumType.CardType.fromValue(-1)
            walletCardVO.cardName = getResources().getString(R.string.SSMOBILEWALLETSDK_TOPUP_CONFIRM_METHOD_CREDIT_DEBIT_CARD)
        }
        // Only the name is returned; the cardType set above stays on the local object and is not
        // used by the caller.
        return walletCardVO.cardName
    }

    companion object {
        // Click handler for the confirm button; SDK errors are swallowed and yield null
        private fun dispatchConfirmClick(activity: WalletSdkProcessingFeeConfirmActivity, view: View): Unit? {
            // The Unit or null result is not read by the click lambda in bindViews, so the only
            // effect of the catch is to stop SdkRuntimeException28 from leaving the handler.
            return try {
                activity.onConfirmClicked(view)
                Unit
            } catch (e: SdkRuntimeException28) {
                null
            }
        }
    }
}
