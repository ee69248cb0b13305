/*
 * Holds one article summary that Moshi reads from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel writes the seven strings in constructor order, and
 * Creator.createFromParcel reads them back in that same order, so any added or reordered property
 * must be changed in both places. Only likesNum and isLikes are var, so they can be updated after
 * parsing.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Articles(@Json(name = "commentsNum") val commentsNum: String,
                    @Json(name = "coverUrl") val coverUrl: String,
                    @Json(name = "id") val id: String,
                    @Json(name = "title") val title: String,
                    @Json(name = "visitNum") val visitNum: String,
                    @Json(name = "likesNum") var likesNum:String,
                    @Json(name = "isLikes") var isLikes:String="0"):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(commentsNum)
        dest.writeString(coverUrl)
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(visitNum)
        dest.writeString(likesNum)
        dest.writeString(isLikes)
    }

    class Creator :Parcelable.Creator<Articles>{
        override fun createFromParcel(source: Parcel): Articles {
            // If a string read here comes back null, the !! throws a NullPointerException;
            // writeToParcel never writes null because every property is non-null.
            val commentsNum = source.readString()!!
            val coverUrl = source.readString()!!
            val id = source.readString()!!
            val title = source.readString()!!
            val visitNum = source.readString()!!
            val likesNum = source.readString()!!
            val isLikes = source.readString()!!
            return Articles(commentsNum,coverUrl,id,title,visitNum,likesNum,isLikes)
        }

        override fun newArray(size: Int): Array<Articles?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField val CREATOR:Parcelable.Creator<Articles> = Creator()
    }
}
