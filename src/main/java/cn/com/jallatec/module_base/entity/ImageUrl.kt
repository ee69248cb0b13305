/*
 * Wraps one image path mapped from JSON by Moshi and parcels it as a single nullable string, so a
 * null path comes back as null after a round trip.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ImageUrl(
    /**
     * 图片路径
     */
    @Json(name = "imageUrl")
    var imageUrl: String? = ""

) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ImageUrl> {
        override fun createFromParcel(parcel: Parcel): ImageUrl {
            // Reads back the one string that writeToParcel wrote; both sides must keep the same
            // field order.
            return ImageUrl(parcel.readString())
        }

        override fun newArray(size: Int): Array<ImageUrl?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageUrl> = Creator()
    }
}
