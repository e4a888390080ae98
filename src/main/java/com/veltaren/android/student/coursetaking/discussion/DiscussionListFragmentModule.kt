package com.veltaren.android.student.coursetaking.discussion

import com.veltaren.android.student.coursetaking.discussion.list.DiscussionActivity
import dagger.Module
import dagger.Provides

@Module
abstract class DiscussionListFragmentModule {
    @dagger.Module
  companion object {
        @JvmStatic
        @Provides
        fun provideCourseId(activity: DiscussionActivity) : Long {
            return activity.courseId
        }
    }
}
