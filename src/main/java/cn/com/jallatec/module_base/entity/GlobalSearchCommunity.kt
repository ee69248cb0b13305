/*
 * Holds one community hit from global search, mapped from JSON by Moshi and passed between
 * components as a Parcelable, with the five fields written and read back in constructor order.
 * mediaUrl and title are nullable, so a null value survives the round trip.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GlobalSearchCommunity(
    @Json(name = "content") var content: String = "",
    @Json(name = "id") var id: String = "",
    @Json(name = "mediaUrl") var mediaUrl: String? = "",
    @Json(name = "title") var title: String? = "",
    @Json(name = "type") var type: String = ""
): Parcelable {
    override fun describeContents()= 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // The order content, id, mediaUrl, title, type must match the read order in
            // createFromParcel.
            writeString(content)
            writeString(id)
            writeString(mediaUrl)
            writeString(title)
            writeString(type)
        }

    }

    companion object CREATOR : Parcelable.Creator<GlobalSearchCommunity> {

        /**
         * The third and fourth reads skip !! so that a null mediaUrl or title comes back as null;
         * the others throw on null.
         */
        override fun createFromParcel(parcel: Parcel) = GlobalSearchCommunity(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!
        )

        /**
         * Returns an array of nulls for the platform to fill.
         */
        override fun newArray(size: Int): Array<GlobalSearchCommunity?> {
            return arrayOfNulls(size)
        }
    }
}
