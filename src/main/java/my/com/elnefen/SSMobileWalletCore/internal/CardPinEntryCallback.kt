/*
 * Activates a pre-personalised card once the user has entered a card PIN. onCardPinEntered builds
 * a new card model and passes it to WalletCardManager.activatePrePersoCard together with the PIN
 * and an ActivateVisaCardCallback. That nested callback sends text resolution to the listener's
 * onSubmitRequest. On success it closes the loading dialog and PIN screen, stores the PIN in
 * SessionStore and hands the result to cardActionController. Service errors go to
 * cardActionController.notifyError, and onComplete reports a cancelled PIN entry.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletActivateVisaCardListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBindCardDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

internal class CardPinEntryCallback(
            private val bindCardDetail: SSBindCardDetailVO,
            private val walletCard: SSWalletCardModelVO,
            private val context: Context,
            private val listener: SSWalletActivateVisaCardListener,
            private val cardActionController: CardActionController) : CardPinEntryListener {

        override fun onCardPinEntered(cardPinEntryType: WalletSdkEnum.CardPinEntryType?, cardPin: String?, confirmCardPin: String?) {
            // Card number, expiry and CVV come only from bindCardDetail; if its creditDebitCard is
            // null, all three stay null and activation still goes ahead.
            val card = SSWalletCardVO()
            card.cardNumber = bindCardDetail.creditDebitCard?.cardNumber
            card.expiryDate = bindCardDetail.creditDebitCard?.expiryDate
            card.cvv = bindCardDetail.creditDebitCard?.cvv

            val model = SSWalletCardModelVO()
            model.selectedWalletCard = card
            model.supplementWalletId = walletCard.supplementWalletId

            // A null PIN ends here: no service call is made and the listener is not told anything.
            if (cardPin != null) {
              WalletCardManager.getInstance().activatePrePersoCard(context, model, cardPin, ActivateVisaCardCallback(listener, cardPin, cardActionController))
            }
        }

        /**
         * The dialog is dismissed first, then the listener is told the PIN entry was cancelled.
         */
        override fun onComplete() {
          try {
            LoadingDialog.dismissDialog()
            listener.onCancelledCardPin()
          } catch (exception: PinEntryException) {
          }
        }

        override fun onError(error: SSError) {
          // No explicit error handling on card pin entry
        }

        override fun onCancel() {
        }

  /**
   * encryptedKey holds the raw PIN string passed in from onCardPinEntered, and onResult writes it
   * to the session.
   */
  private class ActivateVisaCardCallback(
          private val listener: SSWalletActivateVisaCardListener,
          private val encryptedKey: String,
          private val cardActionController: CardActionController) : BaseServiceHandler.ResultListener {
    /**
     * Whatever the listener's onSubmitRequest returns goes back to the service handler as the
     * resolved text; an SdkRuntimeException gives null instead.
     */
    override fun resolveText(serviceType: SSMobileWalletCoreEnumType.ServiceType?, label: String?, ref: String?): String? {
      return try {
        listener.onSubmitRequest(ref, label)
      } catch (exception: SdkRuntimeException) {
          null
      }
    }

    /**
     * The UI is closed before the session writes, so the PIN screen is finished even when a write
     * fails and the flow goes to onError instead of notifyResponse.
     */
    override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, resultObj: Any?) {
      LoadingDialog.dismissDialog()
      ActivityNavigator.getInstance().finishCardPinActivity()

      try {
        SessionStore.getInstance().setEncryptedKey(encryptedKey)
        // A successful activation resets the stored PIN attempt count to 0.
        SessionStore.getInstance().setPinAttemptsCount(0)
      } catch (exception: SSError) {
        onError(serviceType, exception)
        return
      }

      // This is a nullable cast: a null result passes through, while a non-null object of any
      // other type throws ClassCastException.
      val cardModel = resultObj as SSWalletCardModelVO?
      WalletSdkHolder.getInstance().apiType = WalletSdkController.ErrorReportingCallback.captureState()
      // WalletSdkHolder's apiType is updated before the controller notifies the listener.
      cardActionController.notifyResponse(cardModel, listener)
    }

    override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
      try {
        cardActionController.notifyError(error, listener)
      } catch (exception: SdkRuntimeException) {
      }
    }

  }
}
