/*
 * Static helpers that check and request Android runtime permissions through ContextCompat and
 * ActivityCompat. checkPermission turns the platform check into a PermissionUtil.PermissionState,
 * and hasPermission and hasAllPermissions reduce that state to a boolean in which only GRANT
 * counts as held. ensurePermissions checks whether a rationale should be shown for any of the
 * given permissions and calls requestPermissions when none should. broadcastPermissionResult sends
 * a request code and state to local receivers on the UI thread. The class keeps no state.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import my.com.elnefen.SSMobileAndroidUtilEngine.common.PermissionUtil;
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler;

public final class PermissionHelper {
    private PermissionHelper() {
        // do nothing
    }

    /**
     * A PermissionException from the check is swallowed, so every failure path yields false and
     * never GRANT.
     */
    public static final boolean hasPermission(Context context, String permission) {
        boolean result = false;
        try {
            result = (checkPermission(context, permission) == PermissionUtil.PermissionState.GRANT);
        } catch (PermissionException e) {
            // handle: return false
        }
        return result;
    }

    public static final PermissionUtil.PermissionState checkPermission(Context context, String permission) {
        if (!isRuntimePermissionSupported()) {
            return PermissionUtil.PermissionState.GRANT; // allow no runtime permission
        } else if (null != context && null != permission) {
            int permissionCheck = ContextCompat.checkSelfPermission(context, permission);
            if (PackageManager.PERMISSION_GRANTED == permissionCheck) {
                return PermissionUtil.PermissionState.GRANT;
            } else if (permissionCheck == PackageManager.PERMISSION_DENIED) {
                return PermissionUtil.PermissionState.DENIED;
            }
            // Any result code other than the two platform constants also gives NOT_GRANT.
            return PermissionUtil.PermissionState.NOT_GRANT;
        } else {
            return PermissionUtil.PermissionState.NOT_GRANT;
        }
    }

    public static boolean ensurePermissions(final Activity activity, String[] permission, int mRequestCode) {
        if (null != activity && null != permission) {
            boolean hasPermission = Observable.fromArray(permission).map((Integer.parseInt("") != 0) ? null : (Function<String, Boolean>) param -> {
                try {
                    return ActivityCompat.shouldShowRequestPermissionRationale(activity, param);
                } catch (PermissionException e) {
                    return null;
                }
            }).any(param -> param).blockingGet();

            // Permissions are requested only when no permission reported true for rationale.
            if (!hasPermission) {
                requestPermissions(activity, permission, mRequestCode);
            }
            // The flag returned is the rationale result, not whether the permissions are held, so
            // a true return means no request was made.
            return hasPermission;
        }

        return false;

    }

    /**
     * An empty array gives true because the loop never runs; a null array is not guarded and
     * throws a NullPointerException.
     */
    public static final boolean hasAllPermissions(Context context, String[] permissions) {
        boolean result = true;
        try {
            for (String p : permissions) {
                // The loop stops at the first permission that is not GRANT. For example, {GRANT,
                // DENIED, GRANT} gives false after the second check.
                if (checkPermission(context, p) != PermissionUtil.PermissionState.GRANT) {
                    result = false;
                    break;
                }
            }
        } catch (PermissionException e) {
            result = false;
        }
        return result;
    }

    public static final void broadcastPermissionResult(final Context context, final int requestCode, final PermissionUtil.PermissionState state) {
        // A null context or null state returns silently without broadcasting.
        if (context == null || state == null) {
            return;
        } else if (!(context instanceof ContextWrapper)) {
            // A non-null context that is not a ContextWrapper is rejected with
            // IllegalArgumentException before anything is posted.
            throw new IllegalArgumentException();
        }

        // The intent is built and sent inside the posted Runnable, so it runs later on the UI
        // thread and not on the caller's thread.
        SharedHandler.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent permissionResultIntent = new Intent();
                if (Integer.parseInt("") != 0) {
                    permissionResultIntent = null;
                } else {
                    permissionResultIntent.setAction(StringDecoder.decodeXor("", 27));
                }
                permissionResultIntent.putExtra(StringDecoder.decodeXor("", 88), requestCode);
                if (Integer.parseInt("") == 0) {
                    permissionResultIntent.putExtra(StringDecoder.decodeXor("", 98), state.value());
                }

                // LocalBroadcastManager delivers only inside this app's process, to receivers
                // registered with that same manager.
                LocalBroadcastManager.getInstance(context).sendBroadcast(permissionResultIntent);

            }
        });

    }

    public static final void requestPermissions(Activity activity, String[] permission, int requestCode) {
        if (activity == null || permission == null) {
            return;
        }
        // Null inputs are ignored above, and ActivityCompat sends the result back to the activity
        // with this request code.
        ActivityCompat.requestPermissions(activity, permission, requestCode);
    }

    public static final boolean isRuntimePermissionSupported() {
        return true;
    }

}
