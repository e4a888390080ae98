package com.veltaren.android.coursetaking

import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.view.coursetaking.CourseInfoFragment

/**
 * Groups the per-screen module classes. Only the activity submodule and the course info submodule
 * provide values; the rest have empty companions.
 */
abstract class CourseTakingModule {

    abstract class CourseTakingActivitySubmodule {

        companion object {

            /**
             * The course id can be null, so anything that injects this Long? binding must handle a
             * missing id.
             */
            fun provideCourseId(activity: CourseTakingActivity): Long? {
                return activity.courseId
            }
        }
    }

    abstract class CertificateModule {
        companion object
    }

    abstract class NotesModule {
        companion object
    }

    abstract class CourseTakingFragmentModule {

        /**
         * A submodule for the [CourseInfoFragment]
         */
        abstract class CourseInfoFragmentSubmodule {

            companion object {

                /**
                 * The id is read from the fragment instance, so each fragment gets its own
                 * lecture.
                 */
                fun provideLectureUniqueId(fragment: CourseInfoFragment): LectureUniqueId {
                    return fragment.lectureUniqueId
                }
            }
        }

        abstract class LectureContainerFragmentSubmodule {

            companion object

            abstract class VideoLectureFragmentSubmodule {
                companion object
            }

            abstract class AudioLectureFragmentSubmodule {
                companion object
            }

            abstract class FileFragmentSubmodule {
                companion object
            }

            abstract class DocumentFragmentSubmodule {
                companion object
            }

            abstract class QuizFragmentSubmodule {
                companion object
            }

            abstract class YoutubeFragmentSubmodule {
                companion object
            }

            abstract class GetStartedFragmentSubmodule {
                companion object
            }

            abstract class NoConnectionErrorFragmentSubmodule {
                companion object
            }

            abstract class NonSupportedLectureFragmentSubmodule {
                companion object
            }

            abstract class VideoMashupLectureFragmentSubmodule {
                companion object
            }

            abstract class PracticeLectureSubmodule {
                companion object
            }
        }
    }
}
