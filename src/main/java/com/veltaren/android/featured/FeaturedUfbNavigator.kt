package com.veltaren.android.featured

import androidx.fragment.app.FragmentActivity
import com.veltaren.android.reportabuse.core.BaseNavigator

/**
 * Navigation out of the featured screen's business promo, bound to its activity.
 */
class FeaturedUfbNavigator(activity: FragmentActivity) : BaseNavigator(activity)
