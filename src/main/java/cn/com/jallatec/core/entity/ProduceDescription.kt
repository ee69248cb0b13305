/*
 * Holds one product line as three nullable strings and moves them through a Parcel. writeToParcel
 * writes name, quantity and price in that order, and createFromParcel reads them back in the same
 * order. Changing one order without the other would swap fields.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One product line of a MayBank payment: its name, quantity and price.
 */
data class ProduceDescription(
    var name: String? = null,
    var quantity: String? = null,
    var price: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(quantity)
        parcel.writeString(price)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProduceDescription> {
        override fun createFromParcel(parcel: Parcel): ProduceDescription =
            ProduceDescription(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<ProduceDescription?> = arrayOfNulls(size)
    }
}
