/*
 * Turns a key and default-value pair into a CrashPreferenceProperty backed by the crash preference
 * store.
 */
package com.instabug.commons.preferences

internal object PreferencePropertyFactory {
    fun createProperty(keyValue: Pair<String, Any?>): CrashPreferenceProperty {
        val (key, defaultValue) = keyValue
        return CrashPreferenceProperty(key, defaultValue)
    }

}
