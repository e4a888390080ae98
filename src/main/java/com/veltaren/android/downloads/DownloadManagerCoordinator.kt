/*
 * Starts, cancels and bulk-manages lecture downloads by forwarding to DownloadManager and
 * recording an analytics event plus a Datadog log for single-lecture actions. Single-lecture
 * cancel, course deletion and curriculum enqueue run on a private IO coroutine scope, because they
 * first load lectures through LectureModel; enqueue, cancelLectures and enqueueLectures call the
 * manager directly on the caller's thread. cancel looks up the lecture first so it can report
 * either a removal or a cancellation, while enqueue reports from the callback the manager invokes,
 * using the value that callback receives as the resolution.
 */
package com.veltaren.android.downloads

import com.veltaren.android.account.DeviceStorageUtil
import com.veltaren.android.analytics.Location
import com.veltaren.android.analytics.Watched
import com.veltaren.android.analytics.datadog.ContentType
import com.veltaren.android.analytics.datadog.DownloadsDatadogLogger
import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.eventnode.Curriculum
import com.veltaren.android.analytics.eventtracking.events.CourseTakingDownloadCancelEvent
import com.veltaren.android.analytics.eventtracking.events.CourseTakingDownloadRemoveEvent
import com.veltaren.android.analytics.eventtracking.events.CourseTakingLectureDownloadEvent
import com.veltaren.android.analytics.eventtracking.events.DownloadsUiRegion
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.dao.model.CurriculumChapter
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.lecture.ProgressStatus
import com.veltaren.android.downloads.hls.ExoplayerDownloadManagerProvider
import com.veltaren.android.extensions.isDownloadOnWifiOnly
import com.veltaren.android.extensions.isSdCardDownloadEnabled
import com.veltaren.eventtracking.EventTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import javax.inject.Inject

class DownloadManagerCoordinator @Inject constructor(
    private val downloadManager: DownloadManager,
    val lectureModel: LectureModel,
    val exoplayerDownloadManagerProvider: ExoplayerDownloadManagerProvider,
    private val deviceStorageUtil: DeviceStorageUtil,
    private val downloadsDatadogLogger: DownloadsDatadogLogger,
    private val preferences: SecurePreferences,
) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope or its other launches, IO
     * suits the database loads, and the handler logs exceptions that escape a launch.
     */
    private val coroutineScope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO + DownloadManagerCoordinatorExceptionHandler())

    /**
     * Exposes the manager's event source unchanged, so observers see what DownloadManager emits.
     */
    fun getDownloadEvents() = downloadManager.getDownloadEvents()

    /**
     * Fire-and-forget: returns at once, and if no lecture matches the id nothing is cancelled,
     * tracked or logged.
     */
    fun cancel(compositeId: LectureCompositeId, location: Location) {
        coroutineScope.launch {
            lectureModel.loadByCompositeId(compositeId)?.let {
                // Read before downloadManager.cancel so the removed/cancelled choice reflects the
                // lecture as it was before the cancel call, even if that call changes it.
                val isDownloaded = it.isDownloaded
                // Any status other than NOT_STARTED counts as watched, so a lecture with partial
                // progress is reported as Watched.TRUE.
                val watched = if (it.getProgressStatus() == ProgressStatus.NOT_STARTED) {
                    Watched.FALSE
                } else {
                    Watched.TRUE
                }
                downloadManager.cancel(it)
                // A finished download is reported as a removal; anything else is reported as a
                // cancelled download.
                if (isDownloaded) {
                    EventTracker.track(
                        CourseTakingDownloadRemoveEvent.create(
                            header = CourseTakingHeader(it.courseId),
                            curriculum = Curriculum("lecture", it.id),
                            uiRegion = DownloadsUiRegion.TabContentCurriculumLecture.value
                        )
                    )
                    // The attributes snapshot storage space and download preferences at logging
                    // time; the cancelled branch builds the same set, with only the message
                    // differing.
                    downloadsDatadogLogger.logWithPriority(
                        message = "download removed",
                        throwable = null,
                        attributes = mapOf(
                            "user_id" to null,
                            "course_id" to it.courseId,
                            "platform" to ContentType.LECTURE.value,
                            "location" to location.value,
                            "has_removable_sd_card" to deviceStorageUtil.hasExternalStorage(),
                            "free_device_space" to DeviceStorageUtil.formatBytes(deviceStorageUtil.getUsableInternalSpace()),
                            "free_sd_space" to DeviceStorageUtil.formatBytes(deviceStorageUtil.getUsableExternalSpace()),
                            "is_download_over_wifi_only" to preferences.isDownloadOnWifiOnly(),
                            "is_enabled_download_sd_card" to preferences.isSdCardDownloadEnabled(),
                            "watched" to watched.value,
                        ),
                    )
                } else {
                    // The cancel event's factory takes context/node/region, where the removal
                    // event's factory takes header/curriculum/uiRegion.
                    EventTracker.track(
                        CourseTakingDownloadCancelEvent.create(
                            context = CourseTakingHeader(it.courseId),
                            node = Curriculum("lecture", it.id),
                            region = DownloadsUiRegion.TabContentCurriculumLecture.value
                        )
                    )
                    downloadsDatadogLogger.logWithPriority(
                        message = "download cancelled",
                        throwable = null,
                        attributes = mapOf(
                            "user_id" to null,
                            "course_id" to it.courseId,
                            "platform" to ContentType.LECTURE.value,
                            "location" to location.value,
                            "has_removable_sd_card" to deviceStorageUtil.hasExternalStorage(),
                            "free_device_space" to DeviceStorageUtil.formatBytes(deviceStorageUtil.getUsableInternalSpace()),
                            "free_sd_space" to DeviceStorageUtil.formatBytes(deviceStorageUtil.getUsableExternalSpace()),
                            "is_download_over_wifi_only" to preferences.isDownloadOnWifiOnly(),
                            "is_enabled_download_sd_card" to preferences.isSdCardDownloadEnabled(),
                            "watched" to watched.value,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Bulk path with no lookup, tracking or logging, running on the caller's thread.
     */
    fun cancelLectures(compositeIds: List<LectureCompositeId>) {
        downloadManager.cancel(compositeIds)
    }

    /**
     * If loading the lectures throws, the handler logs it and execOnComplete is never called.
     */
    fun deleteCourseDownloads(courseId: Long, execOnComplete: () -> Unit) {
        coroutineScope.launch {
            // Only lectures already marked downloaded are passed on, so queued or in-progress
            // downloads for the course are left as they are.
            cancelLectures(lectureModel.loadLecturesByCourseId(courseId).filter { it.isDownloaded }.map { it.compositeId })
            // Runs on an IO thread once cancelLectures returns, so a caller that updates UI here
            // must switch threads itself.
            execOnComplete()
        }
    }

    /**
     * The manager is called directly; the tracking and logging happen only if and when it invokes
     * the callback.
     */
    fun enqueue(lecture: Lecture, location: Location) {
        val lectureCompositeId = lecture.compositeId
        downloadManager.enqueue(lectureCompositeId) {
            EventTracker.track(
                CourseTakingLectureDownloadEvent.create(
                    context = CourseTakingHeader(lecture.courseId),
                    node = Curriculum("lecture", lecture.id),
                    region = DownloadsUiRegion.TabContentCurriculumLecture.value
                )
            )
            downloadsDatadogLogger.logWithPriority(
                message = "download started",
                throwable = null,
                attributes = mapOf(
                    "user_id" to null,
                    "course_id" to lecture.courseId,
                    "platform" to ContentType.LECTURE.value,
                    "location" to location.value,
                    "resolution" to "%sp".format(it.toString()),
                    "has_removable_sd_card" to deviceStorageUtil.hasExternalStorage(),
                    "free_device_space" to DeviceStorageUtil.formatBytes(deviceStorageUtil.getUsableInternalSpace()),
                    "free_sd_space" to DeviceStorageUtil.formatBytes(deviceStorageUtil.getUsableExternalSpace()),
                    "is_download_over_wifi_only" to preferences.isDownloadOnWifiOnly(),
                    "is_enabled_download_sd_card" to preferences.isSdCardDownloadEnabled(),
                )
            )
        }
    }

    /**
     * Bulk enqueue with no tracking or logging.
     */
    fun enqueueLectures(list: List<LectureCompositeId>) {
        downloadManager.enqueue(list)
    }

    fun enqueueCurriculum(curriculum: com.veltaren.android.dao.model.Curriculum) {
        coroutineScope.launch {
            // Items that are not chapters are skipped, and each chapter gets its own enqueue call,
            // which can be an empty list when none of its lectures qualify.
            curriculum.forEach { item ->
                if (item is CurriculumChapter) {
                    // only lectures that can be downloaded and are not already queued or downloaded
                    downloadManager.enqueue(
                        item.lectures.mapNotNull { lecture ->
                            lecture.compositeId.takeIf {
                                lecture.isDownloadable && lecture.downloadState == DownloadState.NONE
                            }
                        }
                    )
                }
            }
        }
    }
}
