/*
 * Holds one reply (author, text, time, state and a media list) under the JSON keys named by @Json,
 * and passes it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep one field order: media count and entries, five strings, the time as a
 * long, then state. Changing one side alone misreads every later field.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ReplyInfo(
    @Json(name = "firstThreeMediaList")
    var firstThreeMediaList: List<Media> = emptyList(),

    @Json(name = "personIconUrl")
    var personIconUrl: String = "",

    @Json(name = "personId")
    var personId: String = "",

    @Json(name = "personName")
    var personName: String = "",

    @Json(name = "replyContent")
    var replyContent: String = "",

    @Json(name = "replyId")
    var replyId: String = "",

    @Json(name = "replyTime")
    var replyTime: Long = 0,

    @Json(name = "state")
    var state: String = ""
) : Parcelable {
    // The media list is stored as a count followed by each entry's own parcel data
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { count ->
            ArrayList<Media>(count).apply {
                // Each Media must read back exactly what its writeToParcel wrote, or every field
                // after the list is read from the wrong position.
                repeat(count) { add(Media.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For two media this writes 2, then both entries, before personIconUrl.
        parcel.writeInt(firstThreeMediaList.size)
        firstThreeMediaList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(personIconUrl)
        parcel.writeString(personId)
        parcel.writeString(personName)
        parcel.writeString(replyContent)
        parcel.writeString(replyId)
        parcel.writeLong(replyTime)
        parcel.writeString(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object by the name CREATOR when it rebuilds a ReplyInfo from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ReplyInfo> {
        override fun createFromParcel(parcel: Parcel): ReplyInfo {
            return ReplyInfo(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<ReplyInfo?> {
            return arrayOfNulls(size)
        }
    }

}
