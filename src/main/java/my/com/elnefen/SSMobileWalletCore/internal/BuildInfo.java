/*
 * Build constants: debug and logging are off, with a release build type, flavor, platform and
 * stage names, and a numeric version code plus display name. As static final literals they are
 * inlined into callers at compile time, so callers must be recompiled after any change.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public final class BuildInfo {
   public static final boolean DEBUG = false;
   public static final String APPLICATION_ID = "my.com.elnefen.SSMobileWalletCore";
   public static final String BUILD_TYPE = "release";
   public static final String FLAVOR_SDK_PROD = "sdkProd";
   public static final String FLAVOR_SDK = "sdk";
   public static final String FLAVOR_PROD = "prod";
   public static final String PLATFORM = "android";
   public static final String STAGE = "production";
   public static final boolean LOGGING_ENABLED = false;
   public static final int VERSION_CODE = 50708;
   public static final String VERSION_NAME = "5.7.8";
}
