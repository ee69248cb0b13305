/*
 * Wraps one BasicVehicleStatusTemp taken from the JSON field basicVehicleStatus. Parcelling is
 * handed over entirely to that object's own writeToParcel and CREATOR.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 轨迹状态信息模型
 */
@JsonClass(generateAdapter = true)
data class TrackStatus (
    @Json(name = "basicVehicleStatus")
    val basicVehicleStatus: BasicVehicleStatusTemp
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nothing else is written, so TrackResponse's element loop depends on this layout exactly.
        basicVehicleStatus.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackStatus> {
        override fun createFromParcel(parcel: Parcel): TrackStatus {
            return TrackStatus(BasicVehicleStatusTemp.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TrackStatus?> {
            return arrayOfNulls(size)
        }
    }
}
