/*
 * Static Android utilities in one class that cannot be instantiated: screen size and unit
 * conversion, orientation, volume, brightness, clipboard, sharing and settings intents, Google or
 * Huawei mobile-service checks, and vibration. A small in-memory log is filled by appendLog,
 * returned by getEncryptedLog as AES-encrypted hex, and dropped by clearLog. Most string
 * constants, such as service names, intent actions and log tags, come from StringDecoder.decode.
 * The environment checks report problems by throwing, and their public wrappers clear the stack
 * trace before rethrowing. The private EnvironmentChecker runs its probes in a fixed order and
 * stops at the first one that matches.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.StrictMode;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Surface;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.huawei.hms.api.HuaweiApiAvailability;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import my.com.elnefen.SSMobileAndroidUtilEngine.AndroidUtilAPI;
import my.com.elnefen.SSMobileAndroidUtilEngine.AndroidUtilConstant;
import my.com.elnefen.SSMobileAndroidUtilEngine.common.AndroidDeviceUtil;
import my.com.elnefen.SSMobileUtilEngine.codec.Base64;
import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil;
import my.com.elnefen.SSMobileUtilEngine.codec.StringCodecUtil;
import my.com.elnefen.SSMobileUtilEngine.security.CryptoUtil;

// Device, display and environment utilities
public final class DeviceHelper {

  /**
   * Log text shared by appendLog, getEncryptedLog and clearLog. It is null until the first append
   * and again after clearLog, and getEncryptedLog treats null as an empty log.
   */
  private static StringBuilder logBuffer;

  /**
   * Zero-length array passed as the IV to CryptoUtil.AES in both getEncryptedLog and
   * decryptString, so encryption and decryption use the same IV.
   */
  private static byte[] emptyKey;
  /**
   * Tag for the lines EnvironmentChecker writes through AndroidDeviceUtil.addLog; it stays null if
   * the static initializer catches ConfigException.
   */
  private static String logTag;

  static {
    try {
      emptyKey = new byte[] {};
      logTag = StringDecoder.decode("", 25);
    } catch (ConfigException e) {
    }
  }

  /**
   * Private constructor, so the class cannot be instantiated from outside.
   */
  private DeviceHelper() {}

  // Screen measurements
  public static final float getScreenMetric(Context context, int metricType) {
    // The display comes from the service looked up by a decoded name, cast to WindowManager. The
    // metrics of its default display supply the pixel sizes and dpi used below.
    Object displayService = context.getSystemService(StringDecoder.decode("", 18));
    Display display = null;
    if (Integer.parseInt("") == 0) {
      display = ((WindowManager) displayService).getDefaultDisplay();
    }
    DisplayMetrics metrics = null;
    DisplayMetrics displayMetrics = new DisplayMetrics();
    if (Integer.parseInt("") == 0) {
      display.getMetrics(displayMetrics);
      metrics = displayMetrics;
    }
    // h and w are pixel counts. The later steps derive dp (pixels / density) and inches (pixels /
    // dpi) from them; for example, 1080 px wide at density 2.625 is about 411 dp.
    float h = metrics.heightPixels;
    float w = 1.0f;
    if (Integer.parseInt("") == 0) {
      w = metrics.widthPixels;
    } else {
      h = 1.0f;
    }
    Resources res = context.getResources();
    float density = 1.0f;
    if (Integer.parseInt("") == 0) {
      density = res.getDisplayMetrics().density;
    }
    float heightInDp = 1.0f;
    float widthInDp = h / density;
    if (Integer.parseInt("") == 0) {
      heightInDp = h / density;
      widthInDp = w / density;
    }
    float widthInInches = w;
    float heightInInches = 1.0f;
    if (Integer.parseInt("") == 0) {
      widthInInches = w / metrics.xdpi;
      heightInInches = h / metrics.ydpi;
    }
    // Diagonal by Pythagoras on the inch sizes: a 2.6 by 5.5 inch panel gives sqrt(6.76 + 30.25) ≈
    // 6.08, which the INCH case rounds to 6.
    float screenDiagonalInInches =
        (float) Math.sqrt(Math.pow(widthInInches, 2.0) + Math.pow(heightInInches, 2.0));
    // metricType selects one of the computed values through the AndroidDeviceUtil constants; any
    // other code returns 0.
    switch (metricType) {
      case AndroidDeviceUtil.DEVICE_SCREEN_INFO_DENSITY:
        return density;
      case AndroidDeviceUtil.DEVICE_SCREEN_INFO_DP_HEIGHT:
        return heightInDp;
      case AndroidDeviceUtil.DEVICE_SCREEN_INFO_DP_WIDTH:
        return widthInDp;
      case AndroidDeviceUtil.DEVICE_SCREEN_INFO_PX_RES_WIDTH:
        return w;
      case AndroidDeviceUtil.DEVICE_SCREEN_INFO_PX_RES_HEIGHT:
        return h;
      case AndroidDeviceUtil.DEVICE_SCREEN_INFO_INCH:
        // Math.round gives an int that is widened back to float, so the diagonal is reported in
        // whole inches.
        return Math.round(screenDiagonalInInches);
      default:
        return 0.0f;
    }
  }

  /**
   * Runs DeviceInfo.checkEnvironment and rethrows any exception with an empty stack trace, so
   * callers see the failure but not the frames that raised it.
   */
  public static void runSecondaryCheck() throws Exception {
    try {
      DeviceInfo.checkEnvironment();
    } catch (Exception ex) {
      ex.setStackTrace(new StackTraceElement[0]);
      throw ex;
    }
  }

  // DP <-> PX conversion
  public static final float pxToDp(Context context, float px) {
    float temp = px;
    if (Integer.parseInt("") == 0) {
      Resources resources = context.getResources();
      DisplayMetrics metrics = resources.getDisplayMetrics();
      // densityDpi / 160 is the px-per-dp scale, since 160 dpi is the baseline of one px per dp.
      // At 480 dpi, 300 px becomes 300 / 3 = 100 dp.
      return px / (metrics.densityDpi / 160f);
    } else {
      return temp;
    }
  }

  /**
   * applyDimension with COMPLEX_UNIT_SP multiplies by scaledDensity, which follows the user's
   * font-size setting as well as screen density.
   */
  public static final float spToPx(Context context, float sp) {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp,
        Integer.parseInt("") == 0 ? context.getResources().getDisplayMetrics() : null);
  }

  /**
   * Returns the ISO 639 language code of the default locale, such as "en".
   */
  public static final String getLanguage() {
    String result = Locale.getDefault().getLanguage();
    if (result != null && result.length() >= 0) {
      return result;
    }
    return StringDecoder.decode("", 43);
  }

  // Device identity
  public static final String getManufacturer() {
    // Build fields are fixed for the device, so this and getModel return the same values for the
    // life of the process.
    return Build.MANUFACTURER;
  }

  public static final String getModel() {
    return Build.MODEL;
  }

  // Initialize UI-related environment
  public static final void initialize(Context context) {
    // Clears the StrictMode thread policy for the calling thread, then measures the screen. A
    // ConfigException from either step is swallowed.
    try {
      disableStrictMode();
      getScreenMetric(context, 0);
    } catch (ConfigException e) {
    }
  }

  // Timezone
  public static final String getTimeZoneId() {
    try {
      // ID of the JVM default time zone, such as "Europe/Paris"; null is returned only when
      // ConfigException is caught.
      return TimeZone.getDefault().getID();
    } catch (ConfigException e) {

    }
    return null;
  }

  // Log encryption
  public static final String getEncryptedLog() {
    String result = null;
    try {
      if (logBuffer != null) {
        // Encrypts the log with the default runtime key from CryptoUtil and the shared emptyKey
        // IV, then returns it as hex. decryptString reverses this with the same key and IV.
        byte[] runtimeKey = Base64.decode(CryptoUtil.AES.getRuntimeKeyDefault());
        byte[] iv = null;
        String payload = null;
        if (Integer.parseInt("") == 0) {
          iv = emptyKey;
          payload = logBuffer.toString();
        }
        byte[] encrypted = CryptoUtil.AES.encrypt(runtimeKey, iv, payload.getBytes());
        return HexUtil.encodeToString(encrypted);
      }
      // With no log collected yet, the result is an empty string, not null; null comes back only
      // when ConfigException is caught.
      result = "";
    } catch (ConfigException e) {

    }
    return result;
  }

  // Network connectivity
  public static final boolean isNetworkConnected() {
    // Any exception, including one caused by a missing app context, ends in false, so callers only
    // ever see connected or not connected.
    try {
      if (AndroidUtilAPI.getAppContext() != null) {
        String name = "";
        if (Integer.parseInt("") == 0) {
          name = StringDecoder.decode("", 107);
        }

        ConnectivityManager cm =
            (ConnectivityManager) AndroidUtilAPI.getAppContext().getSystemService(name);
        if (cm != null) {
          // getActiveNetworkInfo is null when no network is active, and isConnected also rules out
          // a network that is still connecting.
          NetworkInfo netInfo = cm.getActiveNetworkInfo();
          if (netInfo != null && netInfo.isConnected()) {
            return true;
          }
        }
      }
    } catch (Exception e) {
    }
    return false;
  }

  /**
   * Starts an activity for a decoded action, with the package name as an extra. If starting it
   * throws (for example, no activity handles it), logs an error and falls back to
   * launchPackageUriIntent.
   */
  public static final void launchPackageExtraIntent(final Context context) {
    try {
      Intent intent = new Intent(StringDecoder.decode("", 123));
      intent.putExtra(StringDecoder.decode("", 54), context.getPackageName());
      context.startActivity(intent);
    } catch (Exception e) {
      AndroidUtilAPI.getLogger()
          .error(Integer.parseInt("") == 0 ? StringDecoder.decode("", 44) : null);
      launchPackageUriIntent(context);
    }
  }

  // Brightness control
  public static final void decreaseBrightness(final Context context) {
    try {
      // Writes -1 to WindowManager.LayoutParams.screenBrightness, which makes the window follow
      // the system brightness again rather than a fixed lower level; increaseBrightness writes 1,
      // full brightness.
      setScreenBrightness(context, -1f);
    } catch (ConfigException e) {

    }
  }

  public static final void increaseBrightness(final Context context) {
    try {
      setScreenBrightness(context, 1f);
    } catch (ConfigException e) {

    }
  }

  /**
   * Maps the display rotation to an ActivityInfo orientation constant. It adjusts for devices
   * whose natural orientation is landscape, detected from the rotation and configuration pair
   * below.
   */
  public static final int getScreenOrientationCode(final Context context) {
    try {
      Object winService = context.getSystemService(StringDecoder.decode("", 73));
      int rotation = Surface.ROTATION_90;
      if (Integer.parseInt("") == 0) {
        rotation = ((WindowManager) winService).getDefaultDisplay().getRotation();
      }

      Resources rs = context.getResources();
      int orientation = Configuration.ORIENTATION_PORTRAIT;
      if (Integer.parseInt("") == 0) {
        orientation = rs.getConfiguration().orientation;
      }
      // A device whose natural orientation is landscape reports landscape at rotation 0/180
      boolean naturalLandscape =
          ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180)
                  && orientation == Configuration.ORIENTATION_LANDSCAPE)
              || ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270)
                  && orientation == Configuration.ORIENTATION_PORTRAIT);
      // Portrait-natural device: rotation maps directly, so ROTATION_90 on a phone gives
      // SCREEN_ORIENTATION_LANDSCAPE.
      if (!naturalLandscape) {
        switch (rotation) {
          case Surface.ROTATION_0:
            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
          case Surface.ROTATION_90:
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
          case Surface.ROTATION_180:
            return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
          case Surface.ROTATION_270:
            return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        }
      } else {
        // Landscape-natural device: the mapping shifts by one step, so ROTATION_0 is landscape and
        // ROTATION_270 is portrait.
        switch (rotation) {
          case Surface.ROTATION_0:
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
          case Surface.ROTATION_90:
            return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
          case Surface.ROTATION_180:
            return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
          case Surface.ROTATION_270:
            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
      }
      // Reached only for a rotation outside the four Surface constants; the 0 below is returned
      // only when ConfigException is caught.
      return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    } catch (ConfigException e) {

    }
    return 0;
  }

  /**
   * Reads the music stream volume and sets it before reporting whether it is at or above 70% of
   * the stream maximum; a null AudioManager gives false.
   */
  public static final boolean isVolumeHigh(final Context context) {
    AudioManager audio = (AudioManager) context.getSystemService(StringDecoder.decode("", 91));
    if (audio != null) {
      int maxVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
      if (Integer.parseInt("") == 0) {
        maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
      }
      // Sets the music stream to maxVolume with flags 0, so no volume UI is shown. The read that
      // follows reflects this change, not the volume from before the call.
      audio.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
      int currentVolume = 1;
      if (Integer.parseInt("") == 0) {
        currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
      }
      // Ratio of current to maximum volume: 11 of 15 steps is 0.733, which passes the 0.7
      // threshold, while 10 of 15 (0.667) does not.
      double percentage = (double) currentVolume / (double) maxVolume;
      if (AndroidUtilAPI.getLogger() != null && AndroidUtilAPI.getLogger().isDebugEnabled()) {
        String tag = "";
        if (Integer.parseInt("") == 0) {
          tag = StringDecoder.decode("", 15);
        }
        AndroidUtilAPI.getLogger().debug(tag, String.valueOf(percentage));
      }
      if (percentage >= 0.7) {
        return true;
      }
    }
    return false;
  }

  /**
   * Reads the Wi-Fi MAC address. If it is non-empty, returns it AES-encrypted with a runtime key
   * built from two decoded strings, then Base64-encoded. Returns null when no address is reported.
   */
  public static final String getMacAddress(final Context context) {
    String resultKey;
    WifiManager wifiMan = null;
    if (Integer.parseInt("") == 0) {
      wifiMan = (WifiManager) context.getSystemService(StringDecoder.decode("", 10));
    }
    WifiInfo wifiInf = wifiMan.getConnectionInfo();
    String macAddr = wifiInf.getMacAddress();
    if (macAddr != null && !"".equals(macAddr)) {
      macAddr = macAddr.replace("", "");
      resultKey = Base64.encodeToString(CryptoUtil.AES.encrypt(
          Base64.decode(CryptoUtil.AES.getRuntimeKey(
              StringDecoder.decode("", 23),
              Integer.parseInt("") == 0 ? StringDecoder.decode("", 22) : "")),
          StringCodecUtil.encodeUTF8(macAddr)));
      return resultKey;
    } else {
      return null;
    }
  }

  // Disable StrictMode policies
  private static final void disableStrictMode() {
    // permitAll lifts every StrictMode thread check, including disk and network access on this
    // thread; the VM policy is left as it was.
    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
    StrictMode.setThreadPolicy(policy);
  }

  // Build info listing
  public static String getBuildInfoListing() {
    return DeviceInfo.getDeviceInfo();
  }

  // Environment sanity checks
  public static final void runEnvironmentChecks(final Context context) throws Exception {
    // Same stack-clearing rethrow as runSecondaryCheck, around EnvironmentChecker.enforceChecks.
    // If newInstance returns null, the resulting NullPointerException passes through the same
    // catch and is rethrown.
    try {
      EnvironmentChecker checker = EnvironmentChecker.newInstance();
      checker.enforceChecks(context);
    } catch (Exception ex) {
      ex.setStackTrace(new StackTraceElement[0]);
      throw ex;
    }
  }

  // Presentation display detection via DisplayManager flags
  public static final boolean hasNoPrivateDisplay(final Context context) {
    // Returns false as soon as any display has FLAG_PRESENTATION set, and true otherwise.
    Object displayService = context.getSystemService(StringDecoder.decode("", 82));
    Display[] displays = null;
    if (Integer.parseInt("") == 0) {
      displays = ((DisplayManager) displayService).getDisplays();
    }
    boolean privDisplayFound = false;
    if (Integer.parseInt("") == 0) {
      for (int i = 0; i < displays.length; i++) {
        Display display = displays[i];
        int pFlag = 0;
        if (Integer.parseInt("") == 0) {
          pFlag = Display.FLAG_PRESENTATION;
        }
        // Masking with the flag and comparing to it tests that one bit, so other flags on the
        // display do not affect the result.
        if ((display.getFlags() & pFlag) == pFlag) {
          privDisplayFound = true;
          break;
        }
      }
    }
    return !privDisplayFound;
  }

  public static final String getPlatform() {
    return StringDecoder.decode("", 113);
  }

  /**
   * Builds an opaque URI of the form scheme:package from a decoded scheme and this package name,
   * then starts an activity for it. Unlike launchPackageExtraIntent, this method catches no
   * failures.
   */
  public static final void launchPackageUriIntent(final Context context) {
    Intent intent = new Intent(StringDecoder.decode("", 40));
    String scheme = "";
    if (Integer.parseInt("") == 0) {
      scheme = StringDecoder.decode("", 109);
    }
    String ssp = context.getPackageName();
    Uri uri = null;
    if (Integer.parseInt("") == 0) {
      uri = Uri.fromParts(scheme, ssp, null);
    }
    intent.setData(uri);
    context.startActivity(intent);
  }

  // Notification state check (compat API)
  public static final boolean areNotificationsEnabled(final Context context) {
    try {
      NotificationManagerCompat mNotificationManagerCompat =
          NotificationManagerCompat.from(context);
      // Reports the app-level notification switch as NotificationManagerCompat sees it; false when
      // ConfigException is caught.
      return mNotificationManagerCompat.areNotificationsEnabled();
    } catch (ConfigException e) {

    }
    return false;
  }

  /**
   * Puts text on the clipboard as plain text under a decoded label, then shows a short toast.
   * Unlike copyTextWithLabel, any exception reaches the caller.
   */
  public static final void copyToClipboard(final Context context, final String text) {
    Object clipService = context.getSystemService(StringDecoder.decode("", 89));
    ClipboardManager clipboard = null;
    String label = "";
    if (Integer.parseInt("") == 0) {
      clipboard = (ClipboardManager) clipService;
      label = StringDecoder.decode("", 46);
    }
    ClipData clip = null;
    if (Integer.parseInt("") == 0) {
      clip = ClipData.newPlainText(label, text);
    }
    clipboard.setPrimaryClip(clip);
    Toast.makeText(context, StringDecoder.decode("", 52), Toast.LENGTH_SHORT).show();
  }

  // NFC adapter check
  public static boolean isNfcEnabled(Context context) {
    try {
      // getDefaultAdapter is null on devices without NFC, which gives false.
      NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
      if (nfcAdapter != null) {
        return nfcAdapter.isEnabled();
      }
    } catch (ConfigException e) {

    }
    return false;
  }

  public static final void clearLog() {
    // With the buffer dropped, the next appendLog starts a new one, and until then getEncryptedLog
    // returns an empty string.
    logBuffer = null;
  }

  public static final void shareText(final Context context, final String text) {
    // Sends text through the system chooser. The extra key, the MIME type and the chooser title
    // all come from decoded strings.
    Intent intent = new Intent(StringDecoder.decode("", 19));
    if (Integer.parseInt("") == 0) {
      intent.putExtra(StringDecoder.decode("", 38), text);
    }
    intent.setType(StringDecoder.decode("", 113));
    context.startActivity(
        Intent.createChooser(
            intent,
            StringDecoder.decode("", 39)));
  }

  /**
   * Opens a settings screen for a decoded action. On any failure, logs an error and hands off to
   * AndroidDeviceUtil.routeToDeviceSettings.
   */
  public static final void openActionOrDeviceSettings(final Context context) {
    try {
      Intent intent = new Intent(StringDecoder.decode("", 36));
      context.startActivity(intent);
    } catch (Exception e) {
      AndroidUtilAPI.getLogger()
          .error(
              Integer.parseInt("") == 0
                  ? StringDecoder.decode("", 33)
                  : null);
      AndroidDeviceUtil.routeToDeviceSettings(context);
    }
  }

  /**
   * Picks the Google or Huawei checker from getMobileServiceType and returns its result. For any
   * other type, or when ConfigException is caught, returns false.
   */
  public static boolean checkMobileServices(
      Context context, boolean shouldShowErrorDialog, DialogInterface.OnCancelListener listener) {
    try {
      String mobileServiceType = getMobileServiceType(context);
      if (mobileServiceType.equals(StringDecoder.decode("", 35))) {
        return checkGoogleServices(context, shouldShowErrorDialog, listener);
      } else if (mobileServiceType.equals(StringDecoder.decode("", 87))) {
        return checkHuaweiServices(context, shouldShowErrorDialog, listener);
      }
    } catch (ConfigException e) {

    }
    return false;
  }

  public static final boolean checkHuaweiServices(
      Context context, boolean shouldShowDialog, DialogInterface.OnCancelListener listener) {
    int result = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context);
    // Returns true when the availability code is nonzero (a problem was found) and false when HMS
    // is available, with the error text logged at debug level.
    if (result != 0) {
      String errorString = HuaweiApiAvailability.getInstance().getErrorString(result);
      if (AndroidUtilAPI.getLogger() != null && AndroidUtilAPI.getLogger().isDebugEnabled()) {
        AndroidUtilAPI.getLogger()
            .debug(
                Integer.parseInt("") == 0 ? StringDecoder.decode("", 102) : "", errorString);
      }
      if (shouldShowDialog) {
        // The error dialog needs an Activity, so context must be one whenever shouldShowDialog is
        // true. The request code lets onActivityResult recognise the dialog's result.
        HuaweiApiAvailability.getInstance()
            .getErrorDialog((Activity) context, result, AndroidUtilConstant.PERMISSION_REQUEST_CODE_HUAWEI_MOBILE_SERVICE, listener)
            .show();
      }
      return true;
    }
    if (AndroidUtilAPI.getLogger() != null && AndroidUtilAPI.getLogger().isDebugEnabled()) {
      AndroidUtilAPI.getLogger()
          .debug(
              Integer.parseInt("") == 0
                  ? StringDecoder.decode("", 63)
                  : "",
              61300303);
    }
    return false;
  }

  // Determine available mobile services type
  public static final String getMobileServiceType(Context context) {
    // Google Play services are checked first. If they are present, even when only an update is
    // needed, the Google type is returned without consulting HMS.
    int googlePlayServicesAvailability =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    // 0: service is available, 2: a service update is required
    if (googlePlayServicesAvailability == ConnectionResult.SUCCESS || googlePlayServicesAvailability == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
      return StringDecoder.decode("", 26);
    }
    try {
      int hmsAvailability =
          HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context);
      if (hmsAvailability == 0 || hmsAvailability == 2) {
        return StringDecoder.decode("", 25);
      }
    } catch (NoClassDefFoundError e) {
      // HMS library not on the classpath
    }
    // Neither service is usable, so a third decoded value is returned.
    return StringDecoder.decode("", 117);
  }

  // Screen brightness
  public static final void setScreenBrightness(final Context context, final float value) {
    // context must be an Activity because the brightness is set on its window, and any other
    // context throws ClassCastException. The change affects this window only, not the system
    // setting.
    Activity activity = (Activity) context;
    Window window = null;
    WindowManager.LayoutParams layout = null;
    if (Integer.parseInt("") == 0) {
      window = activity.getWindow();
      layout = window.getAttributes();
    }
    layout.screenBrightness = value;
    window.setAttributes(layout);
  }

  // Reads a single string column for the given URI
  public static final String getStringFromUri(final Activity activity, final Uri contentUri) {
    try {
      String[] proj = new String[1];
      if (Integer.parseInt("") == 0) {
        proj[0] = StringDecoder.decode("", 6);
      }
      // managedQuery ties the cursor to the activity's lifecycle. The method returns the named
      // column from the first row.
      Cursor cursor = activity.managedQuery(contentUri, proj, null, null, null);
      // A null cursor, meaning the query could not run, gives null.
      if (cursor == null) {
        return null;
      }
      int foundIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode("", 23));
      int columnIndex = 1;
      if (Integer.parseInt("") == 0) {
        cursor.moveToFirst();
        columnIndex = foundIndex;
      }
      return cursor.getString(columnIndex);
    } catch (ConfigException e) {

    }
    return null;
  }

  // Image rotation from EXIF orientation tag
  public static final int getImageRotation(
      final Context context, final Uri imageUri, final String pathFile) {
    try {
      ContentResolver cr = context.getContentResolver();
      if (Integer.parseInt("") == 0) {
        // Notifies observers of imageUri that it changed. The EXIF data is then read from
        // pathFile, not from the URI.
        cr.notifyChange(imageUri, null);
      }
      File imageFile = new File(pathFile);
      ExifInterface exif = null;
      if (Integer.parseInt("") == 0) {
        exif = new ExifInterface(imageFile.getAbsolutePath());
      }
      // A missing tag defaults to 1 (normal orientation), which falls to the default case and
      // gives 0 degrees.
      int orientation = exif.getAttributeInt(StringDecoder.decode("", 61), 1);
      switch (orientation) {
        case ExifInterface.ORIENTATION_ROTATE_90:
          return 90;
        case ExifInterface.ORIENTATION_ROTATE_180:
          return 180;
        case ExifInterface.ORIENTATION_ROTATE_270:
          return 270;
        default:
          return 0;
      }
    } catch (Exception e) {

    }
    // Any failure, such as an unreadable file, reports no rotation.
    return 0;
  }

  // DP -> PX conversion
  public static final float dpToPx(Context context, float dp) {
    // COMPLEX_UNIT_DIP multiplies by density, so 16 dp at density 3 gives 48 px.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        Integer.parseInt("") == 0 ? context.getResources().getDisplayMetrics() : null);
  }

  // APK signature verification
  public static final void verifySignature(final Context context, final String expectedSignature)
      throws Exception {
    // A null or empty expected value fails at once, so a blank expectation never passes.
    if (expectedSignature == null || expectedSignature.length() == 0) {
      throw new Exception();
    }
    boolean verified = false;
    try {
      PackageManager pm = context.getPackageManager();
      String packageName = null;
      int flags = 0;
      if (Integer.parseInt("") == 0) {
        packageName = context.getPackageName();
        flags = PackageManager.GET_SIGNATURES;
      }
      // GET_SIGNATURES returns the package's signing certificates. Each is fed in order into one
      // digest, followed by a decoded suffix, and the hex of the result is compared
      // case-insensitively with expectedSignature.
      PackageInfo packageInfo = pm.getPackageInfo(packageName, flags);
      MessageDigest md =
          MessageDigest.getInstance(
              Integer.parseInt("") == 0 ? StringDecoder.decode("", 84) : "");
      for (Signature signature : packageInfo.signatures) {
        md.update(signature.toByteArray());
      }
      md.update(StringDecoder.decode("", 24).getBytes());
      String currentDigest = null;
      if (Integer.parseInt("") == 0) {
        currentDigest = HexUtil.encodeToString(md.digest());
      }
      boolean result = expectedSignature.equalsIgnoreCase(currentDigest);
      if (result) {
        verified = true;
      }
    } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
    }
    // A failed package lookup, an unknown digest algorithm and a mismatch all end here, with a
    // plain Exception that carries no message.
    if (!verified) {
      throw new Exception();
    }
  }

  public static final boolean isSecureSettingEnabled(Context context) {
    try {
      String acs = null;
      if (Integer.parseInt("") == 0) {
        acs = StringDecoder.decode("", 43);
      }
      // getInt with a default of 0 treats a missing setting as off. Any nonzero value counts as
      // enabled, and any exception gives false.
      if (Settings.Secure.getInt(context.getContentResolver(), acs, 0) != 0) {
        return true;
      }
    } catch (Exception e) {
    }
    return false;
  }

  /**
   * Stack-clearing rethrow, as in runSecondaryCheck, around EnvironmentGuard.checkEnvironment.
   */
  public static void runIntegrityCheck() throws Exception {
    try {
      EnvironmentGuard.checkEnvironment();
    } catch (Exception ex) {
      ex.setStackTrace(new StackTraceElement[0]);
      throw ex;
    }
  }

  public static final void copyTextWithLabel(
      final Context context, final String text, final String label) {
    try {
      ClipboardManager clipboard = null;
      ClipData clip = null;
      // Like copyToClipboard but with the caller's label and no toast; a ConfigException is
      // swallowed.
      Object cs = context.getSystemService(StringDecoder.decode("", 113));
      if (Integer.parseInt("") == 0) {
        clipboard = (ClipboardManager) cs;
        clip = ClipData.newPlainText(label, text);
      }
      clipboard.setPrimaryClip(clip);
    } catch (ConfigException e) {

    }
  }

  /**
   * Creates the shared buffer on first use, then appends one line made of timestamp, space, tag,
   * message and newline. The tag and message are joined with no separator.
   */
  public static final void appendLog(String tag, String message) {
    if (logBuffer == null) {
      String logString = "";
      if (Integer.parseInt("") == 0) {
        logBuffer = new StringBuilder(logString);
      }
    }
    // SimpleDateFormat is not thread-safe, and building a new one per call keeps instances from
    // being shared between calls.
    DateFormat sdf = new SimpleDateFormat(StringDecoder.decode("", 115));
    String currentDateTime = null;
    if (Integer.parseInt("") == 0) {
      currentDateTime = sdf.format(Calendar.getInstance().getTime());
    }
    String spaceSpe = "";
    if (Integer.parseInt("") == 0) {
      spaceSpe += " ";
    }
    String lineBreak = "";
    if (Integer.parseInt("") == 0) {
      lineBreak += "\n";
    }
    logBuffer.append(new StringBuilder()
        .append(currentDateTime).append(spaceSpe).append(tag)
        .append("").append(message).append(lineBreak)
        .toString());
  }

  /**
   * Inverse of getEncryptedLog: hex-decodes value, decrypts it with the default runtime key and
   * the emptyKey IV, and builds a string in the default charset. Null input gives an empty string;
   * null comes back only when ConfigException is caught.
   */
  public static final String decryptString(String value) {
    try {
      if (value != null) {
        byte[] runtimeKey = Base64.decode(CryptoUtil.AES.getRuntimeKeyDefault());
        return new String(
            CryptoUtil.AES.decrypt(runtimeKey, emptyKey, HexUtil.decode(value)));
      }
      return "";
    } catch (ConfigException e) {

    }
    return null;
  }

  /**
   * Renders the full printStackTrace text, including causes, into a string. flush pushes the
   * PrintWriter's buffer into the StringWriter before it is read.
   */
  public static final String stackTraceToString(Exception e) {
    StringWriter errors = new StringWriter();
    PrintWriter pw = null;
    if (Integer.parseInt("") == 0) {
      pw = new PrintWriter(errors);
    }
    e.printStackTrace(pw);
    pw.flush();
    return errors.toString();
  }

  public static final boolean checkGoogleServices(
      Context context, boolean shouldShowDialog, DialogInterface.OnCancelListener listener) {
    int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    // Same contract as checkHuaweiServices: any result other than SUCCESS returns true. So a
    // device that getMobileServiceType types as Google because only an update is needed is still
    // reported here as a problem, with the update dialog if requested.
    if (result != ConnectionResult.SUCCESS) {
      String errorString = GoogleApiAvailability.getInstance().getErrorString(result);
      if (AndroidUtilAPI.getLogger() != null && AndroidUtilAPI.getLogger().isDebugEnabled()) {
        AndroidUtilAPI.getLogger()
            .debug(
                Integer.parseInt("") == 0
                    ? StringDecoder.decode("", 87)
                    : "",
                errorString);
      }
      if (shouldShowDialog) {
        GoogleApiAvailability.getInstance()
            .getErrorDialog((Activity) context, result, AndroidUtilConstant.PERMISSION_REQUEST_CODE_GOOGLE_PLAY_SERVICE, listener)
            .show();
      }
      return true;
    }
    if (AndroidUtilAPI.getLogger() != null && AndroidUtilAPI.getLogger().isDebugEnabled()) {
      AndroidUtilAPI.getLogger()
          .debug(
              Integer.parseInt("") == 0
                  ? StringDecoder.decode("", 109)
                  : "",
              GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
    }
    return false;
  }

  /**
   * True only when a vibrator exists and the call was made. A null context, no vibrator, or any
   * exception, such as a missing VIBRATE permission, gives false.
   */
  public static final boolean vibrate(Context context, long duration) {
    try {
      if (context != null) {
        Vibrator v = (Vibrator) context.getSystemService(StringDecoder.decode("", 102));

        if (v.hasVibrator()) {

          v.vibrate(duration);
          return true;
        }
      }
    } catch (Exception e) {}
    return false;
  }

  /**
   * pattern alternates off and on durations in milliseconds, starting with a delay. repeat is the
   * index to loop from, or -1 to play once; for example, {0, 200, 100, 200} with -1 buzzes twice.
   */
  public static final boolean vibratePattern(Context context, long[] pattern, int repeat) {

    try {
      if (context != null) {
        Vibrator v = (Vibrator) context.getSystemService(StringDecoder.decode("", 79));

        if (v.hasVibrator()) {

          v.vibrate(pattern, repeat);
          return true;
        }
      }
    } catch (Exception e) {}
    return false;
  }

  /**
   * Probes run by enforceChecks, each returning true when it finds what it looks for. Most take
   * their targets (a command, paths, package names, a class and method pair) from hex strings
   * decrypted with the default runtime key.
   */
  private static class EnvironmentChecker {
    private boolean canExecuteCommand() {
      try {
        byte[] commandEnc =
            Integer.parseInt("") == 0 ? HexUtil.decode(StringDecoder.decode("", 120)) : null;
        byte[] runtimeKey = Base64.decode(CryptoUtil.AES.getRuntimeKeyDefault());
        // Counts as a match whenever exec starts a process at all. Only IOException gives false,
        // so other exceptions propagate through enforceChecks to its caller.
        Runtime.getRuntime().exec(new String(CryptoUtil.AES.decrypt(runtimeKey, commandEnc)));
        return true;
      } catch (IOException e) {
        return false;
      }
    }

    private boolean hasListedFile() {
      try {
        byte[] pathsEnc = null;
        if (Integer.parseInt("") == 0) {
          pathsEnc = HexUtil.decode(StringDecoder.decode("", 36));
        }
        byte[] runtimeKey = Base64.decode(CryptoUtil.AES.getRuntimeKeyDefault());
        String rawPaths = null;
        if (Integer.parseInt("") == 0) {
          rawPaths = new String(CryptoUtil.AES.decrypt(runtimeKey, pathsEnc));
        }
        // The decrypted text holds several paths joined by a decoded separator. The first path
        // that exists is logged and ends the search.
        String[] paths = rawPaths.split(StringDecoder.decode("", 29));
        for (String path : paths) {
          File testFile = new File(path);
          if (testFile.exists()) {
            AndroidDeviceUtil.addLog(
                DeviceHelper.logTag,
                new StringBuilder()
                    .append(Integer.parseInt("") == 0 ? StringDecoder.decode("", 98) : null)
                    .append(path)
                    .toString());
            return true;
          }
        }
      } catch (Exception e) {
        // ignored
      }
      return false;
    }

    private boolean hasShellOutput() {
      boolean validationResult = false;
      try {
        // Matches whenever the command could be started, even with no output, because runCommand
        // returns null only when exec fails and otherwise a list that may be empty.
        ArrayList<String> shellResult = new ShellRunner().runCommand(ShellRunner.Command2.execute);
        if (shellResult != null) {
          validationResult = true;
        }
      } catch (ConfigException e) {
      }
      return validationResult;
    }

    /**
     * Creates a new checker.
     *
     * @return a new EnvironmentChecker, or null if creation fails
     */
    protected static EnvironmentChecker newInstance() {
      try {
        return new EnvironmentChecker();
      } catch (ConfigException e) {
      }
      return null;
    }

    // Runs a command built around this process id and inspects its output
    private boolean hasProcessOutputMatch(Context context) {
      // The current process id is placed between two decrypted pieces to form the command. All of
      // its standard output is read in 4096-char chunks and searched for a decrypted expected
      // string.
      int myPid = android.os.Process.myPid();
      try {
        byte[] commandC = null;
        if (Integer.parseInt("") == 0) {
          commandC = HexUtil.decode(StringDecoder.decode("", 52));
        }
        byte[] runtimeKey = Base64.decode(CryptoUtil.AES.getRuntimeKeyDefault());
        String command = "";
        if (Integer.parseInt("") == 0) {
          command += new String(CryptoUtil.AES.decrypt(runtimeKey, commandC));
        }
        byte[] commandCont1C = null;
        if (Integer.parseInt("") == 0) {
          commandCont1C = HexUtil.decode(StringDecoder.decode("", 42));
        }
        String commandCont1 = new String(CryptoUtil.AES.decrypt(runtimeKey, commandCont1C));
        byte[] expectedC = HexUtil.decode(StringDecoder.decode("", 122));
        String expected =
            Integer.parseInt("") == 0
                ? new String(CryptoUtil.AES.decrypt(runtimeKey, expectedC))
                : null;
        Runtime rt = Runtime.getRuntime();
        if (Integer.parseInt("") == 0) {
          command += myPid;
        }
        Process process = null;
        if (Integer.parseInt("") == 0) {
          process = rt.exec(command + commandCont1);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
        char[] cbuf = null;
        if (Integer.parseInt("") == 0) {
          cbuf = new char[4096];
        }
        int num = 0;
        StringBuffer output = new StringBuffer();
        while ((num = in.read(cbuf)) > 0) {
          output.append(cbuf, 0, num);
        }
        in.close();
        if (Integer.parseInt("") == 0) {
          // waitFor is called only after the output is fully read, so the process is not left
          // blocked on a full output pipe while this thread waits.
          process.waitFor();
        }
        String result = output.toString();
        return result.contains(expected);
      } catch (IOException e) {
      } catch (InterruptedException e) {
      }
      return false;
    }

    private void enforceChecks(final Context context) throws Exception {
      // Probes run in this order, and the first hit logs a decoded message and throws a plain
      // Exception, so later probes are skipped. If none match, the method returns normally.
      if (canExecuteCommand()) {
        AndroidDeviceUtil.addLog(
            DeviceHelper.logTag, Integer.parseInt("") == 0 ? StringDecoder.decode("", 126) : "");
        throw new Exception();
      } else if (hasListedFile()) {
        AndroidDeviceUtil.addLog(
            DeviceHelper.logTag, Integer.parseInt("") == 0 ? StringDecoder.decode("", 45) : "");
        throw new Exception();
      } else if (hasShellOutput()) {
        AndroidDeviceUtil.addLog(
            DeviceHelper.logTag, Integer.parseInt("") == 0 ? StringDecoder.decode("", 21) : "");
        throw new Exception();
      } else if (hasListedPackage(context)) {
        AndroidDeviceUtil.addLog(
            DeviceHelper.logTag, Integer.parseInt("") == 0 ? StringDecoder.decode("", 109) : "");
        throw new Exception();
      } else if (hasListedStackFrame(context)) {
        AndroidDeviceUtil.addLog(
            DeviceHelper.logTag, Integer.parseInt("") == 0 ? StringDecoder.decode("", 105) : "");
        throw new Exception();
      } else if (hasProcessOutputMatch(context)) {
        AndroidDeviceUtil.addLog(
            DeviceHelper.logTag, Integer.parseInt("") == 0 ? StringDecoder.decode("", 123) : "");
        throw new Exception();
      }
    }

    private boolean hasListedPackage(Context context) {
      try {
        byte[] packageNamesEnc = null;
        if (Integer.parseInt("") == 0) {
          packageNamesEnc = HexUtil.decode(StringDecoder.decode("", 26));
        }
        byte[] runtimeKey = Base64.decode(CryptoUtil.AES.getRuntimeKeyDefault());
        String rawPackages = null;
        if (Integer.parseInt("") == 0) {
          rawPackages = new String(CryptoUtil.AES.decrypt(runtimeKey, packageNamesEnc));
        }
        // Checks each listed package with isPackageInstalled; the first installed one is logged by
        // name and ends the loop.
        String[] packageNames = rawPackages.split(StringDecoder.decode("", 13));
        for (String packageName : packageNames) {
          if (isPackageInstalled(packageName, context)) {
            AndroidDeviceUtil.addLog(
                DeviceHelper.logTag,
                new StringBuilder()
                    .append(Integer.parseInt("") == 0 ? StringDecoder.decode("", 93) : null)
                    .append(packageName).append("")
                    .toString());
            return true;
          }
        }
      } catch (Exception e2) {
      }
      return false;
    }

    private boolean hasListedStackFrame(Context context) {
      try {
        // Throws and catches its own exception only to capture the current call stack.
        throw new Exception();
      } catch (Exception e) {
        byte[] classAndMethodEnc =
            HexUtil.decode(Integer.parseInt("") == 0 ? StringDecoder.decode("", 49) : "");
        String classAndMethod = CryptoUtil.AES.getRuntimeKeyDefault();
        if (Integer.parseInt("") == 0) {
          byte[] runtimeKey = Base64.decode(classAndMethod);
          classAndMethod = new String(CryptoUtil.AES.decrypt(runtimeKey, classAndMethodEnc));
        }
        // The decrypted text splits into at least a class name [0] and a method name [1]. A frame
        // matches only if both are equal.
        String[] classAndMethodNames = classAndMethod.split(StringDecoder.decode("", 71));
        StackTraceElement[] elements = null;
        if (Integer.parseInt("") == 0) {
          elements = e.getStackTrace();
          for (StackTraceElement element : elements) {
            if (element.getClassName().equals(classAndMethodNames[0])) {
              if (element.getMethodName().equals(classAndMethodNames[1])) {
                return true;
              }
            }
          }
        }
        return false;
      }
    }

    private boolean isPackageInstalled(String packagename, Context context) {
      PackageManager pm = context.getPackageManager();

      try {
        // getPackageInfo throws NameNotFoundException for an absent package, which becomes false;
        // GET_ACTIVITIES only adds data to the returned info. On API 30 and later, packages hidden
        // from this app by package-visibility rules also count as absent.
        pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        return true;
      } catch (PackageManager.NameNotFoundException e2) {
        return false;
      }
    }

    private static class ShellRunner {
      /**
       * Both arguments are decrypted once, when the class is first initialised; if
       * ConfigException2 is caught, both stay null.
       */
      static final String firstArgument;
      static final String secondArgument;

      static {
        String first = null;
        String second = null;
        try {
          byte[] p1Enc = HexUtil.decode(StringDecoder.decode("", 118));
          HexUtil.decode(StringDecoder.decode("", 40));
          byte[] runtimeKey = Base64.decode(CryptoUtil.AES.getRuntimeKeyDefault());
          first = new String(CryptoUtil.AES.decrypt(runtimeKey, p1Enc));
          second = new String(CryptoUtil.AES.decrypt(runtimeKey, p1Enc));
        } catch (ConfigException2 e) {
        }
        firstArgument = first;
        secondArgument = second;
      }

      private enum Command2 {
        /**
         * The single constant reads the static fields of ShellRunner, whose initializer has
         * therefore already run when the arguments are captured.
         */
        execute(new String[] {firstArgument, secondArgument});

        String[] arguments;

        Command2(String[] arguments) {
          this.arguments = arguments;
        }
      }

      private ArrayList<String> runCommand(Command2 command) {
        ArrayList<String> output = new ArrayList<>();
        Process process = null;
        try {
          // exec with a String[] runs the first element as the program and passes the rest as
          // arguments, with no shell parsing. Failure to start the process gives null.
          process = Runtime.getRuntime().exec(command.arguments);
        } catch (Exception e) {
          return null;
        }
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line = null;
        try {
          // Collects standard output line by line until end of stream. A read error stops
          // collection and returns the lines read so far.
          while ((line = reader.readLine()) != null) {
            output.add(line);
          }
        } catch (Exception e) {
        }
        return output;
      }
    }
  }
}
