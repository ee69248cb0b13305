/*
 * Holds a serializable snapshot of a wallet profile, built from a WalletProfileDAO by copying its
 * text fields and turning the numeric profile-type ids and the nested address DAO into SDK-side
 * types.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo

import java.io.Serializable

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletProfileDAO

class SSWalletProfileVO() : Serializable {
    var profileId: String? = null
    var profileName: String? = null
    var profileType: SSMobileWalletCoreEnumType.ProfileType? = null
    var addressObj: SSAddressVO? = null
    var companyName: String? = null
    var upgradingProfileType: SSMobileWalletCoreEnumType.ProfileType? = null
    var profileMaxBalance: String? = null
    var email: String? = null

    /**
     * Fields not assigned here, such as email, keep their null default, and upgradingProfileType
     * stays null unless the DAO carries an upgrade id.
     */
    constructor(dao: WalletProfileDAO) : this() {
        this.profileId = dao.profileId
        this.profileName = dao.profileName
        this.profileType = SSMobileWalletCoreEnumType.ProfileType.findById(dao.profileTypeId)
        // A missing address DAO leaves addressObj null instead of building an empty SSAddressVO.
        this.addressObj = dao.addressObj?.let { addressDao -> SSAddressVO(addressDao) }
        this.companyName = dao.companyName

        // A negative id means no upgrade is pending
        if (dao.upgradingProfileTypeId > -1) {
            this.upgradingProfileType = SSMobileWalletCoreEnumType.ProfileType.findById(dao.upgradingProfileTypeId)
        }

        this.profileMaxBalance = dao.profileMaxBalance
    }

    class IOException : RuntimeException()
}
