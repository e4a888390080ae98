package com.veltaren.android.student.coursetaking.discussion

import android.content.Context
import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.dao.DiscussionModel
import com.veltaren.android.data.dao.DiscussionReplyModel
import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.student.coursetaking.discussion.detail.DiscussionDataManager
import com.veltaren.android.student.coursetaking.discussion.detail.DiscussionDetailFragment
import com.veltaren.android.student.coursetaking.discussion.detail.DiscussionDetailRvController
import com.veltaren.android.student.coursetaking.discussion.detail.DiscussionDetailViewModel
import com.veltaren.android.student.coursetaking.discussion.list.DiscussionActivity
import com.veltaren.android.user.UserManager
import dagger.Module
import dagger.Provides

/** A question's detail: the question the activity opened, its replies and the controls on them. */
@Module
abstract class DiscussionDetailFragmentModule {
    @dagger.Module
    companion object {
        @JvmStatic
        @Provides
        fun provideDiscussionId(activity: DiscussionActivity): Long = activity.discussionId

        @JvmStatic
        @Provides
        fun viewModel(
            activity: DiscussionActivity,
            database: StudentDatabase,
            discussionModel: DiscussionModel,
            api: UdemyAPI20.UdemyAPI20Client,
            securePreferences: SecurePreferences,
            userManager: UserManager,
        ) = DiscussionDetailViewModel(
            DiscussionDataManager(discussionModel, DiscussionReplyModel(database, database.discussionReplyDao), api, securePreferences,
                userManager, activity.discussionId, activity.courseId),
            activity.discussionId, activity.courseId, userManager
        )

        @JvmStatic
        @Provides
        /** The fragment answers the rows' clicks; its own view model takes a submitted reply. */
        fun rvController(fragment: DiscussionDetailFragment, context: Context, userManager: UserManager, appFlavor: AppFlavor) =
            DiscussionDetailRvController(context, userManager, fragment, fragment.viewModel, fragment, fragment, fragment, appFlavor)
    }
}
