/*
 * Describes an uploaded file by name, URL and URL hash as Moshi-mapped JSON fields, and parcels
 * them as three strings in declaration order.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UploadFile(
    @Json(name = "fileName")
    var fileName: String? = "",
    @Json(name = "url")
    var url: String = "",
    @Json(name = "urlMd5")
    var urlMd5: String? = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(url)
        parcel.writeString(urlMd5)
    }

    companion object CREATOR : Parcelable.Creator<UploadFile> {
        /**
         * The reads follow the write order; url is a non-null String, so its read is asserted with
         * !!, while fileName and urlMd5 may come back null.
         */
        override fun createFromParcel(parcel: Parcel): UploadFile = UploadFile(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<UploadFile?> = arrayOfNulls(size)
    }

}
