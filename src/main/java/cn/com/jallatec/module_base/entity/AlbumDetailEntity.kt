/*
 * Carries an image, a text and an id string, and makes them Parcelable by writing and reading them
 * in that order.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable

data class AlbumDetailEntity(
    val image: String,
    val text: String,
    val id: String
) : Parcelable{
    companion object CREATOR : Parcelable.Creator<AlbumDetailEntity> {
        /**
         * The read order must match writeToParcel, since swapped reads would silently mix up
         * image, text and id.
         */
        override fun createFromParcel(parcel: Parcel) = AlbumDetailEntity(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<AlbumDetailEntity?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(text)
        parcel.writeString(id)
    }
}
