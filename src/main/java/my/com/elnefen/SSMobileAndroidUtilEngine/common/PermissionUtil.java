/*
 * Static front for runtime-permission work, forwarding each call to PermissionHelper: checking one
 * or many permissions, requesting them, and broadcasting a result. The wrappers catch only
 * PermissionUtilException and then return a fallback (false, or null from check), so a false
 * result can mean either a denial or a helper failure. PermissionState pairs each named state with
 * an int code and can be rebuilt from that code.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.common;

import android.app.Activity;
import android.content.Context;

import my.com.elnefen.SSMobileAndroidUtilEngine.internal.PermissionHelper;

public final class PermissionUtil {

	public enum PermissionState {
		GRANT(0),
		NOT_GRANT(1),
		DENIED(-1);
		
		private final int code;

		private PermissionState(int code) {
			this.code = code;
		}
		
		/**
		 * Searches the three states in order; an unmatched code falls back to NOT_GRANT. For
		 * example, fromValue(-1) gives DENIED, while fromValue(7) gives NOT_GRANT.
		 */
		public static PermissionState fromValue(int value) {
			for (PermissionState state : PermissionState.values()) {
				if (state.value() == value) {
					return state;
				}
			}
			
			return NOT_GRANT;
		}
		
		public int value() {
			return code;
		}
	}
	
	private PermissionUtil() {}
	
	public static void asyncRequestPermission(Activity activity, String[] permissions, int requestCode) {
		try {
			PermissionHelper.requestPermissions(activity, permissions, requestCode);
		} catch (PermissionUtilException e) {}
	}
	
	public static final void broadcastPermissionState(Context context, int requestCode, PermissionState permState) {
		try {
			PermissionHelper.broadcastPermissionResult(context, requestCode, permState);
		} catch (PermissionUtilException e) {}
	}
	
	public static final PermissionState check(Context context, String permission) {
		// Stays null when checkPermission throws PermissionUtilException, so callers must handle
		// null as well as the three enum values.
		PermissionState permState = null;
		
		try {
			permState = PermissionHelper.checkPermission(context, permission);
		} catch (PermissionUtilException e) {}
		
		return permState;
	}
	
	public static final boolean checkPermissionRequired() {
		return PermissionHelper.isRuntimePermissionSupported();
	}
	
	public static final boolean isGrant(Context context, String permission) {
		boolean isSuccess = false;
		
		try {
			isSuccess = PermissionHelper.hasPermission(context, permission);
		} catch (PermissionUtilException e) { }
		
		return isSuccess;
	}
	
	public static boolean showPermissionRequirement(Activity activity, String permission, int requestCode) {
		boolean isSuccess = false;
		
		try {
			// The single permission is wrapped in a one-element array, so both overloads go
			// through ensurePermissions.
			isSuccess = PermissionHelper.ensurePermissions(activity, new String[]{permission}, requestCode);
		} catch (PermissionUtilException e) { }
		
		return isSuccess;
	}
	
	public static final boolean isGrant(Context context, String[] permissions) {
		boolean isSuccess = false;
		
		try {
			isSuccess = PermissionHelper.hasAllPermissions(context, permissions);
		} catch (PermissionUtilException e) { }
		
		return isSuccess;
	}
	
	public static boolean showPermissionRequirement(Activity activity, String[] permissions, int requestCode) {
		boolean isSuccess = false;
		
		try {
			isSuccess = PermissionHelper.ensurePermissions(activity, permissions, requestCode);
		} catch (PermissionUtilException e) { }
		
		return isSuccess;
	}
}
