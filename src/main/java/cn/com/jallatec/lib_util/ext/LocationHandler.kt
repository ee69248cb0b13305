/*
 * Delivers the device location in two ways: a stream of location events and a one-shot suspend
 * lookup. observer ties the start and stop of continuous updates to the resume and pause of any
 * number of lifecycle owners. A shared count of resumed owners keeps updates running while at
 * least one owner is resumed. startLocation sends platform provider callbacks into a shared
 * LiveData through MyLocationListener and, in parallel, writes fused-provider results into
 * currentLocation; stopLocation removes both. getLocation combines last known fixes, one-shot
 * updates and a one-second wait, choosing among fixes with isBetterLocation.
 */
package cn.com.jallatec.lib_util.ext

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import cn.com.jallatec.lib_location.LocationEvent
import cn.com.jallatec.lib_location.MyContext
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object LocationHandler {
    val TAG = "LocationUtil"
    /**
     * Read once when the object is first touched, so every lazy member below and every permission
     * check uses this same context.
     */
    val mContext: Context = MyContext.context()

    private val mFusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(mContext)
    }
    private val myLocationListener: MyLocationListener by lazy {
        MyLocationListener()
    }

    /**
     * A single LiveData shared by all observers; each call to observer returns this same instance.
     * It is internal so MyLocationListener can post to it.
     */
    internal val _locationLiveData: MutableLiveData<LocationEvent> by lazy {
        MutableLiveData<LocationEvent>()
    }

    val locationManager: LocationManager by lazy {
        return@lazy mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Written only by the fused-provider callback; platform-provider fixes go to the LiveData
     * instead.
     */
    var currentLocation: Location? = null

    /**
     * Counts owners between ON_RESUME and ON_PAUSE across every observer registered through
     * observer; onPause clamps it back to zero so it never stays negative.
     */
    private var resumedOwners = 0

    private var locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            currentLocation = locationResult.lastLocation
            for (location in locationResult.locations) {
            }
        }
    }

    /**
     * Checks only the GPS provider; isLocationEnabled also accepts the network provider.
     */
    fun isGpsEnabled(context: Context): Boolean {
        val service = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return service.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * True when either the network or the GPS provider is on, so a device with only network
     * positioning still counts as enabled.
     */
    fun isLocationEnabled(context: Context): Boolean {
        val service = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val locationEnable = service.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                service.isProviderEnabled(LocationManager.GPS_PROVIDER)

        return locationEnable

    }

    private fun foregroundPermissionApproved(mContext: Context): Boolean {
        return PackageManager.PERMISSION_GRANTED ==
                ActivityCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
    }


    /**
     * Each call registers a new observer on the given owner and returns the shared LiveData;
     * subscribing to it is left to the caller. Either fine or coarse permission is enough for
     * updates to start.
     */
    fun observer(lifecycleOwner: LifecycleOwner): LiveData<LocationEvent> {
        Log.d(TAG, "observer")
        // Wrapped in a lambda so permission is checked again at every resume, picking up a grant
        // made while the owner was paused.
        val foregroundPermissionApproved = { PackageManager.PERMISSION_GRANTED ==
                ActivityCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) ||
                PackageManager.PERMISSION_GRANTED ==
                ActivityCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) }
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun onCreate() {
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                // Incremented before the permission check so the decrement in onPause stays
                // balanced even when updates were never started.
                resumedOwners++
                if (foregroundPermissionApproved()) {
                    // A second resumed owner calls this again with the same listener and callback
                    // objects, so one stopLocation call removes the registrations for all owners.
                    LocationHandler.startLocation()
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                // LocationHandler is shared by every owner, so updates stop only when no owner
                // is still resumed. Another resumed owner keeps them running.
                resumedOwners--
                if (resumedOwners <= 0) {
                    resumedOwners = 0
                    LocationHandler.stopLocation()
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDESTROY() {
                // Unregistering on destroy stops this owner's observer from receiving further
                // events or holding a reference to it.
                lifecycleOwner.lifecycle.removeObserver(this)
            }
        })
        return _locationLiveData
    }

    /**
     * Starts two independent update streams. The platform stream has zero minimum time and
     * distance, and every fix and provider change from it reaches the LiveData. The fused stream
     * only refreshes currentLocation.
     */
    fun startLocation() {
        val mCriteria = Criteria()
        mCriteria.accuracy = Criteria.ACCURACY_FINE
        mCriteria.isAltitudeRequired = true
        mCriteria.isBearingRequired = false
        mCriteria.isSpeedRequired = false
        mCriteria.powerRequirement = Criteria.POWER_LOW
        // With enabledOnly false a disabled provider may be returned; the null check only covers
        // the case where no provider matches.
        val bestProvider = locationManager.getBestProvider(mCriteria, false)
        if (bestProvider != null) {
            locationManager.requestLocationUpdates(
                bestProvider,
                0,
                0f,
                myLocationListener
            )
        }

        val locationRequest = LocationRequest.create().apply {
            // Fused updates arrive about every 10 seconds, and no faster than every 5 seconds when
            // other requests produce them sooner.
            interval = 10000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        // The main looper runs locationCallback, so currentLocation is written on the main thread.
        mFusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
    }

    fun stopLocation() {
        Log.e(TAG, "stopLocation: ")
        // Both removals run even when startLocation registered no platform listener because no
        // provider matched.
        locationManager.removeUpdates(myLocationListener)
        mFusedLocationClient.removeLocationUpdates(locationCallback)
    }



    /**
     * Turns each platform callback into a LocationEvent: type 1 carries the fix, 2 the status
     * change, 3 the enabled provider and 4 the disabled one. postValue accepts calls from any
     * thread; if several values are posted before the main thread dispatches, observers see only
     * the latest.
     */
    private class MyLocationListener : LocationListener {
        override fun onLocationChanged(location: Location) {
            val mEvent = LocationEvent(1, location)
            _locationLiveData.postValue(mEvent)
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
            val mEvent = LocationEvent(
                2,
                provider = provider, status = status, extras = extras
            )
            _locationLiveData.postValue(mEvent)
        }

        override fun onProviderEnabled(provider: String) {
            val mEvent = LocationEvent(3, provider = provider)
            _locationLiveData.postValue(mEvent)
        }

        override fun onProviderDisabled(provider: String) {
            val mEvent = LocationEvent(4, provider = provider)
            _locationLiveData.postValue(mEvent)
        }
    }

    /**
     * Two minutes in milliseconds, 120000, the same unit as Location.time.
     */
    const val TWO_MINUTES = 1000 * 60 * 2
    /**
     * Returns the default point when permission is missing or both providers are off, and returns
     * a cached GPS fix at once when it beats the default. Otherwise it asks each enabled provider
     * for one update and answers after one second with the best fix seen.
     */
    suspend fun getLocation() = suspendCoroutine<Location> { continuation ->
        Log.d(TAG, "getLocation")
        var result = Location("")
        // Default location returned until a better fix is found
        result.setLatitude(3.137960);
        result.setLongitude(101.687129);
        if (ActivityCompat.checkSelfPermission(
                mContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                mContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            continuation.resume(result)
            return@suspendCoroutine
        }
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            // The default has time zero, so any real cached fix is far more than two minutes newer
            // and isBetterLocation returns true. A null GPS fix falls through to the live requests
            // below.
            if (location != null && isBetterLocation(location, result)) {
                result = location
                continuation.resume(result)
                return@suspendCoroutine
            }
        } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            val location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            if (location != null) {
                // A better network fix becomes the starting result, but live updates are still
                // requested; a fix that is not better ends the lookup with the default.
                if (isBetterLocation(location, result)) {
                    result = location
                } else {
                    continuation.resume(result)
                    return@suspendCoroutine
                }
            }
        } else {
            continuation.resume(result)
            return@suspendCoroutine
        }
        var networkListener: LocationListener? = null
        val gpsListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                // Unregisters after the first fix so that a later callback cannot replace result.
                locationManager.removeUpdates(this)
                if (isBetterLocation(location, result)) {
                    result = location

                }

            }
        }
        networkListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {

                // Removes itself through the variable, which is already assigned by the time any
                // callback can arrive.
                networkListener?.let { locationManager.removeUpdates(it) }
                if (isBetterLocation(location, result)) {
                    result = location

                }

            }
        }

        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, gpsListener, null)
        }
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, networkListener, null)
        }
        // Give the single updates a second, then deliver the best fix found so far
        CoroutineScope(continuation.context).launch {
            try {
                // The result read after the delay is whatever the listeners stored within that
                // second; a fix arriving after removeUpdates is never seen.
                delay(1000)
                locationManager.removeUpdates(networkListener)
                locationManager.removeUpdates(gpsListener)
                continuation.resume(result)
            }catch (e:Exception){

            }
        }


    }
    /**
     * Ranks fixes by recency first, then by accuracy. Example: the current fix has accuracy 20 m
     * and a new fix comes 30 s later with 50 m. That gives accuracyDelta 30, less accurate but not
     * by more than 200, so the new fix wins only if both come from the same provider.
     */
    internal fun isBetterLocation(location: Location?, currentBestLocation: Location?): Boolean {
        if (location == null) {
            return false
        }

        // A new location is always better than no location
        if (currentBestLocation == null) {
            return true
        }

        // Check whether the new location fix is newer or older
        val timeDelta = location.time - currentBestLocation.time
        // Beyond two minutes in either direction, time alone decides and accuracy is ignored.
        val isSignificantlyNewer = timeDelta > TWO_MINUTES
        val isSignificantlyOlder = timeDelta < -TWO_MINUTES
        val isNewer = timeDelta > 0

        // If it's been more than two minutes since the current location, use the
        // new location
        if (isSignificantlyNewer) {
            return true
            // If the new location is more than two minutes older, it must be worse
        } else if (isSignificantlyOlder) {
            return false
        }

        // Check whether the new location fix is more or less accurate
        val accuracyDelta = (location.accuracy - currentBestLocation.accuracy).toInt()
        val isLessAccurate = accuracyDelta > 0
        val isMoreAccurate = accuracyDelta < 0
        val isSignificantlyLessAccurate = accuracyDelta > 200

        // Check if the old and new location are from the same provider
        val isFromSameProvider = location.provider == currentBestLocation.getProvider()

        // Determine location quality using a combination of timeliness and accuracy
        return if (isMoreAccurate) {
            // A more accurate fix wins even when it is older, provided it is within two minutes.
            true
        } else if (isNewer && !isLessAccurate) {
            true
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            true
        } else {
            false
        }
    }

}
