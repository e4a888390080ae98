/*
 * Turns a tap on a curriculum download button into download-manager calls, list state changes,
 * snackbars and tracking events. The one entry point reads the course's current curriculum from
 * the shared CourseTakingContext, finds the tapped item, and branches on whether it is a whole
 * section or a single lecture. A section is handled as a batch over its lectures: stopping or
 * deleting asks for confirmation first, while starting happens at once. A single lecture toggles
 * according to its current download state. Every branch that acts sets the curriculum's download
 * state directly and calls DownloadManagerCoordinator, so the list and the downloads change
 * together.
 */
package com.veltaren.android.coursetaking

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.veltaren.android.analytics.BrazeAnalytics
import com.veltaren.android.analytics.Location
import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.eventnode.Curriculum as CurriculumNode
import com.veltaren.android.analytics.eventtracking.events.CourseTakingDownloadCancelEvent
import com.veltaren.android.analytics.eventtracking.events.CourseTakingDownloadRemoveEvent
import com.veltaren.android.analytics.eventtracking.events.CourseTakingLectureDownloadEvent
import com.veltaren.android.analytics.eventtracking.events.DownloadsUiRegion
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.core.extensions.getQuantityStringWithArg
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.dao.model.CurriculumChapter
import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.downloads.DownloadManager
import com.veltaren.android.downloads.DownloadManagerCoordinator
import com.veltaren.android.helper.DownloadMessagingHelper
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker
import javax.inject.Inject

class CourseTakingDownloadHelper @Inject constructor(
    val courseTakingContext: CourseTakingContext,
    val downloadManager: DownloadManager,
    val downloadManagerCoordinator: DownloadManagerCoordinator,
    securePreferences: SecurePreferences
) : com.veltaren.android.coursetaking.curriculum.CurriculumRvController.DownloadClickListener {

    /**
     * Taps from the curriculum list are always reported under the save-offline-tab location,
     * whatever screen hosts the list. Only the lecture part of the composite id is used to find
     * the item.
     */
    override fun onDownloadClicked(view: View, compositeId: com.veltaren.android.data.model.LectureCompositeId) =
        handleDownloadClick(view, compositeId.lectureId, Location.SAVE_OFFLINE_TAB)

    /**
     * The view supplies the context for dialogs and plural strings and also anchors the snackbars.
     * The location reaches the coordinator only for single lectures; the section batch calls take
     * none.
     */
    fun handleDownloadClick(view: View, lectureId: LectureUniqueId, location: Location) {
        // Logged before any early return, so a tap is counted even when it changes nothing.
        BrazeAnalytics.logEvent("Tapped download button")
        // While the curriculum has not loaded, or when the id is not in it, the tap ends here with
        // no dialog or snackbar.
        val curriculum = courseTakingContext.curriculum.value ?: return
        val curriculumItem = curriculum.findItem(lectureId) ?: return
        val context = view.context
        // A chapter stands for a whole section. Its flags are tested in the order downloading,
        // downloaded, then start, so a section with some lectures downloading and others
        // downloaded gets the stop dialog.
        if (curriculumItem is CurriculumChapter) {
            if (curriculumItem.isDownloading) {
                MaterialDialog(context).show {
                    title(R.string.stop_section_download)
                    message(R.string.resume_later)
                    // Only lectures still downloading are stopped. They are reset to NONE in the
                    // list and then cancelled as one batch, and the snackbar counts that batch: a
                    // section with 3 of 5 lectures in progress reports 3.
                    positiveButton(R.string.stop) { dialog ->
                        val itemsToResume = curriculumItem.lectures.filter { lecture -> lecture.isDownloading }
                        curriculum.updateDownloadState(itemsToResume, DownloadState.NONE)
                        val lectureIds = itemsToResume.map { it.compositeId }
                        downloadManagerCoordinator.cancelLectures(lectureIds)
                        val numItems = lectureIds.size
                        val numItemsString = context.getQuantityStringWithArg(R.plurals.cancel_download_arg, numItems, numItems)
                        Alerts.showSnackbar(view, numItemsString)
                        val curriculumHeader = CourseTakingHeader(curriculum.courseId)
                        val curriculumNode = CurriculumNode("lecture", curriculumItem.lecture.id)
                        val region = DownloadsUiRegion.TabContentCurriculumSection.value
                        // The cancel event records the course header, a curriculum node and the
                        // section-tab region.
                        EventTracker.track(CourseTakingDownloadCancelEvent.create(curriculumHeader, curriculumNode, region))
                    }
                    negativeButton(R.string.cancel)
                }
            } else if (curriculumItem.isDownloaded) {
                MaterialDialog(context).show {
                    title(R.string.delete_section_downloads)
                    message(R.string.delete_all_warning_section)
                    // Removes only lectures that are already downloaded, through the same
                    // cancelLectures call used for stopping. Lectures that are not downloaded are
                    // left untouched.
                    positiveButton(R.string.delete) { dialog ->
                        val itemsToCancel = curriculumItem.lectures.filter { lecture -> lecture.isDownloaded }
                        curriculum.updateDownloadState(itemsToCancel, DownloadState.NONE)
                        val lectureIds = itemsToCancel.map { it.compositeId }
                        downloadManagerCoordinator.cancelLectures(lectureIds)
                        val numItems = lectureIds.size
                        val numItemsString = context.getQuantityStringWithArg(R.plurals.remove_download_arg, numItems, numItems)
                        Alerts.showSnackbar(view, numItemsString)
                        val downloadRemoveHeader = CourseTakingHeader(curriculumItem.compositeId.courseId)
                        val region = DownloadsUiRegion.TabContentCurriculumSection.value
                        // The remove event carries the course header and region but no curriculum
                        // node.
                        EventTracker.track(CourseTakingDownloadRemoveEvent.create(downloadRemoveHeader, null, region))
                    }
                    negativeButton(R.string.cancel)
                }
            } else {
                // Picks lectures that can be downloaded and are neither in progress nor done. For
                // example, 5 lectures with 2 downloaded gives 3 queued and a snackbar count of 3.
                // If none qualify, the calls still run with an empty list and the count is 0.
                val lecturesToStart = curriculumItem.lectures.filter { lecture ->
                    lecture.isDownloadable && !lecture.isDownloading && !lecture.isDownloaded
                }
                curriculum.updateDownloadState(lecturesToStart, DownloadState.QUEUED)
                // The batch call takes composite ids, while the single-lecture path passes the
                // lecture itself together with the location.
                downloadManagerCoordinator.enqueueLectures(lecturesToStart.map { it.lecture.compositeId })
                val curriculumHeader = CourseTakingHeader(curriculumItem.compositeId.courseId)
                val curriculumNode = CurriculumNode("lecture", curriculumItem.lecture.id)
                val region = DownloadsUiRegion.TabContentCurriculumSection.value
                EventTracker.track(CourseTakingLectureDownloadEvent.create(curriculumHeader, curriculumNode, region))
                val numItems = lecturesToStart.size
                val itemsToDownloadString = context.getQuantityStringWithArg(R.plurals.download_started_arg, numItems, numItems)
                // Both start paths call showConnectionDialogs before showing the snackbar; the
                // stop and delete paths never call it.
                DownloadMessagingHelper.showConnectionDialogs(context, downloadManager)
                Alerts.showSnackbar(view, itemsToDownloadString)
            }
        } else {
            // Not downloaded starts at once, queued or running stops at once without a dialog, and
            // downloaded asks before deleting. Any other state leaves the tap with no effect.
            when (curriculumItem.downloadState) {
                DownloadState.NONE -> {
                    // On this path the coordinator is called before the list state is set, the
                    // reverse of the section paths.
                    downloadManagerCoordinator.enqueue(curriculumItem.lecture, location)
                    curriculum.updateDownloadState(curriculumItem, DownloadState.QUEUED)
                    // The count is fixed at 1 so the same plurals resources serve single lectures.
                    val numItemsString = context.getQuantityStringWithArg(R.plurals.download_started_arg, 1, 1)
                    DownloadMessagingHelper.showConnectionDialogs(context, downloadManager)
                    Alerts.showSnackbar(view, numItemsString)
                }
                DownloadState.QUEUED, DownloadState.DOWNLOADING -> {
                    downloadManagerCoordinator.cancel(curriculumItem.compositeId, location)
                    curriculum.updateDownloadState(curriculumItem, DownloadState.NONE)
                    val numItemsString = context.getQuantityStringWithArg(R.plurals.cancel_download_arg, 1, 1)
                    Alerts.showSnackbar(view, numItemsString)
                }
                DownloadState.DOWNLOADED -> {
                    MaterialDialog(context).show {
                        // No title resource for this dialog
                        title(0)
                        message(R.string.curriculum_delete_download)
                        // Deleting a downloaded lecture uses the same cancel call as stopping one,
                        // passing the tap's location.
                        positiveButton(R.string.delete) { dialog ->
                            downloadManagerCoordinator.cancel(curriculumItem.compositeId, location)
                            curriculum.updateDownloadState(curriculumItem, DownloadState.NONE)
                            val numItemsString = context.getQuantityStringWithArg(R.plurals.remove_download_arg, 1, 1)
                            Alerts.showSnackbar(view, numItemsString)
                        }
                        negativeButton(R.string.cancel)
                    }
                }
                else -> {
                }
            }
        }
    }

}
