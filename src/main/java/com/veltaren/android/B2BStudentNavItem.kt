/*
 * Defines the student navigation tabs, each pairing an icon and title resource with a position
 * recomputed from the current assignments on every call. With the featured screen enabled the
 * positions run 0 to 3 in declaration order; without it My Courses, Search and Account fill 0 to
 * 2.
 */
package com.veltaren.android

import com.veltaren.android.activity.NavTab
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.android.ufg.R

// Tabs follow declaration order while the featured screen is enabled; otherwise each takes a fixed position (-1 hides it).
enum class B2BStudentNavItem(override val icon: Int, override val title: Int) : NavTab {
    FEATURED(R.drawable.featured_tab_state, R.string.featured) {
        override fun getTabPosition(): Int {
            // The flag is read on each call, so a changed assignment moves tabs.
            return if (Variables.currentAssignments.isB2BFeaturedScreenEnabled) ordinal else -1
        }
    },
    SEARCH(R.drawable.search_tab_state, R.string.tab_discover) {
        override fun getTabPosition(): Int {
            return if (Variables.currentAssignments.isB2BFeaturedScreenEnabled) ordinal else 1
        }
    },
    MY_COURSES(R.drawable.my_courses_tab_state, R.string.tab_my_learning) {
        override fun getTabPosition(): Int {
            // With the flag off, this tab moves from its ordinal 2 to slot 0.
            return if (Variables.currentAssignments.isB2BFeaturedScreenEnabled) ordinal else 0
        }
    },
    ACCOUNT(R.drawable.account_tab_state, R.string.account) {
        override fun getTabPosition(): Int {
            return if (Variables.currentAssignments.isB2BFeaturedScreenEnabled) ordinal else 2
        }
    };
}
