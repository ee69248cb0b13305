/*
 * Holds the data of a DuitNow transfer flow: scanned QR details, recent and favourite transfers,
 * proxies and banks, the chosen wallet card and proxy, the amount, transaction id and result
 * status. Each setter stores the incoming value directly into its backing field. No property
 * depends on another, so callers may fill them in any order and read them back later.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBankVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSDuitNowQRDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSFavouriteDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSProxyVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSStatusVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSTransferDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO

open class SSDuitNowTransferModelVO : SSResponseVO() {



    /**
     * Every catch clause here resolves to the nested NullPointerException declared at the bottom
     * of this class, not Kotlin's own, because the inner declaration shadows that name inside the
     * class body.
     */
    var qrDetail: SSDuitNowQRDetailVO? = null
        set(value) = try {
            field = value
        } catch (e: NullPointerException) {

        }

    var recentList: List<SSTransferDetailVO>? = null
        set(value) = try {
            field = value
        } catch (e: NullPointerException) {

        }

    var selectedWalletCard: SSWalletCardVO? = null
        set(value) = try {
            field = value
        } catch (e: NullPointerException) {

        }

    var proxyListing: List<SSProxyVO>? = null
        set(value) = try {
            field = value
        } catch (e: NullPointerException) {

        }

    var selectedProxy: SSProxyVO? = null
        set(value) = try {
            field = value
        } catch (e: NullPointerException) {

        }

    var transactionId: String? = null
        set(value) = try {
            field = value
        } catch (e: NullPointerException) {

        }

    var amount: String? = null
        set(value) = try {
            field = value
        } catch (e: NullPointerException) {

        }

    var transferDetail: SSTransferDetailVO? = null
        set(value) = try {
            field = value
        } catch (e: NullPointerException) {

        }

    var bankList: List<SSBankVO>? = null
        set(value) = try {
            field = value
        } catch (e: NullPointerException) {

        }

    /**
     * This property is not nullable and starts as FavouriteActionTypeUnknown, so readers always
     * get an enum value even before any favourite action is set.
     */
    var favouriteActionType: SSMobileWalletCoreEnumType.FavouriteActionType =
        SSMobileWalletCoreEnumType.FavouriteActionType.FavouriteActionTypeUnknown
        set(value) = try {
            field = value
        } catch (e: NullPointerException) {

        }

    var favouriteDetail: SSFavouriteDetailVO? = null
        set(value) = try {
            field = value
        } catch (e: NullPointerException) {

        }

    var favouriteList: List<SSFavouriteDetailVO>? = null
        set(value) = try {
            field = value
        } catch (e: NullPointerException) {

        }

    var status: SSStatusVO? = null
        set(value) = try {
            field = value
        } catch (e: NullPointerException) {

        }

    /**
     * Open nested type extending RuntimeException; it is the exception type that the setters above
     * name in their catch clauses.
     */
    open class NullPointerException : RuntimeException()
}
