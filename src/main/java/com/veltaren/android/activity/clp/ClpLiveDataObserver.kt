/*
 * One Observer class serves many LiveData streams, and action picks both how target is cast and
 * what happens with each value. Both target and data are cast without checks, so the action must
 * match the owner's type and the stream's value type, or the cast throws. The cases refresh the
 * CLP save-to-list text and forward a loaded course to course taking or the CLP. They also finish
 * course taking, rebind view models when the curriculum or lecture changes, and react to
 * course-taking events in the player and video controller. The rest show the discussion FAB, apply
 * a chosen professional field and pass consumables to a callback.
 */
package com.veltaren.android.activity.clp

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.Observer
import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.events.CourseTakingAskNewQuestionActionEvent
import com.veltaren.android.commonui.compose.InfiniteListState
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.core.util.Consumable
import com.veltaren.android.course.CourseForwardingActivity
import com.veltaren.android.coursetaking.CourseTakingActivity
import com.veltaren.android.coursetaking.CourseTakingEvent
import com.veltaren.android.coursetaking.EndNextLectureTimer
import com.veltaren.android.coursetaking.FullScreenClick
import com.veltaren.android.coursetaking.LectureUpdated
import com.veltaren.android.coursetaking.OpenNotesBottomMenu
import com.veltaren.android.coursetaking.lecture.LectureContainerViewModel
import com.veltaren.android.coursetaking.nonvideo.quiz.UpdateQuizProgressWorker
import com.veltaren.android.coursetakingnew.NewCourseTakingActivity
import com.veltaren.android.coursetakingnew.lectureviewing.CurrentLectureState
import com.veltaren.android.coursetakingnew.notes.NotesViewModel
import com.veltaren.android.coursetakingnew.qa.DiscussionsViewModel
import com.veltaren.android.dao.model.Curriculum
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.dynamic.experiments.NewCourseTakingExperiment
import com.veltaren.android.occupationdata.ProfessionalField
import com.veltaren.android.player.exoplayer.UdemyExoplayerService
import com.veltaren.android.player.exoplayer.VideoControllerView
import com.veltaren.android.student.coursetaking.discussion.list.DiscussionListViewModel
import com.veltaren.android.student.coursetaking.discussion.list.ShowFabEvent
import com.veltaren.android.student.occupationdata.noresults.NoResultsSearchFragment
import com.veltaren.android.util.ScreenUtils
import com.veltaren.android.coursetakingnew.resources.ResourcesViewModel

class ClpLiveDataObserver(private val target: Any, val action: Int) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (action) {
            0 -> {
                (target as ClpActivity).run {
                    // The value is cast to a non-null Boolean, so a null emission throws here.
                    viewModel.updateSaveToListText(data as Boolean)
                }
            }
            1 -> {
                (target as CourseForwardingActivity).run {
                    val course = data as Course
                    // A missing lectureUniqueId extra falls back to LectureUniqueId.INVALID.
                    val lectureUniqueId = intent.getParcelableExtra<LectureUniqueId>("lectureUniqueId")
                        ?: LectureUniqueId.INVALID
                    val preferCourseTaking = intent.getBooleanExtra(
                        "preferCourseTaking",
                        false
                    )
                    val nativePersonalPlanModal =
                        intent.getBooleanExtra("nativePpModal", false)
                    // Course taking is chosen only when the caller asked for it and the user is
                    // subscribed. For example, preferCourseTaking true with isUserSubscribed false
                    // still opens the CLP, which receives the nativePpModal flag.
                    val forwardIntent = if (preferCourseTaking && course.isUserSubscribed) {
                        if (NewCourseTakingExperiment.isEnabled()) {
                            // isHit is true only when the intent carried a valid lecture id.
                            val isHit =
                                lectureUniqueId != LectureUniqueId.INVALID
                            NewCourseTakingActivity.createIntent(
                                course.id,
                                this,
                                "",
                                isHit
                            )
                        } else {
                            val courseTakingIntent = Intent(this, CourseTakingActivity::class.java)
                            courseTakingIntent.putExtra("source", "")
                            courseTakingIntent.putExtra("courseId", course.id)
                            courseTakingIntent.putExtra("courseTitle", course.title)
                            // The cast makes the Parcelable overload of putExtra the one that is
                            // chosen.
                            courseTakingIntent.putExtra("lectureId", lectureUniqueId as Parcelable)
                            courseTakingIntent
                        }
                    } else {
                        ClpActivity.createIntent(
                            this,
                            course.id,
                            nativePPModal = nativePersonalPlanModal
                        )
                    }
                    // With FLAG_ACTIVITY_FORWARD_RESULT, the started activity's result goes to
                    // whoever started this forwarding activity. That is why this activity can
                    // finish right away.
                    forwardIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                    startActivity(forwardIntent)

                    finish()
                }
            }
            2 -> {
                (target as CourseTakingActivity).run {
                    val shouldFinish = data as Boolean
                    // Only true finishes the activity; false is ignored.
                    if (shouldFinish) {
                        finish()
                    }
                }
            }
            3 -> {
                (target as LectureContainerViewModel).run {
                    val updatedCurriculum = data as Curriculum?
                    if (updatedCurriculum != null && updatedCurriculum.courseId == courseId) {
                        bindCourse(updatedCurriculum.course)
                    }
                }
            }
            4 -> {
                (target as NewCourseTakingActivity).run {
                    val event = data as CourseTakingEvent?
                    event?.run {
                        when (event) {
                            is OpenNotesBottomMenu -> {
                                // Without createNote, an OpenNotesBottomMenu event does nothing
                                // here.
                                if (event.createNote) {
                                    courseTakingRouteNavigator.navigateToAddNote()
                                }
                            }
                            is FullScreenClick -> {
                                // A locked orientation forces landscape; otherwise the user's
                                // orientation setting applies.
                                requestedOrientation = if (ScreenUtils.orientationLocked) {
                                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                                } else {
                                    ActivityInfo.SCREEN_ORIENTATION_USER
                                }

                                // Only on tablets does the immersive state follow the lock flag.
                                if (Device.isTablet()) {
                                    isImmersive.value = ScreenUtils.orientationLocked
                                }
                            }
                        }
                    }
                }
            }
            5 -> {
                (target as NotesViewModel).run {
                    val updatedLecture = data as Lecture?
                    if (updatedLecture != null && updatedLecture.courseId == courseId) {
                        // The completion flag of the current lecture state is kept while the
                        // lecture is swapped. The state is replaced before the section notes are
                        // fetched again.
                        val isComplete = currentLectureState.isComplete
                        currentLectureState = CurrentLectureState(updatedLecture, isComplete)

                        fetchSectionNotes()
                    }
                }
            }
            6 -> {
                val viewModel = target as DiscussionsViewModel
                val updatedLecture = data as Lecture?
                if (updatedLecture != null && updatedLecture.courseId == viewModel.courseId) {
                    val currentLecture = viewModel.lecture
                    // Both lists are cleared when the lecture id differs, including when no
                    // lecture was set yet. For the same lecture, the old items stay while the new
                    // fetches run.
                    if (currentLecture?.id != updatedLecture.id) {
                        // a different lecture: start both lists from scratch
                        viewModel.state.value = viewModel.state.value.copy(
                            featuredCourseDiscussions = InfiniteListState(items = emptyList()),
                            courseDiscussions = InfiniteListState(items = emptyList()),
                        )
                    }

                    viewModel.lecture = updatedLecture
                    // Two fetches run for the updated lecture, one with the flag true and one with
                    // false.
                    viewModel.fetchDiscussionsForLecture(updatedLecture, true)
                    viewModel.fetchDiscussionsForLecture(updatedLecture, false)
                }
            }
            7 -> {
                (target as ResourcesViewModel).onLectureUpdated(data as Lecture?)
            }
            8 -> {
                val service = target as UdemyExoplayerService
                val event = data as CourseTakingEvent?
                if (event is LectureUpdated) {
                    val playback = service.lectureMediaManager.getPlayback()
                    if (playback != null) {
                        val lecture = playback.lecture
                        // A quiz progress update is queued only when the updated lecture is the
                        // one in playback. With no playback, nothing happens.
                        if (lecture.id == event.lecture.id) {
                            val compositeId = lecture.compositeId
                            UpdateQuizProgressWorker.enqueueProgressUpdate(service.udemyApplication, compositeId)
                        }
                    }
                }
            }
            9 -> {
                val view = target as VideoControllerView
                val event = data as CourseTakingEvent?
                if (event is EndNextLectureTimer && view.mediaManager != null) {
                    view.updateControlsVisibility(false, true)
                    view.visibility = View.VISIBLE
                }
            }
            10 -> {
                val viewModel = target as DiscussionListViewModel
                val list = data as List<*>?
                if (list != null) {
                    val header = CourseTakingHeader(viewModel.courseId)
                    CourseTakingAskNewQuestionActionEvent("click", header = header)
                    viewModel.emit(ShowFabEvent(list))
                }
            }
            11 -> {
                (target as NoResultsSearchFragment).run {
                    val professionalField = data as ProfessionalField?
                    if (professionalField != null) {
                        val professionalFieldId = professionalField.id
                        binding.professionalFieldSpinner.setText(professionalField.defaultName)
                        viewModel.onProfessionalFieldSelected(professionalField.defaultName)
                    }
                }
            }
            else -> {
                // Any unlisted action expects target to be a function taking a Consumable. Null
                // consumables are not passed on.
                val observer = target as Function1<Consumable<Unit>, Unit>
                val consumable = data as Consumable<Unit>?
                if (consumable != null) {
                    observer.invoke(consumable)
                }
            }
        }
    }
}
