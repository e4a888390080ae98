/*
 * Routes a tap on the mini player back to the lecture by checking the course in order. An
 * unsubscribed user goes to the course landing screen. A curriculum without a filter list opens
 * plain course taking. A filtered curriculum is traced to its course portion and learning path,
 * both loaded on the background dispatcher, and that portion is then reopened at the lecture.
 */
package com.veltaren.android.di

import android.content.Context
import com.veltaren.android.activity.clp.ClpActivity
import com.veltaren.android.core.extensions.getActivity
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetaking.MiniPlayerNavigator
import com.veltaren.android.data.dao.CoursePortionModel
import com.veltaren.android.data.dao.LearningPathSectionModel
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.CoursePortion
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.featured.CourseNavigator
import com.veltaren.android.featured.Source
import com.veltaren.android.helper.B2BCoursePortionNavigator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

class B2BMiniPlayerNavigator @Inject constructor(
    private val coursePortionNavigator: B2BCoursePortionNavigator,
    private val courseNavigator: CourseNavigator,
    private val courseTakingContext: CourseTakingContext,
    private val coursePortionModel: CoursePortionModel,
    private val learningPathSectionModel: LearningPathSectionModel,
    @BackgroundThread private val ioDispatcher: CoroutineDispatcher
) : MiniPlayerNavigator {

    override suspend fun navigate(
        context: Context,
        lecture: Lecture,
        course: Course
    ) {
        // Unsubscribed users cannot enter course taking, so they are sent to the course landing
        // screen for this course id instead.
        if (course.isUserSubscribed.not()) {
            ClpActivity.start(context.getActivity(), courseId = course.id)
            return
        }
        val curriculum = courseTakingContext.curriculum.value

        val curriculumFilterList = curriculum?.filterList
        // With a null or empty filter list there is nothing to narrow to, so the whole course
        // opens; the explicit curriculum null check lets the code below read curriculum.context
        // without a safe call.
        if (curriculumFilterList.isNullOrEmpty() || curriculum == null) {
            courseNavigator.openCourseTaking(course.id, source = Source.MiniPlayer)
            return
        }

        // The curriculum context id is the course portion id, and the database lookup runs off the
        // main thread.
        val coursePortion: CoursePortion? = withContext(ioDispatcher) {
            coursePortionModel.loadById(curriculum.context.id)
        }

        // A missing portion or learning path is only logged, not thrown, so the tap then does
        // nothing.
        if (coursePortion == null) {
            Timber.e(IllegalArgumentException("Course portion not found while navigating back the lecture"))
            return
        }

        // The learning path comes from the section row linked to this portion; when no row exists,
        // the id is null.
        val learningPathId = withContext(ioDispatcher) {
            learningPathSectionModel.dao.findByCoursePortionId(coursePortion.id)?.learningPathId
        }

        if (learningPathId != null) {
            coursePortionNavigator.startCoursePortion(
                context = context,
                coursePortion = coursePortion,
                learningPathId = learningPathId,
                lecture = lecture,
                source = "mini_player"
            )
        } else {
            Timber.e(IllegalArgumentException("Learning path not found while navigating back the lecture"))
        }
    }
}
