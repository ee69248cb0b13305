/*
 * Carries a set of vehicle dashboard readings (text values for speeds, fuel, distances and
 * warnings, fuel and power percentages, a list of ItemDashBoard entries, status strings, a
 * location, four optional on/off flags and a timestamp) and lets Android flatten it into a Parcel
 * and rebuild it. writeToParcel emits the fields in one fixed order, and CREATOR.createFromParcel
 * reads them back in exactly that order. Any field that is added, removed or reordered must change
 * on both sides together, or every later value will be misread.
 */
package cn.com.jallatec.core.entity

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class DashBoardInfo(
    var oilWarn: String? = null,
    var driving: String? = null,
    var avgSpeed: String = "--",
    var aveFuel: String = "--",
    var distanceToService: String = "--",
    var odometer: String? = "--",
    var distanceToEmpty: String? = null,
    var fuelPct: Float = 0f,
    var powerPct: Int = 0,
    var dashBoardList: MutableList<ItemDashBoard> = ArrayList(),
    var carStatusList: ArrayList<String> = ArrayList(),
    var carLocation: Location? = null,
    var allWindowOpen: Boolean? = false,
    var allDoorLocked: Boolean? = false,
    var engineStart: Boolean? = false,
    var airConditionerStart: Boolean? = false,
    var date: Date? = null
) : Parcelable {

    /**
     * A Parcel has no field names, so the order of the writes here is the whole format.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(oilWarn)
        parcel.writeString(driving)
        parcel.writeString(avgSpeed)
        parcel.writeString(aveFuel)
        parcel.writeString(distanceToService)
        parcel.writeString(odometer)
        parcel.writeString(distanceToEmpty)
        parcel.writeFloat(fuelPct)
        parcel.writeInt(powerPct)
        // The count tells the reader how many items follow: an empty list writes just 0, and three
        // items write 3 followed by three item records.
        parcel.writeInt(dashBoardList.size)
        for (board in dashBoardList) {
            // Each item is written inline through its own writeToParcel, with no class name, so
            // the reader has to call ItemDashBoard.CREATOR directly.
            board.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(carStatusList)
        parcel.writeParcelable(carLocation, flags)
        // Nullable booleans: a presence flag followed by the value
        val allWindowOpen = this.allWindowOpen
        if (allWindowOpen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (allWindowOpen) 1 else 0)
        }
        val allDoorLocked = this.allDoorLocked
        if (allDoorLocked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (allDoorLocked) 1 else 0)
        }
        val engineStart = this.engineStart
        if (engineStart == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (engineStart) 1 else 0)
        }
        val airConditionerStart = this.airConditionerStart
        if (airConditionerStart == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (airConditionerStart) 1 else 0)
        }
        parcel.writeSerializable(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR, and naming the companion object CREATOR
     * supplies it.
     */
    companion object CREATOR : Parcelable.Creator<DashBoardInfo> {
        override fun createFromParcel(parcel: Parcel): DashBoardInfo {
            val oilWarn = parcel.readString()
            val driving = parcel.readString()
            // These three strings come from non-null properties, so the assertions hold for any
            // parcel built by writeToParcel.
            val avgSpeed = parcel.readString()!!
            val aveFuel = parcel.readString()!!
            val distanceToService = parcel.readString()!!
            val odometer = parcel.readString()
            val distanceToEmpty = parcel.readString()
            val fuelPct = parcel.readFloat()
            val powerPct = parcel.readInt()
            val size = parcel.readInt()
            val dashBoardList = ArrayList<ItemDashBoard>(size)
            var i = 0
            while (i != size) {
                dashBoardList.add(ItemDashBoard.CREATOR.createFromParcel(parcel))
                i++
            }
            val carStatusList = parcel.createStringArrayList()!!
            val carLocation = parcel.readParcelable<Location>(DashBoardInfo::class.java.classLoader)
            // The second int is read only when the presence flag is non-zero, so a null takes one
            // int and a value takes two; the pair 1, 0 gives false.
            val allWindowOpen = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val allDoorLocked = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val engineStart = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val airConditionerStart = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val date = parcel.readSerializable() as Date?
            return DashBoardInfo(
                oilWarn,
                driving,
                avgSpeed,
                aveFuel,
                distanceToService,
                odometer,
                distanceToEmpty,
                fuelPct,
                powerPct,
                dashBoardList,
                carStatusList,
                carLocation,
                allWindowOpen,
                allDoorLocked,
                engineStart,
                airConditionerStart,
                date
            )
        }

        override fun newArray(size: Int): Array<DashBoardInfo?> {
            return arrayOfNulls(size)
        }
    }

}
