/*
 * A shared callback that takes an html string and ignores it.
 */
package com.veltaren.android.subscriptions

internal object ExpandableSectionTextLambda : (String) -> Unit {
    override fun invoke(html: String) {
        // no-op
    }
}
