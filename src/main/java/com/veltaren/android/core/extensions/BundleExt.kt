package com.veltaren.android.core.extensions

import android.os.Bundle

/**
 * Puts the enum's name into the Bundle. Note that it will use `Enum.name`, rather than `Enum.toString`.
 * If you want to use the `toString` method use `putString` directly.
 *
 * @param key the key.
 * @param enum the enum.
 */
inline fun <reified T : Enum<T>> Bundle.putEnum(key: String?, enum: T) = putString(key, enum.name)
