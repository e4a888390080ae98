package com.veltaren.android.data.util

/**
 * Amounts that use a negative number for "not known", like [NaturalInt].
 */
object NaturalFloat {

    /** The "not known" amount. */
    const val DEFAULT: Float = -1f

    /** Whether [value] is a known amount: zero or more. */
    @JvmStatic
    fun isValid(value: Float): Boolean = value >= 0f
}
