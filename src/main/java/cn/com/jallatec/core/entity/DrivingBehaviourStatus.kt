/*
 * Holds eight nullable string readings of driving state, such as gear, cruise control, brake pedal
 * and engine speed, with no logic that interprets them. Parceling writes one int, and the Creator
 * reads it back and returns a new instance with every field null.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable

class DrivingBehaviourStatus : Parcelable {
    var gearAutoStatus: String? = null
    var gearManualStatus: String? = null
    var cruiseControlStatus: String? = null
    var engineSpeedValidity: String? = null
    var brakePedalDepressed: String? = null
    var transimissionGearPostion: String? = null
    var engineSpeed: String? = null
    var brakePedalDepressedValidity: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<DrivingBehaviourStatus> {
        /**
         * Reads the int that writeToParcel wrote, so the parcel's read position matches what was
         * written.
         */
        override fun createFromParcel(parcel: Parcel): DrivingBehaviourStatus {
            parcel.readInt()
            return DrivingBehaviourStatus()
        }

        override fun newArray(size: Int): Array<DrivingBehaviourStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrivingBehaviourStatus> = Creator()
    }
}
