/*
 * Describes an album entry with a timestamp, a type and an optional media list, and formats the
 * timestamp as an English month label. Parcelling writes the media list as a presence flag, then
 * its size and each nested Media, and the creator reads that same sequence back.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class AlbumEntity(
    val dynamicId:String = "",
    val dynamicYears:Long,
    val type:String,
    var mediaList:List<Media>? = emptyList(),
    val userId:String? = ""
): Parcelable{
    companion object CREATOR : Parcelable.Creator<AlbumEntity> {
        /**
         * A flag of 0 restores a null list. Otherwise the next int is the size, so an empty list
         * comes back as an empty ArrayList rather than null.
         */
        override fun createFromParcel(parcel: Parcel) = AlbumEntity(parcel.readString()!!, parcel.readLong(), parcel.readString()!!, if(parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<Media>(size).apply {
                for (i in 0 until size) {
                    add(Media.createFromParcel(parcel))
                }
            }
        }, parcel.readString())

        override fun newArray(size: Int): Array<AlbumEntity?> = arrayOfNulls(size)
    }

    /**
     * Treats dynamicYears as epoch milliseconds in the default time zone. Within the current year
     * it returns just the month name, and otherwise the month, two spaces and the year.
     */
    fun formatTime(): String {
        val calendar = Calendar.getInstance()
        calendar.time = Date(dynamicYears)
        return if (Calendar.getInstance()[Calendar.YEAR] == calendar[Calendar.YEAR]) {
            calendar.getDisplayName(
                Calendar.MONTH,
                Calendar.LONG,
                Locale.ENGLISH
            )!!
        } else {
            ("${calendar.getDisplayName(
                Calendar.MONTH,
                Calendar.LONG,
                Locale.ENGLISH
            )}  ${calendar[Calendar.YEAR]}")
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dynamicId)
        parcel.writeLong(dynamicYears)
        parcel.writeString(type)
        if (mediaList==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(mediaList!!.size)
            mediaList!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(userId)
    }


}
