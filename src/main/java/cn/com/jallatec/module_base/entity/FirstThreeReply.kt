/*
 * Holds one reply decoded by Moshi from the JSON keys given in the @Json annotations, and
 * implements Parcelable so it can be passed between Android components. writeToParcel and CREATOR
 * must list the eight strings in the same order, because the parcel stores values by position, not
 * by name.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class FirstThreeReply(
    @Json(name = "interactedIconUrl")
    var interactedIconUrl: String? = "",
    @Json(name = "interactedId")
    var interactedId: String? = "",
    @Json(name = "interactedName")
    var interactedName: String? = "",
    @Json(name = "interactionContent")
    var interactionContent: String = "",
    @Json(name = "interactionIconUrl")
    var interactionIconUrl: String? = "",
    @Json(name = "interactionId")
    var interactionId: String? = "",
    @Json(name = "interactionName")
    var interactionName: String? = "",
    @Json(name = "replyId")
    var replyId: String? = ""
):Parcelable{
    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(interactedIconUrl)
        dest.writeString(interactedId)
        dest.writeString(interactedName)
        dest.writeString(interactionContent)
        dest.writeString(interactionIconUrl)
        dest.writeString(interactionId)
        dest.writeString(interactionName)
        dest.writeString(replyId)
    }

    companion object CREATOR : Parcelable.Creator<FirstThreeReply> {
        /**
         * Reads the strings back by position into the constructor; only the fourth,
         * interactionContent, is non-nullable, so it alone is forced with !!.
         */
        override fun createFromParcel(parcel: Parcel): FirstThreeReply {
            return FirstThreeReply(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Android uses this when unparcelling arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<FirstThreeReply?> {
            return arrayOfNulls(size)
        }
    }
}
