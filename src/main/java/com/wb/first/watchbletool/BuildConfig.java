package com.wb.first.watchbletool;

/** Automatically generated - do not modify! */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.wb.first.watchbletool";
  public static final String BUILD_TYPE = "debug";
}
