package com.veltaren.android.core.di

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import timber.log.Timber

/**
 * A property that is meant to be written once.
 *
 * If you try to write it a second time an error will be reported, but the
 * new value is still stored.
 */
class WriteOnceProperty<T> : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Only a non-nullable property fails on an unset read; nullable ones just return null.
        if (value == null && !property.returnType.isMarkedNullable) {
            error("${property.name} has not been set")
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // Only a write over a non-null value is flagged, and the new value is stored either way.
        if (strictWriteOnce && this.value != null) {
            Timber.e(IllegalStateException("${property.name} cannot be set more than once"))
        }
        this.value = value
    }

    private companion object {
        /**
         * Whether writing an already set property is reported.
         */
        const val strictWriteOnce = true
    }
}
