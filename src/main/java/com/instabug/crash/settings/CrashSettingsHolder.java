package com.instabug.crash.settings;

/**
 * Exposes a single mutable static INSTANCE slot that starts null.
 */
public class CrashSettingsHolder {
    public static CrashSettingsHolder INSTANCE;
}
