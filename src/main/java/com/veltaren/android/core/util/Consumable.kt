package com.veltaren.android.core.util

/**
 * Holds a value that is to be handled once, such as a one-off event posted through LiveData.
 */
class Consumable<out T>(private val value: T) {

    private var isConsumed = false

    /**
     * Returns the value the first time and null on every later call.
     */
    @Synchronized
    fun getValueOrNull(): T? {
        if (isConsumed) {
            return null
        }
        isConsumed = true
        return value
    }
}
