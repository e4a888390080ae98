package com.veltaren.android.coursetakingnew.di

import com.veltaren.android.analytics.datadog.ResourcesDataLogger
import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.commonui.activity.BaseActivity
import com.veltaren.android.coursetaking.CourseTakingCompletedFragmentProvider
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetaking.CourseTakingCoordinator
import com.veltaren.android.coursetaking.CourseTakingDataManager
import com.veltaren.android.coursetaking.CourseTakingModule
import com.veltaren.android.coursetaking.CourseTakingNavigator
import com.veltaren.android.coursetaking.StudentModuleLegacyInterface
import com.veltaren.android.coursetaking.certificate.CertificateFragment
import com.veltaren.android.coursetaking.certificate.CertificateImageFragment
import com.veltaren.android.coursetaking.curriculum.CourseCurriculumRequester
import com.veltaren.android.coursetaking.curriculum.CurriculumRequester
import com.veltaren.android.coursetaking.lecture.LectureContainerFragment
import com.veltaren.android.coursetaking.resources.LectureExtrasNavigator
import com.veltaren.android.coursetakingnew.NewCourseTakingActivity
import com.veltaren.android.coursetakingnew.course.CourseRepository
import com.veltaren.android.coursetakingnew.course.CourseRepositoryImpl
import com.veltaren.android.coursetakingnew.curriculum.CurriculumRepository
import com.veltaren.android.coursetakingnew.curriculum.CurriculumRepositoryImpl
import com.veltaren.android.coursetakingnew.data.remote.CourseTakingApiClient
import com.veltaren.android.coursetakingnew.instructor.InstructorRepository
import com.veltaren.android.coursetakingnew.instructor.InstructorRepositoryImpl
import com.veltaren.android.coursetakingnew.navigation.Navigator
import com.veltaren.android.coursetakingnew.notes.NotesRepository
import com.veltaren.android.coursetakingnew.notes.NotesRepositoryImpl
import com.veltaren.android.coursetakingnew.qa.DiscussionRepository
import com.veltaren.android.coursetakingnew.qa.DiscussionRepositoryImpl
import com.veltaren.android.coursetakingnew.resources.ResourceRepository
import com.veltaren.android.coursetakingnew.resources.ResourceRepositoryImpl
import com.veltaren.android.data.dao.AssetModel
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.DiscussionModel
import com.veltaren.android.data.dao.InstructorModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.dao.NoteModel
import com.veltaren.android.di.ActivityScope
import com.veltaren.android.di.ViewModelModule
import com.veltaren.android.graphql.GraphqlClient
import com.veltaren.android.navigation.AppNavigator
import com.veltaren.android.notes.NotesDataManager
import com.veltaren.android.student.coursetaking.StudentModuleLegacyInterfaceImpl
import com.veltaren.android.user.UserManager
import com.veltaren.android.view.coursetaking.lecture.CourseCompletedFragmentProvider
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

/**
 * The new course-taking screen ([NewCourseTakingActivity]) and the fragments it hosts: the lecture
 * container, whose lecture fragments are those of the course-taking screen, and the certificate.
 * The repositories its view models read are built over the app's own API client and models.
 */
@Module
abstract class NewCourseTakingModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [NewCourseTakingActivitySubmodule::class, ViewModelModule::class, CourseTakingFragmentModule::class, CertificateModule::class])
    abstract fun newCourseTakingActivity(): NewCourseTakingActivity

    @Module
    abstract class NewCourseTakingActivitySubmodule {

        @Binds
        abstract fun baseActivity(activity: NewCourseTakingActivity): BaseActivity

        @Binds
        abstract fun courseTakingNavigator(activity: NewCourseTakingActivity): CourseTakingNavigator

        @Binds
        abstract fun studentModuleLegacyInterface(impl: StudentModuleLegacyInterfaceImpl): StudentModuleLegacyInterface

        companion object {
            /** The lecture fragments it hosts take the course id, the preview flag and the completion page as the course-taking screen gives them. */
            @Provides
            fun provideCourseId(activity: NewCourseTakingActivity): Long = activity.courseId

            @Provides
            fun isPreview() = false

            @Provides
            fun courseCompletedFragmentProvider(): CourseTakingCompletedFragmentProvider = CourseCompletedFragmentProvider()

            @Provides
            fun navigator(activity: NewCourseTakingActivity, legacy: StudentModuleLegacyInterface, appNavigator: AppNavigator) =
                Navigator(activity, legacy, appNavigator)

            @Provides
            fun lectureExtrasNavigator(activity: NewCourseTakingActivity, logger: ResourcesDataLogger, client: UdemyAPI20Client, lectureModel: LectureModel) =
                LectureExtrasNavigator(activity, logger, client, lectureModel)

            @Provides
            fun curriculumRequester(builder: CourseCurriculumRequester.Builder, activity: NewCourseTakingActivity): CurriculumRequester =
                builder.build(activity.courseId)

            @Provides
            fun courseRepository(
                courseModel: CourseModel,
                lectureModel: LectureModel,
                assetModel: AssetModel,
                client: CourseTakingApiClient,
                graphqlClient: GraphqlClient,
                dataManager: CourseTakingDataManager
            ): CourseRepository = CourseRepositoryImpl(courseModel, lectureModel, assetModel, client, graphqlClient, dataManager)

            @Provides
            fun curriculumRepository(
                coordinator: CourseTakingCoordinator,
                context: CourseTakingContext,
                requester: CurriculumRequester
            ): CurriculumRepository = CurriculumRepositoryImpl(coordinator, context, requester)

            @Provides
            fun instructorRepository(courseModel: CourseModel, instructorModel: InstructorModel, client: CourseTakingApiClient): InstructorRepository =
                InstructorRepositoryImpl(courseModel, instructorModel, client)

            @Provides
            fun discussionRepository(
                client: CourseTakingApiClient,
                discussionModel: DiscussionModel,
                lectureModel: LectureModel,
                userManager: UserManager
            ): DiscussionRepository = DiscussionRepositoryImpl(client, discussionModel, lectureModel, userManager)

            @Provides
            fun resourceRepository(client: CourseTakingApiClient, lectureModel: LectureModel, assetModel: AssetModel): ResourceRepository =
                ResourceRepositoryImpl(client, lectureModel, assetModel)

            @Provides
            fun notesRepository(
                client: CourseTakingApiClient,
                noteModel: NoteModel,
                lectureModel: LectureModel,
                userManager: UserManager,
                notesDataManager: NotesDataManager
            ): NotesRepository = NotesRepositoryImpl(client, noteModel, lectureModel, userManager, notesDataManager)
        }
    }

    @Module
    abstract class CourseTakingFragmentModule {
        @ContributesAndroidInjector(modules = [CourseTakingModule.CourseTakingFragmentModule.LectureContainerFragmentSubmodule::class])
        abstract fun lectureContainerFragment(): LectureContainerFragment
    }

    @Module
    abstract class CertificateModule {
        @ContributesAndroidInjector
        abstract fun certificateFragment(): CertificateFragment

        @ContributesAndroidInjector
        abstract fun certificateImageFragment(): CertificateImageFragment
    }
}
