/*
 * Carries six text fields describing one transaction and writes them to a Parcel as six strings in
 * constructor order. createFromParcel reads them back in that same order, so adding or moving a
 * field means changing both methods together.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable

data class TransactionMessage(
    val id: String,
    val icon: String,
    val productName: String,
    val productPrice: String,
    val transactionStatus: String,
    val time: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.icon)
        dest.writeString(this.productName)
        dest.writeString(this.productPrice)
        dest.writeString(this.transactionStatus)
        dest.writeString(this.time)
    }

    companion object CREATOR : Parcelable.Creator<TransactionMessage> {
        override fun createFromParcel(parcel: Parcel): TransactionMessage {
            // The non-null assertions hold for parcels written by writeToParcel, because every
            // field is a non-null String; any other layout makes them throw.
            return TransactionMessage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TransactionMessage?> {
            return arrayOfNulls(size)
        }
    }
}
