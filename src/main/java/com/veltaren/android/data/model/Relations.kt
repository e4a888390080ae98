/*
 * Relation flags held as an Int bitmask: plus ORs them, and contains tests whether any bit
 * overlaps.
 */
package com.veltaren.android.data.model

@JvmInline
value class Relations(val value: Int) {
    companion object {
        val NONE = Relations(0)
    }

    operator fun plus(other: Relations): Relations = Relations(value or other.value)

    operator fun contains(other: Relations): Boolean = value and other.value != 0
}
