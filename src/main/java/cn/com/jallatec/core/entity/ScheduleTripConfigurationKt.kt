/*
 * Turns a trip configuration into an array of key/value service parameters. Only non-null fields
 * add an entry, and they are added in a fixed order. Booleans become "true" or "false", and the
 * two valley times are passed on as they are.
 */
package cn.com.jallatec.core.entity

internal fun ScheduleTripConfiguration.scheduleTrip(): Array<ServiceParameter> {
    val serviceParameters = mutableListOf<ServiceParameter>()
    batteryPreheating?.let {
        val value = if (it) { "true" } else { "false" }
        serviceParameters.add(ServiceParameter(key = "rbt.bw", value = value))
    }
    batteryWormLevel?.let {
        // The level is sent as the text of its value property, not its enum name.
        serviceParameters.add(ServiceParameter(key = "rbt.bwl", value = it.value.toString()))
    }
    valleyTimeSwitch?.let {
        val value = if (it) { "true" } else "false"
        serviceParameters.add(ServiceParameter(key = "rbt.vts", value = value))
    }
    valleyStartTime?.let {
        serviceParameters.add(ServiceParameter(key = "rbt.vst", value = valleyStartTime))
    }
    valleyEndTime?.let {
        serviceParameters.add(ServiceParameter(key = "rbt.vet", value = valleyEndTime))
    }
    airConditionerSwitch?.let {
        val value = if (it) {
            "true"
        } else { "false" }
        serviceParameters.add(ServiceParameter(key = "rbt.ac", value = value))
    }
    // If every mapped field is null, the result is an empty array.
    return serviceParameters.toTypedArray()
}
