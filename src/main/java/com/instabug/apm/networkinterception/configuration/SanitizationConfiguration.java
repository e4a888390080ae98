/*
 * Holds the keyword sanitization settings for network interception as two preference-backed
 * properties: an on/off flag and a keyword set. Both are built over the same shared preferences,
 * read once from the provider at construction. Each gets a key and a fallback value: true for the
 * flag and the default keyword set for the keywords.
 */
package com.instabug.apm.networkinterception.configuration;

import android.content.SharedPreferences;

import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.configuration.SharedPreferencesProperty;
import com.instabug.apm.configuration.SharedPreferencesProvider;
import com.instabug.library.internal.sharedpreferences.PreferencesProperty;

import java.util.Set;

import kotlin.reflect.KProperty;

public final class SanitizationConfiguration implements InterceptionConfiguration {

    /**
     * Kotlin reflection references for the two delegated properties, index 0 for the boolean flag
     * getter and index 1 for the keyword-set getter.
     */
    public static final KProperty[] propertyDelegates = {
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(SanitizationConfiguration.class, "keywordSanitizationFeatureEnabled", "getKeywordSanitizationFeatureEnabled()Z", 0)),
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(SanitizationConfiguration.class, "iBGSanitizationKeywords", "getIBGSanitizationKeywords()Ljava/util/Set;", 0))};
    public final ApmConfiguration coreConfiguration;
    public final PreferencesProperty<Boolean> keywordSanitizationFeatureEnabled;
    public final PreferencesProperty<Set<String>> sanitizationKeywords;


    public SanitizationConfiguration(ApmConfiguration coreConfiguration, SharedPreferencesProvider sharedPreferencesProvider) {
        this.coreConfiguration = coreConfiguration;
        // The preferences object is taken once, so both properties stay bound to it for the life
        // of this instance.
        SharedPreferences preferences = sharedPreferencesProvider.preferences;
        // The key string ties the flag to its stored value, so changing it would stop previously
        // saved values from being read; the raw cast drops the generic type.
        keywordSanitizationFeatureEnabled = (PreferencesProperty) new SharedPreferencesProperty(preferences, "IS_KW_SANITIZATION_FEATURE_ENABLED", Boolean.TRUE);
        sanitizationKeywords = (PreferencesProperty) new SharedPreferencesProperty(preferences, "SANITIZATION_KEYWORDS", SanitizationDefaults.defaultKeywords);
    }
}
