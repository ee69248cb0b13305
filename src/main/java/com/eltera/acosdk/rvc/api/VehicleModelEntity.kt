/*
 * Holds optional overhead and isometric Bitmap views of a vehicle model.
 */
package com.eltera.acosdk.rvc.api

import android.graphics.Bitmap

data class VehicleModelEntity(
    var overHeadView: Bitmap ?= null,
    var isometricView: Bitmap?=null,
)
