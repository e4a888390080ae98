package com.veltaren.android.di

import androidx.lifecycle.SavedStateHandle
import com.veltaren.android.AppPreferences
import com.veltaren.android.analytics.LectureAnalytics
import com.veltaren.android.cast.CastManager
import com.veltaren.android.core.util.RemoteConfigUtil
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetaking.CourseTakingCoordinator
import com.veltaren.android.coursetaking.CourseTakingDataManager
import com.veltaren.android.coursetakingnew.CourseTakingViewModel
import com.veltaren.android.coursetakingnew.course.CourseRepository
import com.veltaren.android.coursetakingnew.curriculum.CurriculumRepository
import com.veltaren.android.coursetakingnew.instructor.InstructorRepository
import com.veltaren.android.downloads.DownloadManager
import com.veltaren.android.downloads.DownloadManagerCoordinator
import com.veltaren.android.helper.SharingHelper
import com.veltaren.android.student.learninggoal.di.ViewModelAssistedFactory
import com.veltaren.android.videoshared.LectureMediaManager
import javax.inject.Inject

/**
 * Assisted factory for the course-taking view model of one course. Only the SavedStateHandle
 * arrives at creation time.
 */
class CourseTakingViewModelFactory @Inject constructor(
    private val courseRepository: CourseRepository,
    private val instructorRepository: InstructorRepository,
    private val curriculumRepository: CurriculumRepository,
    private val downloadManager: DownloadManager,
    private val downloadManagerCoordinator: DownloadManagerCoordinator,
    private val lectureMediaManager: LectureMediaManager,
    private val courseTakingCoordinator: CourseTakingCoordinator,
    private val courseTakingContext: CourseTakingContext,
    private val sharingHelper: SharingHelper,
    @CourseId private val courseId: Long,
    private val appPreferences: AppPreferences,
    private val castManager: CastManager,
    private val lectureAnalytics: LectureAnalytics,
    private val courseTakingDataManager: CourseTakingDataManager,
    private val remoteConfigUtil: RemoteConfigUtil
) : ViewModelAssistedFactory<CourseTakingViewModel> {
    override fun create(handle: SavedStateHandle): CourseTakingViewModel {
        return CourseTakingViewModel(
            courseRepository,
            instructorRepository,
            curriculumRepository,
            handle,
            downloadManager,
            downloadManagerCoordinator,
            lectureMediaManager,
            courseTakingCoordinator,
            courseTakingContext,
            sharingHelper,
            courseId,
            appPreferences,
            castManager,
            lectureAnalytics,
            courseTakingDataManager,
            remoteConfigUtil
        )
    }
}
