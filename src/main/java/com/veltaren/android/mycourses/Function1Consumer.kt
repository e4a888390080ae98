package com.veltaren.android.mycourses

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin function to an RxJava [Consumer] by passing every received value to [callback].
 */
class Function1Consumer<T : Any>(
    private val kind: Int,
    private val callback: (T?) -> Unit
) : Consumer<Any?> {

    /**
     * Unchecked cast: a value of the wrong type fails only where the callback uses it as T.
     */
    override fun accept(t: Any?) {
        when (kind) {
            0 -> callback(t as T?)
            else -> callback(t as T?)
        }
    }
}
