/*
 * Maps each vehicle remote-control command or car feature to a service id and an item code, and
 * finds entries by item code. Several commands share a service id, so only the item code tells
 * them apart. Car feature entries leave the service id empty or hold descriptive text there.
 */
package cn.com.jallatec.rvc

enum class CapabilityEnum(val serviceId: String, val itemCode: String) {
    //HORN
    HORN_LIGHTS("RHL", "A001X001Y001-RHL"),
    //OPEN TRUNK
    OPEN_TRUNK("RTU", "A001X001Y002-RTU"),
    //OPEN WINDOWS
    OPEN_WINDOWS("RWS", "A001X001Y003-RWS"),
    //CLOSE WINDOWS
    CLOSE_WINDOWS("RWS", "A001X001Y004-RWS"),
    //VENTILATION
    VENTILATION("RWS", "A001X001Y005-RWS"),
    //TURN ON AC
    TURN_ON_AC("RCE", "A001X006Y001"),
    //TURN OFF AC
    TURN_OFF_AC("RCE", "A001X006Y001-RCE"),
    //OFF LOCK
    OFF_LOCK("RDU", "A001X001Y010-RDU"),
    //OPEN LOCK
    OPEN_LOCK("RDL", "A001X001Y007-RDL"),
    //JOU
    JOU_SWITCH("JOU", "A001X001Y008-JOU"),
    //RES_ON
    ON_ENGINE("RES", "A001X006Y002-RES"),

    //car
    FLOW("", "D001X001Y003"),
    MAP("", "D001X001Y004"),
    MAINTENANCE("", "D001X001Y005"),
    MYDEALER("", "D001X001Y006"),
    DEALER("", "D001X001Y007"),
    MUSIC("", "D001X001Y008"),
    USERMANUAL("", "D001X001Y009"),
    USEDCAR("", "D001X001Y010"),

    //geography fencing
    GEO_FENCING("Geography fencing","A001X004Y001"),

    //parking flag
    PARKING_FLAG("Parking flag","A001X003Y020"),

    //vehicle position
    VEHICLE_POSITION("Vehicle position","A001X003Y007");

    /**
     * Returning itemCode means string formatting yields the code, not the constant name.
     */
    override fun toString(): String = itemCode

    companion object {
        /**
         * Scans the entries in declaration order and returns the first exact itemCode match. When
         * nothing matches, first throws and the result is null. For example, "A001X006Y001" gives
         * TURN_ON_AC, while "A001X006Y001-RCE" gives TURN_OFF_AC.
         */
        fun getValue(itemCode: String) = try {
            enumValues<CapabilityEnum>().first {
                it.itemCode == itemCode
            }
        } catch (e: Exception) {
            null
        }
    }
}
