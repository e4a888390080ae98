/*
 * Wraps a Kotlin function as an RxJava Consumer, so accept passes each received item to that
 * function whatever the type value.
 */
package com.veltaren.android.coursetaking.nonvideo.ebook

import io.reactivex.functions.Consumer

class EbookFunctionConsumer<T>(private val type: Int, function: (T) -> Unit) : Consumer<T> {

    private val function = function

    override fun accept(t: T) {

        when (type) {
            0 -> {
                function(t)
            }
            else -> {
                function(t)
            }
        }
    }

}
