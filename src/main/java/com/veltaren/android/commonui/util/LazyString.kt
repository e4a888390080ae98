/*
 * Builds a string only on the first toString() call and caches it, while equality and hashing use
 * the wrapped value alone.
 */
package com.veltaren.android.commonui.util

class LazyString(
    private val value: Any?,
    private val toStringFunc: () -> String?,
    private val defaultValue: String,
) {
    private var cachedString: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyString) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        if (cachedString == null) {
            // A null value skips toStringFunc, and a null result also falls back to defaultValue.
            cachedString = value?.let { toStringFunc() } ?: defaultValue
        }
        return cachedString!!
    }
}
