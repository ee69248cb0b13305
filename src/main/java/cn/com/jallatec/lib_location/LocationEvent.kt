/*
 * Carries one location event. Fields not set get a blank Location, an empty provider, status -1
 * and no extras.
 */
package cn.com.jallatec.lib_location

import android.location.Location
import android.os.Bundle

data class LocationEvent (
    val eventType: Int,
    val location:Location = Location(""),
    val provider:String="",
    val status: Int = -1,
    val extras: Bundle? = null)
