/*
 * Carries the outcome of a payment (status, message, order and transaction ids) as a Parcelable.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable

data class PayResult(
    val payStatus: PayStatus,
    val msg: String = "",
    val orderId: String = "",
    val transactionId: String = ""
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The status is stored by enum name and rebuilt with valueOf, so the constant names must
        // match on both sides.
        parcel.writeString(payStatus.name)
        parcel.writeString(msg)
        parcel.writeString(orderId)
        parcel.writeString(transactionId)
    }

    companion object CREATOR : Parcelable.Creator<PayResult> {
        override fun createFromParcel(parcel: Parcel): PayResult {
            // Arguments are evaluated left to right, matching the write order of status, msg,
            // orderId and transactionId.
            return PayResult(PayStatus.valueOf(parcel.readString()!!), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PayResult?> {
            return arrayOfNulls(size)
        }
    }
}
