/*
 * Forwards a clicked course id unchanged to the wrapped onCourseClick.
 */
package com.veltaren.android.subscriptions

internal class CoursesRowSecondCourseClickLambda(
    private val onCourseClick: (Long) -> Unit
) : (Long) -> Unit {
    override fun invoke(id: Long) {
        onCourseClick(id)
    }
}
