/*
 * Carries the four identifying fields of a peer-to-peer transfer party as a Serializable value
 * object. It is filled either empty through the no-argument constructor or by copying each field
 * from a P2PTransferDetailDAO, and each setter stores the incoming value as given, null included.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo

import java.io.Serializable

import my.com.elnefen.SSMobileWalletCore.service.dao.P2PTransferDetailDAO

open class SSP2PTransferDetailVO: Serializable{
    open class ParseException : RuntimeException()

    var walletAccountNo: String? = null
        set(data){
            try {
                field=data
            }catch (e: ParseException){

            }
        }
    var mobileNo: String? = null
        set(data){
            try {
                field=data
            }catch (e: ParseException){

            }
        }
    var fullName: String? = null
        set(data){
            try {
                field=data
            }catch (e: ParseException){

            }
        }
    var walletId: String? = null
        set(data){
            try {
                field=data
            }catch (e: ParseException){

            }
        }



    constructor(): super()
    /**
     * Runs the empty constructor first, so every field starts null, and then overwrites each one
     * with the DAO's value through its setter.
     */
    constructor(dao: P2PTransferDetailDAO):this(){
        walletAccountNo=dao.walletAccountNo
        mobileNo=dao.mobileNo
        fullName=dao.fullName
        walletId=dao.walletId
    }
}
