/*
 * Wraps a Kotlin function as an RxJava Consumer; every kind branch calls the function with the
 * item, which may be null, and discards its result.
 */
package com.veltaren.android

import io.reactivex.functions.Consumer

class Function1Consumer(
    @JvmField val kind: Int,
    @JvmField val function: Function1<Any?, *>
) : Consumer<Any> {
    override fun accept(o: Any?) {
        when (kind) {
            0 -> {
                function.invoke(o)
            }

            1 -> {
                function.invoke(o)
            }

            2 -> {
                function.invoke(o)
            }

            3 -> {
                function.invoke(o)
            }

            else -> {
                function.invoke(o)
            }
        }
    }

}
