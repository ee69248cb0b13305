/*
 * Carries one bank's details as a Serializable value object. It is filled either field by field
 * through the setters or all at once from a BankDAO by the secondary constructor. That constructor
 * copies the DAO's scalar fields, maps its gateway type id to the enum and builds its own copy of
 * the BIN code list. With a null DAO, every field keeps its default.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo

import java.io.Serializable

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.BankDAO

open class SSBankVO constructor():Serializable {
    /**
     * Defaults to GatewayTypeEcom, and the DAO constructor keeps this value whenever
     * GatewayType.fromId returns null for the DAO's id.
     */
    var gatewayType: SSMobileWalletCoreEnumType.GatewayType = SSMobileWalletCoreEnumType.GatewayType.GatewayTypeEcom
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }
        }
    var bankId: Int = 0
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }
        }
    var bankName: String? = null
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }
        }
    var bankShortName: String? = null
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }
        }
    var bankLogoUrl: String? = null
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }
        }
    var isEnabled: Boolean? = null
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }
        }
    var bankCode: String? = null
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }
        }

    var binCodeList: MutableList<String>? = null
        set(value) {
            try {
                field = value
            } catch (e: Exception) {
            }
        }


    constructor(bankDAO: BankDAO?) : this() {
        bankDAO?.let {
            this.bankId = it.bankId
            this.bankName = it.bankName
            this.bankShortName = it.bankShortName
            this.bankLogoUrl = it.bankLogoUrl
            this.isEnabled = it.isEnabled
            this.gatewayType = SSMobileWalletCoreEnumType.GatewayType.fromId(it.gatewayTypeId) ?: this.gatewayType
            this.bankCode = it.bankCode

            // The codes are copied item by item into a new ArrayList, so later changes to the
            // DAO's list don't reach this one. A null or empty source leaves binCodeList null
            // rather than an empty list.
            if (!it.binCodeList.isNullOrEmpty()) {
                this.binCodeList = ArrayList()
                for (item in it.binCodeList!!) {
                    this.binCodeList?.add(item)
                }
            }
        }


    }

    /**
     * Because this class is nested, every unqualified Exception in this class's catch clauses
     * refers to it rather than the standard Exception.
     */
    open class Exception: RuntimeException()
}
