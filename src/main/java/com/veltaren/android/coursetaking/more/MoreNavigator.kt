package com.veltaren.android.coursetaking.more

import com.veltaren.android.coursetaking.CourseTakingNavigator
import javax.inject.Inject

/**
 * Navigation out of the course's "more" tab: requests go to the hosting course-taking screen.
 */
class MoreNavigator @Inject constructor(val navigator: CourseTakingNavigator)
