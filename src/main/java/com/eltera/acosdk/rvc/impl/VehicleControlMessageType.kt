package com.eltera.acosdk.rvc.impl

/**
 * Its type supplies the Type used for the Moshi adapter lookup.
 */
internal class VehicleControlMessageType : TypeToken<VehicleControlMessage>()
