package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

/**
 * Location for Huawei (HMS) devices. The HMS location kit is not part of this build, so the
 * platform LocationManager provides the fixes.
 */
public class HuaweiLocationHandler extends AndroidLocationHandler {
}
