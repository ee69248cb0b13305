/*
 * Holds a snapshot of cabin and body signals (windows, sunroof, curtain, seat heating and
 * ventilation, temperatures) as nullable raw values. Computed properties turn the raw integer
 * codes into booleans or display codes by comparing them with the companion constants, and they
 * re-read the fields on every access. A null signal reads as closed for windows and sunroof, and
 * as off for seat heating, ventilation and air cleaning. Parceling carries one marker int, so a
 * rebuilt instance starts with every field null.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable

class ClimateStatus : Parcelable {
    //车窗状态 0-开 2-关
    var winStatusDriver: Int? = null

    //车窗状态 0-开 2-关
    var winStatusPassenger: Int? = null

    //车窗状态 0-开 2-关
    var winStatusDriverRear: Int? = null

    //车窗状态 0-开 2-关
    var winStatusPassengerRear: Int? = null

    //天窗状态，取值见 SUNROOF_* 常量
    var sunroofOpenStatus: Int? = null

    var interiorTemp: String? = null

    var exteriorTemp: String? = null

    /*0-未通风 1-通风*/
    var ventilateStatus: Int? = null

    /*预空调开启状态*/
    var preClimateActive: Boolean? = null

    var drvHeatSts: Int? = null

    var passHeatingSts:Int? = null

    var rlHeatingSts:Int? = null

    var rrHeatingSts:Int? = null

    var drvVentSts: Int? = null

    var passVentSts: Int? = null

    var rrVentSts: Int? = null

    var rlVentSts: Int? = null

    var curtainOpenStatus: String? = null

    var curtainWarning: String? = null

    var curtainPos: String? = null

    var winStatusDriverWarning: String? = null

    var winStatusPassengerWarning: String? = null
    var winStatusDriverRearWarning: String? = null
    var winStatusPassengerRearWarning: String? = null
    var winPosDriver: String? = null
    var winPosPassenger: String? = null
    var winPosDriverRear: String? = null
    var winPosPassengerRear: String? = null
    var sunroofPos: String? = null

    var sunroofOpenStatusWarning: String? = null

    //0-关闭 1-打开
    private var airCleanSts: Int? = null

    /**
     * True only for the value 1; null, 0 and any other number give false.
     */
    val isVentilateStatus: Boolean
        get() = ventilateStatus != null && ventilateStatus == 1

    // 空或已关闭按关闭显示，小于等于 0 视为未知，其余按打开显示
    val isSunroofNormal: Int
        get() = if (sunroofOpenStatus == null || sunroofOpenStatus == SUNROOF_CLOSED) {
            // Null is grouped with closed, so a missing sunroof signal shows 32 rather than the
            // unknown code.
            SHOW_SUNFOOR_ClOSE
        } else if (sunroofOpenStatus!! <= 0) {
            // For example, 0 (position unknown) or a negative code gives 30, while 2, 6, 7 and 8
            // all fall through to the open code 31.
            SHOW_SUNROOF_UNKOWN
        } else SHOW_SUNFOOR_OPEN

    /**
     * Only null or code 2 count as closed, so 0, 3, 4, 5 and 6 (for example 6, moving) all make
     * the window read as not normal.
     */
    private fun isWinClose(winStatus: Int?): Boolean {
        return winStatus == null || winStatus == WIN_CLOSED
    }

    val isWinDriverNormal: Boolean
        get() = isWinClose(winStatusDriver)
    val isWinDriverRearNormal: Boolean
        get() = isWinClose(winStatusDriverRear)
    val isWinPassengerNormal: Boolean
        get() = isWinClose(winStatusPassenger)
    val isWinPassengerRearNormal: Boolean
        get() = isWinClose(winStatusPassengerRear)
    /**
     * True only when each of the four windows is closed or has no reported status.
     */
    val isAllWinNormal: Boolean
        get() = isWinDriverNormal && isWinDriverRearNormal && isWinPassengerNormal && isWinPassengerRearNormal

    /**
     * 座椅加热是否处于 1~3 档。
     */
    fun isSeatHeatOpen(seatHeatStatus: Int?): Boolean {
        return if (null == seatHeatStatus) {
            false
        } else {
            // Levels 1 to 3 count as on, while off (0) and the no-request code 7 both give false.
            seatHeatStatus == SEAT_HEAT_LEVEL1 || seatHeatStatus == SEAT_HEAT_LEVEL2 || seatHeatStatus == SEAT_HEAT_LEVEL3
        }
    }

    val isDriverSeatHeatOpen: Boolean
        get() = isSeatHeatOpen(drvHeatSts)
    val isPassengerSeatHeatOpen: Boolean
        get() = isSeatHeatOpen(passHeatingSts)
    val isDriverRearSeatHeatOpen: Boolean
        get() = isSeatHeatOpen(rlHeatingSts)
    val isPassengerRearSeatHeatOpen: Boolean
        get() = isSeatHeatOpen(rrHeatingSts)

    /**
     * 座椅通风是否处于 1~3 档。
     */
    fun isSeatVentOpen(seatVentOpen: Int?): Boolean {
        return if (null == seatVentOpen) {
            false
        } else {
            // As with heating, off (0) and code 7 both give false, and any other code outside 1 to
            // 3 does too.
            seatVentOpen == SEAT_VENT_LEVEL1 || seatVentOpen == SEAT_VENT_LEVEL2 || seatVentOpen == SEAT_VENT_LEVEL3
        }
    }

    val isDriverSeatVentOpen: Boolean
        get() = isSeatVentOpen(drvVentSts)
    val isPassengerSeatVentOpen: Boolean
        get() = isSeatVentOpen(passVentSts)
    val isDriverRearSeatVentOpen: Boolean
        get() = isSeatVentOpen(rlVentSts)
    val isPassengerRearSeatVentOpen: Boolean
        get() = isSeatVentOpen(rrVentSts)
    /**
     * Only the value 1 means on, and null gives false.
     */
    val isAirCleanOpen: Boolean
        get() = airCleanSts != null && airCleanSts == 1
    /**
     * Only negative codes count as invalid, so 0 is not invalid here even though isSunroofNormal
     * shows it as unknown.
     */
    val isSunroofInvalid: Boolean
        get() = sunroofOpenStatus != null && sunroofOpenStatus!! < 0
    /**
     * Each window uses the same negative-code test, so a null status is neither invalid nor open.
     */
    val isWinDriverInvalid: Boolean
        get() = winStatusDriver != null && winStatusDriver!! < 0
    val isWinDriverRearInvalid: Boolean
        get() = winStatusDriverRear != null && winStatusDriverRear!! < 0
    val isWinPassengerInvalid: Boolean
        get() = winStatusPassenger != null && winStatusPassenger!! < 0
    val isWinPassengerRearInvalid: Boolean
        get() = winStatusPassengerRear != null && winStatusPassengerRear!! < 0

    override fun describeContents(): Int {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This single int is all that goes into the parcel, so none of the status fields cross a
        // parcel boundary.
        out.writeInt(1)
    }

    companion object {
        //空气净化 0-关闭 1-打开
        const val AIR_CLEAN_OFF = 0
        const val AIR_CLEAN_ON = 1

        //========================= 可配信号常量 =========================
        //车窗状态
        const val WIN_OPENED = 0 //窗状态全开
        /**
         * This is the only window code that isWinClose accepts as closed.
         */
        const val WIN_CLOSED = 2 //窗状态完全关闭
        const val WIN_POSITION_UNKNOWN = 3 //位置不定
        const val WIN_PRECOPEN_4 = 4 //预打开4%
        const val WIN_PRECOPEN_96 = 5 //预打开96%
        const val WIN_MOVING = 6 //运动

        /*座椅加热*/
        const val SEAT_HEAT_OFF = 0
        const val SEAT_HEAT_LEVEL1 = 1
        const val SEAT_HEAT_LEVEL2 = 2
        const val SEAT_HEAT_LEVEL3 = 3
        const val SEAT_NO_REQUEST = 7

        /*座椅通风*/
        const val SEAT_VENT_OFF = 0
        const val SEAT_VENT_LEVEL1 = 1
        const val SEAT_VENT_LEVEL2 = 2
        const val SEAT_VENT_LEVEL3 = 3
        const val SEAT_VENT_REQUEST = 7


        /*天窗位置*/
        const val SUNROOF_POSITION_UNKNOWN = 0 //天窗位置不定
        /**
         * This is the only sunroof code treated as closed, and every code above 1 is displayed as
         * open.
         */
        const val SUNROOF_CLOSED = 1 //天窗关闭
        const val SUNROOF_OPENED = 2 //天窗打开
        const val SUNROOF_PRECOPEN_4 = 6 //天窗预打开4%
        const val SUNROOF_PRECOPEN_96 = 7 //天窗预打开96%
        const val SUNROOF_MOVING = 8 //移动
        //========================= 给前端显示的常量 =========================
        const val SHOW_SUNFOOR_ClOSE = 32 //天窗关闭
        const val SHOW_SUNFOOR_OPEN = 31 //天窗打开
        const val SHOW_SUNROOF_UNKOWN = 30 //天窗未知 此种状态即:信号错误（未知）
        @JvmField
        val CREATOR: Parcelable.Creator<ClimateStatus> = object : Parcelable.Creator<ClimateStatus> {
            override fun createFromParcel(source: Parcel): ClimateStatus {
                // This reads back the one int written by writeToParcel, keeping the parcel
                // position aligned for any data after it; the value itself is not checked.
                source.readInt()
                return ClimateStatus()
            }

            override fun newArray(size: Int): Array<ClimateStatus?> {
                // The array has the requested size and every slot is null.
                return arrayOfNulls(size)
            }
        }
    }
}
