/*
 * Wraps a Kotlin function as an RxJava Consumer, handing each accepted value straight to it.
 */
package com.veltaren.android.shoppingcart

import io.reactivex.functions.Consumer

class FunctionConsumer(val kind: Int, val function: (Any) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        function.invoke(t)
    }
}
