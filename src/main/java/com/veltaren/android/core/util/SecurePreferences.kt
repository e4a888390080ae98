package com.veltaren.android.core.util

import android.content.Context
import com.veltaren.android.core.context.applicationContext

/**
 * Secure obfuscated SharedPreferences.
 */
abstract class SecurePreferences {

    companion object {
        /**
         * Always hands back the InternalSecurePreferences object, never a new instance.
         */
        @JvmStatic
        fun getInstance(): InternalSecurePreferences = InternalSecurePreferences

        /**
         * Opens the shared preferences file [name] that backs the secure preferences.
         */
        @JvmStatic
        fun init(name: String) {
            InternalSecurePreferences.init(applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE))
        }
    }

    /**
     * Retrieves a Boolean value from the preferences
     *
     * @param key Key to find value for
     * @param default Value to return if the key does not exist
     * @return Boolean value for key, or default if it does not exist
     */
    abstract fun getBoolean(key: String, default: Boolean): Boolean
    abstract fun getBooleanOrNull(key: String): Boolean?
    abstract fun getLong(key: String): Long
    abstract fun getLongOrNull(key: String): Long?
    abstract fun edit(): InternalSecurePreferences.InternalSecureEditor
    abstract fun getSection(key: String): InternalSecurePreferences
    abstract fun clear()
    abstract fun contains(key: String): Boolean
    abstract fun getString(key: String): String?
    abstract fun getStringSet(key: String?, defaultValues: Set<String>): Set<String>

    abstract fun getStringOrDefault(prefKey: String, default: String): String

    abstract fun getInt(prefKey: String): Int
    abstract fun getIntOrNull(): Int?

    abstract fun putLong(value: Long?, key: String)
    /**
     * These take the key first, but putLong above takes the value first, so check the order.
     */
    abstract fun putBoolean(key: String, value: Boolean?)
    abstract fun putInt(key: String, value: Int?)
    abstract fun putString(key: String, value: String?)
    abstract fun putStringSet(key: String, value: LinkedHashSet<String>)
}
