/*
 * Read-only property delegate that looks up its key in the owner's map, converts the value to the
 * wanted class or falls back to the default factory, and caches the result. A nested container
 * gets a fresh default instance whose map is the map stored at that key, so a tree of containers
 * reads from one nested structure.
 */
package com.veltaren.android.dynamic

import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.data.client.helper.JsonUtil
import timber.log.Timber
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class MappedProperty<T>(
    private val defaultFactory: (() -> T?)?,
    private val klass: KClass<*>,
    private val name: String? = null
) : ReadOnlyProperty<Any?, T> {
    /**
     * Only non-null results are effectively cached, because the check below tests for null; a null
     * result is recomputed on every read.
     */
    private var cachedValue: T? = null
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (cachedValue != null) {
            return cachedValue!!
        }

        // The owner must be a MappedContainer with its map already set.
        val value = if (thisRef !is MappedContainer) {
            throw IllegalStateException("MappedProperty may only be used with a MappedContainer!")
        } else {
            val key = name ?: property.name
            // An explicit null for a nullable property is kept instead of the default.
            val hasNullOverride = thisRef.map.containsKey(key) &&
                    thisRef.map[key] == null &&
                    property.returnType.isMarkedNullable

            if (hasNullOverride) {
                null
            } else if (MappedContainer::class.java.isAssignableFrom(klass.java)) {
                (defaultFactory?.invoke() as MappedContainer?)?.apply {
                    // The child uses the parent's nested map object itself. A non-map value at the
                    // key gives the child an empty map, so every property of the child falls back
                    // to its default.
                    map = if (thisRef.map.containsKey(key) && thisRef.map[key] is MutableMap<*, *>) {
                        thisRef.map[key] as MutableMap<String, Any?>
                    } else {
                        mutableMapOf()
                    }
                }
            } else {
                // The factory runs on every uncached read, even when the key is present.
                val defaultValue = defaultFactory?.invoke()
                if (thisRef.map.containsKey(key)) {
                    if (klass.java.isInstance(thisRef.map[key])) {
                        thisRef.map[key]
                    } else {
                        val converted = try {
                            thisRef.map[key]?.run { JsonUtil.objectMapper.convertValue(this, klass.java) }
                        } catch (e: IllegalArgumentException) {
                            null
                        } catch (e: Exception) {
                            Timber.e(UnspecifiedException(), "Invalid experiment! $key: ${thisRef.map[key]}")
                            null
                        }
                        // A stored null for a non-nullable property also ends here with a null
                        // conversion, and so yields the default.
                        converted ?: defaultValue
                    }
                } else {
                    defaultValue
                }
            }
        }
        cachedValue = value as T
        return value as T
    }
}

/**
 * A MappedProperty of the default's type, read under the property's own name unless [name] is
 * given.
 */
inline fun <reified T> MappedProperty(noinline defaultFactory: () -> T?, name: String? = null): MappedProperty<T> =
    MappedProperty(defaultFactory, T::class, name)
