package my.com.elnefen.SSMobileWalletCore.internal

/**
 * The card-number cursor helpers and the upload image compression SafeNativeFacade calls are
 * FormattingUtil's; SdkInternals is the name the facade reads them under.
 */
typealias SdkInternals = FormattingUtil
