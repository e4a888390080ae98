/*
 * Adapts a function to Comparator; toInt truncates its Number, so 0.7 counts as equal.
 */
package com.veltaren.android.client

import java.util.Comparator

class FunctionComparator(private val function: (Any, Any) -> Number) : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {
        return function(o1, o2).toInt()
    }

}
