package cn.com.jallatec.atlas;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.com.jallatec.atlas";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 334;
  public static final String VERSION_NAME = "1.3.0";
}
