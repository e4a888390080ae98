/*
 * Wraps the add-response text block and the empty content block as shared ComposableLambda
 * instances.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsDiscussionDetailsKt {
    @JvmField
    val addResponseText: ComposableLambda =
        composableLambdaInstance(-1336204656, false, addResponseTextBlock)

    /**
     * A reusable slot that emits nothing when invoked.
     */
    @JvmField
    val emptyContent: ComposableLambda =
        composableLambdaInstance(619654984, false, emptyContentBlock)
}
