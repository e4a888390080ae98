/*
 * Adapts one two-argument function to both RxJava BiConsumer and BiFunction, so accept drops the
 * function's result while apply returns it.
 */
package com.veltaren.android.client

import com.veltaren.android.student.discover.browse.BrowseViewModel
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction

class FunctionBiFunction(private val function: (Any, Any) -> BrowseViewModel.BrowseData.DiscoveryUnitBrowseData) : BiConsumer<Any, Any>, BiFunction<Any, Any, Any> {

    override fun accept(t: Any, u: Any) {
        function(t, u)
    }

    override fun apply(t: Any, u: Any): Any = function(t, u)

}
