/*
 * Requests the server's first-seen timestamp for the running app version and stores it in the
 * settings preferences. The decision to request depends on a force flag, the in-flight flag
 * `fetching` and the app version saved after the last successful fetch. While a request is
 * pending, `fetching` keeps non-forced calls from starting another one; the method is synchronized
 * so the check and the set happen together. On success the timestamp and then the current app
 * version are written, which makes later calls for the same version skip the request.
 */
package com.instabug.library.firstseen;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.Instabug;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.settings.SettingsCache;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.DeviceStateProvider;
import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONObject;

public class FirstSeenManager {
    public static FirstSeenManager instance;
    public boolean fetching;

    /**
     * A forced call skips both the in-flight check and the version check.
     */
    public final synchronized void fetchFirstSeen(final Context context, boolean force) {
        boolean shouldFetch;
        if (force) {
            shouldFetch = true;
        } else if (fetching) {
            shouldFetch = false;
        } else {
            SettingsManager.getInstance();
            String lastAppVersion = null;
            SharedPreferences preferences;
            // The stored version stays null when the settings cache or its preferences are absent,
            // which leads to a fetch.
            if (SettingsCache.getInstance() != null && (preferences = SettingsCache.getInstance().preferences) != null) {
                lastAppVersion = preferences.getString("instabug_last_app_version", null);
            }
            // No fetch is needed while the stored app version matches the running one.
            boolean upToDate = false;
            // A null stored version means no successful fetch has been recorded, so upToDate stays
            // false.
            if (lastAppVersion != null) {
                String currentAppVersion = DeviceStateProvider.getAppVersion(context);
                SettingsManager.getInstance();
                String storedAppVersion = null;
                SharedPreferences storedPreferences;
                if (SettingsCache.getInstance() != null && (storedPreferences = SettingsCache.getInstance().preferences) != null) {
                    storedAppVersion = storedPreferences.getString("instabug_last_app_version", null);
                }
                // For example, stored "2.1" and running "2.1" skip the fetch; running "2.2" clears
                // the stored value and fetches.
                upToDate = currentAppVersion.equals(storedAppVersion);
            }
            if (upToDate) {
                shouldFetch = false;
            } else {
                SettingsManager.getInstance();
                if (SettingsCache.getInstance() != null) {
                    SharedPreferences.Editor editor = SettingsCache.getInstance().editor;
                    if (editor != null) {
                        // Clearing the stored version before requesting means a request that never
                        // stores a result leaves it null, so the next non-forced call fetches
                        // again.
                        editor.putString("instabug_last_app_version", null);
                        editor.apply();
                    }
                }
                shouldFetch = true;
            }
        }
        if (shouldFetch) {
            // Set before the request so calls arriving while the response is pending take the
            // fetching branch and return.
            fetching = true;
            FirstSeenService.getInstance().requestFirstSeen(context, new Request.Callbacks() {
                @Override
                public final void onFailed(Object response) {
                    FirstSeenManager.this.fetching = false;
                    InstabugSDKLogger.e("IBG-Core", "Fetching first seen response ");
                }

                @Override
                public final void onSucceeded(Object response) {
                    JSONObject object = (JSONObject) response;
                    FirstSeenManager manager = FirstSeenManager.this;
                    if (object != null) {
                        if (object.has("first_seen")) {
                            try {
                                long firstSeen = object.getLong("first_seen");
                                // A value of -1 is not stored, leaving the saved version null so a
                                // later call retries.
                                if (firstSeen != -1L) {
                                    SettingsManager.getInstance();
                                    if (SettingsCache.getInstance() != null) {
                                        SharedPreferences.Editor editor = SettingsCache.getInstance().editor;
                                        if (editor != null) {
                                            editor.putLong("instabug_app_version_first_seen", firstSeen);
                                            editor.apply();
                                        }
                                    }
                                    SettingsManager.getInstance();
                                    String appVersion = DeviceStateProvider.getAppVersion(context);
                                    if (SettingsCache.getInstance() != null) {
                                        SharedPreferences.Editor editor = SettingsCache.getInstance().editor;
                                        if (editor != null) {
                                            // Written after the timestamp so the version is only
                                            // recorded once its first-seen value has been saved.
                                            editor.putString("instabug_last_app_version", appVersion);
                                            editor.apply();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                InstabugSDKLogger.e("IBG-Core",
                                        "Something went wrong while parsing first_seen response");
                            }
                        } else {
                            manager.fetching = false;
                            InstabugSDKLogger.w("IBG-Core", "first_seen response doesn't has a key first_seen");
                        }
                    } else {
                        manager.fetching = false;
                        InstabugSDKLogger.e("IBG-Core", "first_seen response is null");
                    }
                }
            });
        }
    }

    /**
     * Does nothing when no application context is available; exceptions are logged rather than
     * thrown to the caller.
     */
    public final void fetchFirstSeenForCurrentContext(boolean force) {
        try {
            Context context = Instabug.getApplicationContext();
            if (context != null) {
                fetchFirstSeen(context, force);
            }
        } catch (Exception e) {
            androidx.media3.exoplayer.drm.d.z(e, new StringBuilder("json exception while fetching first_seen request"),
                    "IBG-Core");
        }
    }
}
