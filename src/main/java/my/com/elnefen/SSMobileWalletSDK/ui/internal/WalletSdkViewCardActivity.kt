package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout


import my.com.elnefen.SSMobileAndroidUtilEngine.ui.UIUtil
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.internal.WalletCoreException
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

/**
 * This class is responsible for displaying the details of the card.
 */
internal class WalletSdkViewCardActivity : SSCustomUIAppBaseActivity() {

    private var bottomLinearLayout: LinearLayout? = null
    private var visaCardHeader: FrameLayout? = null

    private var design: SSDesignVO? = null

    private var pan: String? = null
    private var expiryDate: String? = null
    private var cvv: String? = null
    private var cardHolderName: String? = null
    private var cardId: String? = null
    private var preIssueCard: Boolean = false
    private var walletId: String? = null

    /**
     * A private variable that holds reference to the UI component that displays text of the card holder name
     */
    private var cardHolderNameLabel : TextView? = null

    /**
     * A private variable that holds reference to the UI component that displays text of the pan
     */
    private var panLabel : TextView? = null

    /**
     * A private variable that holds reference to the UI component that displays text of the CVV
     */
    private var cvvLabel : TextView? = null

    /**
     * A private variable that holds reference to the UI component that displays text of the Expiry Date
     */
    private var expiryDateLabel : TextView? = null

    /**
     * A private variable that holds reference to the UI component that displays text of the Pan title
     */
    private var panTitle : TextView? = null

    /**
     * A private variable that holds reference to the UI component that displays text of the CVV title
     */
    private var cvvTitle : TextView? = null

    /**
     * A private variable that holds reference to the UI component that displays text of the Expiry Date title
     */
    private var expiryDateTitle : TextView? = null

    /**
     * A private variable that holds reference to the UI component that displays text of the description
     */
    private var descriptionLabel : TextView? = null

    /**
     * A private variable that holds reference to the UI component that displays text of the page title
     */
    private var cardDetailTitle : TextView? = null

    /**
     * A private variable that holds reference to the UI component that represents the main Layout that contains all UI components in the current page
     */
    private var mainLayout : ConstraintLayout? = null

    /**
     * A private variable that holds reference to the UI component that displays the card image
     */
    private var visaCardImage : ImageView? = null

    /**
     * A private variable that holds reference to the UI component that displays the fasspay image
     */
    private var fasspayImage : ImageView? = null

    /**
     * This body function is to handle the action listener when user touches the UI component that represents the main layout
     * @param view - the related android view reference
     */
    private fun onMainLayoutClick(activity: WalletSdkViewCardActivity, view: View) {
        try {
            UIUtil.dismissKeyboard(activity)
            activity.mainLayout?.requestFocus()
        } catch (e : WalletCoreException) {
        }
    }

    /**
     * This function is used to cancel and exit to the SDK's client
     */
    private fun cancelAndExit() {
        try {
            UIUtil.dismissKeyboard(this)
            ActivityNavigator.getInstance().finishViewCardActivity()
        } catch (e : WalletCoreException) {
        }
    }

    /**
     * This function is used to load all relevant data
     */
    @Throws(SSError::class)
    private fun loadCardData() {
        val walletSdk = WalletSdkHolder.getInstance()
        design = walletSdk.design

        //read from Intent
        if (intent != null) {
            pan = intent.getStringExtra(StringDecoder.copyValueOf("", 32))
            expiryDate = intent.getStringExtra(StringDecoder.copyValueOf("", 101))
            cvv = intent.getStringExtra(StringDecoder.copyValueOf("", 45))
            cardId = intent.getStringExtra(StringDecoder.copyValueOf("", 32))
            walletId = intent.getStringExtra(StringDecoder.copyValueOf("", 11))
            if (StringFormatUtil.isEmptyString(walletId)) { // no wallet id given, look up the card by its id
                val walletSdk = WalletSdkHolder.getInstance()
                val cardId = cardId?.let { walletSdk.findWalletCardById(it) }
                cardHolderName = cardId?.cardHolderName
                preIssueCard = cardId?.isPreIssueCard ?: false
            } else {
                // compare the walletId with the customer Name (in the session store)
                if (walletId == SessionStore.getInstance().getCustomerName()) {
                    val walletSdk = WalletSdkHolder.getInstance()
                    val cardId = cardId?.let { walletSdk.findWalletCardById(it) }
                    cardHolderName = cardId?.cardHolderName
                    preIssueCard = cardId?.isPreIssueCard ?: false
                } else { // otherwise take the card holder name from the matching profile in userProfileList
                    val walletSdk = WalletSdkHolder.getInstance()
                    val userProfileList = walletSdk.userProfileList
                    if (userProfileList != null) {
                        for (profile_vo in userProfileList) {
                            if (profile_vo.profileSettings?.walletId == walletId) {
                                cardHolderName = profile_vo.profileSettings?.supplementCard?.cardHolderName
                            }
                        }
                        preIssueCard = false
                    }
                }
            }
        }
    }

    /**
     * This function is used to setup all required UI components onto the Activity
     */
    private fun bindViews() {
        try {
            mainLayout = findViewById<View>(R.id.main_layout) as ConstraintLayout
            cardDetailTitle = findViewById<View>(R.id.lbl_card_detail_title) as TextView
            val visaCardLayout = findViewById<View>(R.id.home_visa_card_layout)

            panTitle = visaCardLayout.findViewById<View>(R.id.lbl_card_pan_title) as TextView
            cardHolderNameLabel = visaCardLayout.findViewById<View>(R.id.lbl_card_holdername) as TextView
            panLabel = visaCardLayout.findViewById<View>(R.id.lbl_card_pan) as TextView
            cvvTitle = visaCardLayout.findViewById<View>(R.id.lbl_cvv_title) as TextView
            cvvLabel = visaCardLayout.findViewById<View>(R.id.lbl_cvv) as TextView
            expiryDateTitle = visaCardLayout.findViewById<View>(R.id.lbl_expiry_date_title) as TextView
            expiryDateLabel = visaCardLayout.findViewById<View>(R.id.lbl_expiry_date) as TextView
            descriptionLabel = findViewById<View>(R.id.lbl_description) as TextView
            visaCardImage = visaCardLayout.findViewById<View>(R.id.visa_card_img) as ImageView
            fasspayImage = findViewById<View>(R.id.img_credit_fasspay) as ImageView
            bottomLinearLayout = findViewById<View>(R.id.bottom_linear_layout) as LinearLayout
            visaCardHeader = findViewById<View>(R.id.visa_card_header) as FrameLayout
        } catch (e : WalletCoreException) {
        }
    }

    /**
     * This function is used to display the card details on the corresponding UI components
     */
    @SuppressLint("SetTextI18n")
    private fun populateCardDetails() {
        this.panLabel?.text = StringFormatUtil.formatCardNumberIntoSection(pan, 4)
        cvvLabel?.text = cvv

        val arrayString = expiryDate?.split("".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        if (preIssueCard) {
            cardHolderNameLabel?.visibility = View.INVISIBLE
        } else {
            cardHolderNameLabel?.text = cardHolderName
        }
        // second part of the expiry date followed by the last two characters of the first part
        expiryDateLabel?.text = (arrayString?.get(1) ?: "") + "" + (arrayString?.get(0)?.let { it.substring(it.length - 2) } ?: "")
        pan?.let { setCardImage(it) }
    }

    /**
     * This function is used to implement all the relevant UI component mentioned in the design held in the SSDesignVO
     */
    private fun applyDesign() {
        if (design != null){
            if (design?.getToolbar() != null) {
                setToolbarDesign(design?.getToolbar())
            }
            if (design?.getGradientDrawable() != null){
                mainLayout?.background = design?.getGradientDrawable()
            }
            val cardDetailDesign = design?.getVisaCardDetail()
            if (cardDetailDesign != null){
                if (cardDetailDesign.getCardDetailTitleFont() != null){
                    this.cardDetailTitle?.setTypeface(cardDetailDesign.getCardDetailTitleFont()?.getFontTypeFace())
                    if (cardDetailDesign.getCardDetailTitleFont()?.getColor() != 0){
                        this.cardDetailTitle?.setTextColor(cardDetailDesign.getCardDetailTitleFont()?.getColor()!!)
                    }
                }
                if (cardDetailDesign.getVisaCardHeaderColor() != 0){
                    visaCardHeader?.background?.setTint(cardDetailDesign.getVisaCardHeaderColor())
                }
                if (cardDetailDesign.getCardPanTitle() != null){
                    this.panTitle?.setTypeface(cardDetailDesign.getCardPanTitle()?.getFontTypeFace())
                    if (cardDetailDesign.getCardPanTitle()?.getColor() != 0){
                        this.panTitle?.setTextColor(cardDetailDesign.getCardPanTitle()?.getColor()!!)
                    }
                    if (cardDetailDesign.getCardPanTitle()?.getSize() != 0f){
                        this.panTitle?.setTextSize(cardDetailDesign.getCardPanTitle()?.getSize()!!)
                    }
                }
                if (cardDetailDesign.getCardExpiryDateTitle() != null){
                    this.expiryDateTitle?.setTypeface(cardDetailDesign.getCardExpiryDateTitle()?.getFontTypeFace())
                    if (cardDetailDesign.getCardExpiryDateTitle()?.getColor() != 0){
                        this.expiryDateTitle?.setTextColor(cardDetailDesign.getCardExpiryDateTitle()?.getColor()!!)
                    }
                    if (cardDetailDesign.getCardExpiryDateTitle()?.getSize() != 0f){
                        this.expiryDateTitle?.setTextSize(cardDetailDesign.getCardExpiryDateTitle()?.getSize()!!)
                    }
                }
                if (cardDetailDesign.getCardCvvTitle() != null){
                    this.cvvTitle?.setTypeface(cardDetailDesign.getCardCvvTitle()?.getFontTypeFace())
                    if (cardDetailDesign.getCardCvvTitle()?.getColor() != 0){
                        this.cvvTitle?.setTextColor(cardDetailDesign.getCardCvvTitle()?.getColor()!!)
                    }
                    if (cardDetailDesign.getCardCvvTitle()?.getSize() != 0f){
                        this.cvvTitle?.setTextSize(cardDetailDesign.getCardCvvTitle()?.getSize()!!)
                    }
                }
                if (cardDetailDesign.getCardPanFont() != null){
                    this.panLabel?.setTypeface(cardDetailDesign.getCardPanFont()?.getFontTypeFace())
                    if (cardDetailDesign.getCardPanFont()?.getColor() != 0){
                        this.panLabel?.setTextColor(cardDetailDesign.getCardPanFont()?.getColor()!!)
                    }
                    if (cardDetailDesign.getCardPanFont()?.getSize() != 0f){
                        this.panLabel?.setTextSize(cardDetailDesign.getCardPanFont()?.getSize()!!)
                    }
                }
                if (cardDetailDesign.getCardExpiryFont() != null){
                    this.expiryDateLabel?.setTypeface(cardDetailDesign.getCardExpiryFont()?.getFontTypeFace())
                    if (cardDetailDesign.getCardExpiryFont()?.getColor() != 0){
                        this.expiryDateLabel?.setTextColor(cardDetailDesign.getCardExpiryFont()?.getColor()!!)
                    }
                    if (cardDetailDesign.getCardExpiryFont()?.getSize() != 0f){
                        this.expiryDateLabel?.setTextSize(cardDetailDesign.getCardExpiryFont()?.getSize()!!)
                    }
                }
                if (cardDetailDesign.getCardCvvFont() != null){
                    this.cvvLabel?.setTypeface(cardDetailDesign.getCardCvvFont()?.getFontTypeFace())
                    if (cardDetailDesign.getCardCvvFont()?.getColor() != 0){
                        this.cvvLabel?.setTextColor(cardDetailDesign.getCardCvvFont()?.getColor()!!)
                    }
                    if (cardDetailDesign.getCardCvvFont()?.getSize() != 0f){
                        this.cvvLabel?.setTextSize(cardDetailDesign.getCardCvvFont()?.getSize()!!)
                    }
                }
                if (cardDetailDesign.getCardholderNameFont() != null){
                    this.cardHolderNameLabel?.setTypeface(cardDetailDesign.getCardholderNameFont()?.getFontTypeFace())
                    if (cardDetailDesign.getCardholderNameFont()?.getColor() != 0){
                        this.cardHolderNameLabel?.setTextColor(cardDetailDesign.getCardholderNameFont()?.getColor()!!)
                    }
                    if (cardDetailDesign.getCardholderNameFont()?.getSize() != 0f){
                        this.cardHolderNameLabel?.setTextSize(cardDetailDesign.getCardholderNameFont()?.getSize()!!)
                    }
                }
                if (cardDetailDesign.getCardDescriptionFont() != null){
                    this.descriptionLabel?.setTypeface(cardDetailDesign.getCardDescriptionFont()?.getFontTypeFace())
                    if (cardDetailDesign.getCardDescriptionFont()?.getColor() != 0){
                        this.descriptionLabel?.setTextColor(cardDetailDesign.getCardDescriptionFont()?.getColor()!!)
                    }
                    if (cardDetailDesign.getCardDescriptionFont()?.getSize() != 0f){
                        this.descriptionLabel?.setTextSize(cardDetailDesign.getCardDescriptionFont()?.getSize()!!)
                    }
                }
                if (cardDetailDesign.getVisaCardImage() != null){
                    if (cardDetailDesign.getVisaCardImage()?.getDrawable() != null){
                        this.visaCardImage?.setImageDrawable(cardDetailDesign.getVisaCardImage()?.getDrawable())
                    }
                }
                if (cardDetailDesign.getBackgroundColor() != 0){
                    mainLayout?.setBackgroundColor(cardDetailDesign.getBackgroundColor())
                }
            }
        }
    }

    /**
     * Called when the user clicks on the Cancel Button that is located at the toolbar.
     * In this implementation, it dismisses the keyboard and exits to the SDK's client
     *
     * @see SSCustomUIAppBaseActivity
     */
    override fun btnCancelOnClicked(view : View?) {
        cancelAndExit()
    }

    /**
     * An Android method that inform the inheriting class as to what to do with what needs to be done in the Android onCreate cycle
     *
     * @param savedInstanceState bundle that stores all information, if any
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        super.setContentViewWithAnimation(R.layout.ss_visa_card_details, false)

        bindViews()

        try {
            loadCardData()
        } catch (e: SSError) {
        }
        applyDesign()
        populateCardDetails()

        mainLayout?.setOnClickListener { view -> onMainLayoutClick(this@WalletSdkViewCardActivity, view)  }

        ActivityNavigator.getInstance().viewCardActivity = this
    }

    /**
     * An Android method that inform the inheriting class as to what to do with what needs to be done in the Android onPause cycle
     *
     */
    override fun onPause() {
        super.onPause()
    }

    /**
     * An Android method that inform the inheriting class as to what to do with what needs to be done in the Android onResume cycle
     *
     */
    override fun onResume() {
        super.onResume()
    }

    private fun setCardImage(pan: String ) {

        if ((pan.startsWith(""))) {
            visaCardImage?.setImageDrawable(getDrawable(R.drawable.img_card_sdk))
        } else {
            // cards without the second prefix show the JCB image only when the stored card type is JCB
            if (!pan.startsWith("")) {
                var cardType : SSMobileWalletCoreEnumType.CardType? = null
                cardId?.let {
                    val cardId = WalletSdkHolder.getInstance().findWalletCardById(it)
                    cardId?.let {
                        cardType = cardId.cardType
                    }
                }
                if (cardType != SSMobileWalletCoreEnumType.CardType.CardTypeJcb){
                    return
                }
            }
            visaCardImage?.setImageDrawable(getDrawable(R.drawable.img_card_sdk_jcb))
        }
    }
}
