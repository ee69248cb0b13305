/*
 * Holds a vehicle's status: position, speed, direction and several status strings, with remaining
 * range kept privately as text. Range is set from an Int, stored as float text and read back as an
 * Int, and a separate check flags low range. Parceling, both here and in PositionEntity, writes
 * and reads one int and rebuilds a default instance.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable

class BasicVehicleStatus : Parcelable {
    var position: PositionEntity? = null
    var speed: Float = 0f
    var direction: Int = 0
    var engineStatus: String? = null
    var keyStatus: String? = null
    var engineBlockedStatus: String? = null
    var speedValidity: String? = null
    var usageMode: String? = null
    private var distanceToEmpty: String = "-1"   // 剩余里程续航

    /**
     * Accepts either the hyphen or the underscore spelling in any case; a null engineStatus gives
     * false. Both comparisons are evaluated because "or" does not short-circuit.
     */
    fun isEngineStarted() =
            "engine-running".equals(engineStatus, true) or
                    "engine_running".equals(engineStatus, true)

    fun setDistanceToEmpty(distanceToEmpty: Int) {
        // For example, 250 is stored as "250.0".
        this.distanceToEmpty = distanceToEmpty.toFloat().toString()
    }

    fun getDistanceToEmpty(): Int? {
        try {
            // Parses as a float and truncates, so "250.0" gives 250 and "12.7" gives 12; text that
            // does not parse returns null.
            return distanceToEmpty.toFloat().toInt()
        } catch (ex: Exception) {
            return null
        }
    }

    fun isDistanceToEmptyLow(): Boolean {
        // The default "-1" gives false because it is below 0; values from 0 to 70 inclusive count
        // as low. Unlike getDistanceToEmpty, text that does not parse makes this throw
        // NumberFormatException.
        val dis = distanceToEmpty.toFloat()
        return (0 <= distanceToEmpty.toFloat()) and
                (dis <= 70.0)
    }

    class PositionEntity : Parcelable {

        /**
         * This getter and the longitude and latitude getters return "0" while the stored text is
         * empty.
         */
        var altitude: String = ""
            get() {
                return if (field.isEmpty()) "0" else field
            }

        var isMarsCoordinates: Boolean = false
        var carLocatorStatUploadEn: String? = null
        var longitude: String = ""
            get() {
                return if (field.isEmpty()) "0" else field
            }

        var isPosCanBeTrusted: Boolean = false
        var latitude: String = ""
            get() {
                return if (field.isEmpty()) "0" else field
            }

        /**
         * Returns true only when the text equals "true" ignoring case; null or any other text
         * gives false.
         */
        fun isPositionUpload(): Boolean = carLocatorStatUploadEn?.toBoolean() ?: false

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<PositionEntity> {
            override fun createFromParcel(parcel: Parcel): PositionEntity {
                parcel.readInt()
                return PositionEntity()
            }

            override fun newArray(size: Int): Array<PositionEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<BasicVehicleStatus> {
        override fun createFromParcel(parcel: Parcel): BasicVehicleStatus {
            parcel.readInt()
            return BasicVehicleStatus()
        }

        override fun newArray(size: Int): Array<BasicVehicleStatus?> {
            return arrayOfNulls(size)
        }
    }
}
