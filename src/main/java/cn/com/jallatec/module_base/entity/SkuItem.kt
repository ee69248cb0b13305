/*
 * Pairs a sku string with selection flags and makes it Parcelable by hand, so writeToParcel and
 * Creator must keep the same field order.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable

data class SkuItem(val sku:String,var isSelect:Boolean = false,var canSelect:Boolean = true) :Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sku)
        // Booleans are written as ints, 1 for true and 0 for false, and reading treats any nonzero
        // value as true.
        dest.writeInt(if (isSelect) 1 else 0)
        dest.writeInt(if (canSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SkuItem> {
        override fun createFromParcel(parcel: Parcel): SkuItem {
            // Reads back in write order (sku, isSelect, canSelect); a null sku string throws here
            // through the !! assertion.
            return SkuItem(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SkuItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkuItem> = Creator()
    }
}
