/*
 * Reports a tap on a course portion within a viewed learning path. It combines the path-level
 * properties also sent by the enroll and resource events (VIEWING_PATH context, editor flag,
 * enrollment flag, public flag and path id) with the course id and portion id given to the
 * constructor. Values from the path and the current user are read when send() runs.
 */
package com.veltaren.android.learningpath.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher
import com.veltaren.android.data.model.LearningPath
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.CONTEXT_FIELD
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.COURSE_ID_FIELD
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.COURSE_PORTION_ID_FIELD
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.IS_ENROLLED_IN_PATH
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.IS_PATH_EDITOR
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.ORGANIZATION_ID_FIELD
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.PATH_ID_FIELD
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.PATH_IS_PUBLIC

internal class TappedCoursePortionSend(
    private val dispatcher: Dispatcher<*>,
    private val event: String,
    private val analytics: LearningPathAnalytics,
    private val learningPath: LearningPath,
    private val courseId: Long,
    private val coursePortionId : Long
) {
    // Builds the event properties and tracks them directly on the dispatcher.
    fun send() {
        with(analytics) {
            with(dispatcher) {
                sendEventWithParams(event, newEventBuilder().apply {
                    put(ORGANIZATION_ID_FIELD, dataManager.getOrganizationId())
                    put(CONTEXT_FIELD, LearningPathContext.VIEWING_PATH.value)
                    // isOwner is evaluated against userManager.user at send time, so a user change
                    // between construction and send is reflected in the event.
                    put(IS_PATH_EDITOR, learningPath.isOwner(userManager.user))
                    put(IS_ENROLLED_IN_PATH, learningPath.isUserEnrolled)
                    put(PATH_IS_PUBLIC, learningPath.isPublic)
                    put(PATH_ID_FIELD, learningPath.id)
                    // For example, courseId 42 and coursePortionId 3 add course_id 42 and
                    // course_portion_id 3 after path_id.
                    put(COURSE_ID_FIELD, courseId)
                    put(COURSE_PORTION_ID_FIELD, coursePortionId)
                }.build())
            }
        }
    }
}
