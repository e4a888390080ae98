package com.veltaren.android.coursetaking.lecture

import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.videoshared.player.StreamType

/**
 * What a lecture view model asks its fragment to do.
 */
abstract class CourseTakingViewModelEvent

/** Count down [millisInFuture] before the lecture titled [nextLectureTitle] starts. */
class StartNextLectureTimer(val millisInFuture: Long, val nextLectureTitle: String) : CourseTakingViewModelEvent()

/** Dismiss the lecture options menu if it shows. */
object CloseMenuOptions : CourseTakingViewModelEvent()

/** Enter picture-in-picture. */
object PipClicked : CourseTakingViewModelEvent()

/** The lecture no longer plays on a cast device. */
object HideChromecastView : CourseTakingViewModelEvent()

/** The lecture [title] plays on the cast device [deviceName] ([deviceType]). */
class ShowChromecastPlayingView(val deviceType: String, val title: String?, val deviceName: String) :
    CourseTakingViewModelEvent()

/** Playback moved to a stream of [routeType]. */
class PlaybackChangedEvent(val routeType: StreamType) : CourseTakingViewModelEvent()

/** The curriculum item [lectureId] was chosen. */
class CurriculumItemClick(val lectureId: LectureUniqueId) : CourseTakingViewModelEvent()

/** The lecture's course (null when not stored) is known; screens show its image. */
class UpdateCourseImage(val course: Course?) : CourseTakingViewModelEvent()
