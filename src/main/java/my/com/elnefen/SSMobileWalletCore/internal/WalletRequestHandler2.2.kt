package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardIssuanceProfileThreshold.ProfileTypePersonalAdvance
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.DuitNowAccountType.DuitNowAccountTypeFundTransfer
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.DuitNowNadProxyStatus.DuitNowNadProxyStatusActive
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.DuitNowNadProxyStatus.DuitNowNadProxyStatusInactive
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.DuitNowNadProxyStatus.DuitNowNadProxyStatusSuspended
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.DuitNowNadProxyStatus.DuitNowNadProxyStatusSuspendedByBank
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypeAccNo
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypeArmyPolice
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypeBusinessRegNo
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypeMobileNo
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypeNric
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypePassport
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.LoginMode.LoginModeNormal
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal
import my.com.elnefen.SSMobileWalletCore.service.dao.BankDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.FavouriteDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.ProxyDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransferDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerInfoDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

import org.junit.Assert

// Builds the sample bank, favourite, transfer and proxy lists, and sets the wallet card,
// partner info and configuration values.
class WalletRequestHandler {

    // Mock Bank Details
    private val banks = mutableListOf(
        BankDAO().also {
            it.bankCode = StringDecoder.copyValueOf("", 32)
            it.bankName = StringDecoder.copyValueOf("", 12)
            it.bankLogoUrl = ""
        },
        BankDAO().also {
            it.bankCode = StringDecoder.copyValueOf("", 8)
            it.bankName = StringDecoder.copyValueOf("", 93)
            it.bankLogoUrl = ""
        },
        BankDAO().also {
            it.bankCode = StringDecoder.copyValueOf("", 64)
            it.bankName = StringDecoder.copyValueOf("", 115)
            it.bankLogoUrl = ""
        },
        BankDAO().also {
            it.bankCode = StringDecoder.copyValueOf("", 18)
            it.bankName = StringDecoder.copyValueOf("", 126)
            it.bankLogoUrl = StringDecoder.copyValueOf("", 50)
        },
        BankDAO().also {
            it.bankCode = StringDecoder.copyValueOf("", 9)
            it.bankName = StringDecoder.copyValueOf("", 3)
            it.bankLogoUrl = StringDecoder.copyValueOf("", 42)
        },
        BankDAO().also {
            it.bankCode = StringDecoder.copyValueOf("", 77)
            it.bankName = StringDecoder.copyValueOf("", 71)
            it.bankLogoUrl = ""
        },
        BankDAO().also {
            it.bankCode = StringDecoder.copyValueOf("", 92)
            it.bankName = StringDecoder.copyValueOf("", 59)
            it.bankLogoUrl = ""
        }
    )

    // Mock Favourite
    private var favourites = mutableListOf(
        FavouriteDetailDAO().also {
            it.favId = 1
            it.favNickName = StringDecoder.copyValueOf("", 22)
            it.transferName = StringDecoder.copyValueOf("", 107)
            it.bankDetail = BankDAO().also {bank ->
                bank.bankCode = StringDecoder.copyValueOf("", 59)
                bank.bankName = StringDecoder.copyValueOf("", 44)
                bank.bankLogoUrl = ""
            }
            it.duitNowAccountType = DuitNowAccountTypeFundTransfer.code
            it.duitNowTransferType = DuitNowTransferTypeAccNo.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 87)
        },

        FavouriteDetailDAO().also {
            it.favId = 2
            it.favNickName = StringDecoder.copyValueOf("", 122)
            it.transferName = StringDecoder.copyValueOf("", 57)
            it.duitNowTransferType = DuitNowTransferTypeMobileNo.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 49)
        },

        FavouriteDetailDAO().also {
            it.favId = 3
            it.favNickName = StringDecoder.copyValueOf("", 15)
            it.transferName = StringDecoder.copyValueOf("", 45)
            it.duitNowTransferType = DuitNowTransferTypeBusinessRegNo.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 10)
        },

        FavouriteDetailDAO().also {
            it.favId = 4
            it.favNickName = StringDecoder.copyValueOf("", 75)
            it.transferName = StringDecoder.copyValueOf("", 32)
            it.duitNowTransferType = DuitNowTransferTypePassport.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 72)
            it.passportIssuingCountryCode = StringDecoder.copyValueOf("", 97)
        },

        FavouriteDetailDAO().also {
            it.favId = 5
            it.favNickName = StringDecoder.copyValueOf("", 79)
            it.transferName = StringDecoder.copyValueOf("", 74)
            it.duitNowTransferType = DuitNowTransferTypeNric.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 13)
        },

        FavouriteDetailDAO().also {
            it.favId = 6
            it.favNickName = StringDecoder.copyValueOf("", 32)
            it.transferName = StringDecoder.copyValueOf("", 4)
            it.duitNowTransferType = DuitNowTransferTypeArmyPolice.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 47)
        }
        )

    // Mock Transfer Details
    private var transferDetails = mutableListOf(
        TransferDetailDAO().also {
            it.transferName = StringDecoder.copyValueOf("", 8)
            it.bankDetail = BankDAO().also { bank ->
                bank.bankCode = StringDecoder.copyValueOf("", 84)
                bank.bankName = StringDecoder.copyValueOf("", 77)
                bank.bankLogoUrl = ""
            }
            it.duitNowAccountType = DuitNowAccountTypeFundTransfer.code
            it.duitNowTransferType = DuitNowTransferTypeAccNo.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 113)
        },

        TransferDetailDAO().also {
            it.transferName = StringDecoder.copyValueOf("", 88)
            it.duitNowTransferType = DuitNowTransferTypeMobileNo.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 95)
            it.favId = 2
        },

        TransferDetailDAO().also {
            it.transferName = StringDecoder.copyValueOf("", 58)
            it.duitNowTransferType = DuitNowTransferTypeBusinessRegNo.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 125)
        },

        TransferDetailDAO().also {
            it.transferName = StringDecoder.copyValueOf("", 12)
            it.duitNowTransferType = DuitNowTransferTypePassport.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 101)
            it.passportIssuingCountryCode = StringDecoder.copyValueOf("", 124)
            it.favId = 4
        },

        TransferDetailDAO().also {
            it.transferName = StringDecoder.copyValueOf("", 122)
            it.duitNowTransferType = DuitNowTransferTypeNric.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 105)
        },

        TransferDetailDAO().also {
            it.transferName = StringDecoder.copyValueOf("", 103)
            it.duitNowTransferType = DuitNowTransferTypeArmyPolice.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 43)
        }
    )

    // Mock Proxies Details
    private var proxies = mutableListOf(
        ProxyDAO().also {
            it.regnId = ""
            it.duitNowTransferType = DuitNowTransferTypeMobileNo.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 114)
            it.proxyStatus = DuitNowNadProxyStatusInactive.code
        },

        ProxyDAO().also {
            it.regnId = ""
            it.duitNowTransferType = DuitNowTransferTypeMobileNo.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 79)
            it.proxyStatus = DuitNowNadProxyStatusActive.code
            it.bankDetail = BankDAO().also { bank ->
                bank.bankCode = StringDecoder.copyValueOf("", 35)
                bank.bankName = StringDecoder.copyValueOf("", 73)
                bank.bankLogoUrl = ""
            }
            it.accountNo = StringDecoder.copyValueOf("", 53)
            it.allowMaintenance = true
        },

        ProxyDAO().also {
            it.regnId = ""
            it.duitNowTransferType = DuitNowTransferTypeMobileNo.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 116)
            it.proxyStatus = DuitNowNadProxyStatusActive.code
            it.bankDetail = BankDAO().also { bank ->
                bank.bankCode = StringDecoder.copyValueOf("", 28)
                bank.bankName = StringDecoder.copyValueOf("", 24)
                bank.bankLogoUrl = ""
            }
            it.accountNo = StringDecoder.copyValueOf("", 76)
            it.allowMaintenance = false
        },

        ProxyDAO().also {
            it.regnId = ""
            it.duitNowTransferType = DuitNowTransferTypeMobileNo.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 106)
            it.proxyStatus = DuitNowNadProxyStatusSuspended.code
            it.bankDetail = BankDAO().also { bank ->
                bank.bankCode = StringDecoder.copyValueOf("", 98)
                bank.bankName = StringDecoder.copyValueOf("", 14)
                bank.bankLogoUrl = ""
            }
            it.accountNo = StringDecoder.copyValueOf("", 57)
            it.allowMaintenance = true
        },

        ProxyDAO().also {
            it.regnId = ""
            it.duitNowTransferType = DuitNowTransferTypeMobileNo.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 94)
            it.proxyStatus = DuitNowNadProxyStatusSuspendedByBank.code
            it.bankDetail = BankDAO().also { bank ->
                bank.bankCode = StringDecoder.copyValueOf("", 88)
                bank.bankName = StringDecoder.copyValueOf("", 8)
                bank.bankLogoUrl = ""
            }
            it.accountNo = StringDecoder.copyValueOf("", 43)
            it.allowMaintenance = false
        },

        ProxyDAO().also {
            it.regnId = ""
            it.duitNowTransferType = DuitNowTransferTypeMobileNo.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 29)
            it.proxyStatus = DuitNowNadProxyStatusActive.code
            it.bankDetail = BankDAO().also { bank ->
                bank.bankCode = StringDecoder.copyValueOf("", 121)
                bank.bankName = StringDecoder.copyValueOf("", 125)
                bank.bankLogoUrl = ""
            }
            it.accountNo = StringDecoder.copyValueOf("", 103)
            it.allowMaintenance = false
        },

        ProxyDAO().also {
            it.regnId = ""
            it.duitNowTransferType = DuitNowTransferTypeMobileNo.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 17)
            it.proxyStatus = DuitNowNadProxyStatusSuspended.code
            it.bankDetail = BankDAO().also { bank ->
                bank.bankCode = StringDecoder.copyValueOf("", 35)
                bank.bankName = StringDecoder.copyValueOf("", 115)
                bank.bankLogoUrl = ""
            }
            it.accountNo = StringDecoder.copyValueOf("", 28)
            it.allowMaintenance = false
        }
    )

    // Mock Batch Size
    private val batchSize = 10

    private val baseUrl = StringDecoder.copyValueOf("", 55)

    private val appVersion = StringDecoder.copyValueOf("", 71)

    // Mock login mode
    private val loginMode = LoginModeNormal

    // Mock transfer
    private val allowTransfers = true

    // Mock Qr payment
    private val allowQrPayment = true

    private val referralCode = StringDecoder.copyValueOf("", 33)

    // Mock dynamic duitNow
    private val authMode = PaymentCodeType.DYNAMIC_DUITNOW

    private val channelName = StringDecoder.copyValueOf("", 78)

    // Mock offline mode
    private val allowOffline = true

    private val countryCode = StringDecoder.copyValueOf("", 78)

    private val currencyCode = StringDecoder.copyValueOf("", 60)

    // Mock profile type
    private val defaultProfileTypeId = ProfileTypePersonal.id

    private val profileLabel = StringDecoder.copyValueOf("", 20)

    private val maxRetries = ProfileTypePersonal.id

    private val appId = StringDecoder.copyValueOf("", 86)

    private val deviceId = StringDecoder.copyValueOf("", 105)

    private val appVersion2 = StringDecoder.copyValueOf("", 2)

    private val addressRegex = StringDecoder.copyValueOf("", 104)

    private val riskProfileEnabled = StringDecoder.copyValueOf("", 82)

    private val riskProfileRequestUrl = StringDecoder.copyValueOf("", 30)

    private val riskProfileResponseUrl = StringDecoder.copyValueOf("", 45)

    // Mock allow card issuance
    private val allowCardIssuance = true

    // Mock card issuance profile threshold
    private val advanceProfileThreshold = ProfileTypePersonalAdvance.id

    // Mock wallet card
    private val cachedWalletCard = WalletCardDAO().also {
        it.cardName = StringDecoder.copyValueOf("", 126)
        it.cardImgLargeUrl = StringDecoder.copyValueOf("", 1)
        it.cardImgSmallUrl = StringDecoder.copyValueOf("", 29)
        it.cardImgVerticalUrl = StringDecoder.copyValueOf("", 98)
        it.cardImgThumbnailUrl = StringDecoder.copyValueOf("", 101)
    }

    // Mock partner info
    private val partnerInfo = PartnerInfoDAO().also {
        it.partnerBrandingName = StringDecoder.copyValueOf("", 11)
        it.partnerLogoUrl = StringDecoder.copyValueOf("", 61)
    }

    companion object {
        private var instance: WalletRequestHandler? = null
    }



    init {
        Assert.assertNull(StringDecoder.copyValueOf("", 20), instance)
    }

}
