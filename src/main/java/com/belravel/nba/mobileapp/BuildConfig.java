package com.belravel.nba.mobileapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belravel.lfp.get";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "lfp_get";
  public static final int VERSION_CODE = 1612153;
  public static final String VERSION_NAME = "1.5.3";
  public static final boolean ENABLE_CRASHLYTICS = false;
  public static final boolean ENABLE_TEST_ENVIRONMENT = false;
  public static final boolean ENABLE_TEST_NOTIFICATION = false;
}
