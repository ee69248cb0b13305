/*
 * Wraps the HERE SDK's search and routing engines in a companion object so callers can look up
 * nearby places, suggestions, addresses and car routes. Most lookups turn the SDK callback into a
 * suspend result with suspendCoroutine, resuming once from inside the callback. A few pass the
 * caller's own callback straight through instead. Both engines and the shared SearchOptions are
 * built lazily on first use. init creates the shared SDKNativeEngine, so it belongs before the
 * first search or route call. Positions come from LocationHandler, with fixed fallback coordinates
 * when there is no fix.
 */
package cn.com.jallatec.lib_location

import android.content.Context
import android.util.Log

import cn.com.jallatec.lib_util.ext.LocationHandler

import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.LanguageCode
import com.here.sdk.core.engine.SDKNativeEngine
import com.here.sdk.core.engine.SDKOptions
import com.here.sdk.core.errors.InstantiationErrorException
import com.here.sdk.routing.CalculateRouteCallback
import com.here.sdk.routing.CarOptions
import com.here.sdk.routing.RoutingEngine
import com.here.sdk.routing.Waypoint
import com.here.sdk.search.Address
import com.here.sdk.search.Place
import com.here.sdk.search.PlaceIdQuery
import com.here.sdk.search.PlaceIdSearchCallbackExtended
import com.here.sdk.search.ResponseDetails
import com.here.sdk.search.SearchCallback
import com.here.sdk.search.SearchEngine
import com.here.sdk.search.SearchError
import com.here.sdk.search.SearchOptions
import com.here.sdk.search.SuggestCallback
import com.here.sdk.search.Suggestion
import com.here.sdk.search.TextQuery

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Holds no instance state; every member lives in the companion object and is reached through the
 * class name.
 */
class HereEngine {

    companion object {
        var place: Place? = null

        /**
         * Built on first access. A construction failure is rethrown as a RuntimeException carrying
         * the SDK error name. Kotlin's lazy does not cache a thrown exception, so the next access
         * tries to build the engine again.
         */
        private val searchEngine: SearchEngine by lazy {
            var engine: SearchEngine? = null
            try {
                engine = SearchEngine()
            } catch (e: InstantiationErrorException) {
                throw RuntimeException("Initialization of SearchEngine failed: " + e.error.name)
            }
           return@lazy engine
        }

        /**
         * Built the same way as searchEngine, but only on the first normalCarRoutePlan call.
         */
        private val routingEngine:RoutingEngine by lazy {
             var routingEngine:RoutingEngine?=null
             try {
                 routingEngine= RoutingEngine()
             }catch (e:InstantiationErrorException){
                 throw RuntimeException("Initialization of SearchEngine failed: "+e.error.name)
             }
            return@lazy routingEngine
        }

        /**
         * Shared by searchNearbyPoi, suggestSearch and searchKeyword: US English, at most 30
         * results. Because all three share this one object, changing a field affects every one of
         * them. The coordinate-to-address lookups build their own single-result EN_GB options
         * instead.
         */
        private val searchOptions:SearchOptions by lazy {
            val searchOptions=SearchOptions()
            searchOptions.languageCode=LanguageCode.EN_US
            searchOptions.maxItems=30
            return@lazy searchOptions
        }

        /**
         * Latitude and longitude come from two separate getLocation calls, and each falls back to
         * its fixed value on its own when there is no fix.
         */
        suspend fun searchNearbyPoi(): List<Place>{
            val lat= LocationHandler.getLocation()?.latitude?: 30.493671
            val lng= LocationHandler.getLocation()?.longitude?: 114.186746
            val geoCoordinates = GeoCoordinates(lat, lng)
            return searchNearbyPoi(geoCoordinates)
        }

        suspend fun searchNearbyPoi(geoCoordinates: GeoCoordinates): List<Place>{

            // Resumes with an empty list both on a search error and when the SDK passes a null
            // list. Callers therefore cannot tell a failure from an area with no places.
            return suspendCoroutine { continuation ->
                searchEngine.search(geoCoordinates,searchOptions,object:SearchCallback{
                    override fun onSearchCompleted(searchError: SearchError?, list: MutableList<Place>?) {
                        if (searchError == null) {
                            val suggestions = list ?: ArrayList()

                            continuation.resume(suggestions)
                        } else {
                            continuation.resume(ArrayList())
                        }
                    }
                })
            }
        }

        /**
         * Resumes with null on a search error. Otherwise it passes on the place the SDK returned,
         * which may itself be null.
         */
        suspend fun searchByPlaceId(placeId: String): Place?{
            return suspendCoroutine { continuation ->
                val mPlaceIdQuery= PlaceIdQuery(placeId)
                searchEngine.search(mPlaceIdQuery, LanguageCode.EN_US,object :
                    PlaceIdSearchCallbackExtended {
                    override fun onPlaceIdSearchExtendedCompleted(
                        error: SearchError?,
                        place: Place?,
                        responseDetails: ResponseDetails?
                    ) {
                        if (error != null) {
                            continuation.resume(null)
                            return
                        }
                        continuation.resume(place)
                    }
                })
            }
        }

        suspend fun suggestSearch(keyword:String):List<Suggestion>{
            val lat= LocationHandler.getLocation()?.latitude?: 30.493671
            val lng= LocationHandler.getLocation()?.longitude?: 114.186746
            val nowLocation = GeoCoordinates(lat, lng)

            // Suggestions are biased to an area centred on the current position or the fallback.
            // Errors and null lists both resume with an empty list, so this never throws from the
            // callback.
            return suspendCoroutine { continuation ->
                val mQuery=TextQuery(keyword,TextQuery.Area(nowLocation))
                searchEngine.suggest(mQuery,searchOptions,object : SuggestCallback {
                    override fun onSuggestCompleted(searchError: SearchError?, list: MutableList<Suggestion>?) {
                        if (searchError != null) {
                            continuation.resume(ArrayList())
                            return
                        }
                        val suggestions = list ?: ArrayList()
                        continuation.resume(suggestions)
                    }
                })
            }
        }

       /**
        * Does not wait for the result: the caller's callback receives the places or the error
        * directly from the SDK, using the shared 30-item options.
        */
       suspend fun searchKeyword(keyword:String,querySearchCallback:SearchCallback){
           val lat= LocationHandler.getLocation()?.latitude?: 30.493671
           val lng= LocationHandler.getLocation()?.longitude?: 114.186746
           val locationGeo = GeoCoordinates(lat, lng)
           val mTextQuery=TextQuery(keyword, TextQuery.Area(locationGeo))
           searchEngine.search(mTextQuery, searchOptions, querySearchCallback)

       }

        /**
         * Routes between exactly two waypoints and requests two alternative routes. The result and
         * any error arrive only in the callback, not as a return value.
         */
        fun normalCarRoutePlan(startWaypoint:Waypoint,destinationWaypoint:Waypoint,callback:CalculateRouteCallback){
            val waypoints = arrayListOf(
                startWaypoint,
                destinationWaypoint)
            val carOptions=CarOptions()
            carOptions.routeOptions.alternatives=2
            routingEngine.calculateRoute(waypoints,carOptions,callback)
        }

        /**
         * Uses a different fallback pair from the search methods when LocationHandler has no fix,
         * so the two can disagree about the position.
         */
        suspend fun getCurrentGeoCoordinates(): GeoCoordinates {
           val lat= LocationHandler.getLocation()?.latitude?:3.13829
           val lng= LocationHandler.getLocation()?.longitude?:101.687
           return GeoCoordinates(lat,lng)
        }

        /**
         * Reverse geocodes with its own single-result EN_GB options rather than the shared ones,
         * and hands the outcome to the caller's callback.
         */
        fun getAddressForCoordinates(geoCoordinates: GeoCoordinates,searchCallback:SearchCallback){
            val searchOption=SearchOptions()
            searchOption.languageCode=LanguageCode.EN_GB
            searchOption.maxItems=1
            searchEngine.search(geoCoordinates,searchOption,searchCallback)
        }

        suspend fun getLastCurrentPlace(): Place?{
            // Latitude from the first fix, longitude from a second one; no coordinates if either is missing
            val lat = LocationHandler.getLocation()?.latitude
            val location= if(lat==null) null else {
                LocationHandler.getLocation()?.longitude?.let { GeoCoordinates(lat, it) }
            }
            val searchOptions = SearchOptions()
            searchOptions.languageCode = LanguageCode.EN_GB
            searchOptions.maxItems = 1

            // Three outcomes: the first place found; null when the search succeeds but finds
            // nothing; or an exception on a search error or a missing fix.
            return suspendCoroutine { continuation ->
                if (location != null) {
                    searchEngine.search(location, searchOptions, object : SearchCallback {
                        override fun onSearchCompleted(searchError: SearchError?, list: List<Place>?) {
                            if (searchError != null) {
                                // A search error surfaces as an exception whose message is the
                                // error name, so callers need a try/catch around the call.
                                continuation.resumeWithException(Exception(searchError.name))
                                return
                            }
                            if (list != null) {
                                if (list.size > 0) {
                                    continuation.resume(list[0])
                                    return
                                }
                            }
                            continuation.resume(null)
                        }
                    })
                } else {
                    // With no usable fix, the coroutine fails immediately and no search is
                    // started.
                    continuation.resumeWithException(Exception(""))
                }
            }
        }

        /**
         * Same contract as getLastCurrentPlace, but for given coordinates: an error throws, an
         * empty result gives null, otherwise the first place.
         */
        suspend fun getAddressForPlace( geoCoordinates: GeoCoordinates): Place?{
            val searchOptions = SearchOptions()
            searchOptions.languageCode = LanguageCode.EN_GB
            searchOptions.maxItems = 1
            return suspendCoroutine { continuation ->
                searchEngine.search(geoCoordinates, searchOptions, object : SearchCallback {
                    override fun onSearchCompleted(searchError: SearchError?, list: List<Place>?) {
                        if (searchError != null) {
                            continuation.resumeWithException(Exception(searchError.name))
                            return
                        }
                        if (list != null) {
                            if (list.size > 0) {
                                continuation.resume(list[0])
                                return
                            }
                        }
                        continuation.resume(null)
                    }
                })
            }
        }

        suspend fun getAddress4Coordinates(lat:String,lng:String):String{
            return  getAddress4Coordinates(lat.toDouble(),lng.toDouble())
        }

        suspend fun getAddress4Coordinates(lat:Double,lng:Double):String{

            val locationGeo = GeoCoordinates(
                lat,
               lng)
            val searchOptions = SearchOptions()
            searchOptions.languageCode = LanguageCode.EN_GB
            searchOptions.maxItems = 1

            // Never throws from the callback: search errors and empty results both resume with an
            // empty string.
            return suspendCoroutine { continuation ->
                searchEngine.search(locationGeo, searchOptions, object : SearchCallback {
                    override fun onSearchCompleted(searchError: SearchError?, list: List<Place>?) {
                        if (searchError != null) {
                            continuation.resume("")
                            return
                        }
                        if (list != null) {
                            if (list.size > 0) {
                                val address:Address=list[0].address
                                Log.i("地理位置","${address.country}${address.countryCode}${address.state}${address.street}")
                                // For example, addressText "12 Main St, 10115 Berlin, Germany"
                                // with postalCode "10115" and country "Germany" becomes "12 Main
                                // St, Berlin". A part written differently in the text is left
                                // unchanged.
                                val addressText = address.addressText
                                // Drop the postal code and the country from the full address text
                                val fullAddress=addressText.replace(address.postalCode+" ","").replace(", "+address.country,"")
                                continuation.resume(fullAddress)
                                return
                            }
                        }
                        continuation.resume("")
                    }
                })
            }
        }

        /**
         * Returns the structured Address of the first result rather than a formatted string. A
         * search error or an empty list gives null.
         */
        suspend fun getAddress4Address(lat:String,lng:String):Address?{

            val locationGeo = GeoCoordinates(
                lat.toDouble(),
                lng.toDouble())
            val searchOptions = SearchOptions()
            searchOptions.languageCode = LanguageCode.EN_GB
            searchOptions.maxItems = 1

            return suspendCoroutine { continuation ->
                searchEngine.search(locationGeo, searchOptions, object : SearchCallback {
                    override fun onSearchCompleted(searchError: SearchError?, list: List<Place>?) {
                        if (searchError != null) {
                            continuation.resume(null)
                            return
                        }
                        if (list != null) {
                            if (list.size > 0) {
                                val address:Address=list[0].address
                                Log.i("地理位置","${address.country}${address.countryCode}${address.state}${address.street}")
                                continuation.resume(address)
                            }else{
                                continuation.resume(null)
                            }
                        }
                    }
                })
            }
        }

        /**
         * Creates the shared SDKNativeEngine from the given credentials. A failure is rethrown as
         * a RuntimeException naming the SDK error, so app startup stops instead of continuing
         * without the SDK.
         */
        fun init(context: Context){
           val options= SDKOptions("YOUR_ACCESS_KEY_ID","YOUR_ACCESS_KEY_SECRET")
            try {
                SDKNativeEngine.makeSharedInstance(context, options)
            } catch (e: InstantiationErrorException) {
                throw RuntimeException("Initialization of HERE SDK failed: " + e.error.name)
            }

        }

    }


}
