/*
 * Base fragment for single-lecture screens: it reads the lecture id from its arguments and turns
 * the toolbar's "more" action into a bottom sheet of lecture options. The sheet is built only when
 * the view model's helper already has both the lecture and its asset. Item visibility and titles
 * come from the asset's type and download state, preferences and the view model. Selections are
 * routed to the navigator, the download helper or completion updates on the IO dispatcher.
 * putLectureId is the matching writer for the argument key that lectureId reads.
 */
package com.veltaren.android.coursetaking.lecture

import android.os.Bundle
import android.view.MenuItem
import com.veltaren.android.analytics.Location
import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.events.CourseTakingLectureOptionsImpressionEvent
import com.veltaren.android.commonui.view.showMenuForFragment
import com.veltaren.android.core.context.applicationContext
import com.veltaren.android.core.coroutines.CoroutineDispatchers
import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.android.ufg.R
import com.veltaren.android.videoshared.event.LectureCompletionToggleEvent
import com.veltaren.android.videoshared.event.ToggledTo
import com.veltaren.eventtracking.EventTracker
import kotlinx.coroutines.launch

abstract class AbstractLectureFragment<T : AbstractLectureViewModel> : AbstractCourseTakingFragment<T>() {

    /**
     * Falls back to LectureUniqueId.INVALID when there are no arguments or the key is absent;
     * LazyThreadSafetyMode.NONE means no locking, so reads should stay on one thread.
     */
    val lectureId: LectureUniqueId by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable(LECTURE_ID) ?: LectureUniqueId.INVALID
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the "more" action is handled here; every other item, and this one too, ends at the
        // superclass call at the bottom.
        if (item.itemId == R.id.action_more) {

            with(viewModel.lectureViewModelHelper) {
                // Copying the helper's properties into locals lets the null check below smart-cast
                // them for use inside the menu lambdas.
                val lecture = lecture
                val asset = asset
                if (lecture == null || asset == null) {
                    return super.onOptionsItemSelected(item)
                }
                // The sheet is kept in bottomSheetMenu so it stays reachable after this call
                // returns.
                bottomSheetMenu = showMenuForFragment(
                        menuRes = R.menu.menu_lecture_options,
                        onPrepareMenu = {
                            EventTracker.track(CourseTakingLectureOptionsImpressionEvent(CourseTakingHeader(lecture.courseId)))
                            //Save for offline or Stop download option
                            if (asset.isVideoOrAudioOrMashup() || asset.isPdf()) {
                                // Only video, audio, mashup and PDF assets keep this item, and its
                                // title follows the download state.
                                val saveForOffline = it.findItem(R.id.save_for_offline)
                                saveForOffline.title = applicationContext.getString(
                                        when (asset.downloadState) {
                                            // For example, a QUEUED asset shows "stop download",
                                            // as a DOWNLOADING one does; only NONE offers
                                            // downloading.
                                            DownloadState.DOWNLOADING, DownloadState.QUEUED -> R.string.stop_download
                                            DownloadState.DOWNLOADED -> R.string.delete_download
                                            DownloadState.NONE -> R.string.download_lecture
                                        }
                                )
                            } else {
                                // Other asset types lose the item entirely, so a selection of
                                // save_for_offline cannot occur for them.
                                it.removeItem(R.id.save_for_offline)
                            }

                            //About
                            it.findItem(R.id.about).isVisible = true

                            //Discussion
                            it.findItem(R.id.discussion).isVisible = appPreferences.isQAEnabled()
                                    && course?.isDiscussionEnabled(Variables.currentAssignments.isAvailableFeaturesEnabled) == true

                            // Mark as Complete (always hidden)
                            it.findItem(R.id.mark_as_complete).isVisible = false
                            //Mark as Incomplete (always hidden)
                            it.findItem(R.id.mark_as_incomplete).isVisible = false
                            //Notes
                            it.findItem(R.id.notes).isVisible = viewModel.isNotesEnabled

                        },

                        onItemSelected = { menuItem ->
                            val item = menuItem.itemId
                            if (item == R.id.about) {
                                // The helper's lecture is read again at click time; if it has
                                // become null, no analytics event is sent, but navigation still
                                // happens.
                                this@with.lecture?.let { lectureAnalytics.trackEvent("About menu item click", it.title) }
                                courseTakingNavigator.openAboutLecture(lectureId)
                            } else if (item == R.id.notes) {
                                courseTakingNavigator.showNotes()
                            } else if (item == R.id.discussion) {
                                this@with.lecture?.let { lectureAnalytics.trackEvent("Description menu item click", it.title) }
                                courseTakingNavigator.openStudentLecture(courseId, lectureId)
                            } else if (item == R.id.resources) {
                                this@with.lecture?.let { lectureAnalytics.trackEvent("Resources menu item click", it.title) }
                                courseTakingNavigator.openLectureResources(courseId, lectureId)
                            } else if (item == R.id.save_for_offline) {
                                (courseTakingDownloadHelper).handleDownloadClick(requireView(), lectureId, Location.SAVE_OFFLINE_TAB)
                            } else if (item == R.id.mark_as_complete) {
                                this@with.lecture?.let {
                                    // Completion is written on the IO dispatcher in the view
                                    // model's scope, so it is not tied to the menu's lifetime.
                                    viewModel.launch(CoroutineDispatchers.IO) {
                                        markLectureComplete(this, true)
                                    }
                                }
                                // The event uses the lecture captured when the sheet opened, so it
                                // is tracked even if the helper's current lecture is null.
                                EventTracker.track(LectureCompletionToggleEvent(lecture, ToggledTo.Complete.value))
                            } else if (item == R.id.mark_as_incomplete) {
                                this@with.lecture?.let {
                                    viewModel.launch(CoroutineDispatchers.IO) {
                                        markLectureComplete(this, false)
                                    }
                                }
                                EventTracker.track(LectureCompletionToggleEvent(lecture, ToggledTo.Incomplete.value))
                            }
                        })

            }
        }

        // Because of this call, showing the sheet still returns the superclass result rather than
        // consuming the click.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val LECTURE_ID = "lecture_id"

        /**
         * Writes under the same key that lectureId reads, so fragments built with this bundle
         * resolve their lecture.
         */
        fun putLectureId(bundle: Bundle, lectureId: LectureUniqueId) {
            bundle.putParcelable(LECTURE_ID, lectureId)
        }
    }
}
