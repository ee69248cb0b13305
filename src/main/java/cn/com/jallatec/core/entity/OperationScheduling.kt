package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Timing of a remote command: how long it runs (minutes, 10 unless set) and, for scheduled
 * commands, when it starts and ends. Sent as "operationScheduling" in the command body.
 */
class OperationScheduling() : Parcelable {
    var duration: Int = 10
    var scheduledTime: Long? = null
    var endTime: Long? = null

    constructor(parcel: Parcel) : this() {
        duration = parcel.readInt()
        scheduledTime = parcel.readValue(Long::class.java.classLoader) as Long?
        endTime = parcel.readValue(Long::class.java.classLoader) as Long?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(duration)
        parcel.writeValue(scheduledTime)
        parcel.writeValue(endTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OperationScheduling> {
        override fun createFromParcel(parcel: Parcel): OperationScheduling = OperationScheduling(parcel)

        override fun newArray(size: Int): Array<OperationScheduling?> = arrayOfNulls(size)
    }
}
