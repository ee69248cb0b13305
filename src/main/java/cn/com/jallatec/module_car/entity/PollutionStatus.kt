/*
 * Holds a car's air-quality readings as nullable mutable fields and parcels them through a
 * hand-written Parceler in the companion object. The create method reads the fields back in
 * exactly the order write emits them, because Parcel reads are positional.
 */
package cn.com.jallatec.module_car.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
class PollutionStatus() : Parcelable {
    var airQualityIndex: String? = null
    var exteriorPM25Level: String? = null
    var exteriorPM25: Int? = null

    /**
     * N/A: 车内pm2.5 未知,H:有毒,L:安全
     */
    var interiorPM25Level: String? = null
    var interiorPM25: Int? = null
    var interCO2Warning: String? = null
    var airParticleConcentration: String? = null
    private var relHumSts: String? = null

    fun setRelHumSts(relHumSts: String?) {
        this.relHumSts = relHumSts
    }

    /**
     * 1-->过高
     * 2-->最佳
     * 3-->偏干燥
     * */
    fun getRelHumSts(): String {
        // An unset or null status comes back as an empty string, so callers never receive null.
        return relHumSts ?: ""
    }

    companion object : Parceler<PollutionStatus> {
        override fun PollutionStatus.write(parcel: Parcel, flags: Int) {
            parcel.writeString(airQualityIndex)
            parcel.writeString(exteriorPM25Level)
            // writeValue tags the value, so a null Int round-trips as null rather than zero.
            parcel.writeValue(exteriorPM25)
            parcel.writeString(interiorPM25Level)
            parcel.writeValue(interiorPM25)
            parcel.writeString(interCO2Warning)
            parcel.writeString(airParticleConcentration)
            parcel.writeString(relHumSts)
        }

        /**
         * Any new field must be read here at the same position it is written above.
         */
        override fun create(parcel: Parcel): PollutionStatus = PollutionStatus().apply {
            airQualityIndex = parcel.readString()
            exteriorPM25Level = parcel.readString()
            exteriorPM25 = parcel.readValue(Int::class.java.classLoader) as Int?
            interiorPM25Level = parcel.readString()
            interiorPM25 = parcel.readValue(Int::class.java.classLoader) as Int?
            interCO2Warning = parcel.readString()
            airParticleConcentration = parcel.readString()
            setRelHumSts(parcel.readString())
        }
    }
}
