/*
 * Marks a set-career-goal prompt as a discovery unit; its flag defaults to true.
 */
package com.veltaren.android.discover

import com.veltaren.android.data.model.DiscoveryUnit

data class SetCareerGoalPlaceHolder(val showSetGoalHolder: Boolean = true) : DiscoveryUnit
