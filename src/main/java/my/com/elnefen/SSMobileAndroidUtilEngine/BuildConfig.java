package my.com.elnefen.SSMobileAndroidUtilEngine;

public final class BuildConfig {

    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "my.com.elnefen.SSMobileAndroidUtilEngine";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 40900;
    public static final String VERSION_NAME = "4.9.0";
    public static final boolean BUILD_WITH_BOUNCY_CASTLE = true;
}
