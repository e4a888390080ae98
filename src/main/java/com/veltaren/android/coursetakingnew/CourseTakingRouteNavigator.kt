/*
 * Adds course-taking destinations to the base RouteNavigator. Each navigate method first records
 * analytics, then moves the NavHostController. Most methods log a page view and some also log an
 * event. Some destinations are reached by a plain route string and others by a deep link with
 * arguments in a Bundle. The composable Builder creates a base navigator and moves its controller,
 * bottom-sheet navigator and sheet callbacks into this subclass, so both kinds of navigator share
 * the same navigation state.
 */
package com.veltaren.android.coursetakingnew

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.events.CourseTakingAskNewQuestionActionEvent
import com.veltaren.android.analytics.eventtracking.events.CourseTakingQAPageViewEvent
import com.veltaren.android.analytics.eventtracking.events.CourseTakingResourcesImpressionEvent
import com.veltaren.android.commonui.compose.RouteNavigator
import com.veltaren.android.commonui.compose.navigateToDeepLink
import com.veltaren.android.data.model.Discussion
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.PageKeys

@OptIn(ExperimentalMaterialNavigationApi::class)
class CourseTakingRouteNavigator private constructor(
    navController: NavHostController,
    bottomSheetNavigator: BottomSheetNavigator,
    openBottomSheet: (String) -> Unit,
    closeBottomSheet: () -> Unit
) : RouteNavigator(
    navController,
    bottomSheetNavigator,
    openBottomSheet,
    closeBottomSheet
) {

    /**
     * Both options are passed unchanged to the base Builder.
     */
    class Builder(
        private val skipHalfExpanded: Boolean = false,
        private val onBackPressed: () -> Unit = {}
    ) : RouteNavigator.Builder(skipHalfExpanded, onBackPressed) {
        @Composable
        override fun build(): CourseTakingRouteNavigator {
            // A fresh base Builder with the same options produces the parts, instead of
            // `super.build()`. Reusing its controller and callbacks keeps bottom-sheet handling
            // identical to the base.
            val navigator = RouteNavigator.Builder(skipHalfExpanded, onBackPressed).build()
            return CourseTakingRouteNavigator(
                navigator.navController,
                navigator.bottomSheetNavigator,
                navigator.openBottomSheet,
                navigator.closeBottomSheet
            )
        }
    }

    fun navigateToNotes(allowAddNote: Boolean) {
        EventTracker.trackPage(PageKeys.NotesList)
        // The flag reaches the notes destination as a Boolean argument under ALLOW_ADD_NOTE.
        navController.navigateToDeepLink(NOTES, bundleOf(ALLOW_ADD_NOTE to allowAddNote))
    }

    fun navigateToAddNote() {
        EventTracker.trackPage(PageKeys.NotesCreate)
        navController.navigate(ADD_NOTE)
    }

    /**
     * The lecture id only feeds the impression event; the route itself carries no argument.
     */
    fun navigateToResources(lectureId: Long) {
        EventTracker.trackPage(PageKeys.LectureResources)
        EventTracker.track(
            CourseTakingResourcesImpressionEvent(
                courseTakingHeader = CourseTakingHeader(lectureId = lectureId)
            )
        )
        navController.navigate(RESOURCES_PAGER)
    }

    fun navigateToAddDiscussion(lectureId: Long) {
        EventTracker.trackPage(PageKeys.QANewQuestion)
        EventTracker.track(CourseTakingAskNewQuestionActionEvent("click", header = CourseTakingHeader(lectureId = lectureId)))
        // The Long lecture id is stored as a Serializable under LECTURE_ID.
        navController.navigateToDeepLink(ADD_DISCUSSION, Bundle().apply { putSerializable(LECTURE_ID, lectureId) })
    }

    /**
     * The lecture id is used only for the page-view event header.
     */
    fun navigateToDiscussions(lectureId: Long) {
        EventTracker.trackPage(PageKeys.QADiscussionsList)
        EventTracker.track(CourseTakingQAPageViewEvent(courseTakingHeader = CourseTakingHeader(lectureId = lectureId)))
        navController.navigate(DISCUSSIONS)
    }

    fun navigateToEditDiscussion(discussion: Discussion) {
        // `putSerializable` requires Discussion to be Serializable. This method records no page
        // view.
        navController.navigateToDeepLink(EDIT_DISCUSSION, Bundle().apply { putSerializable(EXTRA_DISCUSSION, discussion) })
    }

    fun navigateToCurriculum() {
        EventTracker.trackPage(PageKeys.CourseTakingRefreshCurriculum)
        navController.navigate(CURRICULUM)
    }

    /**
     * Navigates without recording any analytics.
     */
    fun navigateToCertificate() {
        navController.navigate(CERTIFICATE)
    }

    /**
     * Route names and bundle keys used by the methods above; each route string names the
     * destination that `navigate` or `navigateToDeepLink` targets.
     */
    companion object {
        private const val NOTES = "notes"
        private const val ALLOW_ADD_NOTE = "allow_add_note"
        private const val ADD_NOTE = "add_note"
        private const val RESOURCES_PAGER = "resources_pager"
        private const val ADD_DISCUSSION = "add_discussion"
        private const val LECTURE_ID = "lecture_id"
        private const val DISCUSSIONS = "discussions"
        private const val EDIT_DISCUSSION = "edit_discussion"
        private const val EXTRA_DISCUSSION = "discussion"
        private const val CURRICULUM = "curriculum"
        private const val CERTIFICATE = "certificate"
    }
}
