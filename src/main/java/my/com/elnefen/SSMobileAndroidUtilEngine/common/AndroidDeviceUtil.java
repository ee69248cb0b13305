/*
 * Static facade that forwards device checks, unit conversions, settings shortcuts, logging,
 * clipboard, sharing and vibration calls to DeviceHelper. The static initializer makes the class
 * unusable until AndroidUtilAPI reports that it is initialized. Many methods catch only
 * AndroidDeviceUtilException and then return a fixed fallback (0, false or null) or do nothing,
 * while any other exception from the helper reaches the caller. The one instance method fulfils
 * DeviceUtil by reusing the static network check.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import my.com.elnefen.SSMobileAndroidUtilEngine.AndroidUtilAPI;
import my.com.elnefen.SSMobileAndroidUtilEngine.internal.DeviceHelper;
import my.com.elnefen.SSMobileAndroidUtilEngine.internal.StringDecoder;
import my.com.elnefen.SSMobileUtilEngine.common.DeviceUtil;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType;

public final class AndroidDeviceUtil implements DeviceUtil{
	/**
	 * getDeviceScreenInfo passes its int infoType unchanged to DeviceHelper.getScreenMetric, so
	 * what each of these codes selects is decided there.
	 */
	public static final int DEVICE_SCREEN_INFO_DENSITY = 1100;
	public static final int DEVICE_SCREEN_INFO_DP_HEIGHT = 1200;
	public static final int DEVICE_SCREEN_INFO_DP_WIDTH = 1300;
	public static final int DEVICE_SCREEN_INFO_PX_RES_WIDTH = 1400;
	public static final int DEVICE_SCREEN_INFO_PX_RES_HEIGHT = 1500;
	public static final int DEVICE_SCREEN_INFO_INCH = 1600;
	
	static {
		try {
			// The IllegalStateException is not an AndroidDeviceUtilException, so it escapes the
			// catch and class initialization fails; after that, any use of the class throws
			// instead of running.
			if (!AndroidUtilAPI.isInit()) {
				throw new IllegalStateException(StringDecoder.decodeXor("", 43));
			}
		} catch (AndroidDeviceUtilException e) {
		} 
	}
	
	/**
	 * Private so no instance can be created from outside; callers use the static members.
	 */
	private AndroidDeviceUtil() { }

	/**
	 * Satisfies DeviceUtil and returns exactly what the static checkNetworkReachability returns.
	 */
	@Override
	public SSError checkDeviceNetworkReachability() {
		return checkNetworkReachability();
	}
	
	public static final void addLog(String tag, String accessId) {
		try {
			DeviceHelper.appendLog(tag, accessId);
		} catch (AndroidDeviceUtilException e) { }
	}
	/**
	 * Only AndroidDeviceUtilException is swallowed; any other exception from verifySignature,
	 * checked or not, reaches the caller, as the throws clause allows.
	 */
	public static final void checkAppSigning(Context context, String expectedSignatureHash) throws Exception {
		try {
			DeviceHelper.verifySignature(context, expectedSignatureHash);
		} catch (AndroidDeviceUtilException e) { }
	}
	public static final boolean checkDevelopMode(Context context) {
		return DeviceHelper.isSecureSettingEnabled(context);
	}
	public static final String checkDeviceMobileService(Context context) {
		return DeviceHelper.getMobileServiceType(context);
	}
	/**
	 * Any exception from the environment checks has its stack trace emptied before it is rethrown,
	 * so callers get the type and message but no frames.
	 */
	public static final void checkDeviceRooted(Context context) throws Exception {
		try {
			DeviceHelper.runEnvironmentChecks(context);
		} catch (Exception e) {
			e.setStackTrace(new StackTraceElement[0]);
			throw e;
		} 
	}
	
	public static boolean checkMobileServicesNeedUpdate(Context context, boolean showDialog, DialogInterface.OnCancelListener cancelListener) {
		// Stays false both when the helper reports no update is needed and when it throws
		// AndroidDeviceUtilException; the two vendor-specific variants below use the same
		// fallback.
		boolean flag = false;
		try {
			flag = DeviceHelper.checkMobileServices(context, showDialog, cancelListener);
		} catch (AndroidDeviceUtilException e) { } 
		return flag;
	}
	
	public static final boolean checkGooglePlayServicesNeedUpdate(Context context, boolean showDialog, DialogInterface.OnCancelListener cancelListener) {
		boolean flag = false;
		try {
			flag = DeviceHelper.checkGoogleServices(context, showDialog, cancelListener);
		} catch (AndroidDeviceUtilException e) {}
		return flag;
	}
	
	public static final boolean checkHuaweiMobileServicesNeedUpdate(Context context, boolean showDialog, DialogInterface.OnCancelListener cancelListener) {
		boolean flag = false;
		try {
			flag = DeviceHelper.checkHuaweiServices(context, showDialog, cancelListener);
		} catch (AndroidDeviceUtilException e) {}
		return flag;
	}

	/**
	 * There is no catch here, so exceptions from runIntegrityCheck, and from runSecondaryCheck
	 * below, propagate with their stack traces intact, unlike in checkDeviceRooted.
	 */
	public static void checkIfHookingDetected() throws Exception {
		DeviceHelper.runIntegrityCheck();
	}
	public static void checkIfVirtualDevice() throws Exception {
		DeviceHelper.runSecondaryCheck();
	}
	public static final SSError checkNetworkReachability() {
		// A null result means the network is connected or the helper threw
		// AndroidDeviceUtilException; an application-type SSError is built only when
		// isNetworkConnected returns false.
		SSError ssError = null;
		
		try {
			if (!DeviceHelper.isNetworkConnected()) {
				ssError = new SSError(StringDecoder.decodeXor("", 76), 
						SSErrorType.SSErrorTypeApplication, 
						String.valueOf(StringDecoder.decodeXor("", 43)), 
						null, 
						null, 
						null, 
						null);
			}
		} catch (AndroidDeviceUtilException e) {
		}
		
		return ssError;
	}
	public static final boolean checkPushNotificationsEnabled(Context context) {
		return DeviceHelper.areNotificationsEnabled(context);
	}
	public static final boolean checkValidDisplayMode(Context context) {
		return DeviceHelper.hasNoPrivateDisplay(context);
	}
	public static final void clearLog() {
		DeviceHelper.clearLog();
	}
	/**
	 * Both overloads swallow AndroidDeviceUtilException, so a failed copy does nothing and reports
	 * nothing; this overload sends no label.
	 */
	public static final void copyToClipboard(Context context, String content) {
		try {
			DeviceHelper.copyToClipboard(context, content);
		} catch (AndroidDeviceUtilException e) {}
	}
	
	public static final void copyToClipboard(Context context, String label, String content) {
		try {
			DeviceHelper.copyTextWithLabel(context, label, content);
		} catch (AndroidDeviceUtilException e) {}
	}
	
	/**
	 * @param context
	 * @param dp
	 * @return Pixel value from DP
	 */
	public static final float dpToPixels(Context context, float dp) {
		// 0 is returned when dpToPx throws AndroidDeviceUtilException, so a 0 result can come from
		// a zero input or from a failure; pixelsToDp and spToPixels use the same fallback.
		float pixel = 0f;
		
		try {
			pixel = DeviceHelper.dpToPx(context, dp);
		} catch (AndroidDeviceUtilException e) {}
		
		return pixel;
	}
	
	public static final int getCurrentDeviceScreenOrientation(Context context) {
		return DeviceHelper.getScreenOrientationCode(context);
	}
	public static String getDeviceBuildInfoListing() {
		return DeviceHelper.getBuildInfoListing();
	}
	public static final String getDeviceLanguage() {
		return DeviceHelper.getLanguage();
	}
	public static final String getDeviceModel() {
		return DeviceHelper.getModel();
	}
	public static final String getDeviceManufacturer() {
		return DeviceHelper.getManufacturer();
	}
	public static final String getDevicePlatform() {
		return DeviceHelper.getPlatform();
	}
	
	public static final float getDeviceScreenInfo(Context context, int infoType) {
		// Falls back to 0 when getScreenMetric throws AndroidDeviceUtilException.
		float deviceScreenInfo = 0f;
		
		try {
			deviceScreenInfo = DeviceHelper.getScreenMetric(context, infoType);
		} catch (AndroidDeviceUtilException e) {}
		
		return deviceScreenInfo;
	}
	
	public static final String getDeviceTimeZoneName() {
		return DeviceHelper.getTimeZoneId();
	}

	public static final String getDeviceUDID(Context context) {
		// The identifier is whatever DeviceHelper.getMacAddress yields for this context.
		return DeviceHelper.getMacAddress(context);
	}
	
	public static final  String getEncryptedLog() {
		return DeviceHelper.getEncryptedLog();
	}
	
	public static final String getExceptionString(Exception e) {
		return DeviceHelper.stackTraceToString(e);
	}

	
	public static final int getOrientationToRotate(Context context, Uri filePath, String imgRelativePath) {
		// 0 is returned if the helper throws AndroidDeviceUtilException.
		int orientation = 0;
		
		try {
			orientation = DeviceHelper.getImageRotation(context, filePath, imgRelativePath);
		} catch (AndroidDeviceUtilException e) {}
		
		return orientation;
	}
	public static final String getRealPathFromURI(Activity act, Uri contentUri) {
		// Stays null if getStringFromUri throws AndroidDeviceUtilException, so callers must handle
		// a null path.
		String filePath = null;
		try {
			filePath = DeviceHelper.getStringFromUri(act, contentUri);
		} catch (AndroidDeviceUtilException e) {}
		
		return filePath;
	}

	public static final void initializeApplication(Context appContext) {
		DeviceHelper.initialize(appContext);
	}
	
	public static final boolean isDeviceVolumeSufficient(Context context) {
		return DeviceHelper.isVolumeHigh(context);
	}
	
	public static boolean isNfcEnabled(Context context) {
		return DeviceHelper.isNfcEnabled(context);
	}
	
	/**
	 * @param context
	 * @param level
	 */
	public static final void overwriteScreenBrightness(Context context, float level) {
		try {
			DeviceHelper.setScreenBrightness(context, level);
		} catch (AndroidDeviceUtilException e) {}
	}
	
	/**
	 * @param context
	 * @param pixels
	 * @return DP from Pixel value
	 */
	public static final float pixelsToDp(Context context, float pixels) {
		float dp = 0f;
		
		try {
			dp = DeviceHelper.pxToDp(context, pixels);
		} catch (AndroidDeviceUtilException e) {}
		
		return dp;
	}
	
	public static final void routeToDeviceLocationServiceSettings(Context context) {
		DeviceHelper.openActionOrDeviceSettings(context);
	}
	public static final void routeToDeviceSettings(Context context) {
		DeviceHelper.launchPackageUriIntent(context);
	}
	public static final void routeToPushNotificationSettings(Context context) {
		DeviceHelper.launchPackageExtraIntent(context);
	}
	public static final void setScreenBrightnessDefault(Context context) {
		DeviceHelper.decreaseBrightness(context);
	}
	public static final void setScreenBrightnessFull(Context context) {
		DeviceHelper.increaseBrightness(context);
	}
	public static final void shareContent(Context context, String s) {
		try {
			DeviceHelper.shareText(context, s);
		} catch (AndroidDeviceUtilException e) { }
	}
	
	/**
	 * @param context
	 * @param fontSize
	 * @return Pixel value from SP
	 */
	public static final float spToPixels(Context context, float fontSize) {
		float pixel = 0f;
		
		try {
			pixel = DeviceHelper.spToPx(context, fontSize);
		} catch (AndroidDeviceUtilException e) {}
		
		return pixel;
	}
	
	public static final boolean vibrateDeviceOnce(Context context, long vibrationTime) {
		// The initial true is always overwritten by the helper's result; only an
		// AndroidDeviceUtilException forces false.
		boolean flag = true;
		
		try {
			flag = DeviceHelper.vibrate(context, vibrationTime);
		} catch (AndroidDeviceUtilException e) {
			flag = false;
		}
		
		return flag;
	}

	/**
	 * vibrateForever goes to vibratePattern unchanged as an int, and a failure is reported as
	 * false in the same way as in vibrateDeviceOnce.
	 */
	public static final boolean vibrateDeviceWithPattern(Context context, long[] vibratePatternDuration, int vibrateForever) {
		boolean flag = true;
		
		try {
			flag = DeviceHelper.vibratePattern(context, vibratePatternDuration, vibrateForever);
		} catch (AndroidDeviceUtilException e) {
			flag = false;
		}
		
		return flag;
	}	
}
