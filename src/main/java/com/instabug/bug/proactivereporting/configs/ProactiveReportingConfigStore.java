/*
 * Exposes proactive reporting settings as preference-backed properties, each built from a
 * BugPreferenceKeys pair so that it reads and writes that key with that key's default. Reads go
 * through getValue with the store instance and a Kotlin property reference taken from
 * delegatedProperties. The static block builds every property and then reads the two gap values
 * once.
 */
package com.instabug.bug.proactivereporting.configs;


import com.instabug.bug.preferences.BugPreferenceKeys;
import com.instabug.bug.preferences.BugPreferencesProperty;
import com.instabug.bug.preferences.PreferencesPropertyFactory;

import kotlin.reflect.KProperty;

public final class ProactiveReportingConfigStore implements ProactiveReportingConfiguration {

    /**
     * Order matters because reads index into this array: 0 availability, 1 drop logs, 2 modals
     * gap, 3 detection gap, 4 last modal time. The descriptors use Z for boolean and J for long.
     */
    public static final KProperty[] delegatedProperties = new KProperty[]{
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(ProactiveReportingConfigStore.class, "proactiveReportingBEAvailability", "getProactiveReportingBEAvailability()Z", 0)),
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(ProactiveReportingConfigStore.class, "shouldDropLogs", "getShouldDropLogs()Z", 0)),
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(ProactiveReportingConfigStore.class, "modalsGapBEValue", "getModalsGapBEValue()J", 0)),
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(ProactiveReportingConfigStore.class, "detectionGapBEValue", "getDetectionGapBEValue()J", 0)),
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(ProactiveReportingConfigStore.class, "lastModalTime", "getLastModalTime()J", 0))
    };

    /**
     * Declared before the static block, so it is already set when the block passes it to getValue;
     * moving it below the block would pass null.
     */
    public static final ProactiveReportingConfigStore instance = new ProactiveReportingConfigStore();

    /**
     * Whether proactive reporting is enabled.
     */
    public static final BugPreferencesProperty proactiveReportingBEAvailability;
    /**
     * Whether the captured state logs should be dropped.
     */
    public static final BugPreferencesProperty shouldDropLogs;
    /**
     * Gap between modals, in seconds.
     */
    public static final BugPreferencesProperty modalsGapBEValue;
    /**
     * Delay after detection before showing the modal, in seconds.
     */
    public static final BugPreferencesProperty detectionGapBEValue;
    /**
     * The last time a modal was shown, in milliseconds.
     */
    public static final BugPreferencesProperty lastModalTime;

    static {
        // Uses the "proactive_reporting_enabled" key from BugPreferenceKeys, not the "enabled" key
        // in ProactiveReportingDefaults.
        proactiveReportingBEAvailability = PreferencesPropertyFactory.INSTANCE.createPreferenceProperty(BugPreferenceKeys.proactiveReportingEnabledKey);
        shouldDropLogs = PreferencesPropertyFactory.INSTANCE.createPreferenceProperty(BugPreferenceKeys.dropStateLogsKey);
        // Gap values are in seconds: 86400 by default for modals and 2 for detection.
        modalsGapBEValue = PreferencesPropertyFactory.INSTANCE.createPreferenceProperty(BugPreferenceKeys.gapBetweenModalsSecondsKey);
        detectionGapBEValue = PreferencesPropertyFactory.INSTANCE.createPreferenceProperty(BugPreferenceKeys.modalDelayAfterDetectionSecondsKey);
        // Holds milliseconds with a default of 0.
        lastModalTime = PreferencesPropertyFactory.INSTANCE.createPreferenceProperty(BugPreferenceKeys.lastModalTimeMillisKey);

        // Reads the stored gap values once when the store is initialized
        ((Number) detectionGapBEValue.getValue(instance, delegatedProperties[3])).longValue();
        ((Number) modalsGapBEValue.getValue(instance, delegatedProperties[2])).longValue();
    }

    /**
     * Private, so the static instance is the only object of this class.
     */
    private ProactiveReportingConfigStore() {
    }
}
