/*
 * A shared callback that takes a page index and ignores it.
 */
package com.veltaren.android.subscriptions

internal object CategoryHorizontalPagerIndexLambda : (Int) -> Unit {
    override fun invoke(index: Int) {
        // no-op
    }
}
