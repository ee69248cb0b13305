/*
 * Holds optional paths to a vehicle model's overhead and isometric view pictures.
 */
package com.eltera.acosdk.rvc.impl

internal data class VehicleModelEntityPath(
    val overHeadView: String? = null,
    val isometricView: String? = null
)
