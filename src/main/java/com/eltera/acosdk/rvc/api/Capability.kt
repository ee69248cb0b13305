package com.eltera.acosdk.rvc.api

/**
 * Represents a feature capability of the vehicle or app.
 * Each [Capability] maps to one or more [itemCodes] used internally by the SDK.
 */
sealed class Capability(val itemCodes: Set<String>) {

    /**
     * Creates the [Command] associated with this capability.
     * Overridden by capabilities that need no parameters; throws otherwise.
     */
    open fun createCommand(): Command {
        // Every capability that does not override this throws here. That covers the entry points,
        // the status-only objects and the objects with no override such as OpenTrunk or
        // TurnOnEngine. Parameterized capabilities also inherit this no-argument version, so
        // callers must use createCommand(params) for them.
        throw NotImplementedError("This capability requires parameters")
    }

    // -------------------------------------------------------------------------
    // Simple capabilities (no parameters)
    // -------------------------------------------------------------------------

    /** Open the vehicle windows. */
    data object OpenWindow : Capability(setOf("A001X001Y003-RWS")) {
        override fun createCommand() = Command.OpenWindow
    }

    /** Close the vehicle windows. */
    data object CloseWindow : Capability(setOf("A001X001Y004-RWS")) {
        override fun createCommand() = Command.CloseWindow
    }

    /** Open the sunroof. */
    data object OpenSunroof : Capability(setOf("A001X001Y011-RWS")) {
        override fun createCommand() = Command.OpenSunroof
    }

    /** Close the sunroof. */
    data object CloseSunroof : Capability(setOf("A001X001Y012-RWS")) {
        override fun createCommand() = Command.CloseSunroof
    }

    /** Open the sunshade. */
    data object OpenSunshade : Capability(setOf("A001X001Y013-RWS")) {
        override fun createCommand() = Command.OpenSunshade
    }

    /** Close the sunshade. */
    data object CloseSunshade : Capability(setOf("A001X001Y014-RWS")) {
        override fun createCommand() = Command.CloseSunshade
    }

    /** Open ventilation. */
    data object Ventilation : Capability(setOf("A001X001Y005-RWS", "A001X001Y020-RWS")) {
        /**
         * This object carries two item codes but returns a single command.
         */
        override fun createCommand() = Command.OpenVentilation
    }

    /** Lock all doors. */
    data object LockDoor : Capability(setOf("A001X001Y010-RDU", "A001X001Y015-RDU")) {
        /**
         * LockDoor and UnlockDoor carry the same item codes. Matching on itemCodes alone cannot
         * tell them apart; only the command differs.
         */
        override fun createCommand() = Command.Lock
    }

    /** Unlock all doors. */
    data object UnlockDoor : Capability(setOf("A001X001Y010-RDU", "A001X001Y015-RDU")) {
        override fun createCommand() = Command.UnLock
    }

    /** Open the trunk lid. */
    data object OpenTrunk : Capability(setOf("A001X001Y009-RTU"))

    /** Unlock the trunk. */
    data object UnlockTrunk : Capability(setOf("A001X001Y002-RTU", "A001X001Y011-RDU")) {
        override fun createCommand() = Command.UnLockTrunk
    }

    /** Unlock the frunk. */
    data object UnlockFrunk : Capability(setOf("A001X001Y022-RLU", "A001X001Y023-RDU")) {
        override fun createCommand() = Command.UnlockFrunk
    }

    /** Start charging (electric battery). */
    data object StartCharge : Capability(setOf("A001X001Y026-REE", "A001X001Y016-RCS")) {
        override fun createCommand() = Command.StartCharge
    }

    /** Stop charging (electric battery). */
    data object StopCharge : Capability(setOf("A001X001Y027-REE", "A001X001Y024-RCS")) {
        override fun createCommand() = Command.StopCharge
    }

    /** Start discharging (battery discharge). */
    data object StartDisCharge : Capability(setOf("A001X001Y017-RCS"))

    /** Stop discharging (battery discharge). */
    data object StopDisCharge : Capability(setOf("A001X001Y025-RCS"))

    /** Turn on the cabin defroster/defogger. */
    data object TurnOnDefrost : Capability(setOf("A001X006Y011-RCE")) {
        /**
         * The Defrost capabilities map to the Defogger commands.
         */
        override fun createCommand() = Command.TurnOnDefogger
    }

    /** Turn off the cabin defroster/defogger. */
    data object TurnOffDefrost : Capability(setOf("A001X006Y012-RCE")) {
        override fun createCommand() = Command.TurnOffDefogger
    }

    /** Turn off the air conditioning. */
    data object TurnOffAcVentilation : Capability(setOf("A001X006Y010-RCE")) {
        override fun createCommand() = Command.TurnOffAc
    }

    /** Turn on cabin ventilation purification (air purifier). */
    data object TurnOnCabinVentilationPurification : Capability(setOf("A001X006Y005-RCC")) {
        /**
         * Cabin ventilation purification maps to the CabinCleaning commands.
         */
        override fun createCommand() = Command.TurnOnCabinCleaning
    }

    /** Turn off cabin ventilation purification (air purifier). */
    data object TurnOffCabinVentilationPurification : Capability(setOf("A001X006Y006-RCC")) {
        override fun createCommand() = Command.TurnOffCabinCleaning
    }

    /** Sound the horn and flash the lights to find the car. */
    data object FindCar : Capability(setOf("A001X001Y001-RHL")) {
        /**
         * FindCar and Flash share one item code and differ only in the command they return.
         */
        override fun createCommand() = Command.HornAndLights
    }

    /** Flash the lights. */
    data object Flash : Capability(setOf("A001X001Y001-RHL")) {
        override fun createCommand() = Command.Flash
    }

    /** Turn on rapid cooling. */
    data object TurnOnRapidCooling : Capability(setOf("A001X006Y014-PAA")) {
        /**
         * TurnOffRapidCooling has no override, so calling createCommand() on it throws.
         */
        override fun createCommand() = Command.FastCooling
    }

    /** Turn off rapid cooling. */
    data object TurnOffRapidCooling : Capability(setOf("A001X006Y017-PAA"))

    /** Stop scheduled travel trip. */
    data object DisableTravelReservation : Capability(setOf("A001X001Y029-RBT", "A001X001Y019-RBT")),
        ParameterizedCapability<CycleType> {
        /**
         * Only the isCycle flag of the CycleType reaches the command. Other fields of params are
         * not used.
         */
        override fun createCommand(params: CycleType) = Command.StopScheduleTrip(params.isCycle)
    }

    // -------------------------------------------------------------------------
    // Service entry points and parameterized capabilities
    // -------------------------------------------------------------------------

    /** Home Charger entry point */
    data object HomeCharger : Capability(setOf("D001X001Y012"))

    /** Test Drive entry point */
    data object TestDrive : Capability(setOf("D001X001Y016"))

    /** Maintenance Service entry point */
    data object MaintenanceService : Capability(setOf("D001X001Y005"))

    /** User Manual entry point */
    data object UserManual : Capability(setOf("D001X001Y009"))

    /** Map entry point */
    data object Map : Capability(setOf("D001X001Y004"))

    /** Used Cars entry point */
    data object UsedCars : Capability(setOf("D001X001Y010"))

    /** Book Car entry point */
    data object BookCar : Capability(setOf("D001X001Y013"))

    /** Music entry point */
    data object Music : Capability(setOf("D001X001Y008"))

    /** Financial Calculator entry point */
    data object FinancialCalculator : Capability(setOf("D001X001Y011"))

    /** Dealer entry point */
    data object Dealer : Capability(setOf("D001X001Y006"))

    /** Data Mall entry point */
    data object DataMall : Capability(setOf("D001X001Y003"))

    /** Roadside Assistance entry point */
    data object RoadsideAssistance : Capability(setOf("D001X001Y017"))

    /** Pro Care entry point */
    data object ProCare : Capability(setOf("D001X001Y021"))

    /** Insurance entry point */
    data object Insurance : Capability(setOf("D001X001Y022"))

    /** MQI entry point */
    data object MQI : Capability(setOf("D001X001Y023"))

    /** Remote Control Disable entry point */
    data object RemoteControlDisable : Capability(setOf("D001X001Y024"))

    /**
     * Sets up seat ventilation levels for the driver and passenger.
     */
    data object TurnOnSeatVentilation : Capability(setOf("A001X006Y007-RSV", "A001X006Y008-RCE")),
        ParameterizedCapability<SeatVentilationSpec> {
        /**
         * Levels are passed as driver first, then passenger.
         */
        override fun createCommand(params: SeatVentilationSpec) =
            Command.SetupSeatVentilation(params.driverLevel, params.passengerLevel)
    }

    /**
     * Sets up seat ventilation levels for the driver and passenger.
     */
    data object TurnOffSeatVentilation : Capability(setOf("A001X006Y007-RSV", "A001X006Y009-RCE")),
        ParameterizedCapability<SeatVentilationSpec> {
        /**
         * Builds the same SetupSeatVentilation command as TurnOnSeatVentilation. Only the item
         * codes differ, so the levels in params alone decide what the command carries.
         */
        override fun createCommand(params: SeatVentilationSpec) =
            Command.SetupSeatVentilation(params.driverLevel, params.passengerLevel)
    }

    /**
     * Starts the engine.
     */
    data object TurnOnEngine : Capability(setOf("A001X006Y002-RES", "A001X006Y018-RES"))

    /**
     * Turns the engine on for a given duration, or turns it off.
     */
    data object EngineSwitch : Capability(setOf("A001X006Y002-RES", "A001X006Y018-RES")),
        ParameterizedCapability<EngineSpec> {
        /**
         * When toTurnOn is false, params.duration is not read and TurnOffEngine is returned.
         * EngineSwitch and TurnOnEngine share the same item codes, so itemCodes cannot tell them
         * apart.
         */
        override fun createCommand(params: EngineSpec) =
            if (params.toTurnOn) Command.TurnOnEngine(params.duration) else Command.TurnOffEngine
    }

    /**
     * Turn on the air conditioning with the given temperature and duration.
     */
    data object TurnOnAcVentilation : Capability(setOf("A001X006Y001-RCE")),
        ParameterizedCapability<AcSpec> {
        /**
         * Temperature goes first and duration second, by position. TurnOffAcVentilation takes no
         * parameters, but turning on needs an AcSpec.
         */
        override fun createCommand(params: AcSpec) =
            Command.TurnOnAc(params.temperature, params.duration)
    }

    /**
     * Schedules a trip with departure time, battery pack preheating, air conditioning and cycle time.
     */
    data object EnableTravelReservation : Capability(setOf("A001X001Y028-RBT", "A001X001Y018-RBT")),
        ParameterizedCapability<ScheduleTripSpec> {
        /**
         * Arguments are passed by position, so this order must stay in step with the parameter
         * order of StartScheduleTrip.
         */
        override fun createCommand(params: ScheduleTripSpec) = Command.StartScheduleTrip(
            params.travelTime,
            params.batteryPackPreheating,
            params.airConditioning,
            params.cycleTime
        )
    }

    /**
     * Enables or disables the trip log feature.
     */
    data object TripLog : Capability(setOf("A001X001Y008-JOU", "A001X001Y034-JOU")),
        ParameterizedCapability<TripLogSpec> {
        /**
         * The enable flag alone picks between turning the trip log on and off; both use the same
         * pair of item codes.
         */
        override fun createCommand(params: TripLogSpec) = Command.TripLog(params.enable)
    }

    // -------------------------------------------------------------------------
    // Status-only capabilities (no outgoing command)
    // -------------------------------------------------------------------------
    /** Get total fuel tank capacity. */
    data object FuelTankCapacity : Capability(setOf("A001X003Y001"))

    /** Get remaining fuel capacity. */
    data object RemainingFuelCapacity : Capability(setOf("A001X003Y009"))

    /** Get remaining electric range. */
    data object RemainingElectricMileage : Capability(setOf("A001X003Y026"))

    /** Get cumulative vehicle mileage. */
    data object TotalMileage : Capability(setOf("A001X003Y027"))

    /** Get single fuel consumption. */
    data object SingleFuelConsumption : Capability(setOf("A001X003Y022"))

    /** Get fuel consumption per 100 km. */
    data object FuelConsumptionPer100 : Capability(setOf("A001X003Y008"))

    /** Get the timestamp of the latest status update. */
    data object LatestStatusTime : Capability(setOf("A001X003Y023"))

    /** Get the geographic location of the vehicle. */
    data object VehicleLocation : Capability(setOf("A001X003Y007"))

    /** Geo-fence. */
    data object GeoFence : Capability(setOf("A001X004Y001"))

    /** Get the current status of each window. */
    data object WindowStatus : Capability(setOf("A001X003Y016"))

    /** Get the current status of the trunk. */
    data object TrunkStatus : Capability(setOf("A001X003Y004"))

    /** Get the current status of the frunk. */
    data object FrunkStatus : Capability(setOf("A001X003Y003"))

    /** Get the charging gun status. */
    data object ChargingGunStatus : Capability(setOf("A001X003Y033"))

    /** Get the lock status of the vehicle. */
    data object LockStatus : Capability(setOf("A001X003Y025"))

    /** Get the door open/closed status. */
    data object DoorStatus : Capability(setOf("A001X003Y005"))

    /** Get the current status of the sunroof. */
    data object SunroofStatus : Capability(setOf("A001X003Y006"))

    /** Get the current status of the sunshade. */
    data object SunshadeStatus : Capability(setOf("A001X003Y031"))

    /** Get the current tyre status. */
    data object TyreStatus : Capability(setOf("A001X003Y034"))

    /** Get the power mode status. */
    data object PowerMode : Capability(setOf("A001X003Y037"))

    /** Get the current interior temperature of the vehicle. */
    data object VehicleInternalTemperature : Capability(setOf("A001X003Y024"))

    /** Get the current exterior temperature of the vehicle. */
    data object VehicleExternalTemperature : Capability(setOf("A001X003Y035"))

    // -------------------------------------------------------------------------
    // OTA upgrades
    // -------------------------------------------------------------------------

    /** Entry point: scheduled software/firmware upgrade. */
    data object AppointmentUpgrade : Capability(setOf("A001X007005-SOTA", "A001X007001-FOTA"))
}
