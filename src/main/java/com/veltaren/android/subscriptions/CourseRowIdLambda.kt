/*
 * A shared callback that takes a course id and does nothing.
 */
package com.veltaren.android.subscriptions

internal object CourseRowIdLambda : (Long) -> Unit {
    override fun invoke(id: Long) {
        // no-op
    }
}
