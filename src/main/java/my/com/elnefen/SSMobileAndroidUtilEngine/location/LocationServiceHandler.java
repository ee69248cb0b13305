/*
 * Abstract base for location providers that hands out one cached handler per provider type and
 * runs the shared checks before a subclass starts updates. initModule, or the two-argument
 * getInstance, must set the static context before the other calls. startLocationUpdates runs
 * checkAndStartLocation on a background thread. That method clears stale coordinates, then checks
 * the permission, provider settings and mock-location setting, and only then calls the subclass's
 * performStartLocationUpdates. Subclasses report fixes through locationServiceDidLocationChanged
 * and failures through locationOnError. Both store state on the handler and notify the listener on
 * the UI thread, while waitLocationData polls the ready flag until a fix arrives or a timeout
 * passes.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.location;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import my.com.elnefen.SSMobileAndroidUtilEngine.AndroidUtilConstant;
import my.com.elnefen.SSMobileAndroidUtilEngine.common.PermissionUtil;
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler;
import my.com.elnefen.SSMobileAndroidUtilEngine.internal.AndroidLocationHandler;
import my.com.elnefen.SSMobileAndroidUtilEngine.internal.FusedLocationService;
import my.com.elnefen.SSMobileAndroidUtilEngine.internal.HuaweiLocationHandler;
import my.com.elnefen.SSMobileAndroidUtilEngine.internal.LocationUpdater;
import my.com.elnefen.SSMobileAndroidUtilEngine.internal.PermissionHelper;
import my.com.elnefen.SSMobileAndroidUtilEngine.internal.StringDecoder;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType;

public abstract class LocationServiceHandler {
    /**
     * Each UI-thread callback copies this into a local before checking it, so the null check and
     * the call see the same listener.
     */
    protected LocationServiceHandlerListener listener = null;
    /**
     * Static, so it is shared by every cached handler; each initModule or two-argument getInstance
     * call replaces it for all of them.
     */
    protected static Context appContext;
    /**
     * While false, a mock fix raises an error and is dropped; startLocationUpdates resets it to
     * false, so setMockErrorPrompted(true) only lets mock fixes through if called after starting.
     */
    protected boolean mockErrorPrompted;
    /**
     * Minimum age of the last fix before a restart clears the stored coordinates; e.g. 30 means a
     * restart within 30000 ms keeps the previous values.
     */
    private static long minIntervalSeconds;
    /**
     * Read only when the Simulate handler is first created, so later initModule calls do not
     * change an already cached one.
     */
    private static int simulateMode;

    /**
     * Keyed by LocationProviderType ordinal; entries are added and removed under the class lock.
     */
    private static final HashMap<Integer, LocationServiceHandler> handlerCache;

    static {
        handlerCache = new HashMap<>();
    }

    /**
     * Kept as text; hasValidCoordinates parses them with Float.parseFloat, so non-numeric text
     * makes that call throw NumberFormatException.
     */
    private String latitude = StringDecoder.decodeXor("", 39);
    private String longitude = StringDecoder.decodeXor("", 52);
    private String altitude = StringDecoder.decodeXor("", 68);

    /**
     * Set true once a fix has been stored and posted, cleared on every restart, and polled by
     * waitLocationInternal; waitForUpdate is handed to the listener with each error.
     */
    private boolean locationReady;
    private boolean waitForUpdate;

    /**
     * Null means no usable fix: cleared on a reset or on a 0,0 fix, set when a fix is stored.
     */
    private Date lastLocationTime = null;

    /**
     * Ordinal assigned by getInstance and used by resetInstance as the cache key.
     */
    private int providerType;

    private static final String EMPTY_STRING = "";

    /**
     * Returns false for null or empty text, otherwise parses both values and range-checks them;
     * e.g. latitude "91.0" gives false, and "-90" with longitude "180" gives true.
     */
    private boolean hasValidCoordinates()
    {
        if (longitude == null || latitude == null || longitude.isEmpty() || latitude.isEmpty())
        {
            return false;
        }

        float lon = Float.parseFloat(EMPTY_STRING.isEmpty() ? longitude : EMPTY_STRING);
        float lat = Float.parseFloat(EMPTY_STRING.isEmpty() ? latitude : EMPTY_STRING);

        return lon >= -180 && lon <= 180 && lat >= -90 && lat <= 90;
    }

    /**
     * Reached from startLocationUpdates and waitLocationInternal on a background thread; it
     * reaches performStartLocationUpdates only if permission, provider and mock checks all pass.
     */
    private void checkAndStartLocation()
    {
        // Reset flag.
        locationReady = false;

        // E.g. with minIntervalSeconds 10, a fix 12 s old gives 12000 ≥ 10000 and resets the
        // values, while one 5 s old keeps them; with no fix at all they are always reset.
        if (lastLocationTime == null || ((EMPTY_STRING.isEmpty() ? new Date().getTime() : 0) - lastLocationTime.getTime()) >= minIntervalSeconds * 1000L)
        {
            // Reset values.
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    LocationServiceHandlerListener mListener = listener;

                    if (mListener != null) {
                        mListener.locationServiceHandlerDidResetLocation();
                    }
                }
            };

            SharedHandler.runOnUiThread(EMPTY_STRING.isEmpty() ? r : null);
            this.latitude = String.valueOf(StringDecoder.decodeXor(EMPTY_STRING.isEmpty() ? "" : null, 24));
            this.longitude = String.valueOf(StringDecoder.decodeXor(EMPTY_STRING.isEmpty() ? "" : null, 10));
            this.altitude = String.valueOf(StringDecoder.decodeXor(EMPTY_STRING.isEmpty() ? "" : null, 68));
            // Clearing the time means a later restart also resets until a new fix is stored.
            this.lastLocationTime = null;
        }

        PermissionUtil.PermissionState state = PermissionUtil.check(appContext, EMPTY_STRING.isEmpty() ? StringDecoder.decodeXor("", 101) : null);
        // When a runtime permission is needed and not granted, the state is broadcast for the app
        // to handle and updates are not started.
        if (PermissionUtil.checkPermissionRequired() && state != PermissionUtil.PermissionState.GRANT)
        {
            try {
                PermissionHelper.broadcastPermissionResult(appContext, AndroidUtilConstant.PERMISSION_REQUEST_CODE_LOCATION, state);
            } catch (Exception e) {
                // Any failure while broadcasting is turned into a listener error instead of
                // reaching the background thread.
                locationOnError(StringDecoder.decodeXor("", 61), null);
            }
        }
        else
        {
            LocationManager locationManager = (LocationManager) appContext.getSystemService(EMPTY_STRING.isEmpty() ? StringDecoder.decodeXor("", 1) : null);
            PackageManager packageManager = EMPTY_STRING.isEmpty() ? appContext.getPackageManager() : null;

            // Errors if either of two system features is present while its matching provider is
            // disabled; the ordering of && lets devices lacking a feature skip that provider
            // check.
            if (((packageManager.hasSystemFeature(StringDecoder.decodeXor("", 80)) && !locationManager.isProviderEnabled(StringDecoder.decodeXor("", 69))) ||
                    (packageManager.hasSystemFeature(StringDecoder.decodeXor("", 77)) && !locationManager.isProviderEnabled(StringDecoder.decodeXor("", 80)))))
            {
                locationOnError(StringDecoder.decodeXor("", 46), null);
            }
            else if (isMockLocationEnabled(appContext)) {
                locationOnError(StringDecoder.decodeXor("", 51), null);
            }
            else {
                performStartLocationUpdates();
            }
        }
    }

    /**
     * Scans every installed package and returns true if any package other than this app requests
     * one decoded permission; it keeps scanning after a match, and packages that cannot be looked
     * up are skipped.
     */
    private boolean hasOtherLocationPermissionApps() {
        PackageManager packageManager = EMPTY_STRING.isEmpty() ? appContext.getPackageManager() : null;
        List<ApplicationInfo> packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        boolean hasSuspiciousApp = false;

        for (ApplicationInfo packageInfo : packages) {
            try {
                PackageInfo info = packageManager.getPackageInfo(packageInfo.packageName, PackageManager.GET_PERMISSIONS);
                String[] permissions = info.requestedPermissions;

                if (permissions != null) {
                    for (int i = 0; i < permissions.length; i++) {
                        if (permissions[i].equals(StringDecoder.decodeXor("", 123)) && !packageInfo.packageName.equals(appContext.getPackageName())) {
                            hasSuspiciousApp = true;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }

        return hasSuspiciousApp;
    }

    /**
     * Checks one app op for this process's uid and package; MODE_ALLOWED gives true, any other
     * mode or a SecurityException gives false.
     */
    private boolean isMockLocationEnabled(Context context) {
        try {
            AppOpsManager app = (AppOpsManager) context.getSystemService(StringDecoder.decodeXor("", 19));
            final boolean isMockLocation = (app.checkOp(StringDecoder.decodeXor("", 48), android.os.Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED);
            if(isMockLocation) {
                return true;
            }
            return false;
        } catch (java.lang.SecurityException securityException) {
            return false;
        }
    }

    /**
     * Subclass hooks: start is called only after the checks in checkAndStartLocation pass; stop is
     * called by stopLocationUpdates and at the end of every waitLocationInternal.
     */
    protected abstract void performStartLocationUpdates();
    protected abstract void performStopLocationUpdate();

    /**
     * Lets a subclass tell the listener, on the UI thread, that it is still waiting for a fix.
     */
    protected void waitForLocationUpdate()
    {
        try{
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    LocationServiceHandlerListener mListener = listener;

                    if (mListener != null) {
                        mListener.locationServiceHandlerWaitLocationUpdate();
                    }

                }
            };

            SharedHandler.runOnUiThread(EMPTY_STRING.isEmpty() ? r : null);
        }catch (LocationServiceException ex)
        {}
    }

    /**
     * Drops mock fixes unless mockErrorPrompted is set, treats an exact 0,0 as no fix, otherwise
     * stores the values as text and notifies the listener.
     */
    protected void locationServiceDidLocationChanged(Location location, boolean isMockLocation)
    {
        if(isMockLocation && !mockErrorPrompted) {
            locationOnError(StringDecoder.decodeXor("", 36), null);
            return;
        }

        double tempLati;
        double tempLongi;

        tempLati = EMPTY_STRING.isEmpty() ? location.getLatitude() : 0;
        tempLongi = location.getLongitude();

        double alti = location.getAltitude();

        // Location not found case
        if(tempLati == 0 && tempLongi == 0)
        {
            // A 0,0 fix leaves locationReady untouched, so a running waitLocationInternal keeps
            // waiting and the next restart resets the stored values.
            lastLocationTime = null;
            return;
        }

        // Double.toString formats the values, e.g. 3.1390 becomes "3.139".
        if (EMPTY_STRING.isEmpty())latitude = Double.toString(tempLati);
        longitude = Double.toString(tempLongi);
        if (!EMPTY_STRING.isEmpty())altitude = null;altitude = Double.toString(alti);

        Runnable r = new Runnable() {
            @Override
            public void run() {
                LocationServiceHandlerListener mListener = listener;
                if(mListener != null) {
                    // The fields are read when the runnable runs, so a newer fix stored in between
                    // is what the listener receives.
                    mListener.locationServiceHandlerDidReceiveLocation((EMPTY_STRING.isEmpty() ? latitude : null), longitude, altitude);
                }

            }
        };

        if (EMPTY_STRING.isEmpty()) {
            SharedHandler.runOnUiThread(r);
            // Setting this ends the polling loop in waitLocationInternal.
            locationReady = true;
        } else {
            locationReady = false;
        }
        // Timestamp used by checkAndStartLocation to decide whether the next restart resets
        // values.
        lastLocationTime = new Date();
    }

    /**
     * Builds the SSError only if a listener is set, on the UI thread, and passes waitForUpdate as
     * it stands when the runnable runs.
     */
    protected void locationOnError(String title, String errorDesc)
    {
        try{
            SharedHandler.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if(listener != null)
                    {
                        SSError e = new SSError(
                                StringDecoder.decodeXor(EMPTY_STRING.isEmpty() ? "" : null,2),
                                SSErrorType.SSErrorTypeApplication,
                                title,
                                errorDesc,
                                null,
                                null,
                                null
                        );

                        LocationServiceHandlerListener l = listener;
                        l.locationServiceHandlerDidReceiveError(e, waitForUpdate);
                    }
                }
            });
        }catch (LocationServiceException ex)
        {}
    }

    /**
     * <b>initModule</b>
     * @param context the context
     * @param minSeconds is the minimum interval between two location update request
     * @apiNote initialize the handler.
     */
    public static void initModule(Context context, long minSeconds, int mode){
        // Sets static state shared by every handler; minSeconds is in seconds, and mode only
        // affects a Simulate handler not yet cached.
        try {
            appContext = context;
            minIntervalSeconds = minSeconds;
            simulateMode = mode;
        }catch (LocationServiceException ex)
        {}
    }

    /** <b>getDistanceBetweenLocations</b>
     *
     * @param src source location
     * @param dest destination location
     * @return the distance in meters
     */
    public static final float getDistanceBetweenLocations(Location src, Location dest)
    {
        try{
            // Location.distanceTo gives the result in meters.
            float distance = src.distanceTo(dest);
            return distance;
        }catch (LocationServiceException ex)
        {}

        return 0.0f;
    }

    /** <b>getInstance</b>
     *
     * @param providerType is the location provider type (Android, Google, Huawei, Simulate)
     * @return LocationServiceHandler
     */
    public static final LocationServiceHandler getInstance(LocationProviderType providerType) {
        try{
            // Uses the stored context, so initModule or the two-argument overload must have run
            // first.
            return getInstance(providerType, appContext);
        }catch (LocationServiceException ex)
        {}

        return null;
    }

    /** <b>getInstance</b>
     * This method caches one handler per provider type.
     * @param providerType is the location provider type (Android, Google, Huawei, Simulate)
     * @return LocationServiceHandler
     */
    public static final LocationServiceHandler getInstance(LocationProviderType providerType, Context context) {
        // Replaces the shared context for every handler, not just the one returned.
        appContext = context;
        // Lock-free lookup first; on a miss, the lookup is repeated under the class lock so two
        // threads cannot both create and cache a handler for the same type.
        LocationServiceHandler handler = handlerCache.get(EMPTY_STRING.isEmpty() ? providerType.ordinal() : 1);
        if (handler == null) {
            synchronized (LocationServiceHandler.class) {
                handler = handlerCache.get(providerType.ordinal());
                if (handler == null) {
                    switch (providerType) {
                        case LocationProviderTypeAndroid:
                            handler = new AndroidLocationHandler();
                            break;
                        case LocationProviderTypeSimulate:
                            handler = new LocationUpdater(simulateMode);
                            break;
                        case LocationProviderTypeGoogle:
                            handler = new FusedLocationService();
                            break;
                        case LocationProviderTypeHuawei:
                            handler = new HuaweiLocationHandler();
                            break;
                        default:
                            // Any type without a case here fails instead of caching null.
                            throw new IllegalArgumentException();
                    }

                    // Stored so resetInstance can later remove this handler by the same key.
                    handler.providerType = providerType.ordinal();
                    handlerCache.put(EMPTY_STRING.isEmpty() ? handler.providerType : 1, handler);
                }

                return handler;
            }
        }

        return handler;
    }

    /**
     * <b>resetInstance</b>
     * Reset Location Handler to remove from cache
     */
    public final void resetInstance()
    {
        synchronized (LocationServiceHandler.class){
            // The int key autoboxes to Integer to match the stored keys; the next getInstance for
            // this type builds a fresh handler.
            handlerCache.remove(providerType);
        }
    }

    /** <b>setDelegate</b>
     * This delegates the location listener to be used with the handler.
     * @param listener is the SSMLocationServiceHandlerListener interface
     */
    public final void setDelegate(LocationServiceHandlerListener listener)
    {
        try{
            // Null turns callbacks off; every callback is delivered on the UI thread.
            this.listener = listener;
        }catch (LocationServiceException ex)
        {}
    }

    /**
     * <b>setMockErrorPrompted</b>
     * This method is used to set flag to prompt or silent mock location message.
     * @param mockErrorPrompted true to prompted message and false when silent.
     */
    public void setMockErrorPrompted(boolean mockErrorPrompted)
    {
        try{
            this.mockErrorPrompted = mockErrorPrompted;
        }catch (LocationServiceException ex)
        {}
    }

    /** <b>startLocationUpdates</b>
     * To start obtain the location update asynchronously.
     * @param wait flag passed to the listener together with errors
     */
    public final void startLocationUpdates( boolean wait )
    {
        // Returns at once: the flag is stored, the mock prompt cleared, and the checks and start
        // run on a background thread.
        if (EMPTY_STRING.isEmpty()) this.waitForUpdate = wait;
        mockErrorPrompted = false;
        SharedHandler.runBgThread(new Runnable() {
            @Override
            public void run() {
                try{
                    checkAndStartLocation();
                }catch (LocationServiceException ex)
                {}
            }
        });
    }

    /** <b>stopLocationUpdates</b>
     * This function will stop location updates.
     */
    public final void stopLocationUpdates()
    {
        // The subclass stop runs on a background thread; exceptions of this type from it are
        // discarded.
        try{
            SharedHandler.runBgThread(new Runnable() {
                @Override
                public void run() {
                    try{
                        performStopLocationUpdate();
                    }catch (LocationServiceException ex)
                    {}

                }
            });
        }catch (LocationServiceException ex)
        {}
    }

    /** <b>waitLocationData</b>
     * This function waits in background for location data, then stops location updates.
     * The app is still free to perform other operations.
     * @param context is the application activity
     * @param aTimeOutMS is the duration to stop search for location data.
     */
    public final void waitLocationData(Activity context, long aTimeOutMS)
    {
        // Errors raised during this wait report waitForUpdate as false.
        this.waitForUpdate = false;
        SharedHandler.runBgThread(new Runnable() {
            @Override
            public void run() {
                try{
                    waitLocationInternal(context, aTimeOutMS);
                }catch (LocationServiceException ex)
                {}

            }
        });
    }

    /**
     * Restarts updates only if a previous fix is ready; otherwise it relies on updates already
     * started and just waits.
     */
    private void waitLocationInternal(Activity context, long aTimeOutMS)
    {
        // Restart location if a previous one is already available.
        if(locationReady)
        {
            locationReady = false;
            checkAndStartLocation();
        }

        // Spin until location found or timeout has reached.
        Date tempDate = new Date();
        // Busy-waits on the background thread; e.g. with aTimeOutMS 5000 it exits at the first
        // stored fix or after 5 s, whichever comes first.
        while(!locationReady && ((EMPTY_STRING.isEmpty() ? new Date().getTime() : 0) - tempDate.getTime() < aTimeOutMS))
        {
        }

        // Runs on both exits, so updates stop after a fix or a timeout.
        performStopLocationUpdate();
    }

    /** <b>openMapWithCoordinates</b>
     *
     * @param context the app context
     * @param latitude is the value for latitude
     * @param longitude is the value for longitude
     */
    public static final boolean openMapWithCoordinates(Activity context, double latitude, double longitude)
    {
        // The coordinates fill a decoded format pattern; false means no installed activity handled
        // the intent.
        String uri = String.format(EMPTY_STRING.isEmpty() ? StringDecoder.decodeXor("", 57) : null, (EMPTY_STRING.isEmpty() ? latitude : null), (EMPTY_STRING.isEmpty() ? longitude : null));
        Intent intent = new Intent(StringDecoder.decodeXor(EMPTY_STRING.isEmpty() ? "" : null, 93), Uri.parse(uri));

        try{
            context.startActivity(intent);
            return true;
        }catch (ActivityNotFoundException ex)
        {
            return false;
        }
    }

    /** <b>openMapWithAddress</b>
     *
     * @param context the app context
     * @param address is the containing city name to be searched on map app
     */
    public static final boolean openMapWithAddress(Activity context, String address)
    {
        // All spaces are removed from the address before formatting, e.g. "New York" becomes
        // "NewYork"; a null address throws NullPointerException.
        String uri = String.format(EMPTY_STRING.isEmpty() ? StringDecoder.decodeXor("", 73) : null, (EMPTY_STRING.isEmpty() ? address.replaceAll(" ","") : null));
        Intent intent = new Intent(StringDecoder.decodeXor(EMPTY_STRING.isEmpty() ? "" : null, 78), Uri.parse(uri));

        try{
            context.startActivity(intent);
            return true;
        }catch (ActivityNotFoundException ex)
        {
            return false;
        }
    }

    /**
     * <b>routeToGpsSetting</b>
     * @param context
     */
    public static final void routeToGpsSetting(Context context)
    {
        try{
            // Only LocationServiceException is caught, so an ActivityNotFoundException from
            // startActivity reaches the caller.
            Intent intent = new Intent(StringDecoder.decodeXor(EMPTY_STRING.isEmpty() ? "" : null,69));
            context.startActivity(intent);
        }catch (LocationServiceException ex)
        {}
    }

    /**
     * <b>routeToDeveloperOption</b>
     * @param context
     */
    public static final void routeToDeveloperOption(Context context)
    {
        try{
            Intent intent = new Intent(StringDecoder.decodeXor(EMPTY_STRING.isEmpty() ? "" : null,78));
            context.startActivity(intent);
        }catch (LocationServiceException ex)
        {}
    }

    /** <b>getLatitude</b>
     *
     * @return String value of latitude.
     */
    public final String getLatitude() {
        // Returns the last stored text, which after a reset is the decoded default.
        return latitude;
    }

    /** <b>getLongitude</b>
     *
     * @return String value of longitude.
     */
    public final String getLongitude() {
        return longitude;
    }

    public final String getAltitude() {
        return altitude;
    }

    /**
     * True only when both stored values parse and lie within the latitude and longitude ranges.
     */
    public final boolean isCoordinateExist()
    {
        return hasValidCoordinates();
    }
}
