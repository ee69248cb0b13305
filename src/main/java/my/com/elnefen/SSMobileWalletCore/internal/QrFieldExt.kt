package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileAndroidUtilEngine.internal.QrField

/**
 * The merchant QR fields MerchantQRParser builds and reads are QrField's (same constants, tags,
 * labels, lengths and formats); the parser names a field's code its tag and its extra its format.
 */
val QrField.tag: String
    get() = code

val QrField.format: String
    get() = extra
