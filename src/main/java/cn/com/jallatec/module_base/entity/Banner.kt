/*
 * Holds an id, a name and a list of ShowContent entries, read from JSON by Moshi field names and
 * passed between Android components as a Parcelable. Each writeToParcel writes fields in a fixed
 * order, and each Creator reads them back in that same order. The list is written as a count
 * followed by each nested ShowContent's own fields.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class Banner(
    @Json(name = "id") var id: String = "",
    @Json(name = "name") var name: String = "",
    @Json(name = "showContentList") var showContentList: List<ShowContent> = emptyList()
) : Parcelable {

    /**
     * Writes the list size before the entries so the Creator knows how many ShowContent blocks
     * follow; two entries give id, name, 2, then two blocks of nine strings and two ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(showContentList.size)
        showContentList.forEach {
            it.writeToParcel(dest, flags)
        }
    }
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            // Reads must mirror writeToParcel's order exactly; the !! throws NullPointerException
            // if a null string is read.
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            // A size of 0 skips the loop and yields an empty list.
            val size = parcel.readInt()
            val showContentList = ArrayList<ShowContent>(size)
            for (i in 0 until size) {
                // Each call consumes one whole ShowContent block, so the next iteration starts at
                // the following entry.
                showContentList.add(ShowContent.CREATOR.createFromParcel(parcel))
            }
            return Banner(id, name, showContentList)
        }

        override fun newArray(size: Int): Array<Banner?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Banner> = Creator()
    }

    data class ShowContent(
        @Json(name = "applicationCode") var applicationCode: String = "",
        @Json(name = "contentId") var contentId: String = "",
        @Json(name = "fileType") var fileType: String = "",
        @Json(name = "imageUrl") var imageUrl: String = "",
        @Json(name = "jumpType") var jumpType: Int = 0,
        @Json(name = "pageCode") var pageCode: String = "",
        @Json(name = "remark") var remark: String = "",
        @Json(name = "siteCode") var siteCode: String = "",
        @Json(name = "slotPosition") var slotPosition: Int = 0,
        @Json(name = "targetUrl") var targetUrl: String = "",
        @Json(name = "videoUrl") var videoUrl: String = ""
    ) : Parcelable {

        /**
         * This sequence is the parcel format that ShowContent.Creator must read back in step.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(applicationCode)
            dest.writeString(contentId)
            dest.writeString(fileType)
            dest.writeString(imageUrl)
            dest.writeInt(jumpType)
            dest.writeString(pageCode)
            dest.writeString(remark)
            dest.writeString(siteCode)
            dest.writeInt(slotPosition)
            dest.writeString(targetUrl)
            dest.writeString(videoUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<ShowContent> {
            override fun createFromParcel(parcel: Parcel): ShowContent {
                // Arguments are positional and follow writeToParcel's sequence: four strings, an
                // int, three strings, an int, two strings; reordering would misassign fields or
                // misalign the parcel.
                return ShowContent(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ShowContent?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShowContent> = Creator()
        }

    }
}
