/*
 * Holds default preference entries as key and default-value pairs; crash RSA availability defaults
 * to false.
 */
package com.instabug.commons.preferences;

import kotlin.Pair;

public final class PreferenceDefaults {
    public static final PreferenceDefaults INSTANCE = new PreferenceDefaults();

    private PreferenceDefaults() {
    }

    public static final Pair<String, Boolean> crashesRsaAvailability = new Pair<>("crashes_rsa_availability", false);
}
