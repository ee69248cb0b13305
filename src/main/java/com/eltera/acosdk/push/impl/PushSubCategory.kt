/*
 * An enum of push sub-categories with a single constant, VEHICLE_STATUS_UPDATE.
 */
package com.eltera.acosdk.push.impl

 enum class PushSubCategory {
    VEHICLE_STATUS_UPDATE;
}
