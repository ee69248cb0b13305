package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeActive
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeSuspended
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.WalletAccountType.WalletAccountTypeSupplementary
import my.com.elnefen.SSMobileWalletCore.service.dao.ProfileSettingsDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferEventDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WithdrawalModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantCategoryDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantDetailDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler {

    private val transferEvents = ArrayList<WalletTransferEventDetailDAO>()
    private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null
    private var merchantDetails: ArrayList<MerchantDetailDAO>? = null
    private var userProfileList: ArrayList<UserProfileDAO>? = null
    private var withdrawalModel: WithdrawalModelDAO? = null

    // Builds the fixed set of user profiles once.
    private fun initUserProfiles() {
        if (userProfileList == null) {
            val userProfile1 = UserProfileDAO()
            val userProfileSetting3 = ProfileSettingsDAO()
            val walletCardDAO3 = WalletCardDAO()
            val list = ArrayList<UserProfileDAO>();
            // user profile 1
            if (merchantCategories == null) {
                seedMerchantCategories()
            }
            walletCardDAO3.apply {
                isSharedBalance = true
                cardSerialNo = StringDecoder.copyValueOf("", 21)
                cardBalance = ""
                cardStatusTypeId = CardStatusTypeActive.id
            }
            userProfileSetting3.apply {
                walletId = StringDecoder.copyValueOf("", 116)
                fullName = StringDecoder.copyValueOf("", 100)
                walletAccountTypeId = WalletAccountTypeSupplementary.id
                supplementCard = walletCardDAO3
                maxDailyLimit = StringDecoder.copyValueOf("", 114)
                maxTxnLimit = StringDecoder.copyValueOf("", 80)
                isP2pEnable = false
                isTopUpEnable = false
                isAgentTopUpEnable = true
                supportedMerchantCategoryList = merchantCategories
            }

            userProfile1.apply { profileSettings = userProfileSetting3 }

            // user profile 2
            val userProfile2 = UserProfileDAO()
            val userProfileSetting = ProfileSettingsDAO()
            val walletCardDAO = WalletCardDAO()
            walletCardDAO.apply {
                isSharedBalance = false
                cardSerialNo = StringDecoder.copyValueOf("", 85)
                cardBalance = StringDecoder.copyValueOf("", 96)
                cardStatusTypeId = CardStatusTypeActive.id
            }
            userProfileSetting.apply {
                walletId = StringDecoder.copyValueOf("", 69)
                fullName = StringDecoder.copyValueOf("", 90)
                walletAccountTypeId = WalletAccountTypeSupplementary.id
                supplementCard = walletCardDAO
                supportedMerchantCategoryList = merchantCategories
                maxDailyLimit = StringDecoder.copyValueOf("", 96)
                maxTxnLimit = StringDecoder.copyValueOf("", 19)
                isP2pEnable = false
                isTopUpEnable = false
                isAgentTopUpEnable = true
            }

            userProfile2.apply { profileSettings = userProfileSetting }

            // user profile 3
            val userProfile3 = UserProfileDAO()
            val userProfileSetting1 = ProfileSettingsDAO()
            val walletCardDAO1 = WalletCardDAO()
            walletCardDAO1.apply {
                isSharedBalance = false
                cardSerialNo = StringDecoder.copyValueOf("", 15)
                cardBalance = StringDecoder.copyValueOf("", 40)
                cardStatusTypeId = CardStatusTypeActive.id
            }
            userProfileSetting1.apply {
                walletId = StringDecoder.copyValueOf("", 84)
                fullName = StringDecoder.copyValueOf("", 66)
                walletAccountTypeId = WalletAccountTypeSupplementary.id
                supplementCard = walletCardDAO1
                supportedMerchantCategoryList = merchantCategories
                maxDailyLimit = StringDecoder.copyValueOf("", 42)
                maxTxnLimit = StringDecoder.copyValueOf("", 14)
                isP2pEnable = false
                isTopUpEnable = false
                isAgentTopUpEnable = true
            }

            userProfile3.apply { profileSettings = userProfileSetting1 }

            // user profile 4
            val userProfile4 = UserProfileDAO()
            val userProfileSetting2 = ProfileSettingsDAO()
            val walletCardDAO2 = WalletCardDAO()
            walletCardDAO2.apply {
                isSharedBalance = false
                cardSerialNo = StringDecoder.copyValueOf("", 52)
                cardBalance = StringDecoder.copyValueOf("", 93)
                cardStatusTypeId = CardStatusTypeSuspended.id
            }
            userProfileSetting2.apply {
                walletId = StringDecoder.copyValueOf("", 79)
                fullName = StringDecoder.copyValueOf("", 71)
                walletAccountTypeId = WalletAccountTypeSupplementary.id
                supplementCard = walletCardDAO2
                supportedMerchantCategoryList = merchantCategories
                maxDailyLimit = StringDecoder.copyValueOf("", 114)
                maxTxnLimit = StringDecoder.copyValueOf("", 93)
                isP2pEnable = false
                isTopUpEnable = false
                isAgentTopUpEnable = true
            }
            userProfile4.apply { profileSettings = userProfileSetting2 }

            // user profile 5
            val userProfile5 = UserProfileDAO()
            val userProfileSetting4 = ProfileSettingsDAO()
            val walletCardDAO4 = WalletCardDAO()
            walletCardDAO4.apply {
                isSharedBalance = false
                cardSerialNo = StringDecoder.copyValueOf("", 63)
                cardBalance = StringDecoder.copyValueOf("", 71)
                cardStatusTypeId = CardStatusTypeSuspended.id
            }

            userProfileSetting4.apply {
                walletId = StringDecoder.copyValueOf("", 78)
                fullName = StringDecoder.copyValueOf("", 116)
                walletAccountTypeId = WalletAccountTypeSupplementary.id
                supplementCard = walletCardDAO4
                supportedMerchantCategoryList = merchantCategories
                maxDailyLimit = StringDecoder.copyValueOf("", 40)
                maxTxnLimit = StringDecoder.copyValueOf("", 19)
                isP2pEnable = false
                isTopUpEnable = false
                isAgentTopUpEnable = true
            }
            userProfile5.apply { profileSettings = userProfileSetting4 }


            list.apply {
                add(userProfile1)
                add(userProfile2)
                add(userProfile3)
                add(userProfile4)
                add(userProfile5)
            }

            userProfileList = list

        }

    }



    // Picks one of the fixed merchants, wrapping the index around the array.
    private fun getMerchantDetail2(index: Int): MerchantDetailDAO? {
        var merchantArray: Array<MerchantDetailDAO>? = null
        try {
            merchantArray = arrayOf(
                MerchantDetailDAO(
                    StringDecoder.copyValueOf("", 42),
                    StringDecoder.copyValueOf("", 94),
                    StringDecoder.copyValueOf("", 116),
                    StringDecoder.copyValueOf("", 42)
                ),
                MerchantDetailDAO(
                    StringDecoder.copyValueOf("", 51),
                    StringDecoder.copyValueOf("", 112),
                    StringDecoder.copyValueOf("", 29),
                    StringDecoder.copyValueOf("", 115)
                ),
                MerchantDetailDAO(
                    StringDecoder.copyValueOf("", 50),
                    StringDecoder.copyValueOf("", 105),
                    StringDecoder.copyValueOf("", 62),
                    StringDecoder.copyValueOf("", 56)
                ),
                MerchantDetailDAO(
                    StringDecoder.copyValueOf("", 61),
                    "",
                    StringDecoder.copyValueOf("", 102),
                    StringDecoder.copyValueOf("", 122)
                ),

                MerchantDetailDAO(
                    StringDecoder.copyValueOf("", 50),
                    StringDecoder.copyValueOf("", 9),
                    StringDecoder.copyValueOf("", 5),
                    StringDecoder.copyValueOf("", 90)
                )
            )
            return merchantArray[index % merchantArray.size]
        } catch (e: ProcessingFailure) {
        }
        return null
    }

}
