/*
 * Builds a BugPreferencesProperty from a pair whose first element is the preference key and whose
 * second is its default value.
 */
package com.instabug.bug.preferences

internal object PreferencesPropertyFactory {
    fun createPreferenceProperty(keyValuePair: Pair<String, Any?>) =
        BugPreferencesProperty(keyValuePair.first, keyValuePair.second)
}
