/*
 * Holds a shared default constant of zero for analytics code.
 */
package com.veltaren.android.analytics

object Analytics {
    const val DEFAULT_VALUE = 0
}
