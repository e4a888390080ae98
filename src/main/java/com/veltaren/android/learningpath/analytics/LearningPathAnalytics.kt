/*
 * Entry point for learning-path analytics. It holds the dispatcher plus the organization and user
 * sources, and defines the event names and property keys that the per-event Send classes import.
 * Some events are sent inline through dispatcher.send with a builder lambda. Others are delegated
 * to a Send class that receives this instance and reads dataManager and userManager from it, which
 * is why those two properties are internal rather than private.
 */
package com.veltaren.android.learningpath.analytics

import com.veltaren.android.B2BDataManager
import com.veltaren.android.analytics.dispatcher.AnalyticsDispatcher
import com.veltaren.android.user.UserManager

class LearningPathAnalytics(
    private val dispatcher: AnalyticsDispatcher,
    internal val dataManager: B2BDataManager,
    internal val userManager: UserManager
) {

    fun goBackFromCoursePortionPlayer(pathId: Long, courseId: Long, coursePortionId: Long) {
        dispatcher.send(GO_BACK_FROM_COURSE_PORTION_PLAYER_EVENT) {
            put(ORGANIZATION_ID_FIELD, dataManager.getOrganizationId())
            put(CONTEXT_FIELD, LearningPathContext.COURSE_PORTION_PLAYER.value)
            put(PATH_ID_FIELD, pathId)
            put(COURSE_ID_FIELD, courseId)
            put(COURSE_PORTION_ID_FIELD, coursePortionId)
        }
    }

    /**
     * Sends any event name with only organization_id attached; events that need path or user
     * properties go through a Send class instead.
     */
    fun send(event: String) {
        dispatcher.send(event) {
            put(ORGANIZATION_ID_FIELD, dataManager.getOrganizationId())
        }
    }

    fun viewedPathFolder(folderId: Long) {
        ViewedPathFolderSend(dispatcher, VIEWED_PATH_FOLDER_EVENT, this, folderId).send()
    }

  companion object {
        internal const val GO_BACK_FROM_COURSE_PORTION_PLAYER_EVENT = "Tapped Return to path"
        internal const val VIEWED_PATH_FOLDER_EVENT = "Viewed path folder"
        internal const val ORGANIZATION_ID_FIELD = "organization_id"
        internal const val CONTEXT_FIELD = "context"
        internal const val PATH_ID_FIELD = "path_id"
        internal const val COURSE_ID_FIELD = "course_id"
        internal const val COURSE_PORTION_ID_FIELD = "course_portion_id"
        internal const val IS_PATH_EDITOR = "is_path_editor"
        internal const val IS_ENROLLED_IN_PATH = "is_enrolled_in_path"
        internal const val PATH_IS_PUBLIC = "path_is_public"
        internal const val LINK_ID = "link_id"
        internal const val FOLDER_ID = "folder_id"
    }
}
