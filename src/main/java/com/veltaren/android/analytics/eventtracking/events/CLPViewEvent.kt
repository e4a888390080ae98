/*
 * Records a view of a course with its tracking id and enrollment type. The constructor is private,
 * so instances come only from create, which always sets isDirectLanded, isPurchased and
 * referralPageKey to null.
 */
package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

class CLPViewEvent private constructor(
    val courseId: Long,
    val courseTrackingId: String?,
    val isDirectLanded: Boolean?,
    val isPurchased: Boolean?,
    val referralPageKey: String?,
    val enrollmentType: String?
) : ClientEvent() {
    companion object {
        const val FREE = "free"
        const val PAID = "paid"
        const val LIMITED_ACCESS = "limited_access"
        const val UFB = "ufb"
        const val COURSE_PRIVATE = "private"
        const val CONSUMER_SUBSCRIPTION = "consumer_subs"

        fun create(
            courseId: Long,
            courseTrackingId: String?,
            enrollmentType: String?
        ): CLPViewEvent {
            // A null enrollmentType falls back to LIMITED_ACCESS, so the event never carries a
            // null type; for example, create(5, "t", null) yields enrollmentType "limited_access".
            return CLPViewEvent(
                courseId = courseId,
                courseTrackingId = courseTrackingId,
                isDirectLanded = null,
                isPurchased = null,
                referralPageKey = null,
                enrollmentType = enrollmentType ?: LIMITED_ACCESS
            )
        }
    }
}
