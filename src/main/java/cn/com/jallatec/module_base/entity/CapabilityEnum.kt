package cn.com.jallatec.module_base.entity

import cn.com.jallatec.module_base.R
import com.eltera.acosdk.rvc.api.Capability
import com.eltera.acosdk.rvc.api.Command

/**
 * The remote controls and menu entries the car screens show, keyed by the item code of the
 * vehicle's capability set (A…) or of the app's menu (D001X001…). [capability] is the SDK
 * capability that must be present; [group] ties the entries of one control together (group "6",
 * the central lock, has its own button on the control screen); [fid] is the
 * function id of the usage event; [command] is the command a tap sends (null where the screen
 * decides, e.g. lock or unlock from the current state). Remote controls have [display] and no
 * menu flag; menu entries come from the vehicle's set ([vehicleDisplay]) or the app's menu
 * ([appDisplay]); higher [sort] values come first in the menu.
 */
enum class CapabilityEnum(
    val serviceId: String,
    val itemCode: String,
    val displayName: String,
    val group: String,
    val defaultIcon: Int,
    val stateIcon: Int,
    val fid: String?,
    val command: Command?,
    val capability: Capability,
    val display: Boolean = true,
    val vehicleDisplay: Boolean = false,
    val appDisplay: Boolean = false,
    val sort: Int = 0
) {
    CENTRAL_LOCK("RDU", "A001X001Y010-RDU", "Lock Vehicle", "6",
        R.mipmap.lock_normal, R.mipmap.lock_unlock, "8", null, Capability.LockDoor),
    HORN_FLASH("RHL", "A001X001Y001-RHL", "Horn & Light", "1",
        R.drawable.car_light_1, R.drawable.car_light_1, "1", Command.HornAndLights, Capability.Flash),
    OPEN_TRUNK("RTU", "A001X001Y009-RTU", "Open Trunk", "2",
        R.mipmap.trunkopen_default, R.mipmap.trunkopen_default, "2", Command.UnLockTrunk, Capability.OpenTrunk),
    UNLOCK_TRUNK("RDU", "A001X001Y002-RTU", "Unlock Trunk", "2",
        R.mipmap.trunkopen_default, R.mipmap.trunkopen_default, "2", Command.UnLockTrunk, Capability.UnlockTrunk),
    OPEN_WINDOWS("RWS", "A001X001Y003-RWS", "Open Windows", "3",
        R.drawable.control_item_window, R.drawable.control_item_window, "3", Command.OpenWindow, Capability.OpenWindow),
    CLOSE_WINDOWS("RWS", "A001X001Y004-RWS", "Close Windows", "4",
        R.drawable.control_item_window, R.drawable.control_item_window, "4", Command.CloseWindow, Capability.CloseWindow),
    OPEN_VENTILATION("RWS", "A001X001Y005-RWS", "Ventilation", "7",
        R.drawable.control_item_window, R.drawable.control_item_window, "6", Command.OpenVentilation, Capability.Ventilation),
    ON_ENGINE("RES", "A001X006Y002-RES", "Engine", "5",
        R.drawable.control_car_engine, R.drawable.control_car_engine_suv, "5", null, Capability.EngineSwitch),
    TURN_ON_AC("RCE", "A001X006Y001-RCE", "Air Conditioner", "8",
        R.drawable.control_bg, R.drawable.control_bg_high, "7", null, Capability.TurnOnAcVentilation),
    JOU_SWITCH("JOU", "A001X001Y008-JOU", "Trip Log", "9",
        0, 0, null, null, Capability.TripLog, display = false),

    DATA_MALL("", "D001X001Y003", "Data Mall", "10", R.drawable.icon_car_condition, 0, null, null,
        Capability.DataMall, vehicleDisplay = true, sort = 100),
    MAP("", "D001X001Y004", "Map", "10", R.drawable.icon_map_services, 0, null, null,
        Capability.Map, vehicleDisplay = true, sort = 90),
    MAINTENANCE_SERVICE("", "D001X001Y005", "Maintenance", "10", R.drawable.icon_maintenance, 0, null, null,
        Capability.MaintenanceService, appDisplay = true, sort = 80),
    Dealer("", "D001X001Y006", "Dealer", "10", R.drawable.icon_dealer, 0, null, null,
        Capability.Dealer, appDisplay = true, sort = 70),
    MYDEALER("", "D001X001Y017", "Roadside Assistance", "10", R.drawable.icon_dealer, 0, null, null,
        Capability.RoadsideAssistance, appDisplay = true, sort = 65),
    MUSIC("", "D001X001Y008", "Music", "10", R.drawable.icon_online_booking, 0, null, null,
        Capability.Music, appDisplay = true, sort = 60),
    USER_MANUAL("", "D001X001Y009", "User Manual", "10", R.drawable.icon_user_manual, 0, null, null,
        Capability.UserManual, vehicleDisplay = true, sort = 50),
    USEDCAR("", "D001X001Y010", "Used Cars", "10", R.drawable.icon_online_booking, 0, null, null,
        Capability.UsedCars, appDisplay = true, sort = 40),
    LOAN_CALCULATOR("", "D001X001Y011", "Loan Calculator", "10", R.drawable.icon_loan_calculator, 0, null, null,
        Capability.FinancialCalculator, appDisplay = true, sort = 35),
    ONLINE_BOOKING("", "D001X001Y013", "Online Booking", "10", R.drawable.icon_online_booking, 0, null, null,
        Capability.BookCar, appDisplay = true, sort = 30),
    TEST_DRIVE("", "D001X001Y016", "Test Drive", "10", R.drawable.icon_test_drive, 0, null, null,
        Capability.TestDrive, appDisplay = true, sort = 25),
    ProCare("", "D001X001Y021", "ProCare", "10", R.drawable.icon_procare, 0, null, null,
        Capability.ProCare, appDisplay = true, sort = 20),
    Insurance("", "D001X001Y022", "Insurance", "10", R.drawable.icon_insurance, 0, null, null,
        Capability.Insurance, appDisplay = true, sort = 10);

    companion object {
        /**
         * The entry of an item code, case-insensitively; null for an unknown code.
         */
        fun getValue(itemCode: String): CapabilityEnum? =
            values().firstOrNull { it.itemCode.equals(itemCode, ignoreCase = true) }

        /**
         * The control a command belongs to; null for commands no control shows.
         */
        fun getValueByCommand(command: Command): CapabilityEnum? = when (command) {
            Command.Lock, Command.UnLock -> CENTRAL_LOCK
            Command.HornAndLights -> HORN_FLASH
            Command.UnLockTrunk -> UNLOCK_TRUNK
            Command.OpenWindow -> OPEN_WINDOWS
            Command.CloseWindow -> CLOSE_WINDOWS
            Command.OpenVentilation, Command.CloseVentilation -> OPEN_VENTILATION
            is Command.TurnOnEngine, Command.TurnOffEngine -> ON_ENGINE
            is Command.TurnOnAc, Command.TurnOffAc -> TURN_ON_AC
            else -> null
        }

        /**
         * The title of the action a control in [state] starts (e.g. the PIN prompt's title);
         * the group itself for an unknown group.
         */
        fun getStateName(groupId: String, state: Boolean): String = when (groupId) {
            ON_ENGINE.group -> if (!state) "Remote start engine" else "Remote stop engine"
            CENTRAL_LOCK.group -> if (!state) "Lock Vehicle" else "Unlock Vehicle"
            TURN_ON_AC.group -> if (!state) "Turn on air conditioner" else "Turn off air conditioner"
            OPEN_VENTILATION.group -> if (!state) "Open Window ventilation mode" else "Close Window ventilation mode"
            OPEN_WINDOWS.group -> OPEN_WINDOWS.displayName
            CLOSE_WINDOWS.group -> CLOSE_WINDOWS.displayName
            else -> values().firstOrNull { it.group == groupId }?.displayName ?: groupId
        }
    }
}
