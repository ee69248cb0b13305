/*
 * Holds one reply record that Moshi fills from JSON using the @Json names and that Android can
 * pass between components as a Parcelable. writeToParcel writes the twelve strings and then the
 * long in a fixed order, and Creator reads them back in exactly that order, so both lists must
 * change together. The companion's CREATOR is how the framework rebuilds instances.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * 评论entity
 */
data class ReplyEntity(
    @Json(name = "higherReplyDeleteType")
    var higherReplyDeleteType: String = "",
    @Json(name = "interactedIconUrl")
    var interactedIconUrl: String = "",
    @Json(name = "interactedId")
    var interactedId: String = "",
    @Json(name = "interactedName")
    var interactedName: String = "",
    @Json(name = "interactionContent")
    var interactionContent: String = "",
    @Json(name = "interactionIconUrl")
    var interactionIconUrl: String = "",
    @Json(name = "interactionId")
    var interactionId: String = "",
    @Json(name = "interactionName")
    var interactionName: String = "",
    @Json(name = "isLikes")
    var isLikes: String = "",
    @Json(name = "isMine")
    var isMine: String = "",
    @Json(name = "likesNum")
    var likesNum: String = "",
    @Json(name = "replyId")
    var replyId: String = "",
    @Json(name = "replyTime")
    var replyTime: Long = 0
) : Parcelable {

    /**
     * Returning 0 says the flattened data holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0;
    }

    /**
     * The order of these writes is the parcel layout, and the flags argument is not read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(higherReplyDeleteType)
        dest.writeString(interactedIconUrl)
        dest.writeString(interactedId)
        dest.writeString(interactedName)
        dest.writeString(interactionContent)
        dest.writeString(interactionIconUrl)
        dest.writeString(interactionId)
        dest.writeString(interactionName)
        dest.writeString(isLikes)
        dest.writeString(isMine)
        dest.writeString(likesNum)
        dest.writeString(replyId)
        // replyTime is written last as a long, so readLong must also be the last read in Creator.
        dest.writeLong(replyTime)
    }

    class Creator : Parcelable.Creator<ReplyEntity> {
        override fun createFromParcel(parcel: Parcel): ReplyEntity {
            // Each readString is forced non-null with !!, so a null in a string slot throws
            // NullPointerException instead of becoming an empty string.
            return ReplyEntity(
                higherReplyDeleteType = parcel.readString()!!,
                interactedIconUrl = parcel.readString()!!,
                interactedId = parcel.readString()!!,
                interactedName = parcel.readString()!!,
                interactionContent = parcel.readString()!!,
                interactionIconUrl = parcel.readString()!!,
                interactionId = parcel.readString()!!,
                interactionName = parcel.readString()!!,
                isLikes = parcel.readString()!!,
                isMine = parcel.readString()!!,
                likesNum = parcel.readString()!!,
                replyId = parcel.readString()!!,
                replyTime = parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<ReplyEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReplyEntity> = Creator()
    }
}
