package com.veltaren.android.featured

/**
 * Carries one source's answer into a zip of the featured page's sources; an empty holder stands
 * for a source that has nothing to show (or failed), so the zip still completes.
 */
class Holder<out T>(val value: T?) {
    companion object {
        fun <T> empty(): Holder<T> = Holder(null)
    }
}
