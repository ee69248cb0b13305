/*
 * Wraps an optional list of TrackStatus and writes it to a Parcel as a presence flag, an element
 * count and then each element in order, and createFromParcel reads back the same layout. A null
 * list and an empty list stay distinct: null writes only 0, while empty writes 1 and then a count
 * of 0.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable

data class TrackResponse(
    val list: MutableList<TrackStatus>?
) :Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the list is present
        if (this.list == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(list.size)
            list.forEach{
                it.writeToParcel(dest,flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TrackResponse> {
        override fun createFromParcel(parcel: Parcel): TrackResponse {
            val listTemp = if(parcel.readInt() == 0){
                null
            }else{
                val size = parcel.readInt()
                val tempList = ArrayList<TrackStatus>(size)
                for(i in 0 until  size){
                    // Each element must consume exactly the bytes TrackStatus.writeToParcel wrote,
                    // or the next element starts at the wrong offset.
                    tempList.add(TrackStatus.createFromParcel(parcel))
                }
                tempList
            }
            return TrackResponse(listTemp)
        }

        override fun newArray(size: Int): Array<TrackResponse?> {
            return arrayOfNulls(size)
        }
    }
}
