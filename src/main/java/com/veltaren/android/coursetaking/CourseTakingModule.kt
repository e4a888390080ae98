package com.veltaren.android.coursetaking

import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.view.coursetaking.CourseInfoFragment
import dagger.Module
import dagger.Provides

/**
 * Groups the per-screen module classes. Only the activity submodule and the course info submodule
 * provide values; the rest have empty companions.
 */
@Module
abstract class CourseTakingModule {

    @Module
    abstract class CourseTakingActivitySubmodule {

        companion object {

            /**
             * The course id can be null, so anything that injects this Long? binding must handle a
             * missing id.
             */
            @Provides
            fun provideCourseId(activity: CourseTakingActivity): Long? {
                return activity.courseId
            }
        }
    }

    @Module
    abstract class CertificateModule {
        companion object
    }

    @Module
    abstract class NotesModule {
        companion object
    }

    @Module
    abstract class CourseTakingFragmentModule {

        /**
         * A submodule for the [CourseInfoFragment]
         */
        @Module
        abstract class CourseInfoFragmentSubmodule {

            companion object {

                /**
                 * The id is read from the fragment instance, so each fragment gets its own
                 * lecture.
                 */
                @Provides
                fun provideLectureUniqueId(fragment: CourseInfoFragment): LectureUniqueId {
                    return fragment.lectureUniqueId
                }
            }
        }

        @Module
        abstract class LectureContainerFragmentSubmodule {

            companion object

            @Module
            abstract class VideoLectureFragmentSubmodule {
                companion object
            }

            @Module
            abstract class AudioLectureFragmentSubmodule {
                companion object
            }

            @Module
            abstract class FileFragmentSubmodule {
                companion object
            }

            @Module
            abstract class DocumentFragmentSubmodule {
                companion object
            }

            @Module
            abstract class QuizFragmentSubmodule {
                companion object
            }

            @Module
            abstract class YoutubeFragmentSubmodule {
                companion object
            }

            @Module
            abstract class GetStartedFragmentSubmodule {
                companion object
            }

            @Module
            abstract class NoConnectionErrorFragmentSubmodule {
                companion object
            }

            @Module
            abstract class NonSupportedLectureFragmentSubmodule {
                companion object
            }

            @Module
            abstract class VideoMashupLectureFragmentSubmodule {
                companion object
            }

            @Module
            abstract class PracticeLectureSubmodule {
                companion object
            }
        }
    }
}
