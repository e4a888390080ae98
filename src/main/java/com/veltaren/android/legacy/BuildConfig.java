package com.veltaren.android.legacy;

import okhttp3.logging.HttpLoggingInterceptor;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String DEV_20_URL = null;
    public static final boolean DISPLAY_NEW_AUTH_UI = false;
    public static final HttpLoggingInterceptor.Level HTTP_LOG_LEVEL;
    public static final boolean SHOW_STREAM_TYPE = false;
    public static final boolean STRICT_MODE_ENABLED = false;
    public static final boolean UPDATE_CHECK_ENABLED = true;
    public static final boolean USE_DEV_20_URL = false;
    public static final boolean USE_DEV_SUFFIX = false;
    public static final boolean USE_UNSECURE_HTTP_CLIENT = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.veltaren.android.legacy";
    public static final boolean EXPERIMENTS_ENABLED = true;
    public static final boolean ENABLE_CHANGE_EXPERIMENTS_AND_VARIABLES = false;
    public static final boolean ENABLE_CUSTOM_API_PREFERENCE = false;

    static {
        HttpLoggingInterceptor.Level none;
        none = HttpLoggingInterceptor.Level.NONE;
        HTTP_LOG_LEVEL = none;
    }
}
