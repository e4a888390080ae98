/*
 * Wraps the ask-question text block once as a shared ComposableLambda that callers can reuse.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsCourseDiscussionsKt {
    /**
     * Untracked wrapper, since the block captures nothing.
     */
    @JvmField
    val askQuestionText: ComposableLambda =
        composableLambdaInstance(2076703214, false, askQuestionTextBlock)
}
