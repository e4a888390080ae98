package com.veltaren.android.client

import com.google.android.gms.tasks.OnSuccessListener
import com.veltaren.android.dao.model.FilteredCourseList
import com.veltaren.android.data.model.Course
import io.reactivex.MaybeSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import org.reactivestreams.Publisher

/**
 * Wraps a Kotlin function as an RxJava [Function] or [Predicate] or as an [OnSuccessListener].
 * [kind] selects the type that the function's result is cast to in [apply].
 */
class LambdaAdapter(
    @JvmField val kind: Int,
    @JvmField val function: (Any?) -> Any?,
) : Function<Any, Any>,
    Predicate<Any>,
    OnSuccessListener<Any?> {

    /**
     * Casts the result to the type the Rx operator receiving this adapter expects. A wrong kind
     * fails with ClassCastException here, and unknown kinds fall back to List.
     */
    override fun apply(o: Any): Any = when (kind) {
        0 -> function(o) as Pair<*, *>
        1 -> function(o) as List<*>
        2 -> function(o) as Course
        3 -> function(o) as SingleSource<*>
        4 -> function(o) as List<*>
        5 -> function(o) as MaybeSource<*>
        6 -> function(o) as FilteredCourseList<*>
        7 -> function(o) as SingleSource<*>
        8 -> function(o) as Course
        9 -> function(o) as Publisher<*>
        10 -> function(o) as Publisher<*>
        else -> function(o) as List<*>
    }

    override fun onSuccess(o: Any?) {
        function(o)
    }

    /**
     * Throws if the function returns anything but a Boolean, including null.
     */
    override fun test(o: Any): Boolean = function(o) as Boolean
}
