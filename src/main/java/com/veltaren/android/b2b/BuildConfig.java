package com.veltaren.android.b2b;

import okhttp3.logging.HttpLoggingInterceptor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.veltaren.android.b2b";
  public static final String BUILD_TYPE = "release";
  public static final HttpLoggingInterceptor.Level HTTP_LOG_LEVEL = HttpLoggingInterceptor.Level.NONE;
  public static final boolean DEBUG_ROOT_CHECK_ENABLED = false;
  public static final boolean ENABLE_BACKDOOR_LOGIN = false;
}
