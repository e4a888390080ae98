/*
 * Holds app-wide constants that the static block computes once, when the class is first used.
 * Preference keys are the core package name plus a fixed suffix. Analytics categories are pairs
 * that all share the key "Event Category". Legal page URLs carry the device locale. Loading the
 * class needs the application context and LanguageUtil to be ready, because the static block calls
 * both.
 */
package com.veltaren.android.helper;

import com.veltaren.android.analytics.AnalyticsConstants;
import com.veltaren.android.core.context.ApplicationContextKt;
import com.veltaren.android.core.util.LanguageUtil;
import com.veltaren.android.core.util.SecureUtil;
import com.veltaren.android.legacy.BuildConfig;
import com.veltaren.android.ufg.R;

import java.util.HashSet;

import kotlin.Pair;

public class Constants {
    /**
     * Name of the shared preferences file behind SecurePreferences.
     */
    public static final String SECURE_PREFS_NAME = "secure_prefs";
    /**
     * Both flags are copied from BuildConfig, so they are fixed per build and can't change at
     * runtime.
     */
    public static final boolean useDev20Url;
    public static final boolean useUnsecureHttpClient;
    public static final String BEARER_TOKEN;
    public static final String BACKDOOR_EMPLOYEE_ID;
    public static final String ENCRYPTED_SUFFIX_KEY;
    public static final String UDEMY_LOGGED_USER_SUBTITLE_ENABLED;
    public static final Pair<String, String> postEnrollEventCategory;
    public static final Pair<String, String> discoverEventCategory;
    public static final Pair<String, String> analyticsEventCategory;
    public static final Pair<String, String> purchaseEventCategory;
    public static final Pair<String, String> lecturesEventCategory;
    public static final Pair<String, String> youtubeEventCategory;
    public static final Pair<String, String> courseTakingEventCategory;
    public static final Pair<String, String> loginEventCategory;
    public static final String primarySecureValue;
    public static final String UDEMY_TERMS_URL;
    public static final String termsUbUrl;
    public static final String UDEMY_PRIVACY_URL;
    public static final String ubPrivacyUrl;
    public static final String termsUbPrivacyUrl;
    public static final String UDEMY_IP_POLICY_URL;
    public static final String secondarySecureValue;
    public static final String tertiarySecureValue;
    public static final String[] utmParameterNames;
    public static final Pair<String, String> backgroundMediaEventCategory;
    public static final Pair<String, String> settingsEventCategory;

    static {
        String str = com.veltaren.android.core.Constants.packageName;
        ApplicationContextKt.getApplicationContext().getString(R.string.application_scheme);
        useDev20Url = BuildConfig.USE_DEV_20_URL;
        useUnsecureHttpClient = BuildConfig.USE_UNSECURE_HTTP_CLIENT;
        // Keys are built by appending to the package name; with a package name p this yields
        // "p.user.bearer_token", so each key is scoped to the package.
        BEARER_TOKEN = str + ".user.bearer_token";
        BACKDOOR_EMPLOYEE_ID = str + ".user.backdoor_employee_id";
        ENCRYPTED_SUFFIX_KEY = new StringBuilder(str).append(SecureUtil.deobfuscate("!ymedU!kc810ws1u9v1huv1hnj13my1ynv1g6i1c2u1mtw1rpq1suw1y2u1i9i14nv1bmy11kj1tuv1s8v1yvs1ac81:FBO")).toString();
        UDEMY_LOGGED_USER_SUBTITLE_ENABLED = str + ".user.logged_in_user_subtitle_enabled";
        postEnrollEventCategory = new Pair<>("Event Category", "Post Enroll Page");
        discoverEventCategory = new Pair<>("Event Category", "Discover");
        // Reuses the analytics module's pair rather than building a new one, so it always matches
        // whatever AnalyticsConstants defines.
        analyticsEventCategory = AnalyticsConstants.eventCategory;
        purchaseEventCategory = new Pair<>("Event Category", "Purchase");
        lecturesEventCategory = new Pair<>("Event Category", "Lectures");
        youtubeEventCategory = new Pair<>("Event Category", "Youtube");
        courseTakingEventCategory = new Pair<>("Event Category", "Course Taking");
        loginEventCategory = new Pair<>("Event Category", "Login");
        primarySecureValue = SecureUtil.deobfuscate("!ymedU!5xr1e1w1cvu1a3q1k5q1uuu142w1pvr1:FBO");
        // The locale is read once here, so a later change of language does not update these URLs
        // until the process restarts and the class loads again.
        UDEMY_TERMS_URL = "https://www.learning-site.example/terms/?locale=".concat(LanguageUtil.getLocale());
        termsUbUrl = "https://www.learning-site.example/terms/ub/?locale=".concat(LanguageUtil.getLocale());
        UDEMY_PRIVACY_URL = "https://www.learning-site.example/terms/privacy/?locale=".concat(LanguageUtil.getLocale());
        ubPrivacyUrl = "https://www.learning-site.example/terms/ub-privacy/?locale=".concat(LanguageUtil.getLocale());
        termsUbPrivacyUrl = "https://www.learning-site.example/terms/ub-privacy/?locale=".concat(LanguageUtil.getLocale());
        UDEMY_IP_POLICY_URL = "https://www.learning-site.example/terms/copyright/?locale=".concat(LanguageUtil.getLocale());
        secondarySecureValue = SecureUtil.deobfuscate("!ymedU!ovu1jou1slz1suw1v8w1mtw1qlz1fnu1iuu1:FBO");
        tertiarySecureValue = SecureUtil.deobfuscate("!ymedU!ehu1ovu1d0z1d9w1jmy1vly1d8w1h0z1iuu1cgu1:FBO");
        // Eight UTM query parameter names, in a fixed order.
        utmParameterNames = new String[]{"utm_id", "utm_source", "utm_term", "utm_medium", "utm_content", "utm_name", "utm_matchtype", "utm_campaign"};
        // The set is built but not kept.
        new HashSet<String>() {
            {
                add("Must Initialize Fabric before using singleton()");
                add("IAB helper is not set up. Can't perform operation: queryInventory");
                add("Attempt to invoke interface method 'boolean java.util.List.isEmpty()' on a null object reference");
                add("null");
                add(new String());
                add("com.veltaren.android E/EDUAPP:JqLog.java:42\ufe55 error while executing job");
                add("com.veltaren.android E/EDUAPP:Instrumentation.java:1007");
                add("file is encrypted or is not a database");
            }
        };
        // Like the other categories, these share the key "Event Category" and differ only in the
        // value.
        backgroundMediaEventCategory = new Pair<>("Event Category", "Background Media Action");
        settingsEventCategory = new Pair<>("Event Category", "Settings");
    }
}
