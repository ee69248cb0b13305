/*
 * MomentDetail carries one post's details, mapped from JSON by Moshi through the @Json names and
 * passed between Android components as a Parcelable. writeToParcel writes every property in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order, passing them
 * straight to the constructor. The two sequences must stay in step: adding, removing or reordering
 * a property in one without the other shifts every later read. The nullable nested values atList,
 * mediaList and voteInfo are written behind an int presence flag so null survives the round trip.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import com.squareup.moshi.Json

/**
 * Every property has a default, so MomentDetail() builds an instance with empty strings, empty
 * lists, zero time and a fresh VoteInfo.
 */
data class MomentDetail(
    @Json(name = "address")
    var address: String? = "",
    @Json(name = "atList")
    var atList: List<At>? = listOf(),
    @Json(name = "beSharedId")
    var beSharedId: String? = "",
    @Json(name = "commentsNum")
    var commentsNum: String = "",
    @Json(name = "content")
    var content: String = "",
    @Json(name = "coordinateSystem")
    var coordinateSystem: String? = "",
    @Json(name = "coverUrl")
    var coverUrl: String? = "",
    @Json(name = "dynamicCreatePerson")
    var dynamicCreatePerson: String? = "",
    @Json(name = "dynamicId")
    var dynamicId: String = "",
    @Json(name = "dynamicTime")
    var dynamicTime: Long = 0,
    @Json(name = "id")
    var id: String = "",
    @Json(name = "isLikes")
    var isLikes: String = "",
    @Json(name = "isMine")
    var isMine: String? = "",
    @Json(name = "latitude")
    var latitude: String? = "",
    @Json(name = "levelIconUrl")
    var levelIconUrl: String? = "",
    @Json(name = "levelId")
    var levelId: String? = "",
    @Json(name = "levelName")
    var levelName: String? = "",
    @Json(name = "likesNum")
    var likesNum: String = "",
    @Json(name = "longitude")
    var longitude: String? = "",
    @Json(name = "mediaList")
    var mediaList: List<Media>? = listOf(),
    @Json(name = "personIconUrl")
    var personIconUrl: String? = "",
    @Json(name = "personId")
    var personId: String = "",
    @Json(name = "personName")
    var personName: String? = "",
    @Json(name = "state")
    var state: String = "",
    @Json(name = "title")
    var title: String? = "",
    @Json(name = "type")
    var type: String? = "",
    @Json(name = "visitNum")
    var visitNum: String? = "",
    @Json(name = "voteInfo")
    var voteInfo: VoteInfo? = VoteInfo()
):Parcelable {
    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        // A null list writes only 0. Otherwise it writes 1, the size, then each element, so an
        // empty list (1, 0) stays distinct from null (0).
        if (atList == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(this.atList!!.size)
            // Each At writes its fields inline through its own writeToParcel, so At.CREATOR must
            // consume exactly what that method writes, or the reads after it go out of step.
            atList!!.forEach { at->
                at.writeToParcel(dest,flags)
            }
        }
        dest.writeString(beSharedId)
        dest.writeString(commentsNum)
        dest.writeString(content)
        dest.writeString(coordinateSystem)
        dest.writeString(coverUrl)
        dest.writeString(dynamicCreatePerson)
        dest.writeString(dynamicId)
        // dynamicTime is the only long and must be read with readLong at the same position.
        dest.writeLong(dynamicTime)
        dest.writeString(id)
        dest.writeString(isLikes)
        dest.writeString(isMine)
        dest.writeString(latitude)
        dest.writeString(levelIconUrl)
        dest.writeString(levelId)
        dest.writeString(levelName)
        dest.writeString(likesNum)
        dest.writeString(longitude)
        // mediaList uses the same flag, size and elements layout as atList, with Media writing
        // itself inline.
        if (mediaList == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(this.mediaList!!.size)
            mediaList!!.forEach { media ->
                media.writeToParcel(dest,flags)
            }
        }
        dest.writeString(personIconUrl)
        dest.writeString(personId)
        dest.writeString(personName)
        dest.writeString(state)
        dest.writeString(title)
        dest.writeString(type)
        dest.writeString(visitNum)
        // voteInfo is a single object, so after the flag 1 it writes no size, only VoteInfo's own
        // fields.
        if (voteInfo == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            voteInfo!!.writeToParcel(dest,flags)
        }
    }
    // Android finds the Parcelable factory through a static field named CREATOR, which this named
    // companion object provides.
    companion object CREATOR : Creator<MomentDetail> {
        override fun createFromParcel(parcel: Parcel): MomentDetail {
            // Arguments are positional and match the constructor order. The !! reads belong to
            // non-null String properties, which writeToParcel always writes as non-null.
            return MomentDetail(
                parcel.readString(),
                if(parcel.readInt()==0){
                    null
                }else{
                    // List(n) calls the lambda n times in order, so a size of 3 reads three At
                    // records one after another.
                    List(parcel.readInt()){
                        At.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                if(parcel.readInt()==0){
                    null
                }else{
                    List(parcel.readInt()){
                        Media.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()==0){
                    null
                }else{
                    // voteInfo is read only when its flag is 1; a flag of 0 gives null.
                    VoteInfo.CREATOR.createFromParcel(parcel)
                }
            )
        }

        /**
         * The array starts with all elements null and has the requested length.
         */
        override fun newArray(size: Int): Array<MomentDetail?> {
            return arrayOfNulls(size)
        }
    }
}
