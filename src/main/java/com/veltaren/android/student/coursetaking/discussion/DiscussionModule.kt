package com.veltaren.android.student.coursetaking.discussion

import com.veltaren.android.coursetaking.DiscussionProvider
import com.veltaren.android.coursetaking.curriculum.CourseCurriculumRequester
import com.veltaren.android.coursetaking.curriculum.CurriculumRequester
import com.veltaren.android.student.coursetaking.discussion.detail.DiscussionDetailFragment
import com.veltaren.android.student.coursetaking.discussion.list.DiscussionActivity
import com.veltaren.android.student.coursetaking.discussion.list.DiscussionListFragment
import com.veltaren.android.student.coursetaking.discussion.list.DiscussionListener
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

/**
 * The course's Q&A screen: the activity (the fragments' listener) with its question list and a
 * question's detail.
 */
@Module
abstract class DiscussionModule {

    @ContributesAndroidInjector(modules = [DiscussionActivitySubmodule::class])
    abstract fun discussionActivity(): DiscussionActivity

    @Module
    abstract class DiscussionActivitySubmodule {

        @Binds
        abstract fun discussionListener(activity: DiscussionActivity): DiscussionListener

        @ContributesAndroidInjector(modules = [DiscussionListFragmentModule::class])
        abstract fun discussionListFragment(): DiscussionListFragment

        @ContributesAndroidInjector(modules = [DiscussionDetailFragmentModule::class])
        abstract fun discussionDetailFragment(): DiscussionDetailFragment

        companion object {
            @Provides
            fun discussionProvider(validator: DiscussionTextValidator): DiscussionProvider = DiscussionDialogProvider(validator)

            @Provides
            fun editDiscussionDialogBuilder(validator: DiscussionTextValidator) = EditDiscussionDialogBuilder(validator)

            @Provides
            fun curriculumRequester(builder: CourseCurriculumRequester.Builder, activity: DiscussionActivity): CurriculumRequester =
                builder.build(activity.courseId)
        }
    }
}
