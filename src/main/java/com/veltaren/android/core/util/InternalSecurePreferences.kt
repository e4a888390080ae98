package com.veltaren.android.core.util

import android.content.SharedPreferences
import android.util.Base64
import androidx.collection.ArraySet
import androidx.core.content.edit
import timber.log.Timber

object InternalSecurePreferences : SecurePreferences() {

    private lateinit var preferences: SharedPreferences
    private var encryptionMigrated = false

    /**
     * Stores every plain string value again in its obfuscated form.
     */
    fun migrateToEncrypted() {
        try {
            // Rewrites every String entry in its encoded form in one batch. If this throws, it is
            // logged and encryptionMigrated stays false.
            val keysForMigration = getPreferences().all.keys
            val allValues = getPreferences().all
            val editor = getPreferences().edit()
            for (key in keysForMigration) {
                // Only String values are rewritten. Sets and other types stay as stored.
                val value = allValues[key]
                if (value is String) {
                    editor.putString(key, value.obfuscate())
                }
            }
            editor.apply()
            encryptionMigrated = true
        } catch (throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    fun getPreferences() = preferences

    fun init(preferences: SharedPreferences) {
        this.preferences = preferences
    }

    override fun edit(): InternalSecureEditor = InternalSecureEditor(this)

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // toBoolean is true only for "true", ignoring case. Any other stored text gives false, not
        // defaultValue.
        return getString(key)?.toBoolean() ?: defaultValue
    }

    override fun getBooleanOrNull(key: String): Boolean? {
        return getString(key)?.toBoolean()
    }

    override fun putBoolean(key: String, value: Boolean?) = putValue(value, key)

    override fun getInt(key: String): Int {
        // Both a missing key and non-numeric text give 0.
        return getString(key)?.toIntOrNull() ?: 0
    }

    override fun getIntOrNull(): Int? {
        return getString("ufb_organization_id")?.toIntOrNull()
    }

    override fun putInt(key: String, value: Int?) = putValue(value, key)

    override fun getLong(key: String): Long {
        return getString(key)?.toLongOrNull() ?: 0L
    }

    override fun getLongOrNull(key: String): Long? {
        return getString(key)?.toLongOrNull()
    }

    override fun putLong(value: Long?, key: String) = putValue(value, key)

    override fun getString(key: String): String? {
        // The !! throws if a stored value fails to decode to non-null.
        return getPreferences().getString(key, null)?.let { SecureUtil.deobfuscate(it)!! }
    }

    override fun getStringOrDefault(key: String, defaultValue: String): String {
        return getPreferences().getString(key, null)?.let { SecureUtil.deobfuscate(it)!! } ?: defaultValue
    }

    override fun putString(key: String, value: String?) = putValue(value, key)

    override fun getStringSet(key: String?, defaultValues: Set<String>): Set<String> {
        // Each element is decoded, null elements are dropped and the result is an ArraySet. A null
        // set from preferences gives an empty set.
        return getPreferences().getStringSet(
            key,
            defaultValues
        )?.let { stored ->
            stored.mapNotNullTo(ArraySet<String>(stored.size)) { it?.let { value -> SecureUtil.deobfuscate(value)!! } }
        } ?: emptySet()
    }

    override fun putStringSet(key: String, values: LinkedHashSet<String>) {
        putValue(values, key)
    }

    @Synchronized override fun clear() {
        if (encryptionMigrated) return
        // A missing flag counts as true, so the first call on a fresh store migrates and then
        // records false.
        val needsEncryption = getBoolean("preference_encryption_required", true)
        if (needsEncryption) {
            migrateToEncrypted()
            putValue(false, "preference_encryption_required")
        }
    }

    override fun getSection(key: String): InternalSecurePreferences {
        getPreferences().edit().remove(key).apply()
        return this
    }

    /**
     * The androidx edit block applies asynchronously by default.
     */
    fun putValue(value: Any?, key: String) {
        getPreferences().edit {
            putValueToEditor(key, value)
        }
    }

    override fun contains(key :String): Boolean {
        return getPreferences().contains(key)
    }

    fun SharedPreferences.Editor.putValueToEditor(key: String, value: Any?) {
        when (value) {
            null -> remove(key)
            is String -> {
                putEncryptedString(key, value)
            }
            is Boolean -> {
                val booleanStr = java.lang.Boolean.toString(value)
                putEncryptedString(key, booleanStr)
            }
            is Int -> {
                val intStr = Integer.toString(value)
                putEncryptedString(key, intStr)
            }
            is Float -> {
                val floatStr = java.lang.Float.toString(value)
                putEncryptedString(key, floatStr)
            }
            is Long -> {
                val longStr = java.lang.Long.toString(value)
                putEncryptedString(key, longStr)
            }
            is ByteArray -> {
                // Base64.DEFAULT inserts line breaks, and these are kept in the stored string.
                val encoded = Base64.encodeToString(value, Base64.DEFAULT)
                putEncryptedString(key, encoded)
            }
            is Set<*> -> {
                // An empty set removes the key. A non-empty set is written through its own editor
                // and applied at once, not through this editor.
                if (value.isEmpty()) {
                    getSection(key)
                } else {
                    getPreferences().edit().putStringSet(key, value.mapNotNullTo(ArraySet<String>(value.size)) { it?.toString()?.obfuscate() }).apply()
                }
            }
            else -> {
                // Any other type, for example Double, throws.
                throw IllegalArgumentException("Invalid type for preferences!")
            }
        }
    }

    private fun SharedPreferences.Editor.putEncryptedString(key: String?, value: String) {
        // A null key writes nothing.
        if (key == null) return
        putString(key, value.obfuscate())
    }

    /**
     * Batches writes on one editor. Nothing persists until apply() or commit().
     */
    class InternalSecureEditor(private val preferences: InternalSecurePreferences) {
        private val editor = InternalSecurePreferences.getPreferences().edit()

        fun put(value: Any?, key: String) {
            // The apply scope makes the member extension putValueToEditor callable on editor.
            preferences.apply {
                editor.putValueToEditor(key, value)
            }
        }
        fun putString(value: String?, key: String) = put(value, key)
        fun putLong(value: Long?, key: String) = put(value, key)
        fun putBoolean(value: Boolean?, key: String) = put(value, key)
        fun remove(key: String) {
            editor.remove(key)
        }
        fun apply() = editor.apply()
        fun commit() = editor.commit()
    }
}
