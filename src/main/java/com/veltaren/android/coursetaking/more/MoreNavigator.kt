package com.veltaren.android.coursetaking.more

import com.veltaren.android.coursetaking.CourseTakingActivity
import com.veltaren.android.coursetaking.CourseTakingNavigator
import com.veltaren.android.coursetaking.StudentModuleLegacyInterface
import com.veltaren.android.helper.SharingHelper
import javax.inject.Inject

/**
 * Navigation out of the course's "more" tab: requests go to the hosting course-taking screen.
 */
class MoreNavigator @Inject constructor(val navigator: CourseTakingNavigator) {

    /** The course-taking screen that hosts the tab: it is the navigator the requests go to. */
    val context: CourseTakingActivity
        get() = navigator as CourseTakingActivity

    val sharingHelper = SharingHelper()

    val studentModuleLegacyInterface: StudentModuleLegacyInterface
        get() = context.studentModuleLegacyInterface
}
