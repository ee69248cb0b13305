/*
 * Holds a province name and a country name, and parcels them as two strings in that order.
 */
package cn.com.jallatec.module_base.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class UserCarEntity(var provinceName: String = "", var countryName: String? = "") :
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(provinceName)
        parcel.writeString(countryName)
    }

    companion object CREATOR : Parcelable.Creator<UserCarEntity> {
        /**
         * provinceName is non-null when it is written, so its read is asserted with !!, while
         * countryName may come back null.
         */
        override fun createFromParcel(parcel: Parcel): UserCarEntity = UserCarEntity(
            parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<UserCarEntity?> = arrayOfNulls(size)
    }

}
