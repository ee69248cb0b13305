// Stand-in for HERE SDK com.here.sdk.mapview.MapView (not served by any registry here).
// A plain FrameLayout with no map renderer: it keeps its scene (markers, polylines, polygons,
// features), its camera target, pinned views (laid out at their coordinates) and turns a single
// tap into TapListener.onTap. Callbacks (loadScene, pick) are delivered synchronously on the
// calling thread.
package com.here.sdk.mapview;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.Point2D;
import com.here.sdk.core.Rectangle2D;
import com.here.sdk.core.engine.SDKNativeEngine;
import com.here.sdk.gestures.Gestures;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MapView extends FrameLayout {
    /** Told what a pick found; the result is never null. */
    public interface MapPickCallback {
        void onPickMap(MapPickResult pickMapResult);
    }

    private final MapScene mapScene = new MapScene(this);
    private final MapCamera camera = new MapCamera(this);
    private final Gestures gestures = new Gestures();
    private final Map<View, GeoCoordinates> pinnedViews = new LinkedHashMap<>();
    private boolean resumed;
    private boolean destroyed;
    private float downX;
    private float downY;
    private boolean tapCandidate;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MapView(SDKNativeEngine sdkNativeEngine, Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onCreate(Bundle savedInstanceState) {
        destroyed = false;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        destroyed = true;
    }

    public boolean isResumed() {
        return resumed;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public MapScene getMapScene() {
        return mapScene;
    }

    public MapCamera getCamera() {
        return camera;
    }

    public Gestures getGestures() {
        return gestures;
    }

    /** Where the coordinate falls in this view, in pixels, under the current camera. */
    public Point2D geoToViewCoordinates(GeoCoordinates coordinates) {
        return camera.toViewCoordinates(coordinates);
    }

    /**
     * Finds the markers whose coordinates fall inside the area, topmost (highest draw order, then
     * latest added) first, and calls back synchronously.
     */
    public void pick(MapSceneMapPickFilter filter, Rectangle2D area, MapPickCallback callback) {
        List<MapMarker> all = mapScene.getMapMarkers();
        List<MapMarker> hits = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            MapMarker marker = all.get(i);
            if (area.contains(camera.toViewCoordinates(marker.getCoordinates()))) {
                hits.add(marker);
            }
        }
        hits.sort((a, b) -> Integer.compare(b.getDrawOrder(), a.getDrawOrder()));
        callback.onPickMap(new MapPickResult(new PickMapItemsResult(hits)));
    }

    /** Adds the view as a child kept centred on the coordinate. */
    public void pinView(View view, GeoCoordinates coordinates) {
        if (view.getParent() != this) {
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        pinnedViews.put(view, coordinates);
        requestLayout();
    }

    /** The coordinate a child was pinned to, or null. */
    public GeoCoordinates getPinnedCoordinates(View view) {
        return pinnedViews.get(view);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        pinnedViews.remove(child);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (Map.Entry<View, GeoCoordinates> entry : pinnedViews.entrySet()) {
            View child = entry.getKey();
            Point2D point = camera.toViewCoordinates(entry.getValue());
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int l = (int) Math.round(point.x - w / 2.0);
            int t = (int) Math.round(point.y - h / 2.0);
            child.layout(l, t, l + w, t + h);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                tapCandidate = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    tapCandidate = false;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (tapCandidate) {
                    tapCandidate = false;
                    performClick();
                    if (gestures.getTapListener() != null) {
                        gestures.getTapListener().onTap(new Point2D(event.getX(), event.getY()));
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                tapCandidate = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
