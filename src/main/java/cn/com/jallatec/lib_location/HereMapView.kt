/*
 * A HERE SDK MapView that ties its own lifecycle to a LifecycleOwner and wraps camera moves and
 * map-scene edits in helper methods. onCreate is called first, with the owner. After that, resume,
 * pause and destroy reach the MapView on their own through an observer. The add helpers create
 * markers and circular polygons, or take polylines, put them in mapScene and return them. Callers
 * keep the returned objects and pass them to the matching remove method to take them off the map.
 */
package cn.com.jallatec.lib_location

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import androidx.annotation.DrawableRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.here.sdk.core.Anchor2D
import com.here.sdk.core.Color
import com.here.sdk.core.GeoBox
import com.here.sdk.core.GeoCircle
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoOrientationUpdate
import com.here.sdk.core.GeoPolygon
import com.here.sdk.core.engine.SDKNativeEngine
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapPolygon
import com.here.sdk.mapview.MapPolyline
import com.here.sdk.mapview.MapView

class HereMapView : MapView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    constructor(
        sdkNativeEngine: SDKNativeEngine,
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
    ) : super(sdkNativeEngine, context, attributeSet, defStyleAttr)


    /**
     * Calls MapView.onCreate at once. It then registers an observer that forwards the owner's
     * ON_RESUME, ON_PAUSE and ON_DESTROY to MapView's onResume, onPause and onDestroy, so callers
     * need not forward these by hand.
     */
    fun onCreate(savedInstanceState: Bundle?, lifecycleOwner: LifecycleOwner) {
        super.onCreate(savedInstanceState)
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                // super@HereMapView targets MapView's method; a bare super inside this anonymous
                // object would refer to the observer's own supertype instead.
                super@HereMapView.onResume()
                Log.d("mapdev", "onResume")
            }
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                super@HereMapView.onPause()
                Log.d("mapdev", "onPause")
            }
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                super@HereMapView.onDestroy()
                // Removing the observer on destroy stops the lifecycle from holding this observer,
                // and through it the view, after the map is gone.
                lifecycleOwner.lifecycle.removeObserver(this)
                Log.d("mapdev", "onDestroy")
            }
        })
    }

    /**
     * Points the camera at location from distance, which is 10000.0 unless a value is given.
     */
    fun moveTo(
        location: GeoCoordinates,
        distance: Double = 10000.0
    ) {
        camera.lookAt(location, distance)
    }

    fun moveTo(geoBox: GeoBox) {
        // Frames the whole box, passing null bearing and null tilt in the orientation update.
        camera.lookAt(geoBox, GeoOrientationUpdate(null, null))
    }

    fun addMarker(
        geoCoordinates: GeoCoordinates,
        @DrawableRes res: Int,
        anchor2D: Anchor2D? = null,
        drawOrder: Int = 0
    ): MapMarker {
        val image = MapImageFactory.fromResource(resources, res)
        // Without anchor2D the SDK's default anchor is used; with one, the image is placed on the
        // coordinate according to that anchor.
        val mapMarker = if (anchor2D == null) MapMarker(geoCoordinates, image)
        else MapMarker(geoCoordinates, image, anchor2D)
        // Higher drawOrder values draw above lower ones; every marker from this method gets 0
        // unless told otherwise.
        mapMarker.drawOrder = drawOrder
        mapScene.addMapMarker(mapMarker)
        return mapMarker
    }

    fun addMarker(
        geoCoordinates: List<GeoCoordinates>,
        @DrawableRes res: Int
    ): List<MapMarker> {
        // One image is built from res and shared by every marker. An empty list adds nothing and
        // returns an empty list.
        val image = MapImageFactory.fromResource(resources, res)
        return ArrayList<MapMarker>(geoCoordinates.size).apply {
            geoCoordinates.forEach {
                val mapMarker = MapMarker(it, image)
                mapScene.addMapMarker(mapMarker)
                add(mapMarker)
            }
        }
    }

    fun removeMarker(marker: MapMarker) {
        // Any exception thrown by the removal is discarded, so the call stays silent when removal
        // fails.
        runCatching {
            mapScene.removeMapMarker(marker)
        }
    }

    fun removeMarker(markers: List<MapMarker>) {
        runCatching {
            mapScene.removeMapMarkers(markers)
        }
    }

    fun addMapPolyline(mapPolyline: MapPolyline) {
        mapScene.addMapPolyline(mapPolyline)
    }
    fun removeMapPolyline(mapPolyline: MapPolyline) {
        mapScene.removeMapPolyline(mapPolyline)
    }

    fun addMapPolygon(
        geoCoordinates: GeoCoordinates,
        radius: Double,
        color: Color
    ): MapPolygon {
        // The circle is turned into a polygon before drawing; e.g. radius 500.0 covers every point
        // within 500 of geoCoordinates.
        val geoCircle = GeoCircle(geoCoordinates, radius)
        val geoPolyGon = GeoPolygon(geoCircle)
        val mapPolygon = MapPolygon(geoPolyGon, color)
        mapScene.addMapPolygon(mapPolygon)
        return mapPolygon
    }

    fun removeMapPolygon(mapPolygon: MapPolygon) {
        mapScene.removeMapPolygon(mapPolygon)
    }
}
