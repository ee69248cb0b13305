/*
 * Holds an "FP" payment request as a PayInfo that Android can pass between components as a
 * Parcelable. writeToParcel writes the eight constructor strings in constructor order, and CREATOR
 * reads them back in that same order. The two lists must change together, or the fields will
 * shift. payType is not written, so every recreated object gets "FP" again.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable

data class FassPayInfo(override var clientMerchantId: String, override var orderId: String, override var amount: String, val productDesc: String, val orderType: String = "1", override var serviceChargeRadio: String = "", override var serverCallBackUrl: String = "", override var accountType: String = "") : PayInfo(), Parcelable {
    override var payType = "FP"


    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<FassPayInfo> {
            // The !! calls throw if a parcel holds a null string where this class expects one of
            // its eight strings.
            override fun createFromParcel(parcel: Parcel): FassPayInfo {
                return FassPayInfo(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<FassPayInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order defines the parcel layout that createFromParcel reads positionally.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientMerchantId)
        dest.writeString(orderId)
        dest.writeString(amount)
        dest.writeString(productDesc)
        dest.writeString(orderType)
        dest.writeString(serviceChargeRadio)
        dest.writeString(serverCallBackUrl)
        dest.writeString(accountType)
    }
}
