package com.veltaren.android.coursetaking

import com.veltaren.android.data.model.lecture.LectureUniqueId

/**
 * An event on the course-taking bus ([CourseTakingUiEvents]).
 */
abstract class CourseTakingEvent

/** The player asked to enter or leave full screen. */
object FullScreenClick : CourseTakingEvent()

/** The next-lecture countdown must stop. */
object StopTimerEvent : CourseTakingEvent()

/** The learner pressed back on the course-taking screen. */
object OnBackButtonPressed : CourseTakingEvent()

/** A lecture asset finished downloading. */
object AssetDownload : CourseTakingEvent()

object ConfirmDeleteDownloadsClicked : CourseTakingEvent()

/** A player control, named by its view id, was clicked. */
data class VideoControlClick(val id: Int) : CourseTakingEvent()

/** The next-lecture countdown of a lecture ended, by running out or by being cancelled. */
data class EndNextLectureTimer(val isCancel: Boolean, val lectureId: Long) : CourseTakingEvent()

/** A lecture was picked from the curriculum. */
data class CurriculumSelected(val lectureUniqueId: LectureUniqueId) : CourseTakingEvent()

/** A lecture must be opened again, e.g. from the certificate dialog. */
data class UpdateLecture(val lectureUniqueId: LectureUniqueId) : CourseTakingEvent()

enum class OpenLectureDirection {
    NEXT,
    PREVIOUS
}

/**
 * The lecture after or before the current one of a course must be opened. wasIntened is false for a
 * move the player makes by itself rather than one the user asked for.
 */
data class OpenLectureInDirection(val courseId: Long, val direction: OpenLectureDirection, val wasIntened: Boolean = true) : CourseTakingEvent()

/** The notes sheet must open, either to write a new note or to show the notes. */
data class OpenNotesBottomMenu(val createNote: Boolean, val showNote: Boolean) : CourseTakingEvent()

enum class LectureDownloadState {
    IN_PROGRESS,
    SUCCESS,
    FAILURE,
    CANCELED
}

/** A lecture's download moved to a new state. */
data class LectureDownloadStateUpdate(val lectureId: Long, val state: LectureDownloadState) : CourseTakingEvent()

/** The offline copies of these lectures were deleted. */
data class LecturesIdsOfflineContentDeleted(val lectureIds: List<Long>) : CourseTakingEvent()

enum class DownloadMessagingType {
    DOWNLOAD_ADDED,
    DOWNLOAD_CANCELLED,
    DOWNLOAD_DELETED,
    DOWNLOAD_COMPLETED
}

/** Feedback for a download operation on num lectures of a course. */
data class DownloadMessaging(val courseId: Long, val status: DownloadMessagingType, val num: Int) : CourseTakingEvent()
