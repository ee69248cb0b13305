package my.com.elnefen.SSMobileWalletCore.internal

/*
 * The result listeners CardActionController hands its card services, under the names it gives
 * them. Each is a listener class of this package that nothing else constructs, taking the same
 * arguments in the same order.
 */

/** Card services answering a wallet card model: the model goes on to the listener. */
internal typealias RetrieveSpendingLimitsCallback = WalletCardCallback
internal typealias UpdateSpendingLimitsCallback = WalletCardCallbackAlt
internal typealias ChangeCardStatusCallback = WalletCardCallbackSecond
internal typealias RetrieveSpendingLimitCallback = WalletCardCallbackThird
internal typealias UpdateSpendingLimitCallback = SdkCallbackO
internal typealias WalletAccountStatusCallback = SdkCallbackP
internal typealias CardSettingsCallback = SdkCallbackQ
internal typealias IssueCardCallback = SdkCallbackR
internal typealias ReplaceCardCallback = SdkCallbackS

/** The card details (view card details): opens the card view. */
internal typealias CardDetailsOtpCallback = SdkCallbackT

/** Out-of-band: the OOB read and its confirmation, and the wallet user status update that sends an OTP. */
internal typealias GetOobCallback = OobCallback
internal typealias ConfirmOobCallback = OobCallbackAlt
internal typealias RequestOobCallback = OobUpdateCallback

/** Card PIN: the card's details before the PIN is set, and the OTP for a PIN reset. */
internal typealias SetCardPinOtpCallback = CardPinServiceCallback
internal typealias ResetCardPinOtpCallback = OtpValidationCallback

/** Visa card entry: a card in the wallet (bind) and a new card (add). */
internal typealias VisaCardEntryCallback = CardDetailRetryListener
internal typealias NewVisaCardEntryCallback = CardDetailEntryListener

/** Card PIN entry: a pre-personalised card (activated by its details) and a card in the wallet (by its id). */
internal typealias CardPinSetupCallback = CardPinEntryCallback
internal typealias NewCardPinSetupCallback = ActivateVisaCardHandler

/** The CDCVM check before a premium Visa card is applied for. */
internal typealias PremiumVisaCardCallback = CdcvmListener
