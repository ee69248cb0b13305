/*
 * Common fields every pay request subtype must expose, readable without knowing the concrete type.
 */
package cn.com.jallatec.core.entity

abstract class PayInfo{
    abstract var payType:String

    abstract var clientMerchantId:String

    abstract var orderId:String

    abstract var amount:String

    abstract var serviceChargeRadio:String

    abstract var serverCallBackUrl:String

    abstract var accountType:String

}
