/*
 * Dagger module for the discussion list screen that reads values from the DiscussionActivity. It
 * supplies the course id, a DiscussionListViewModel scoped by course and optionally by lecture,
 * and a recycler controller built from context and app flavour. Every provider sits in a static
 * companion so Dagger can call it without a module instance.
 */
package com.veltaren.android.student.coursetaking.discussion

import android.content.Context
import com.veltaren.android.AppPreferences
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.student.coursetaking.discussion.list.DiscussionActivity
import com.veltaren.android.student.coursetaking.discussion.list.DiscussionListDataManager
import com.veltaren.android.student.coursetaking.discussion.list.DiscussionListRvController
import com.veltaren.android.student.coursetaking.discussion.list.DiscussionListViewModel
import dagger.Module
import dagger.Provides

@Module
abstract class DiscussionListFragmentModule {
    @dagger.Module
  companion object {
        @JvmStatic
        @Provides
        fun provideCourseId(activity: DiscussionActivity) : Long {
            // The course id comes from the activity, so the activity must have it set before
            // injection runs.
            return activity.courseId
        }

        /** The course's questions, or a lecture's when the activity was opened for one. */
        @JvmStatic
        @Provides
        fun viewModel(activity: DiscussionActivity, appPreferences: AppPreferences, dataManager: DiscussionListDataManager) =
            DiscussionListViewModel(appPreferences, dataManager, activity.courseId, activity.intent.getLongExtra("lecture_id", -1L))

        /**
         * The list controller gets the app flavour so it can vary with the build.
         */
        @JvmStatic
        @Provides
        fun rvController(context: Context, appFlavor: AppFlavor) = DiscussionListRvController(context, appFlavor)
    }
}
