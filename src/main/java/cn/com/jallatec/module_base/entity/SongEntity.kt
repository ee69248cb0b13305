/*
 * Holds one song list entry and moves it through an Android Parcel by hand. writeToParcel writes
 * the eight fields in declaration order, and CREATOR reads them back in that same order, so the
 * two must change together.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable

data class SongEntity(
    var musicNum : Int = 0
    , var name : String = ""
    , var shareTime : Long = 0
    , var songListId : String = ""
    , var songListOwnerId : String = ""
    , var songListOwnerName : String = ""
    , var songListType : String
    , var isSelected : Boolean = false
) : Parcelable  {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SongEntity> = object : Parcelable.Creator<SongEntity> {
            override fun createFromParcel(parcel: Parcel): SongEntity {
                // Each read must match the write at the same position. The !! makes a null string
                // read here throw a NullPointerException.
                return SongEntity(
                    parcel.readInt()
                    , parcel.readString()!!
                    , parcel.readLong()
                    , parcel.readString()!!
                    , parcel.readString()!!
                    , parcel.readString()!!
                    , parcel.readString()!!
                    , parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SongEntity?>{
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(musicNum)
        dest.writeString(name)
        dest.writeLong(shareTime)
        dest.writeString(songListId)
        dest.writeString(songListOwnerId)
        dest.writeString(songListOwnerName)
        dest.writeString(songListType)
        // The Boolean goes out as 1 or 0, and createFromParcel treats any nonzero Int as true.
        dest.writeInt(if (isSelected) 1 else 0)
    }
}
