/*
 * Provides shared empty constants and a list helper that returns the same instance when it is
 * already mutable and otherwise a mutable copy.
 */
package com.veltaren.android.core.extensions

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

val EMPTY_PERSISTENT_LIST: PersistentList<Nothing> = persistentListOf()
val EMPTY_LONG_ARRAY = LongArray(0)

fun <T> List<T>.asReadOnlyList(): List<T> =
    (this as? MutableList<T>) ?: toMutableList()
