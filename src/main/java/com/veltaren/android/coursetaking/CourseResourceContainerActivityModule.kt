/*
 * Wires Dagger injection for the course resources screen. The activity's injector installs a
 * curriculum module and a nested module; the nested module adds fragment injectors and companion
 * providers. The fragments are children of the activity's graph, so they see the same bindings.
 * Each provided value starts from the container activity, mostly through its lectureCompositeId,
 * read when the binding is requested.
 */
package com.veltaren.android.coursetaking

import android.app.Activity
import android.content.Context
import com.veltaren.android.analytics.datadog.ResourcesDataLogger
import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.coursetaking.curriculum.CourseCurriculumRequester
import com.veltaren.android.coursetaking.curriculum.CurriculumRequester
import com.veltaren.android.coursetaking.resources.CourseResourcesContainerActivity
import com.veltaren.android.coursetaking.resources.CourseResourcesFragment
import com.veltaren.android.coursetaking.resources.CourseResourcesRvController
import com.veltaren.android.coursetaking.resources.CourseResourcesViewModel
import com.veltaren.android.coursetaking.resources.LectureExtrasDataManager
import com.veltaren.android.coursetaking.resources.LectureExtrasFragment
import com.veltaren.android.coursetaking.resources.LectureExtrasNavigator
import com.veltaren.android.coursetaking.resources.LectureExtrasRvController
import com.veltaren.android.data.dao.AssetModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.model.LectureCompositeId
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

/** The course's resources screen: the lectures with resources, or one lecture's resources. */
@Module
abstract class CourseResourcesModule {

    /**
     * Installs both modules into the activity's graph, so the CurriculumRequester needed by the
     * view model resolves there.
     */
    @ContributesAndroidInjector(modules = [CourseResourceContainerActivityModule::class, CourseCurriculumModule::class])
    abstract fun courseResourceContainerActivity(): CourseResourcesContainerActivity

    /** The course's own curriculum; a course portion's resources screen reads the portion's instead. */
    @Module
    object CourseCurriculumModule {
        /**
         * Builds the requester for the course id bound by the companion's courseId provider below.
         */
        @Provides
        fun curriculumRequester(builder: CourseCurriculumRequester.Builder, courseId: Long): CurriculumRequester = builder.build(courseId)
    }

    @Module
    abstract class CourseResourceContainerActivityModule {

        /**
         * A child of the activity's graph, so the course id, view model and controllers below can
         * be injected into this fragment.
         */
        @ContributesAndroidInjector
        abstract fun courseResourcesFragment(): CourseResourcesFragment

        @ContributesAndroidInjector
        abstract fun lectureExtrasFragment(): LectureExtrasFragment

    companion object {
        @Provides
        fun courseId(activity: CourseResourcesContainerActivity): Long {
            return activity.lectureCompositeId.courseId
        }

        @Provides
        fun lectureCompositeId(activity: CourseResourcesContainerActivity): LectureCompositeId = activity.lectureCompositeId

        /**
         * Unscoped, so each injection site gets a new view model instance built on the shared
         * CourseTakingContext.
         */
        @Provides
        fun courseResourcesViewModel(context: Context, courseTakingContext: CourseTakingContext, curriculumRequester: CurriculumRequester) =
            CourseResourcesViewModel(context, courseTakingContext, curriculumRequester)

        @Provides
        fun courseResourcesRvController(activity: CourseResourcesContainerActivity) = CourseResourcesRvController(activity)

        @Provides
        fun lectureExtrasDataManager(lectureModel: LectureModel, assetModel: AssetModel, compositeId: LectureCompositeId, client: UdemyAPI20Client) =
            LectureExtrasDataManager(lectureModel, assetModel, compositeId, client)

        /**
         * The navigator gets the activity as a plain Activity and a fresh ResourcesDataLogger for
         * each controller.
         */
        @Provides
        fun lectureExtrasRvController(activity: CourseResourcesContainerActivity, client: UdemyAPI20Client, lectureModel: LectureModel) =
            LectureExtrasRvController(activity, LectureExtrasNavigator(activity as Activity, ResourcesDataLogger(), client, lectureModel))
    }
    }
}
