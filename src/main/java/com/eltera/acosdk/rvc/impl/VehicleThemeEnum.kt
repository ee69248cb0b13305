/*
 * Names each vehicle image role with the text searched for in icon file names and a display label.
 * machName checks one constant's pathName against a file name ignoring case. The companion's
 * machAll checks a fixed set of four roles (DEFAULT, SUNROOF_OPEN, TRUNK_OPEN, HOOD_OPEN) with
 * case-sensitive matching.
 */
package com.eltera.acosdk.rvc.impl

/**
 * Vehicle Config Name Enum
 * @param pathName the name matched against icon file names
 */
enum class VehicleThemeEnum (val pathName:String ,val display: String){
    DEFAULT("VEHICLE_FRAME","默认图"),

    SIDE("VEHICLE_SIDE_BG","侧边图"),

    VEHICLE_PROJECTION("VEHICLE_PROJECTION","车辆投影图"),

    CHARGING_COVER_CLOSE("CHARGING_COVER_CLOSE","充电盖关闭"),

    CHARGING_COVER_OPEN("CHARGING_COVER_OPEN","充电盖开启"),

    HOOD_OPEN("HOOD_OPEN","引擎盖打开"),

    HOOD_CLOSE("HOOD_CLOSE","引擎盖关闭"),

    SUNROOF_OPEN("SUNROOF_OPEN","天窗打开"),

    SUNROOF_CLOSE("SUNROOF_CLOSE","天窗关闭"),

    TRUNK_OPEN("TRUNK_OPEN","后尾门打开"),

    TRUNK_CLOSE("TRUNK_CLOSE","后尾门关闭"),

    LEFT_FRONT_DOOR_CLOSE("DOOR_LEFT_FRONT_CLOSE","左前门关闭"),

    LEFT_FRONT_DOOR_OPEN("DOOR_LEFT_FRONT_OPEN","左前门打开"),

    RIGHT_FRONT_DOOR_CLOSE("DOOR_RIGHT_FRONT_CLOSE","右前门关闭"),

    RIGHT_FRONT_DOOR_OPEN("DOOR_RIGHT_FRONT_OPEN","右前门打开"),

    LEFT_REAR_DOOR_CLOSE("DOOR_LEFT_REAR_CLOSE","左后门关闭"),

    LEFT_REAR_DOOR_OPEN("DOOR_LEFT_REAR_OPEN","左后门打开"),

    RIGHT_REAR_DOOR_CLOSE("DOOR_RIGHT_REAR_CLOSE","右后门关闭"),

    RIGHT_REAR_DOOR_OPEN("DOOR_RIGHT_REAR_OPEN","右后门打开"),

    LEFT_FRONT_WINDOW_OPEN_WHEN_DOOR_OPEN("WINDOW_LEFT_FRONT_DOOR_OPEN", "左前门开窗开"),

    LEFT_REAR_WINDOW_OPEN_WHEN_DOOR_OPEN("WINDOW_LEFT_REAR_DOOR_OPEN", "左后门开窗开"),

    RIGHT_FRONT_WINDOW_OPEN_WHEN_DOOR_OPEN("WINDOW_RIGHT_FRONT_DOOR_OPEN", "右前门开窗开"),

    RIGHT_REAR_WINDOW_OPEN_WHEN_DOOR_OPEN("WINDOW_RIGHT_REAR_DOOR_OPEN", "右后门开窗开"),

    LEFT_FRONT_WINDOW_OPEN_WHEN_DOOR_CLOSE("WINDOW_LEFT_FRONT_DOOR_CLOSE", "左前门关窗开"),

    LEFT_REAR_WINDOW_OPEN_WHEN_DOOR_CLOSE("WINDOW_LEFT_REAR_DOOR_CLOSE", "左后门关窗开"),

    RIGHT_FRONT_WINDOW_OPEN_WHEN_DOOR_CLOSE("WINDOW_RIGHT_FRONT_DOOR_CLOSE", "右前门关窗开"),

    RIGHT_REAR_WINDOW_OPEN_WHEN_DOOR_CLOSE("WINDOW_RIGHT_REAR_DOOR_CLOSE", "右后门关窗开")

    ;
    /**
     * Returns true when fileName contains this constant's pathName in any letter case, for example
     * "door_left_front_open.png" matches LEFT_FRONT_DOOR_OPEN.
     */
    fun machName(fileName: String):Boolean{
        if (this == DEFAULT){
            return fileName.contains(pathName,true);
        }else{
            return fileName.contains(pathName,true)
        }
    }
    companion object {
        // case-sensitive check of the file name against the main theme images
        fun machAll(fileName: String):Boolean{
            // The list order only decides which role ends the loop early; the result is the same
            // for any order.
            for (vte in listOf(
                DEFAULT,
                SUNROOF_OPEN,
                TRUNK_OPEN,
                HOOD_OPEN)){
                // Unlike machName, case matters here, so "vehicle_frame.png" fails this check but
                // passes DEFAULT.machName.
                if (fileName.contains(vte.pathName)){
                    return true
                }
            }
            return false;
        }
    }

}
