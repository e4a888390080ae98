package com.veltaren.android.reportabuse

import androidx.fragment.app.FragmentActivity
import com.veltaren.android.reportabuse.core.BaseNavigator

/**
 * Navigation out of the report abuse screen, bound to its activity.
 */
class ReportsNavigator(activity: FragmentActivity) : BaseNavigator(activity)
