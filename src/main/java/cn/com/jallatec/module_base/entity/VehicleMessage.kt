/*
 * Holds one vehicle notification message and passes it between Android components as a Parcelable.
 * writeToParcel writes the ten fields in constructor order, and Creator.createFromParcel reads
 * them back in that same order. The framework reaches Creator through CREATOR.
 * convertVehicleMessage builds a message from a RemoteResponse.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import cn.com.jallatec.core.entity.RemoteResponse
import cn.com.jallatec.lib_util.ext.TimeUtils
import kotlin.text.takeLast

data class VehicleMessage(
    var id: String,
    val type: Int,
    val title: String,
    val description: String,
    val time: Long,
    val icon: String,
    var isRead: Boolean,
    val vin: String = "",
    val plateNumber: String? = "",
    val userPlateNumber: String? = ""
) : Parcelable {
    /**
     * Passes the raw time and a true flag to TimeUtils.formatDateEN; the output format is decided
     * there.
     */
    fun formatTime() = TimeUtils.formatDateEN(time, true)

    // User plate, then registered plate, then the last four characters of the VIN
    val showPlateNumber: String
        get() =
            userPlateNumber.orEmpty().ifEmpty { plateNumber.orEmpty() }
                .ifEmpty { vin.takeLast(4) }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must stay in step with createFromParcel, since a Parcel has no field names.
     * isRead is stored as an int, 1 or 0. The two plate fields may be written as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeInt(type)
            writeString(title)
            writeString(description)
            writeLong(time)
            writeString(icon)
            writeInt(if (isRead) 1 else 0)
            writeString(vin)
            writeString(plateNumber)
            writeString(userPlateNumber)
        }
    }

    class Creator : Parcelable.Creator<VehicleMessage> {
        override fun createFromParcel(parcel: Parcel): VehicleMessage {
            // The five non-null strings use !!, so a null read for id, title, description, icon or
            // vin throws NullPointerException. The plate fields accept null as read.
            return VehicleMessage(
                id = parcel.readString()!!,
                type = parcel.readInt(),
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                time = parcel.readLong(),
                icon = parcel.readString()!!,
                isRead = parcel.readInt() != 0,
                vin = parcel.readString()!!,
                plateNumber = parcel.readString(),
                userPlateNumber = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<VehicleMessage?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleMessage> = Creator()
    }
}

/**
 * sessionId becomes id and serviceResult.operationResult becomes type. title and icon are left
 * empty.
 */
fun RemoteResponse.convertVehicleMessage(): VehicleMessage {
    return VehicleMessage(
        id = this.sessionId,
        type = this.serviceResult.operationResult,
        title = "",
        description = this.content,
        time = this.messageTimeStamp,
        icon = "",
        isRead = this.isRead,
        vin = this.vin,
        plateNumber = this.plateNumber,
        userPlateNumber = this.userPlateNumber
    )

}
