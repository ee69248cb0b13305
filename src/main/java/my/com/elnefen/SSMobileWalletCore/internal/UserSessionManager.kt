package my.com.elnefen.SSMobileWalletCore.internal

/**
 * UserProfileHolder under the name the registration callback reads the OCR flag and user profile by.
 */
typealias UserSessionManager = UserProfileHolder
