/*
 * Describes a bill payment. It covers the biller, how the amount is set and the input fields the
 * biller asks for, plus bill, amount, currency, card and type fields that callers set themselves.
 * It extends SSResponseVO, so it carries whatever that response type holds besides these fields.
 * The constructor taking a BillPaymentDetailDAO fills only the biller-side fields and the input
 * field list. It turns type ids into enums and wraps each input field DAO in an
 * SSBillPaymentInputFieldVO. The remaining fields stay null until a setter is called, and every
 * setter is a plain assignment inside a try.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO

open class SSBillPaymentDetailVO constructor():SSResponseVO() {
    var billAddress:String?=null
        set(value) { try {
            field = value
        } catch (e: ParseException) {
        } }

    var amount:String?=null
        set(value) {
            try {
                field = value
            } catch (e: ParseException) {
            }
        }

    /**
     * The explicit getter only returns the backing field, so it reads the same as a default getter
     * would.
     */
    var cardList:List<SSCardListVO>?=null
        get() =field
        set(value) {
            try {
            field = value
            } catch (e: ParseException) {
            }
        }

    var currency:String?=null
        set(value) {
            try {
                field = value
            } catch (e: ParseException) {

            }
        }
    var quantity:String?=null
        set(value) {
    try {
    field = value
    } catch (e: ParseException) {
    }
        }
    var totalDiscount:String?=null
        set(value) {
            try {
                field = value
            } catch (e: ParseException) {
            }
        }
    var topupPhone:String?=null
        set(value) {
            try {
                field = value
            } catch (e: ParseException) {
            }
        }

    var billTransactionId:String?=null
        set(value) {
            try {
                field = value
            } catch (e: ParseException) {
            }
        }

    var billId:String?=null
        set(value) {
            try {
                field = value
            } catch (e: ParseException) {
            }
        }

    /**
     * When built from a DAO, this holds whatever BillPaymentAmountType.fromId returns for
     * billAmountTypeId, with no default to fall back on.
     */
    var billAmountType:SSMobileWalletCoreEnumType.BillPaymentAmountType?=null
        set(value) {
            try {
                field = value
            } catch (e: ParseException) {
            }
        }

    var billCycle:String?=null
        set(value) {
            try {
                field = value
            } catch (e: ParseException) {
            }
        }

    var billName:String?=null
        set(value) {
            try {
                field = value
            } catch (e: ParseException) {
            }
        }

    var billNo:String?=null
        set(value) {
            try {
                field = value
            } catch (e: ParseException) {
            }
        }

    var providerName:String?=null
        set(value) {
            try {
                field = value
            } catch (e: ParseException) {
            }
        }

    var denom:String?=null
        set(value) {
            try {
                field = value
            } catch (e: ParseException) {
            }
        }

    var serviceName:String?=null
        set(value) {
            try {
                field = value
            } catch (e: ParseException) {
            }
        }

    var billPaymentType:SSMobileWalletCoreEnumType.BillPaymentType?=null
        set(value) {
            try {
                field = value
            } catch (e: ParseException) {
            }
        }
    var billPaymentMethod:SSMobileWalletCoreEnumType.BillPaymentMethod?=null
        set(value) {
            try {
                field = value
            } catch (e: ParseException) {
            }
        }
    var billPaymentInputFieldList:MutableList<SSBillPaymentInputFieldVO>?=null
        set(value) {
            try {
                field = value
            } catch (e: ParseException) {
            }
        }

    var requiredAmount:String?=null
        set(value) {
            try {
                field = value
            } catch (e: ParseException) {
            }
        }

    var productCode:String?=null
        set(value) {
            try {
                field = value
            } catch (e: ParseException) {
            }
        }

    var billTransactionType:SSMobileWalletCoreEnumType.BillPaymentTransactionType?=null
        set(value) {
            try {
                field = value
            } catch (e: ParseException) {
            }
        }

    var billerPlatformType:SSMobileWalletCoreEnumType.BillerPlatformType?=null
        set(value) {
            try {
                field = value
            } catch (e: ParseException) {
            }
        }
    var billPaymentRemark:String?=null
        set(value) {
            try {
                field = value
            } catch (e: ParseException) {
            }
        }

    var billerName:String?=null
        set(value) {
            try {
                field = value
            } catch (e: ParseException) {
            }
        }

    var billerSubCategory:String?=null
        set(value) {
            try {
                field = value
            } catch (e: ParseException) {
            }
        }

    /**
     * This is the only non-null field here; it reads false until a setter or the DAO constructor
     * changes it.
     */
    var isFavouriteBiller:Boolean=false
        set(value) {
            try {
                field = value
            } catch (e: ParseException) {
            }
        }
    var logoURL:String?=null
        set(value) {
            try {
                field = value
            } catch (e: ParseException) {
            }
        }

    /**
     * A null DAO leaves the object exactly as the primary constructor made it. Otherwise ten
     * fields plus the input field list are copied. The other seventeen fields, such as amount,
     * cardList, billNo and billPaymentType, are left untouched.
     */
    constructor(billPaymentDetailDAO:BillPaymentDetailDAO?):this(){
        billPaymentDetailDAO?.let {
            // Each of the three enum fields takes its fromId result directly. Unlike SSBankVO's
            // gatewayType, which keeps its prior value when fromId gives null, nothing here
            // substitutes a default.
            this.billerPlatformType = SSMobileWalletCoreEnumType.BillerPlatformType.fromId(it.billerPlatformTypeId)
            this.billerName = it.billerName
            this.billAmountType = SSMobileWalletCoreEnumType.BillPaymentAmountType.fromId(it.billAmountTypeId)
            this.requiredAmount = it.requiredAmount
            this.productCode = it.productCode
            this.billTransactionType = SSMobileWalletCoreEnumType.BillPaymentTransactionType.fromId(it.billTransactionTypeId)
            this.billPaymentRemark = it.billPaymentRemark
            this.billerSubCategory = it.billerSubCategory
            this.isFavouriteBiller = it.isFavouriteBiller
            this.logoURL = it.logoURL

            // Each input field DAO is wrapped in a new SSBillPaymentInputFieldVO, keeping the DAO
            // list's order. A null or empty source list leaves billPaymentInputFieldList null, not
            // an empty list.
            if (!it.billPaymentInputFieldList.isNullOrEmpty()) {
                this.billPaymentInputFieldList = ArrayList()
                for (item in it.billPaymentInputFieldList!!) {
                    if (this.billPaymentInputFieldList != null) {
                        this.billPaymentInputFieldList?.add(SSBillPaymentInputFieldVO(item))
                    }
                }
            }

        }

    }

    /**
     * Because this class is nested, the unqualified ParseException in every catch clause of this
     * class names it.
     */
    open class ParseException: RuntimeException()
}
