/*
 * Defines every remote vehicle command as one sealed hierarchy, so a `when` over a Command can be
 * checked for exhaustiveness. Each subtype passes a human-readable desc to the base constructor,
 * and all but VehiclePosition keep the default timeout of 40. Actions without parameters are data
 * objects, while commands that carry settings, such as a temperature, seat levels or schedule
 * times, are classes holding those values.
 */
package com.eltera.acosdk.rvc.api

/**
 * timeout is a var, so callers can change it after construction; because data objects are
 * singletons, a change made on one of them is seen by every user of that object.
 */
sealed class Command(var timeout: Int = 40, val desc: String) {
    data class TurnOnAc(val temperature:String,val duration: Long? = null) : Command(desc = "A/C turn-on")             //远程开启空调
    data object TurnOffAc :Command(desc = "A/C turn-off")         //远程关闭空调

    data object TurnOnCabinCleaning : Command(desc = "G-clean turn-on")      //远程打开G-Clean功能
    data object TurnOffCabinCleaning : Command(desc = "G-clean turn-off")    //远程关闭G-Clean功能
    data object OpenSunshade : Command(desc = "Sunshade open")       //遮阳板打开
    data object CloseSunshade : Command(desc = "Sunshade close")      //遮阳板关闭
    data object OpenSunroof : Command(desc = "Sunroof open")          //天窗打开
    data object CloseSunroof : Command(desc = "Sunroof close" )        //天窗关闭
    data object OpenVentilation : Command(desc = "Window vents open")    //车窗通风功能打开
    data object CloseVentilation : Command(desc = "Window vents close")   //车窗通风功能关闭
    data object OpenWindow : Command(desc = "Windows open")



    data object CloseWindow : Command(desc = "Windows close")

    
    data class SetupAcTemperature(val temperature:String) : Command(desc = "A/C temperature set up")    //远程设置空调温度
    data object TurnOnDefogger : Command(desc = "Defogger turn-on")   //远程开启防雾除露功能
    data object TurnOffDefogger : Command(desc = "Defogger turn-off") //远程关闭防雾除露功能
    /**
     * Passes 30 positionally as timeout, making it the only command here that overrides the
     * default of 40.
     */
    data object VehiclePosition : Command(30, "Vehicle position")    //获取车辆位置
    /**
     * Both levels default to null, so a caller can set one seat and leave the other unset.
     */
    data class SetupSeatVentilation(
        val driverLevel: Int? = null, // 主驾座椅通风
        val passengerLevel: Int? = null // 副驾座椅通风
    ) : Command(desc = "Seat ventilation")

//    远程开启/关闭充电预约
//    远程设置充电预约
//    远程开启/关闭用车预约
//    远程设置用车预约

    data object StartCharge:Command(desc = "Start charging")   //远程开启充电
    data object StopCharge: Command(desc = "Stop charging")    //远程停止充电

    data object Lock: Command(desc = "Doors lock")
    data object UnLock: Command(desc = "Doors unlock")

    data object UnlockFrunk : Command(desc = "Frunk unlock")
    data object UnLockTrunk : Command(desc = "Trunk unlock")
    data object LockTrunk : Command(desc = "Trunk lock")

    /**
     * This is a plain class rather than a data class, so two instances with equal times compare by
     * identity, unlike StopScheduleCharging.
     */
    class StartScheduleCharging(val isCycle:Boolean,val startTime: String,val endTime:String):Command(desc = "Reservation")
    data class StopScheduleCharging(val isCycle:Boolean):Command(desc = "Reservation")

    //设置用车预约
    class StartScheduleTrip(val travelTime: String,
                                 val batteryPackPreheating: Boolean = false,
                                 val airConditioning: Boolean = false,
                                 val cycleTime: List<DayOfWeek>? = null):Command(desc = "Reservation")
    data class StopScheduleTrip(val isCycle:Boolean):Command(desc = "Reservation")

    //开启发动机
    data class TurnOnEngine(val duration: Long? = null) : Command(desc = "Engine turn-on")
    data object TurnOffEngine : Command(desc = "Engine turn-off")

    data object Flash: Command(desc = "Flash")
    data object HornAndLights: Command(desc = "Flash & honk")

    //开启历程
    data class TripLog(val enable: Boolean):Command(desc = "")

    // 快速降温
    data object FastCooling:Command(desc = "Fast cooling turn-on")

}
