package my.com.elnefen.SSMobileWalletCore.internal

/**
 * The session values of the logged-in user (user profile, auth token, risk-profile and OCR flags) are UserProfileHolder's; WalletSession is the name the login and init callbacks read them under.
 */
typealias WalletSession = UserProfileHolder
