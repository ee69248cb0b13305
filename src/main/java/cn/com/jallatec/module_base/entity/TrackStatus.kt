/*
 * Wraps one BasicVehicleStatusTemp, read by Moshi from the basicVehicleStatus key, and parcels it
 * by delegating entirely to that object's writer and creator without adding bytes of its own.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackStatus(
    @Json(name = "basicVehicleStatus")
    val basicVehicleStatus: BasicVehicleStatusTemp
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        this.basicVehicleStatus.writeToParcel(dest,flags)
    }

    companion object CREATOR : Parcelable.Creator<TrackStatus> {
        override fun createFromParcel(parcel: Parcel): TrackStatus {
            // Must stay the mirror of writeToParcel, since TrackResponse reads its elements back
            // to back through this creator.
            return TrackStatus(BasicVehicleStatusTemp.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TrackStatus?> {
            return arrayOfNulls(size)
        }
    }
}
