/*
 * Holds a wallet profile's settings as a Serializable object: account type, identity, limits,
 * feature flags, a supplementary card and supported merchant categories. The DAO constructor runs
 * the empty constructor, copies plain fields directly and wraps nested DAO values in their SDK
 * counterparts, SSWalletCardVO and SSMerchantCategoryVO. A null DAO yields an object left at its
 * defaults, with nulls for references and false for flags.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo

import java.io.Serializable

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.internal.ConfigLoader
import my.com.elnefen.SSMobileWalletCore.service.dao.ProfileSettingsDAO

open class SSProfileSettingsVO : Serializable {
    open class NullPointerException : RuntimeException()

    var walletAccountType: SSMobileWalletCoreEnumType.WalletAccountType? = null
        set(data) {
            try {
                field=data
            }catch (e:NullPointerException){
            }
        }
    var walletId: String?=null
        set(data) {
            try {
                field=data
            }catch (e:NullPointerException){
            }
        }
    var fullName:String?=null
        set(data) {
            try {
                field=data
            }catch (e:NullPointerException){
            }
        }
    var profileBarcodeData:String?=null
        set(data) {
            try {
                field=data
            }catch (e:NullPointerException){
            }
        }
    /**
     * Amount and limit values are kept as strings exactly as the DAO supplies them, and nothing
     * here parses or validates them.
     */
    var emoneyMaxAmount:String?=null
        set(data) {
            try {
                field=data
            }catch (e:NullPointerException){
            }
        }
    var maxDailyLimit:String?=null
        set(data) {
            try {
                field=data
            }catch (e:NullPointerException){
            }
        }
    var maxMonthlyLimit:String?=null
        set(data) {
            try {
                field=data
            }catch (e:NullPointerException){
            }
        }
    var maxTxnLimit:String?=null
        set(data) {
            try {
                field=data
            }catch (e:NullPointerException){
            }
        }
    /**
     * The feature flags default to false, so an object built without a DAO reports each of these
     * features as disabled.
     */
    var isAgentTopUpEnable:Boolean=false
        set(data) {
            try {
                field=data
            }catch (e:NullPointerException){
            }
        }
    var isP2pEnable:Boolean=false
        set(data) {
            try {
                field=data
            }catch (e:NullPointerException){
            }
        }
    var isTopUpEnable:Boolean=false
        set(data) {
            try {
                field=data
            }catch (e:NullPointerException){
            }
        }
    var identificationNo:String?=null
        set(data) {
            try {
                field=data
            }catch (e:NullPointerException){
            }
        }
    var supplementQR:String?=null
        set(data) {
            try {
                field=data
            }catch (e:NullPointerException){
            }
        }
    var supplementCard: SSWalletCardVO?=null
        set(data) {
            try {
                field=data
            }catch (e:NullPointerException){
            }
        }
    var supportedMerchantCategoryList:MutableList<SSMerchantCategoryVO>?=null
        set(data) {
            try {
                field=data
            }catch (e:NullPointerException){
            }
        }
    constructor():super()

    /**
     * Accepts a nullable DAO; when it is null the whole body is skipped and every property keeps
     * its default.
     */
    constructor(dao: ProfileSettingsDAO?):this(){
        if(dao!=null){
            // The DAO holds the account type as an id, which fromId maps back to the enum value.
            walletAccountType= SSMobileWalletCoreEnumType.WalletAccountType.fromId(dao.walletAccountTypeId)
            walletId=dao.walletId
            fullName=dao.fullName
            profileBarcodeData=dao.profileBarcodeData
            // The DAO getter used for the e-money maximum depends on ConfigLoader:
            // getEMoneyMaxAmount when it reports ready, getEmoneyMaxAmount otherwise.
            emoneyMaxAmount = if (ConfigLoader.isReady()) dao.getEMoneyMaxAmount() else dao.getEmoneyMaxAmount()
            maxDailyLimit=dao.maxDailyLimit
            maxMonthlyLimit=dao.maxMonthlyLimit
            maxTxnLimit=dao.maxTxnLimit
            isAgentTopUpEnable=dao.isAgentTopUpEnable
            isP2pEnable=dao.isP2pEnable
            isTopUpEnable=dao.isTopUpEnable
            identificationNo=dao.identificationNo
            supplementQR=dao.supplementQR
            // The card is wrapped only when the DAO has one, so supplementCard stays null instead
            // of holding a wrapper around null.
            if(dao!!.supplementCard!=null){
                supplementCard= SSWalletCardVO(dao!!.supplementCard)
            }
            // A null or empty DAO list leaves supportedMerchantCategoryList null rather than
            // empty, so readers must handle null. For example, a DAO list of three categories
            // yields a new ArrayList of three SSMerchantCategoryVO in the same order.
            if(!dao.supportedMerchantCategoryList.isNullOrEmpty()){
                supportedMerchantCategoryList= arrayListOf<SSMerchantCategoryVO>()
                for(obj in dao.supportedMerchantCategoryList!!){
                    supportedMerchantCategoryList?.add(SSMerchantCategoryVO(obj))
                }
            }
        }
    }
}
