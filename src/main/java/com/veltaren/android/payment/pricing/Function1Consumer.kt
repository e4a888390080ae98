package com.veltaren.android.payment.pricing

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to an RxJava Consumer.
class Function1Consumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    /**
     * Any exception from the function propagates to the RxJava caller.
     */
    override fun accept(t: T) = function(t)
}
