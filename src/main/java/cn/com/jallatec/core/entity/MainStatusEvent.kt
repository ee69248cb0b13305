/*
 * Carries a vehicle status snapshot: the two status objects, an optional update time and an error
 * flag. Its constructors build an empty event, an error-only event or a status update.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class MainStatusEvent : Parcelable {
    var aStatus: AdditionalVehicleStatus? = null
    var bStatus: BasicVehicleStatus? = null
    var date: Date? = null
    var isError: Boolean = false

    constructor() {
        //默认什么也不做
    }

    constructor(isError: Boolean) {
        this.isError = isError
    }

    /**
     * The date is set only for a positive updateTime; 0 or a negative value leaves date null, so
     * readers must handle a missing time.
     */
    constructor(aStatus: AdditionalVehicleStatus?, bStatus: BasicVehicleStatus?, updateTime: Long) {
        this.aStatus = aStatus
        this.bStatus = bStatus
        if (updateTime > 0) {
            this.date = Date(updateTime)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainStatusEvent> = object : Parcelable.Creator<MainStatusEvent> {
            override fun createFromParcel(source: Parcel): MainStatusEvent {
                source.readInt()
                return MainStatusEvent()
            }
            override fun newArray(size: Int): Array<MainStatusEvent?> = arrayOfNulls(size)
        }
    }
}
