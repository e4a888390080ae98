/*
 * Builds the injector for the lecture preview screen and for the two video lecture fragments it
 * hosts. The activity scope supplies a navigator, a preview flag set to true, and the course id
 * taken from the lecture's composite id. Each fragment's child injector then adds a
 * LectureUniqueId read from that fragment.
 */
package com.veltaren.android.di

import com.veltaren.android.activity.LecturePreviewActivity
import com.veltaren.android.activity.NoopCourseTakingNavigator
import com.veltaren.android.commonui.activity.BaseActivity
import com.veltaren.android.coursetaking.CourseTakingNavigator
import com.veltaren.android.coursetaking.lecture.VideoLectureFragment
import com.veltaren.android.coursetaking.lecture.VideoMashupLectureFragment
import com.veltaren.android.data.model.lecture.LectureUniqueId

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class StudentActivityModule {

    @Module
    abstract class LecturePreviewActivitySubmodule {

        @Binds
        abstract fun baseActivity(previewActivity: LecturePreviewActivity): BaseActivity

        @ContributesAndroidInjector(modules = [VideoLectureFragmentSubmodule::class])
        abstract fun videoFragment(): VideoLectureFragment

        @ContributesAndroidInjector(modules = [VideoMashupLectureFragmentSubmodule::class])
        abstract fun videoMashupFragment(): VideoMashupLectureFragment

        @Module
        companion object {

            /**
             * This method is unscoped, so each injection gets a new navigator instance.
             */
            @Provides
            @JvmStatic
            fun courseTakingNavigator(): CourseTakingNavigator = NoopCourseTakingNavigator()

            /**
             * This is the same unqualified Boolean that the course portion screen provides as
             * false; here it is true.
             */
            @Provides
            @JvmStatic
            fun isPreview() = true

            @Provides
            @JvmStatic
            fun courseId(activity: LecturePreviewActivity) = activity.lectureCompositeId.courseId
        }

        /**
         * There are two submodules because each child injector has to read the id from its own
         * fragment type. Both bind the same key, which Dagger accepts because each binding lives
         * in a separate child injector.
         */
        @Module
        abstract class VideoLectureFragmentSubmodule {

            @Module
            companion object {

                @Provides
                @JvmStatic
                fun provideLectureId(fragment: VideoLectureFragment): LectureUniqueId = fragment.lectureId
            }
        }

        @Module
        abstract class VideoMashupLectureFragmentSubmodule {

            @Module
            companion object {

                @Provides
                @JvmStatic
                fun provideLectureId(fragment: VideoMashupLectureFragment): LectureUniqueId = fragment.lectureId
            }
        }
    }

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            LecturePreviewActivitySubmodule::class
        ]
    )
    abstract fun lecturePreviewActivity(): LecturePreviewActivity
}
