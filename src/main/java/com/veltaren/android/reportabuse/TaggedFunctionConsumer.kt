package com.veltaren.android.reportabuse

import io.reactivex.functions.Consumer

/**
 * Lets a Kotlin function be passed wherever RxJava expects a Consumer.
 */
class TaggedFunctionConsumer(val caseId: Int, val function: (Any) -> Unit) : Consumer<Any> {

    // caseId only tells the creating call sites apart; every case forwards to the wrapped function.
    override fun accept(arg: Any) {
        function(arg)
    }
}
