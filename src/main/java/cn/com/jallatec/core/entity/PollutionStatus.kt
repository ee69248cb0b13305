/*
 * Holds nullable air-quality and humidity readings as mutable strings and implements Parcelable.
 * The parcel carries only a single int marker, and createFromParcel consumes that marker and
 * returns a new instance whose fields are all null.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable

class PollutionStatus : Parcelable {
    var interiorPM25: String? = null
    var exteriorPM25: String? = null
    var interiorPM25Level: String? = null
    var exteriorPM25Level: String? = null
    var interCO2Warning: String? = null
    var airQualityIndex: String? = null
    var airParticleConcentration: String? = null
    var relHumSts: String? = null
        get() = field ?:""

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<PollutionStatus> {
        override fun createFromParcel(parcel: Parcel): PollutionStatus {
            parcel.readInt()
            return PollutionStatus()
        }

        override fun newArray(size: Int): Array<PollutionStatus?> {
            return arrayOfNulls(size)
        }

    }
}
