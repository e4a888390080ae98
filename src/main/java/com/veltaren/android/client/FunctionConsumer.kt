/*
 * Wraps a one-argument function as an RxJava Consumer, ignoring its return value.
 */
package com.veltaren.android.client

import io.reactivex.functions.Consumer

class FunctionConsumer (private val function: (Any) -> Any?) : Consumer<Any> {

    override fun accept(t: Any) {
        function(t)
    }

}
