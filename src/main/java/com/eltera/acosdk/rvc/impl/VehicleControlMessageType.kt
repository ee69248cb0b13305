/*
 * A Gson TypeToken subclass whose type supplies the Moshi adapter's target type.
 */
package com.eltera.acosdk.rvc.impl

import com.google.gson.reflect.TypeToken

internal class VehicleControlMessageType : TypeToken<VehicleControlMessage>()
