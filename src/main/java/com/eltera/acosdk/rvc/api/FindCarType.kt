/*
 * Lists two ways to locate a car: flashing alone, or horn with lights.
 */
package com.eltera.acosdk.rvc.api

enum class FindCarType {
    Flash,
    HornAndLights
}
