/*
 * Represents one row of a wallet transaction list. A sectioned adapter from
 * BaseRecyclerViewAdapterHelper shows the row as a header or an item depending on isHeader, and
 * the class also makes the row Parcelable. writeToParcel writes the fields in constructor order,
 * with isHeader stored as an int. Creator.createFromParcel reads them back in exactly that order,
 * so adding or moving a field requires matching edits in both methods.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.SectionEntity

/**
 * groupTime and timeStamp are non-null and the rest are nullable. isHeader has no default, so
 * every construction must pass it.
 */
data class WalletTrEntity(
    var groupTime: String = "",
    var timeStamp: String = "",
    var trId: String? = "",
    var time: String? = "",
    var type: String? = "",
    var amount: String? = "",
    var status: String? = "",
    var bankNma: String? = "",
    var bankNumber: String? = "",
    override val isHeader: Boolean,
    var statusFormat: String? = ""
): SectionEntity, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupTime)
        dest.writeString(timeStamp)
        dest.writeString(trId)
        dest.writeString(time)
        dest.writeString(type)
        dest.writeString(amount)
        dest.writeString(status)
        dest.writeString(bankNma)
        dest.writeString(bankNumber)
        // The flag is stored as 1 for a header and 0 otherwise. The reader treats any non-zero
        // value as true.
        dest.writeInt(if (isHeader) 1 else 0)
        dest.writeString(statusFormat)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WalletTrEntity> {
        override fun createFromParcel(parcel: Parcel): WalletTrEntity {
            return WalletTrEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        /**
         * Lets the framework allocate a typed array when unparcelling arrays of this entity, with
         * every slot starting as null.
         */
        override fun newArray(size: Int): Array<WalletTrEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletTrEntity> = Creator()
    }

}
