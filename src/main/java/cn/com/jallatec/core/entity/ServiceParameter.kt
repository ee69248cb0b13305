/*
 * A key/value string pair that can be passed through an Android Parcel, built from free strings or
 * from two enums of wire strings. Writing puts an int marker of 1 first, then the key, then the
 * value. CREATOR reads and discards that int without checking it, then reads the key and the value
 * in the same order. PARAMETER_VALUE.findByValue turns a wire string back into a constant.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The no-argument constructor leaves key and value null, and every secondary constructor chains to
 * it before setting both fields.
 */
open class ServiceParameter() : Parcelable {
    var key: String? = null
    var value: String? = null

    companion object CREATOR : Parcelable.Creator<ServiceParameter> {
        override fun createFromParcel(parcel: Parcel): ServiceParameter {
            // This consumes the marker int written by writeToParcel. Without it, the marker would
            // shift the stream and key and value would read the wrong data.
            parcel.readInt()
            return ServiceParameter(parcel)
        }

        override fun newArray(size: Int): Array<ServiceParameter?> {
            return arrayOfNulls(size)
        }
    }

    constructor(key: PARAMETER_KEY, value: String) : this() {
        this.key = key.value
        this.value = value
    }

    constructor(key: String, value: String) : this() {
        this.key = key
        this.value = value
    }

    constructor(key: PARAMETER_KEY, value: PARAMETER_VALUE) : this() {
        this.key = key.value
        this.value = value.value
    }

    /**
     * The reads must stay in writeToParcel's order, key then value. The caller has already
     * consumed the marker.
     */
    protected constructor(parcel: Parcel) : this() {
        key = parcel.readString()
        value = parcel.readString()
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This marker must stay paired with the parcel.readInt() in createFromParcel.
        parcel.writeInt(1)
        parcel.writeString(key)
        parcel.writeString(value)
    }

    /**
     * Some wire strings are shared. RCE_VENTILATION and SV both map to "rce.ventilation", and
     * TARGET and SRWS both map to "target", so the enum constant alone does not make a key unique.
     */
    enum class PARAMETER_KEY(val value: String) {
        RHL("rhl"),
        RWS("rws"),
        RCE("rce"),
        RSH_SEAT("rsh.seat"),
        RSH_LEAVEL("rsh.level"),
        RPC("rpc"),
        JOU("jou"),
        RCC_TARGET("rcc.target"),
        RCC_TEMP("rcc.temp"),
        RCC_LEVEL("rcc.level"),
        DOOR("door"),
        TARGET("target"),
        PASSWORD("password"),
        POS("pos"),
        TASTE("taste"),
        LEVEL("level"),
        RCE_TEMP("rce.temp"),
        RCE_LEVEL("rce.level"),
        RCE_CONDITIONER("rce.conditioner"),
        RCE_HEAT("rce.heat"),
        RCE_VENTILATION("rce.ventilation"),
        RCC_TIMERID("rcc.timerId"),
        RCC_DAYOFWEEK("rcc.dayofWeek"),
        RCC_TIMER_ACTIVATION("rcc.timerActivation"),
        SOC("soc"),
        ALT_CURRENT("altCurrent"),
        RCS_SETTING("rcs.setting"),
        RCS_RESTART("rcs.restart"),
        RCS_TERMINATE("rcs.terminate"),
        OPERATION("operation"),
        SRDL("rdl.door"),
        SRDU("rdu.door"),
        SRWS("target"),
        SCONDITIONER("conditioner"),
        RVI("rvi"),
        RWR("model"),
        ServiceId("serveceID"),
        RPP("rpp"),
        SV("rce.ventilation"),
        SV_D("rce.ventilation.11"),
        SV_P("rce.ventilation.19"),
        SV_2_L("rce.ventilation.21"),
        SV_2_M("rce.ventilation.25"),
        SV_2_R("rce.ventilation.29"),
        RDUT("rdu.target")
    }

    /**
     * Values repeat across constants. For example, "1" is used by RSH_LEVEL_LOW, AIR and S_HORN,
     * and "ventilate" by VENTILATE and WIN_VENTILATE, which is why findByValue needs a tie rule.
     */
    enum class PARAMETER_VALUE(val value: String) {
        HORN("horn"),
        LIGHT_FLASH("light-flash"),
        HORN_LIGHT_FLASH("horn-light-flash"),
        SEAT1("front-left"),
        SEAT2("front-right"),
        SEAT3("back-left"),
        SEAT4("back-right"),
        WINDOW("window"),
        SUNROOF("sunroof"),
        ALL("all"),
        VENTILATE("ventilate"),
        RCC_STEERING("steering_wheel"),
        RCC_SEAT1("driver_seat"),
        RCC_SEAT2("passenger_seat"),
        RCC_CLIMATE("climate_control"),
        DISABLE("disable"),
        ENABLE("enable"),
        RSH_LEVEL_LOW("1"),
        RSH_LEVEL_MIDDLE("2"),
        RSH_LEVEL_HIGH("3"),
        LOCK_TRUNK("trunk"),
        LOCK_ENGINE_LID("hood"),
        LOCK_FUEL_LID("tank-flag"),
        LOCK_BACK_CHARGE_LID("back-charge-lid"),
        LOCK_FRONT_CHARGE_LID("front-charge-lid"),
        LOCK_PRIVATE("private-lock"),
        WIN_SUNSHADE("sunshade"),
        WIN_VENTILATE("ventilate"),
        AIR("1"),
        PM25_DEFAULT("35"),
        LOCK("255"),
        S_HORN("1"),
        S_LIGHT_FLASH("2"),
        S_HORN_LIGHT_FLASH("3"),
        WINDOW_OPEN("2"),
        WINDOW_CLOSE("3"),
        S_WIN_VENTILATE_ON("16"),
        S_WIN_VENTILATE_OFF("17"),
        ;

        companion object {
            // Searches from the last constant, so with duplicate values the later one wins.
            fun findByValue(value: String): PARAMETER_VALUE? {
                val values = values()
                // For example, findByValue("1") returns S_HORN, findByValue("3") returns
                // WINDOW_CLOSE, and a string that matches no constant reaches the null return.
                for (i in values.indices.reversed()) {
                    if (values[i].value == value) {
                        return values[i]
                    }
                }
                return null
            }
        }
    }
}
