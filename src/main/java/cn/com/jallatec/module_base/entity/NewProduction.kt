/*
 * Holds one product's image, title and price, and makes it Parcelable so the bitmap travels
 * together with both strings.
 */
package cn.com.jallatec.module_base.entity

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class NewProduction(val bitmap: Bitmap, val title: String, val price: String) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(bitmap, flags)
        parcel.writeString(title)
        parcel.writeString(price)
    }

    companion object CREATOR : Parcelable.Creator<NewProduction> {
        /**
         * The bitmap is read first with this class's class loader, then title and price, matching
         * the write order; each value is asserted non-null.
         */
        override fun createFromParcel(parcel: Parcel): NewProduction {
            return NewProduction(
                parcel.readParcelable<Bitmap>(NewProduction::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NewProduction?> {
            return arrayOfNulls(size)
        }
    }
}
