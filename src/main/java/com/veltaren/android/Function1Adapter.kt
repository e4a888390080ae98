/*
 * Adapts one Kotlin function to four callback interfaces (RxJava Function and Predicate, a Play
 * services success listener and a search-view menu listener), so one lambda can be handed to any
 * of them.
 */
package com.veltaren.android

import android.view.MenuItem
import com.arlib.floatingsearchview.FloatingSearchView
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.MaybeSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class Function1Adapter(
    @JvmField val kind: Int,
    @JvmField val function: Function1<Any?, *>
) : Function<Any, MaybeSource<*>>, OnSuccessListener<Any>, Predicate<Any>,
    FloatingSearchView.OnMenuItemClickListener {

    /**
     * Every kind branch does the same thing: it invokes the function and casts the result, so a
     * result that is not a MaybeSource, null included, makes the cast throw.
     */
    override fun apply(o: Any): MaybeSource<*> {
        when (kind) {
            0 -> return function.invoke(o) as MaybeSource<*>
            1 -> {
                return function
                    .invoke(o) as MaybeSource<*>
            }

            2 -> {
                return function.invoke(o) as MaybeSource<*>
            }

            else -> {
                return function.invoke(o) as MaybeSource<*>
            }
        }
    }

    /**
     * Passes the result, possibly null, and drops the function's return value.
     */
    override fun onSuccess(result: Any?) {
        function.invoke(result)
    }

    /**
     * All branches invoke the function and cast to Boolean, so the function must return a non-null
     * Boolean whatever the kind.
     */
    override fun test(t: Any): Boolean {
        when (kind) {
            1 -> {
                return function
                    .invoke(t) as Boolean
            }

            2 -> {
                return function.invoke(t) as Boolean
            }

            3 -> {
                return function
                    .invoke(t) as Boolean
            }

            4 -> {
                return function
                    .invoke(t) as Boolean
            }

            6 -> {
                return function
                    .invoke(t) as Boolean
            }

            7 -> {
                return function
                    .invoke(t) as Boolean
            }

            else -> {
                return function.invoke(t) as Boolean
            }
        }
    }

    override fun onActionMenuItemSelected(item: MenuItem) {
        function.invoke(item)
    }

}
