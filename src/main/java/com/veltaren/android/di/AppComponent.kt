package com.veltaren.android.di

import com.veltaren.android.activity.BaseFragment
import com.veltaren.android.player.NextLectureTimerDelegate
import com.veltaren.android.player.exoplayer.VideoControllerView
import com.veltaren.android.util.ScreenUtils
import com.veltaren.android.courserating.CourseRatingFragmentHelper
import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.helper.AppRatingHelper
import com.veltaren.android.job.LectureViewedJob
import com.veltaren.android.job.SendUnitCoursesSeenJob
import com.veltaren.android.job.SendWebPaymentRedirectionFunnelLogJob
import com.veltaren.android.learningreminders.LearningReminderDataManager.LearningReminderUpdateWorker
import com.veltaren.android.learningreminders.LearningReminderDataManager.LearningReminderWorker
import com.veltaren.android.subview.AboutInstructorFragment
import com.veltaren.android.util.DeeplinkHelper
import com.veltaren.android.util.FunnelTrackingHelper
import com.veltaren.android.util.MetricsHelper

/**
 * The application's dependency graph, as the shared code sees it. Each build's component
 * extends it.
 */
interface AppComponent {
    fun studentDatabase(): StudentDatabase

    fun inject(deeplinkHelper: DeeplinkHelper)

    fun inject(funnelTrackingHelper: FunnelTrackingHelper)

    fun inject(metricsHelper: MetricsHelper)

    fun inject(job: SendUnitCoursesSeenJob)

    fun inject(job: SendWebPaymentRedirectionFunnelLogJob)

    fun inject(job: LectureViewedJob)

    fun inject(appRatingHelper: AppRatingHelper)

    fun inject(courseRatingFragmentHelper: CourseRatingFragmentHelper)

    fun inject(fragment: AboutInstructorFragment)

    fun inject(worker: LearningReminderUpdateWorker)

    fun inject(worker: LearningReminderWorker)

    fun inject(fragment: BaseFragment)

    fun inject(delegate: NextLectureTimerDelegate)

    fun inject(view: VideoControllerView)

    fun inject(screenUtils: ScreenUtils)
}
