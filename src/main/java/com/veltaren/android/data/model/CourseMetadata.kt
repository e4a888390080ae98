/*
 * Records the tracking ids for a course shown on a given screen. The tracking ids and the recorded
 * flag can only be changed within the module.
 */
package com.veltaren.android.data.model

class CourseMetadata(
    var screenId: Long,

    val courseId: Long,

    courseTrackingId: String?,

    priceTrackingId: String?,

    recorded: Boolean
) {
    var courseTrackingId = courseTrackingId
        internal set

    var priceTrackingId = priceTrackingId
        internal set

    var recorded = recorded
        internal set

    /**
     * Shorthand constructor that starts with recorded set to false and priceTrackingId set to null
     * unless one is given.
     */
    constructor(
        screenId: Long,
        courseId: Long,
        courseTrackingId: String?,
        priceTrackingId: String? = null
    ) : this(screenId, courseId, courseTrackingId, priceTrackingId, false)

    /**
     * Lists courseId before screenId, unlike the constructor order, and prints null tracking ids
     * as "null".
     */
    override fun toString(): String {
        return buildString {
            append("CourseMetadata(")
            append("courseId=$courseId, ")
            append("screenId=$screenId, ")
            append("courseTrackingId=$courseTrackingId, ")
            append("priceTrackingId=$priceTrackingId, ")
            append("recorded=$recorded")
            append(')')
        }
    }
}
