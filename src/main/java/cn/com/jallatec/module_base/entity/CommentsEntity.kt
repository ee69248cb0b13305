/*
 * Holds one comment as parsed from JSON by Moshi under the @Json names, and carries it between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel must visit the
 * fields in the same order, because a Parcel stores no field names. Nullable values are preceded
 * by a 1 or 0 marker int, and lists by their element count. Nested reply, media and observer
 * objects write themselves inline in the same stream.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class CommentsEntity(
    /**
     * commentsTime
     */
    @Json(name = "commentsTime")
    var commentsTime: Long? = 0,

    /**
     * content
     */
    @Json(name = "content")
    var content: String = "",

    /**
     * dynamicId
     */
    @Json(name = "dynamicId")
    var dynamicId: String = "",

    /**
     * firstThreeReplyList
     */
    @Json(name = "firstThreeReplyList")
    var firstThreeReplyList: List<FirstThreeReply>? = listOf(),

    /**
     * id
     */
    @Json(name = "id")
    var id: String = "",

    /**
     * isLikes
     */
    @Json(name = "isLikes")
    var isLikes: String? = "",

    /**
     * isMine
     */
    @Json(name = "isMine")
    var isMine: String? = "",

    /**
     * likesNum
     */
    @Json(name = "likesNum")
    var likesNum: String = "0",

    /**
     * mediaList
     */
    @Json(name = "mediaList")
    var mediaList: List<Media> = listOf(),

    /**
     * observerInfo
     */
    @Json(name = "observerInfo")
    var observerInfo: ObserverInfo = ObserverInfo(),

    /**
     * replyTotalNum
     */
    @Json(name = "replyTotalNum")
    var replyTotalNum: String = "0"
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing 1 and then the value, or a lone 0 when null, lets the reader tell a null time
        // apart from a real time of 0.
        commentsTime?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)

        dest.writeString(content)
        dest.writeString(dynamicId)

        // The layout is marker, count, then each reply in turn, so an empty list writes 1 then 0
        // and reads back as empty rather than null.
        firstThreeReplyList?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                it.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)

        dest.writeString(id)
        dest.writeString(isLikes)
        dest.writeString(isMine)
        dest.writeString(likesNum)

        // mediaList cannot be null, so only its count precedes the items, and the reader must not
        // expect a marker here.
        dest.writeInt(mediaList.size)
        mediaList.forEach {
            it.writeToParcel(dest, flags)
        }

        // ObserverInfo writes its own fields at this point, so its CREATOR has to be called at the
        // same position when reading.
        observerInfo.writeToParcel(dest, flags)
        dest.writeString(replyTotalNum)

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CommentsEntity> {
        override fun createFromParcel(parcel: Parcel): CommentsEntity {
            // Constructor arguments are evaluated left to right, so each read lines up with the
            // matching write in writeToParcel. The !! reads belong to the non-null String
            // properties.
            return CommentsEntity(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                run {
                    // A 0 marker rebuilds null. Otherwise the count is read and that many replies
                    // follow, so the sequence 1, 2, reply, reply gives a two-item list.
                    val isNull = parcel.readInt()
                    if (isNull == 0) {
                        null
                    } else {
                        val tmpFirstThreeReplyList = mutableListOf<FirstThreeReply>()
                        val firstThreeReplyListLength = parcel.readInt()
                        for (firstThreeReplyListIndex in 0 until firstThreeReplyListLength) {
                            tmpFirstThreeReplyList.add(FirstThreeReply.CREATOR.createFromParcel(parcel))
                        }
                        tmpFirstThreeReplyList
                    }
                },
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                run {
                    var tmpList = mutableListOf<Media>()
                    val length = parcel.readInt()
                    for (index in 0 until length) {
                        tmpList.add(Media.CREATOR.createFromParcel(parcel))
                    }
                    tmpList
                },
                ObserverInfo.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CommentsEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentsEntity> = Creator()
    }
}
