/*
 * Adapts a Kotlin lambda into an RxJava Consumer of nullable values.
 */
package com.veltaren.android.coursetaking.curriculum

import io.reactivex.functions.Consumer

class FunctionConsumer(
    private val function: (t: Any?) -> Unit
) : Consumer<Any?> {
    override fun accept(t: Any?) = function(t)
}
