package com.veltaren.android.data.util

/**
 * Counts that use -1 (or any negative number) for "not known".
 */
object NaturalInt {

    /** Whether [value] is a known count: zero or more. */
    @JvmStatic
    fun isValid(value: Int): Boolean = value >= 0
}
