package com.veltaren.android.ufg;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.veltaren.android.ufg";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mainApp";
  public static final int VERSION_CODE = 303;
  public static final String VERSION_NAME = "1.54.0";
  public static final boolean ENABLE_BACKDOOR_LOGIN = false;
  public static final boolean INSTRUCTOR_MODE_DEFAULT = false;
}
