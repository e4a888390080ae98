package com.veltaren.android.featured

import androidx.fragment.app.FragmentActivity
import com.veltaren.android.reportabuse.core.BaseNavigator
import javax.inject.Inject

/**
 * Navigation out of the featured screen's business promo, bound to its activity.
 */
class FeaturedUfbNavigator @Inject constructor(activity: FragmentActivity) : BaseNavigator(activity)
