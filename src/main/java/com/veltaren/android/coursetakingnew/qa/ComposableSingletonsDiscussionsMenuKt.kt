/*
 * Wraps the delete, edit and report-abuse RowScope text blocks as shared ComposableLambda
 * instances, each created once with tracking off.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsDiscussionsMenuKt {
    /**
     * JvmField makes each entry a static field that is read without a getter.
     */
    @JvmField
    val deleteItemText: ComposableLambda =
        composableLambdaInstance(-1043973606, false, deleteItemTextBlock)

    @JvmField
    val editItemText: ComposableLambda =
        composableLambdaInstance(261290307, false, editItemTextBlock)

    @JvmField
    val reportAbuseItemText: ComposableLambda =
        composableLambdaInstance(1607044514, false, reportAbuseItemTextBlock)
}
