/*
 * Carries an observer's icon URL, id and name, mapped from JSON by Moshi and passed between
 * Android components as a Parcelable. Both writeToParcel and CREATOR use the order icon URL, id,
 * name.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ObserverInfo(

        @Json(name = "observerIconUrl")
        var observerIconUrl: String? = "",

        @Json(name = "observerId")
        var observerId: String = "",

        @Json(name = "observerName")
        var observerName: String? = ""

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(observerIconUrl)
        parcel.writeString(observerId)
        parcel.writeString(observerName)
    }

    companion object CREATOR : Parcelable.Creator<ObserverInfo> {
        /**
         * Only observerId is non-null, so a null in its slot throws NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): ObserverInfo = ObserverInfo(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString())

        override fun newArray(size: Int): Array<ObserverInfo?> = arrayOfNulls(size)
    }
}
