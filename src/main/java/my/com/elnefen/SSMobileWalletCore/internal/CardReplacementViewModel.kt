/*
 * Holds the state for a card-replacement confirmation screen. It builds the rows showing card
 * holder, contact number and mailing address, then submits the replacement through
 * WalletSdkController. walletCard and walletCardModel must be set first, since both
 * buildDetailItems and submitReplacement read them. submitReplacement raises the loading flag. The
 * SDK listener later clears it and posts either an error route or an acknowledgement route for an
 * observer to act on. It also passes text lookups and the final response on to the listener held
 * by WalletSdkHolder.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.WalletSdkCardAcknowledgementActivity
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSRoutingVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

internal class CardReplacementViewModel: ViewModel() {

    private val _routingLiveData: MutableLiveData<SSRoutingVO> = MutableLiveData()
    private val _errorLiveData: MutableLiveData<SSError> = MutableLiveData()
    private val _loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * create returns a new CardReplacementViewModel for any modelClass, cast unchecked to T.
     */
    internal class CardReplacementFactory(val intent: Intent) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return try {
                CardReplacementViewModel() as T
            } catch (e: CardReplacementException) {
                null as T
            }
        }
    }

    /**
     * Exposes the mutable stream as read-only LiveData, so only this view model posts routes.
     */
    internal fun getRoutingLiveData(): LiveData<SSRoutingVO>? {
        return try {
            _routingLiveData
        } catch (e: CardReplacementException) {
            null
        }
    }

    internal fun getErrorLiveData(): LiveData<SSError>? {
        return try {
            _errorLiveData
        } catch (e: CardReplacementException) {
            null
        }
    }

    /**
     * Loading is true from the start of submitReplacement until one of the listener callbacks sets
     * it back to false.
     */
    internal fun getLoadingLiveData(): LiveData<Boolean>? {
        return try {
            _loadingLiveData
        } catch (e: CardReplacementException) {
            null
        }
    }

    /**
     * Rows come in a fixed order. The card holder row is added only when walletCard has a
     * non-empty holder name; the contact number and mailing address rows follow. Labels come from
     * resources through WalletSdkHolder's context, so they are null when that context is null.
     */
    internal fun buildDetailItems(): List<CardRowModel?>? {
        return try {
            val context = WalletSdkHolder.getInstance().context
            // The anonymous ArrayList subclass fills itself in its init block, so the list is
            // complete when it is returned.
            object : ArrayList<CardRowModel?>() {
                init {
                    if (!StringFormatUtil.isEmptyString(walletCard?.cardHolderName)) {
                        val cardHolderRow = CardRowModel()
                        cardHolderRow.primaryText = context?.getString(R.string.SSMOBILEWALLETSDK_WALLET_CARD_REPLACE_CONFIRMATION_CARD_HOLDER_NAME)
                        cardHolderRow.secondaryText = walletCard?.cardHolderName
                        add(cardHolderRow)
                    }
                    var cardRowModel = CardRowModel()
                    cardRowModel.primaryText = context?.getString(R.string.SSMOBILEWALLETSDK_WALLET_CARD_REPLACE_CONFIRMATION_CONTACT_NUMBER)
                    // Concatenating with "" turns a null mobileNo into the text null rather than a
                    // null value.
                    cardRowModel.secondaryText = "" + walletCardModel?.mobileNo
                    add(cardRowModel)
                    cardRowModel = CardRowModel()
                    cardRowModel.primaryText = context?.getString(R.string.SSMOBILEWALLETSDK_WALLET_CARD_REPLACE_CONFIRMATION_MAILING_ADDRESS)
                    // The address is formatted only when deliveryAddress exists; otherwise the
                    // secondary text is set to null.
                    cardRowModel.secondaryText = walletCardModel?.deliveryAddress?.let { ErrorMessageFormatter.formatAddress(it) }
                    add(cardRowModel)
                }
            }
        } catch (e: CardReplacementException) {
            null
        }
    }

    /**
     * Supplies the mobile number and delivery address shown in the rows and sent with the request.
     */
    var walletCardModel: SSWalletCardModelVO? = null
    /**
     * Supplies the holder name, the account number for the request, and the image URL and name
     * copied onto the response.
     */
    var walletCard: SSWalletCardVO? = null

    internal fun submitReplacement(activity: Activity) {
        try {
            _loadingLiveData.value = true
            // The request carries only three things: the selected card's account number, the auth
            // token from WalletSessionHolder as walletId, and the delivery address from
            // walletCardModel.
            val ssWalletCardVO = SSWalletCardVO()
            ssWalletCardVO.walletAccountNo = walletCard?.walletAccountNo
            val walletCardReplaceVO = SSWalletCardModelVO()
            walletCardReplaceVO.walletId = WalletSessionHolder.getInstance().getAuthToken()
            walletCardReplaceVO.selectedWalletCard = ssWalletCardVO
            walletCardReplaceVO.deliveryAddress = walletCardModel?.deliveryAddress
            WalletSdkController.startCardReplacement(activity, walletCardReplaceVO, object : SSWalletSdkListener {
                // Text lookups are passed through to the app-level listener; if WalletSdkHolder
                // has no listener, the result is null.
                override fun onSubmitRequest(placeholder: String?, key: String?): String? {
                    return try {
                        WalletSdkHolder.getInstance().sdkListener?.onSubmitRequest(placeholder, key)
                    } catch (e: SSError) {
                        null
                    }
                }

                override fun onError(e: SSError?) {
                    // Clears loading, then routes with code 2032, putting the error's code and
                    // message into the intent extras.
                    _loadingLiveData.value = false
                    _routingLiveData.value = SSRoutingVO(2032,
                            Intent().apply {
                                putExtra(StringDecoder.copyValueOf("", 108), e?.code)
                                putExtra(StringDecoder.copyValueOf("", 81), e?.message)
                            })
                }

                override fun onResponseCompleted(ssResponseVO: SSResponseVO?) {
                    try {
                        _loadingLiveData.value = false
                        // The response is cast to SSWalletCardModelVO, so a response of another
                        // type throws ClassCastException here. The returned card then gets the
                        // image URL and name of the card this screen was showing.
                        val ssWalletCardModelVoResponse = ssResponseVO as SSWalletCardModelVO
                        ssWalletCardModelVoResponse.selectedWalletCard?.cardImgSmallUrl = walletCard?.cardImgSmallUrl
                        ssWalletCardModelVoResponse.selectedWalletCard?.cardName = walletCard?.cardName
                        // The route with code 2073 carries the CardReplacement acknowledgement
                        // type as its ordinal plus the updated card. It is posted before the outer
                        // listener receives the response.
                        _routingLiveData.value = SSRoutingVO(2073,
                                Intent().apply {
                                    putExtra(StringDecoder.copyValueOf("", 86), WalletSdkCardAcknowledgementActivity.AcknowledgementType.CardReplacement.ordinal)
                                    putExtra(StringDecoder.copyValueOf("", 37), ssWalletCardModelVoResponse.selectedWalletCard)
                                })
                        WalletSdkHolder.getInstance().sdkListener?.onResponseCompleted(ssResponseVO)
                    } catch (e: CardReplacementResponseException) {
                    }
                }
            })
        } catch (e: CardReplacementException) {
        }
    }
}
