/*
 * Wires the course-taking screens into Dagger's Android injection. The top-level module
 * contributes injectors for the about-course, about-lecture, course-taking and quiz activities,
 * each with submodules that supply what that activity and its fragments need. Most of these values
 * are read from the activity or fragment being injected: an id field, an intent extra or the
 * fragment's arguments. The course-taking activity's injector is activity-scoped and pulls in the
 * fragment, notes and certificate modules, and the lecture container's submodule in turn
 * contributes one injector per lecture fragment type. Several interfaces are bound to the activity
 * itself, so requests for them resolve to that same instance.
 */
package com.veltaren.android.coursetaking

import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.view.coursetaking.CourseInfoFragment
import com.veltaren.android.commonui.activity.BaseActivity
import com.veltaren.android.coursetaking.certificate.CertificateFragment
import com.veltaren.android.coursetaking.certificate.CertificateImageFragment
import com.veltaren.android.coursetaking.curriculum.CourseCurriculumRequester
import com.veltaren.android.coursetaking.curriculum.CurriculumFragment
import com.veltaren.android.coursetaking.curriculum.CurriculumHeaderProvider
import com.veltaren.android.coursetaking.curriculum.CurriculumRequester
import com.veltaren.android.coursetaking.lecture.AudioLectureFragment
import com.veltaren.android.coursetaking.lecture.LectureContainerFragment
import com.veltaren.android.coursetaking.lecture.VideoLectureFragment
import com.veltaren.android.coursetaking.lecture.VideoMashupLectureFragment
import com.veltaren.android.coursetaking.lecture.errorstate.NoConnectionErrorFragment
import com.veltaren.android.coursetaking.lecture.errorstate.NonSupportedLectureFragment
import com.veltaren.android.coursetaking.lecture.getstarted.GetStartedFragment
import com.veltaren.android.coursetaking.more.MoreFragment
import com.veltaren.android.coursetaking.nonvideo.document.DocumentLectureFragment
import com.veltaren.android.coursetaking.nonvideo.file.FileLectureFragment
import com.veltaren.android.coursetaking.nonvideo.practicetest.PracticeTestLectureFragment
import com.veltaren.android.coursetaking.nonvideo.practicetest.QuizLectureFragment
import com.veltaren.android.coursetaking.nonvideo.youtube.YouTubeLectureFragment
import com.veltaren.android.notes.NotesFragment
import com.veltaren.android.view.coursetaking.lecture.CourseCompletedFragmentProvider
import com.veltaren.android.view.coursetaking.lecture.CourseCompletedLectureFragment
import com.veltaren.android.di.ActivityScope
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import javax.inject.Named

/**
 * Any component that installs this module also installs these four, so their bindings are visible
 * to the same graph as the injectors declared here.
 */
@Module(includes = [com.veltaren.android.coursetaking.nonvideo.NonVideoCourseTakingModule::class, CourseResourcesModule::class,
    com.veltaren.android.student.coursetaking.announcements.AnnouncementModule::class,
    com.veltaren.android.student.coursetaking.discussion.DiscussionModule::class])
abstract class CourseTakingModule {

    /**
     * The listed modules go only into the subcomponent for the returned type, so the about-course
     * bindings exist only while injecting AboutCourseActivity and what it contains.
     */
    @ContributesAndroidInjector(modules = [AboutCourseActivitySubmodule::class])
    abstract fun aboutCourseActivity(): com.veltaren.android.coursetaking.about.AboutCourseActivity

    @ContributesAndroidInjector(modules = [AboutLectureActivitySubmodule::class])
    abstract fun aboutLectureActivity(): com.veltaren.android.coursetaking.about.AboutLectureActivity

    /** About this course: its headline, description and instructors. */
    @Module
    abstract class AboutCourseActivitySubmodule {
        /**
         * Declared inside the activity's submodule, so the fragment's subcomponent is a child of
         * the activity's and can receive the view model and controller below.
         */
        @ContributesAndroidInjector
        abstract fun aboutCourseFragment(): com.veltaren.android.coursetaking.about.AboutCourseFragment

        companion object {
            /**
             * Unscoped, so each injection builds a new view model from whatever activity.courseId
             * holds at that moment.
             */
            @Provides
            fun viewModel(activity: com.veltaren.android.coursetaking.about.AboutCourseActivity, courseModel: com.veltaren.android.data.dao.CourseModel) =
                com.veltaren.android.coursetaking.about.AboutCourseViewModel(activity.courseId, courseModel)

            /**
             * Needs a Context binding from an enclosing component.
             */
            @Provides
            fun rvController(context: android.content.Context) = com.veltaren.android.coursetaking.about.AboutCourseRvController(context)
        }
    }

    /** About a lecture: its description. */
    @Module
    abstract class AboutLectureActivitySubmodule {
        @ContributesAndroidInjector
        abstract fun aboutLectureFragment(): com.veltaren.android.coursetaking.about.AboutLectureFragment

        companion object {
            /**
             * Reads activity.lectureId at injection time, in the same way the course view model
             * reads courseId.
             */
            @Provides
            fun viewModel(activity: com.veltaren.android.coursetaking.about.AboutLectureActivity, lectureModel: com.veltaren.android.data.dao.LectureModel) =
                com.veltaren.android.coursetaking.about.AboutLectureViewModel(activity.lectureId, lectureModel)

            /**
             * Needs no dependencies, unlike the course controller.
             */
            @Provides
            fun rvController() = com.veltaren.android.coursetaking.about.AboutLectureRvController()
        }
    }

    @ActivityScope
    @ContributesAndroidInjector(modules = [CourseTakingActivitySubmodule::class, CourseTakingFragmentModule::class, NotesModule::class, CertificateModule::class])
    abstract fun courseTakingActivity(): CourseTakingActivity

    /** The quiz screen, which course taking opens for a quiz outside the ufg build. */
    @ContributesAndroidInjector(modules = [QuizActivitySubmodule::class])
    abstract fun quizActivity(): com.veltaren.android.coursetaking.quiztaking.presentation.QuizActivity

    /**
     * The repository binding exists only inside the quiz activity's subcomponent.
     */
    @Module
    abstract class QuizActivitySubmodule {
        @Binds
        abstract fun quizRepository(impl: com.veltaren.android.coursetaking.quiztaking.data.repository.QuizRepositoryImpl): com.veltaren.android.coursetaking.quiztaking.domain.repository.QuizRepository

        companion object {
            /** The quiz's view model, over the activity's saved state. */
            @Provides
            fun quizTakingViewModelFactory(
                activity: com.veltaren.android.coursetaking.quiztaking.presentation.QuizActivity,
                quizRepository: com.veltaren.android.coursetaking.quiztaking.domain.repository.QuizRepository,
                courseRatingDataManager: com.veltaren.android.courserating.CourseRatingDataManager
            ): androidx.lifecycle.ViewModelProvider.Factory = com.veltaren.android.student.learninggoal.di.BaseSavedStateViewModelFactory(
                object : com.veltaren.android.student.learninggoal.di.ViewModelAssistedFactory<com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash.QuizTakingViewModel> {
                    // BaseSavedStateViewModelFactory supplies the handle each time it creates a
                    // view model. The repository and rating manager are captured once, when the
                    // factory is provided.
                    override fun create(handle: androidx.lifecycle.SavedStateHandle) =
                        com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash.QuizTakingViewModel(quizRepository, handle, courseRatingDataManager)
                }, activity)
        }
    }

    /**
     * Makes the course-taking activity stand in for interfaces that its fragments request, and
     * supplies plain values to this graph.
     */
    @Module
    abstract class CourseTakingActivitySubmodule {

        /**
         * BaseActivity and CourseTakingNavigator both resolve to the same CourseTakingActivity
         * that is being injected.
         */
        @Binds
        abstract fun baseActivity(activity: CourseTakingActivity): BaseActivity

        @Binds
        abstract fun courseTakingNavigator(activity: CourseTakingActivity): CourseTakingNavigator

        /**
         * Requests for the curriculum list's DownloadClickListener get a
         * CourseTakingDownloadHelper.
         */
        @Binds
        abstract fun downloadClickListener(helper: CourseTakingDownloadHelper): com.veltaren.android.coursetaking.curriculum.CurriculumRvController.DownloadClickListener

        @Binds
        abstract fun studentModuleLegacyInterface(impl: com.veltaren.android.student.coursetaking.StudentModuleLegacyInterfaceImpl): StudentModuleLegacyInterface

        companion object {

            /**
             * Any unqualified Boolean requested in this activity's graph resolves to false.
             */
            @Provides
            fun isPreview() = false

            @Provides
            @Named("tracking_id")
            fun trackingId(activity: CourseTakingActivity): String? = activity.intent.getStringExtra("tracking_id")

            /**
             * Unscoped, so each injection gets a new CourseCompletedFragmentProvider.
             */
            @Provides
            fun courseCompletedFragmentProvider(): CourseTakingCompletedFragmentProvider = CourseCompletedFragmentProvider()

            /**
             * The requester is built for the activity's courseId as it stands at injection time.
             */
            @Provides
            fun curriculumRequester(builder: CourseCurriculumRequester.Builder, activity: CourseTakingActivity): CurriculumRequester =
                builder.build(activity.courseId)

            /**
             * Always null here, so anything requesting the nullable provider gets none.
             */
            @Provides
            fun curriculumHeaderProvider(): CurriculumHeaderProvider? = null

            /**
             * The course id is read from the activity when it is injected (-1 until onCreate reads the extra).
             */
            @Provides
            fun provideCourseId(activity: CourseTakingActivity): Long {
                return activity.courseId
            }
        }
    }

    /**
     * Both certificate fragments are injected as children of the course-taking activity and can
     * use its bindings.
     */
    @Module
    abstract class CertificateModule {
        @ContributesAndroidInjector
        abstract fun certificateFragment(): CertificateFragment

        @ContributesAndroidInjector
        abstract fun certificateImageFragment(): CertificateImageFragment

        companion object
    }

    @Module
    abstract class NotesModule {
        /**
         * The notes fragment has no submodule and relies on the activity's bindings, including the
         * two below.
         */
        @ContributesAndroidInjector
        abstract fun notesFragment(): NotesFragment

        /** The notes sheet closes through the activity and adds notes with its floating button. */
        @Binds
        abstract fun notesListener(activity: CourseTakingActivity): com.veltaren.android.notes.NotesListener

        /**
         * The same activity instance also serves as NotesFabInjector.
         */
        @Binds
        abstract fun notesFabInjector(activity: CourseTakingActivity): com.veltaren.android.notes.NotesFabInjector

        companion object
    }

    /**
     * Its fragment subcomponents are children of the course-taking activity, so they inherit
     * bindings such as courseId, the navigator and the download listener.
     */
    @Module
    abstract class CourseTakingFragmentModule {

        @ContributesAndroidInjector(modules = [CourseInfoFragmentSubmodule::class])
        abstract fun courseInfoFragment(): CourseInfoFragment

        /**
         * The curriculum and more fragments have no submodule and use only inherited bindings.
         */
        @ContributesAndroidInjector
        abstract fun curriculumFragment(): CurriculumFragment

        @ContributesAndroidInjector
        abstract fun moreFragment(): MoreFragment

        @ContributesAndroidInjector(modules = [LectureContainerFragmentSubmodule::class])
        abstract fun lectureContainerFragment(): LectureContainerFragment

        /**
         * A submodule for the [CourseInfoFragment]
         */
        @Module
        abstract class CourseInfoFragmentSubmodule {

            companion object {

                /**
                 * The value is whatever fragment.lectureUniqueId holds when the fragment is
                 * injected.
                 */
                @Provides
                fun provideLectureUniqueId(fragment: CourseInfoFragment): LectureUniqueId {
                    return fragment.lectureUniqueId
                }
            }
        }

        @Module
        abstract class LectureContainerFragmentSubmodule {

            /**
             * Each lecture fragment injector installs a submodule that exposes that fragment's
             * lectureId. The file, document, quiz, YouTube and practice-test submodules also bind
             * the fragment as LectureOpenHandler.
             */
            @ContributesAndroidInjector(modules = [VideoLectureFragmentSubmodule::class])
            abstract fun videoFragment(): VideoLectureFragment

            @ContributesAndroidInjector(modules = [AudioLectureFragmentSubmodule::class])
            abstract fun audioFragment(): AudioLectureFragment

            @ContributesAndroidInjector(modules = [FileFragmentSubmodule::class])
            abstract fun fileLectureFragment(): FileLectureFragment

            @ContributesAndroidInjector(modules = [DocumentFragmentSubmodule::class])
            abstract fun documentLectureFragment(): DocumentLectureFragment

            @ContributesAndroidInjector(modules = [QuizFragmentSubmodule::class])
            abstract fun quizLectureFragment(): QuizLectureFragment

            @ContributesAndroidInjector(modules = [YoutubeFragmentSubmodule::class])
            abstract fun youtubeLectureFragment(): YouTubeLectureFragment

            @ContributesAndroidInjector(modules = [GetStartedFragmentSubmodule::class])
            abstract fun getStartedFragment(): GetStartedFragment

            @ContributesAndroidInjector(modules = [NoConnectionErrorFragmentSubmodule::class])
            abstract fun noConnectionErrorFragment(): NoConnectionErrorFragment

            @ContributesAndroidInjector(modules = [NonSupportedLectureFragmentSubmodule::class])
            abstract fun nonSupportedLectureFragment(): NonSupportedLectureFragment

            @ContributesAndroidInjector(modules = [VideoMashupLectureFragmentSubmodule::class])
            abstract fun videoMashupFragment(): VideoMashupLectureFragment

            @ContributesAndroidInjector(modules = [PracticeLectureSubmodule::class])
            abstract fun practiceTestLectureFragment(): PracticeTestLectureFragment

            /**
             * Has no submodule, so this fragment sees only the container's and the activity's
             * bindings.
             */
            @ContributesAndroidInjector
            abstract fun courseCompletedFragment(): CourseCompletedLectureFragment

            /**
             * Lets the get-started fragment, injected as a child of the container, receive the
             * container fragment as its listener.
             */
            @Binds
            abstract fun getStartedListener(fragment: LectureContainerFragment): com.veltaren.android.coursetaking.lecture.getstarted.GetStartedViewModel.OnGetStartedListener

            /**
             * With missing arguments the course id falls back to -1, isBackgrounded to false, and
             * the lecture id comes back null. requireArguments throws if the fragment has no
             * arguments bundle.
             */
            companion object {
                /**
                 * The view model is built from the fragment's arguments, then gets its injected fields.
                 */
                @Provides
                fun viewModel(
                    fragment: LectureContainerFragment,
                    injector: dagger.MembersInjector<com.veltaren.android.coursetaking.lecture.LectureContainerViewModel>
                ) = com.veltaren.android.coursetaking.lecture.LectureContainerViewModel(
                    fragment.requireArguments().getLong("course_id", -1L),
                    fragment.requireArguments().getParcelable<LectureUniqueId>("lecture_id"),
                    fragment.requireArguments().getBoolean("isBackgrounded", false)
                ).also(injector::injectMembers)
            }

            /**
             * Exposes the video fragment's lectureId, read when that fragment is injected.
             */
            @Module
            abstract class VideoLectureFragmentSubmodule {
                companion object {
                    @Provides
                    fun provideLectureId(fragment: VideoLectureFragment): LectureUniqueId = fragment.lectureId
                }
            }

            /**
             * Same pattern for the audio fragment.
             */
            @Module
            abstract class AudioLectureFragmentSubmodule {
                companion object {
                    @Provides
                    fun provideLectureId(fragment: AudioLectureFragment): LectureUniqueId = fragment.lectureId
                }
            }

            /**
             * A LectureOpenHandler request in the file fragment's graph gets that same fragment.
             */
            @Module
            abstract class FileFragmentSubmodule {
                @Binds
                abstract fun lectureOpenHandler(fragment: FileLectureFragment): com.veltaren.android.coursetaking.nonvideo.LectureOpenHandler

                companion object {
                    @Provides
                    fun provideLectureId(fragment: FileLectureFragment): LectureUniqueId = fragment.lectureId
                }
            }

            /**
             * Document lectures get the same pair of bindings as file lectures.
             */
            @Module
            abstract class DocumentFragmentSubmodule {
                @Binds
                abstract fun lectureOpenHandler(fragment: DocumentLectureFragment): com.veltaren.android.coursetaking.nonvideo.LectureOpenHandler

                companion object {
                    @Provides
                    fun provideLectureId(fragment: DocumentLectureFragment): LectureUniqueId = fragment.lectureId
                }
            }

            /**
             * The quiz fragment is both its lectureId source and its own LectureOpenHandler.
             */
            @Module
            abstract class QuizFragmentSubmodule {
                @Binds
                abstract fun lectureOpenHandler(fragment: QuizLectureFragment): com.veltaren.android.coursetaking.nonvideo.LectureOpenHandler

                companion object {
                    @Provides
                    fun provideLectureId(fragment: QuizLectureFragment): LectureUniqueId = fragment.lectureId
                }
            }

            /**
             * The YouTube fragment is bound the same way as the quiz fragment.
             */
            @Module
            abstract class YoutubeFragmentSubmodule {
                @Binds
                abstract fun lectureOpenHandler(fragment: YouTubeLectureFragment): com.veltaren.android.coursetaking.nonvideo.LectureOpenHandler

                companion object {
                    @Provides
                    fun provideLectureId(fragment: YouTubeLectureFragment): LectureUniqueId = fragment.lectureId
                }
            }

            /**
             * The get-started, no-connection and non-supported fragments only expose their
             * lectureId.
             */
            @Module
            abstract class GetStartedFragmentSubmodule {
                companion object {
                    @Provides
                    fun provideLectureId(fragment: GetStartedFragment): LectureUniqueId = fragment.lectureId
                }
            }

            @Module
            abstract class NoConnectionErrorFragmentSubmodule {
                companion object {
                    @Provides
                    fun provideLectureId(fragment: NoConnectionErrorFragment): LectureUniqueId = fragment.lectureId
                }
            }

            @Module
            abstract class NonSupportedLectureFragmentSubmodule {
                companion object {
                    @Provides
                    fun provideLectureId(fragment: NonSupportedLectureFragment): LectureUniqueId = fragment.lectureId
                }
            }

            /**
             * The mashup fragment only exposes its lectureId, like the video fragment.
             */
            @Module
            abstract class VideoMashupLectureFragmentSubmodule {
                companion object {
                    @Provides
                    fun provideLectureId(fragment: VideoMashupLectureFragment): LectureUniqueId = fragment.lectureId
                }
            }

            /**
             * Practice tests also bind the fragment itself as LectureOpenHandler.
             */
            @Module
            abstract class PracticeLectureSubmodule {
                @Binds
                abstract fun lectureOpenHandler(fragment: PracticeTestLectureFragment): com.veltaren.android.coursetaking.nonvideo.LectureOpenHandler

                companion object {
                    @Provides
                    fun provideLectureId(fragment: PracticeTestLectureFragment): LectureUniqueId = fragment.lectureId
                }
            }
        }
    }
}
