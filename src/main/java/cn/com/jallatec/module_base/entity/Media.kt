package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * One picture or video of a post, comment or report: type "0" is a picture.
 */
data class Media(
    @Json(name = "mediaType")
    var type: String? = "",
    @Json(name = "mediaUrl")
    var url: String? = ""
) : Parcelable {

    val mediaUrl: String?
        get() = url

    /** The post a picture of the user's album belongs to (set by the album, not parcelled). */
    var mediaId: String? = null
    var dynamicType: String? = null

    /**
     * Two strings, type then url; the entities holding media lists read them inline in this
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media =
            Media(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Media?> = arrayOfNulls(size)
    }
}
