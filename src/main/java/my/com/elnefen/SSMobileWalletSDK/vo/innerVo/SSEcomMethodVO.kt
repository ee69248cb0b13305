/*
 * Holds one method's id and name, its fee and denomination amounts as strings, and its fee
 * retrieval method. It also holds flags for bank selection and card binding, plus a list of
 * supported gateway type ids. It is Serializable and is built either empty or from an
 * EcomMethodDAO, whose fee retrieval id becomes the enum.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo

import java.io.Serializable

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.EcomMethodDAO

open class SSEcomMethodVO constructor():Serializable {
    var methodId: Int = 0
        set(value) {
            try {
                field = value
            } catch (e: NullPointerException) {
            }
        }
    var methodName: String? = null
        set(value) {
            try {
                field = value
            } catch (e: NullPointerException) {
            }
        }
    var processingFeeAmt: String? = null
        set(value) {
            try {
                field = value
            } catch (e: NullPointerException) {
            }
        }
    var denominationAmt: String? = null
        set(value) {
            try {
                field = value
            } catch (e: NullPointerException) {
            }
        }
    /**
     * Starts as FeeRetrievalMethodUnknown and stays so when no DAO is given.
     */
    var feeRetrievalMethod: SSMobileWalletCoreEnumType.FeeRetrievalMethod =
            SSMobileWalletCoreEnumType.FeeRetrievalMethod.FeeRetrievalMethodUnknown
        set(value) {
            try {
                field = value
            } catch (e: NullPointerException) {
            }
        }
    var isSupportBankSelection: Boolean = false
        set(value) {
            try {
                field = value
            } catch (e: NullPointerException) {
            }
        }
    var isSupportBindCard: Boolean = false
        set(value) {
            try {
                field = value
            } catch (e: NullPointerException) {
            }
        }
    var supportedGatewayTypeList: ArrayList<Int>? = null
        set(value) {
            try {
                field = value
            } catch (e: NullPointerException) {
            }
        }

    /**
     * With a null DAO nothing is copied, and the fields keep their defaults of 0, null, Unknown or
     * false.
     */
    constructor(dao: EcomMethodDAO?) : this() {
        dao?.let {
            this.methodId = it.methodId
            this.methodName = it.methodName
            this.processingFeeAmt = it.processingFeeAmt
            this.denominationAmt = it.denominationAmt
            // The property is non-null, so this compiles only because FeeRetrievalMethod.fromId
            // returns a non-null value; no null can land in this field.
            this.feeRetrievalMethod = SSMobileWalletCoreEnumType.FeeRetrievalMethod.fromId(it.feeRetrievalMethodId)
            this.isSupportBankSelection = it.isSupportBankSelection
            this.isSupportBindCard = it.isSupportBindCard
            // Whatever list the DAO property returns is stored as is, with no copy made here.
            // SSBankVO's constructor, by contrast, builds a new list for binCodeList.
            this.supportedGatewayTypeList = it.supportedGatewayTypeList
        }
    }
    /**
     * Because this class is nested, the setters' catch clauses catch this type rather than
     * java.lang.NullPointerException.
     */
    open class NullPointerException: RuntimeException()
}
