package cn.com.jallatec.core.entity

/**
 * Which doors, windows and lids of the car stand open (true) for drawing its picture.
 */
data class CarExterior(
    var driverDoor: Boolean = false,
    var driverWin: Boolean = false,
    var passengerDoor: Boolean = false,
    var passengerWin: Boolean = false,
    var driverRearDoor: Boolean = false,
    var driverRearWin: Boolean = false,
    var passengerRearDoor: Boolean = false,
    var passengerRearWin: Boolean = false,
    var engineHook: Boolean = false,
    var trunk: Boolean = false,
    var sunfoor: Boolean = false
) {
    /** True when nothing stands open. */
    val isAllClose: Boolean
        get() = !(driverDoor || driverWin || passengerDoor || passengerWin || driverRearDoor ||
            driverRearWin || passengerRearDoor || passengerRearWin || engineHook || trunk || sunfoor)
}
