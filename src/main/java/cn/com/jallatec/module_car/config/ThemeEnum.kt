/*
 * Lists vehicle view states, each with a pathName string and a Chinese display label. Each of the
 * four door positions has three entries, for window open with door closed, window closed with door
 * open, and both open. The last three entries stand without any door or window state.
 */
package cn.com.jallatec.module_car.config

enum class ThemeEnum(val pathName: String, val display: String) {
    /**
     * DEFAULT and DEFAULT2 share one label and differ only in pathName.
     */
    DEFAULT("vehcile_bg", "默认图"),
    DEFAULT2("vehicle_bg", "默认图"),
    SIDE("vehicle_side_bg", "侧边图"),
    LEFT_WINDOWS_OPEN_DOOR_CLOSE("window_left_front_doorclose", "左窗开门关"),
    LEFT_WINDOWS_CLOSE_DOOR_OPEN("door_left_front", "左窗关门开"),
    LEFT_WINDOWS_OPEN_DOOR_OPEN("window_left_front_dooropen", "左窗开门开"),
    LEFT_REAR_WINDOWS_OPEN_DOOR_OPEN("window_left_rear_dooropen", "左后窗开门开"),
    LEFT_REAR_WINDOWS_CLOSE_DOOR_OPEN("door_left_rear", "左后窗开门关"),
    LEFT_REAR_WINDOWS_OPEN_DOOR_CLOSE("window_left_rear_doorclose", "左后门开窗关"),
    RIGHT_WINDOWS_OPEN_DOOR_CLOSE("window_right_front_doorclose", "右窗开门关"),
    RIGHT_WINDOWS_CLOSE_DOOR_OPEN("door_right_front", "右窗关门开"),
    RIGHT_WINDOWS_OPEN_DOOR_OPEN("window_right_front_dooropen", "右窗开门开"),
    RIGHT_REAR_WINDOWS_OPEN_DOOR_OPEN("window_right_rear_dooropen", "右后窗开门开"),
    RIGHT_REAR_WINDOWS_CLOSE_DOOR_OPEN("door_right_rear", "右后窗关门开"),
    RIGHT_REAR_WINDOWS_OPEN_DOOR_CLOSE("window_right_rear_doorclose", "右后窗开门关"),

    //不需要门窗
    SUNROOF_OPEN("sunroof_open", "天窗"),
    TRUNK_OPEN("trunk_open", "后备箱"),
    HOOD_OPEN("hood_open", "引擎盖")
}
