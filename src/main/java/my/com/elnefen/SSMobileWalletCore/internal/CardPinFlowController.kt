package my.com.elnefen.SSMobileWalletCore.internal

/**
 * The card callbacks name CardActionController CardPinFlowController as well (CardPinEntryCallback
 * hands its CardActionController on where ActivateVisaCardCallback takes a CardPinFlowController);
 * both are the same controller (its results, its errors and the card PIN screens).
 */
typealias CardPinFlowController = CardActionController
