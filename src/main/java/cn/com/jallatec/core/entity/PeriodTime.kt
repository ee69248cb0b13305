/*
 * Carries a timer identifier and an optional list of TimerInfo entries, which Moshi maps to and
 * from JSON and Android passes between components as a Parcelable. The parcel layout is the id
 * string, then a presence flag, then the list size and each entry, and the creator must read in
 * exactly that order.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PeriodTime constructor(
    val timerId: String = "1",
    @Json(name = "timerInfoList")
    val timerInfo:List<TimerInfo>? = null
) : Parcelable{
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(timerId)
            // A 0 flag marks a null list, so the reader can tell it apart from an empty list,
            // which writes 1 and then a size of 0.
            if (timerInfo==null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(timerInfo.size)
                timerInfo.forEach {
                    it.writeToParcel(parcel,flags)
                }
            }
        }
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PeriodTime> {
            override fun createFromParcel(parcel: Parcel) = PeriodTime(
                timerId = parcel.readString()!!,
                timerInfo =  if (parcel.readInt()==0) null else {
                    List(parcel.readInt()){
                        TimerInfo.CREATOR.createFromParcel(parcel)
                    }
                }
            )

            override fun newArray(size: Int): Array<PeriodTime?> {
                return arrayOfNulls(size)
            }
        }
    }
}
