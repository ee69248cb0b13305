/*
 * Holds vehicle safety readings for doors, locks, trunk, hood, seat belts, airbags, park brake and
 * privacy lock, as nullable Int codes or String values, and turns several of them into Boolean
 * checks. Every check except isTrunkLockNormal returns true when its field is null, so an unset
 * reading counts as the normal state. isCentralLocked returns isDoorAllLockNormal, which is the
 * AND of the four private per-door lock checks. Parceling carries only one int, so an instance
 * rebuilt by the Creator has every field null.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable

class DrivingSafetyStatus : Parcelable {
    var srsStatus: String? = null
    var vehicleAlarm: Int? = null
    /**
     * Door open codes are checked against DOOR_CLOSED (0); for example, a value of 1 or 2 makes
     * isDoorDriverCloseNormal false, and with it isDoorAllCloseNormal.
     */
    var doorOpenStatusDriver: Int? = null
    var doorOpenStatusPassenger: Int? = null
    var doorOpenStatusDriverRear: Int? = null
    var doorOpenStatusPassengerRear: Int? = null
    /**
     * Only the code DOOR_LOCKED (1) or null counts as locked for this door; a value of 2
     * (DOOR_SAFE_LOCKED) or 3 makes isDoorAllLockNormal, and so isCentralLocked, return false.
     */
    var doorLockStatusDriver: Int? = null
    var doorLockStatusPassenger: Int? = null
    var doorLockStatusDriverRear: Int? = null
    var doorLockStatusPassengerRear: Int? = null
    /**
     * isTrunkNormal is true only for null or TRUNK_CLOSED (0); codes 1, 2 and 3 all read as not
     * normal.
     */
    var trunkOpenStatus: Int? = null
    /**
     * This is a String, unlike trunkOpenStatus, and isTrunkLockNormal needs the exact value "1".
     */
    var trunkLockStatus: String? = null
    /**
     * isEngineHoodNormal is true only for null or ENGINE_HOOD_CLOSED (0), so the reserved and
     * invalid codes 2 and 3 also count as not closed.
     */
    var engineHoodOpenStatus: Int? = null
    /**
     * isCentralLocked does not read this field; it is derived from the four door lock codes
     * instead.
     */
    var centralLockingStatus: String? = null
    var seatBeltStatusDriver: String? = null
    var seatBeltStatusPassenger: String? = null
    var seatBeltStatusDriverRear: String? = null
    var seatBeltStatusPassengerRear: String? = null
    /**
     * isBrakeNormal tests for inequality with PARKBRAKE_OPEN (1), so 0 (released), 2 (in progress)
     * or any other code returns true.
     */
    var electricParkBrakeStatus: Int? = null
    var doorPosDriver //当前车门开关状态
            : String? = null
    var doorPosPassenger //当前车门开关状态
            : String? = null
    var doorPosDriverRear //当前车门开关状态
            : String? = null
    var doorPosPassengerRear //当前车门开关状态
            : String? = null
    var doorGripStatusDriver //当前门把手拉动状态
            : String? = null
    var doorGripStatusPassenger //当前门把手拉动状态
            : String? = null
    var doorGripStatusDriverRear //当前门把手拉动状态
            : String? = null
    var doorGripStatusPassengerRear //当前门把手拉动状态
            : String? = null
    var tankFlapStatus //当前油箱盖的状况
            : String? = null
    var engineHoodLockStatus //当前发动机盖的状态
            : String? = null
    var seatBeltStatusMidRear //当前二排中间的安全带未系状态
            : String? = null
    var seatBeltStatusThDriverRear //当前三排主驾安全带未系状态
            : String? = null
    var seatBeltStatusThMidRear //当前三排中间安全带未系状态
            : String? = null
    var seatBeltStatusThPassengerRear //当前三排副驾安全带未系状态
            : String? = null
    var srsCrashStatus //当前气囊和紧急收紧器状态
            : String? = null
    var centralLockingDisStatus: String? = null
    /**
     * Compared as a String: isPrivateOpen is true for null or "1" and false for "0" or any other
     * text.
     */
    var privateLockStatus: String? = null

    /**
     *   中控锁是否锁上
     */
    val isCentralLocked: Boolean
        get() = isDoorAllLockNormal

    /**
     * 主驾车门是否关
     */
    val isDoorDriverCloseNormal: Boolean
        get() = doorOpenStatusDriver == null || doorOpenStatusDriver == DOOR_CLOSED

    /**
     * 主驾后车门是否关
     */
    val isDoorDriverRearCloseNormal: Boolean
        get() = doorOpenStatusDriverRear == null || doorOpenStatusDriverRear == DOOR_CLOSED

    /**
     * 副驾车门是否关
     */
    val isDoorPassengerCloseNormal: Boolean
        get() = doorOpenStatusPassenger == null || doorOpenStatusPassenger == DOOR_CLOSED

    /**
     * 副驾后车门是否关
     */
    val isDoorPassengerRearCloseNormal: Boolean
        get() = doorOpenStatusPassengerRear == null || doorOpenStatusPassengerRear == DOOR_CLOSED

    /**
     * 是否所有车门都关好了
     */
    val isDoorAllCloseNormal: Boolean
        get() = (isDoorDriverCloseNormal
                && isDoorDriverRearCloseNormal && isDoorPassengerCloseNormal && isDoorPassengerRearCloseNormal)

    /**
     * 所有车门是否都锁闭状态
     */
    val isDoorAllLockNormal: Boolean
        get() = (isDoorDriverLockNormal
                && isDoorDriverRearLockNormal && isDoorPassengerLockNormal && isDoorPassengerRearLockNormal)

    //是否锁闭状态
    private val isDoorDriverLockNormal: Boolean
        get() = doorLockStatusDriver == null || doorLockStatusDriver == DOOR_LOCKED

    //是否锁闭状态
    private val isDoorDriverRearLockNormal: Boolean
        get() = doorLockStatusDriverRear == null || doorLockStatusDriverRear == DOOR_LOCKED

    //是否锁闭状态
    private val isDoorPassengerLockNormal: Boolean
        get() = doorLockStatusPassenger == null || doorLockStatusPassenger == DOOR_LOCKED

    //是否锁闭状态
    private val isDoorPassengerRearLockNormal: Boolean
        get() = doorLockStatusPassengerRear == null || doorLockStatusPassengerRear == DOOR_LOCKED

    //引擎盖是否关闭
    val isEngineHoodNormal: Boolean
        get() = engineHoodOpenStatus == null || engineHoodOpenStatus == ENGINE_HOOD_CLOSED

    //是否后备箱关闭
    val isTrunkNormal: Boolean
        get() = trunkOpenStatus == null || trunkOpenStatus == TRUNK_CLOSED

    //关闭手刹，即释放手刹
    val isBrakeNormal: Boolean
        get() = electricParkBrakeStatus == null || electricParkBrakeStatus != PARKBRAKE_OPEN

    /**
     * Null returns false here, unlike the other checks; for example, "1" gives true, while "0" or
     * null gives false.
     */
    val isTrunkLockNormal: Boolean
        get() = null != trunkLockStatus && TRUNK_LOCK_LOCK == trunkLockStatus

    //隐私锁开启状态
    val isPrivateOpen: Boolean
        get() = privateLockStatus == null || privateLockStatus == PRIVATE_LOCK_OPEN

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only one int, and none of the status fields, into the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<DrivingSafetyStatus> {
        override fun createFromParcel(parcel: Parcel): DrivingSafetyStatus {
            parcel.readInt()
            return DrivingSafetyStatus()
        }

        override fun newArray(size: Int): Array<DrivingSafetyStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Code tables for the Int and String fields; only some of them (DOOR_CLOSED, DOOR_LOCKED,
         * TRUNK_CLOSED, ENGINE_HOOD_CLOSED, PARKBRAKE_OPEN, PRIVATE_LOCK_OPEN, TRUNK_LOCK_LOCK)
         * are read by the checks above.
         */
        private const val PARKBRAKE_RELEASED = 0
        private const val PARKBRAKE_OPEN = 1
        private const val PARKBRAKE_IN_PROGRESS = 2
        private const val DOOR_CLOSED = 0
        private const val DOOR_OPENED = 1
        private const val DOOR_OPEN_UNKNOWN = 2
        private const val TRUNK_CLOSED = 0
        private const val TRUNK_OPENED = 1
        private const val TRUNK_OPEN_UNKNOWN = 2
        private const val TRUNK_NO_SIGNAL = 3
        private const val DOOR_UNLOCKED = 0
        private const val DOOR_LOCKED = 1
        private const val DOOR_SAFE_LOCKED = 2
        private const val DOOR_LOCK_UNKNOWN = 3
        private const val ENGINE_HOOD_CLOSED = 0
        private const val ENGINE_HOOD_AJAR = 1
        private const val ENGINE_HOOD_RESERVED = 2
        private const val ENGINE_HOOD_INVALID = 3
        private const val PRIVATE_LOCK_CLOSE = "0"
        private const val PRIVATE_LOCK_OPEN = "1"
        private const val TRUNK_LOCK_LOCK = "1"
        private const val TRUNK_LOCK_UNLOCK = "0"
        @JvmField
        val CREATOR: Parcelable.Creator<DrivingSafetyStatus> = Creator()
    }
}
