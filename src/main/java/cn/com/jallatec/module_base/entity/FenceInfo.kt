/*
 * Carries a geofence record parsed from JSON by Moshi, with a center point, radius, validity
 * window and status, and lets it pass between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel form a pair: fields go out and come back in the same fixed order,
 * and each nullable Long or Boolean is preceded by an int flag, so a change to one side must be
 * mirrored in the other.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class FenceInfo(

    @Json(name = "centerName")
    var centerName: String? = "",
    @Json(name = "coordinateSystem")
    var coordinateSystem: String? = "",
    @Json(name = "endTime")
    var endTime: Long? = null,
    @Json(name = "expired")
    var expired: Boolean? = false,
    @Json(name = "gmtCreate")
    var gmtCreate: Long? = 0L,
    @Json(name = "gmtModified")
    var gmtModified: Long? = 0L,
    @Json(name = "id")
    var id: String? = "",
    @Json(name = "latitude")
    var latitude: String? = "",
    @Json(name = "longitude")
    var longitude: String? = "",
    @Json(name = "name")
    var name: String? = "",
    @Json(name = "radius")
    var radius: String? = "50",
    @Json(name = "startTime")
    var startTime: Long? = null,
    @Json(name = "status")
    var status: Boolean? = true,
    @Json(name = "vin")
    var vin: String? = ""

) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(centerName)
            writeString(coordinateSystem)
            // A 0 flag marks null; otherwise 1 is written and then the value, so an endTime of
            // 5000 writes 1 then 5000, while a null endTime writes only 0.
            if (endTime == null) writeInt(0) else writeInt(1).run { writeLong(endTime!!) }
            // Booleans go out as an int after the flag, so expired = false writes 1 then 0.
            if (expired == null) writeInt(0) else writeInt(1).run { writeInt(if (expired!!) 1 else 0) }
            if (gmtCreate == null) writeInt(0) else writeInt(1).run { writeLong(gmtCreate!!) }
            if (gmtModified == null) writeInt(0) else writeInt(1).run { writeLong(gmtModified!!) }
            writeString(id)
            writeString(latitude)
            writeString(longitude)
            writeString(name)
            writeString(radius)
            if (startTime == null) writeInt(0) else writeInt(1).run { writeLong(startTime!!) }
            if (status == null) writeInt(0) else writeInt(1).run { writeInt(if (status!!) 1 else 0) }
            writeString(vin)
        }
    }

    companion object CREATOR : Parcelable.Creator<FenceInfo> {
        override fun createFromParcel(parcel: Parcel): FenceInfo {
            with(parcel) {
                // Reads must consume the parcel in exactly the write order; each readInt flag
                // decides whether the following value is read, so a skipped or reordered read
                // shifts every later field.
                return FenceInfo(
                    centerName = readString(),
                    coordinateSystem = readString(),
                    endTime = if (readInt() == 0) null else readLong(),
                    expired = if (readInt() == 0) null else readInt() != 0,
                    gmtCreate = if (readInt() == 0) null else readLong(),
                    gmtModified = if (readInt() == 0) null else readLong(),
                    id = readString(),
                    latitude = readString(),
                    longitude = readString(),
                    name = readString(),
                    radius = readString(),
                    startTime = if (readInt() == 0) null else readLong(),
                    status = if (readInt() == 0) null else readInt() != 0,
                    vin = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<FenceInfo?> = arrayOfNulls(size)
    }

}
