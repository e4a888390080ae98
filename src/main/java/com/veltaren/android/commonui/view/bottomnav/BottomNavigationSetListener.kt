/*
 * Forwards tab bar events to a BottomNavigationListener, turning a tab position into the entry at
 * that position in navigation.items. On reselection it clears the current host's pending fragments
 * and pops its child back stack back to the root commit. It reports the reselection only when that
 * stack held just its root entry.
 */
package com.veltaren.android.commonui.view.bottomnav

import com.google.android.material.tabs.TabLayout

class BottomNavigationSetListener(
        private val navigation: BottomNavigation<BottomNavigationItem>,
        private val listener: BottomNavigationListener<BottomNavigationItem>
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        val item = navigation.items[tab.position]
        listener.onItemSelected(item)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        val handled = navigation.currentFragment?.run {
            pendingFragments.clear()
            // Reselecting a tab pops its back stack down to the root.
            if (childFragmentManager.backStackEntryCount > 1) {
                // With flags 0, the entry with rootCommitId is kept and only the entries above it
                // are popped.
                childFragmentManager.popBackStackImmediate(rootCommitId, 0)
                true
            } else {
                false
            }
        } ?: false

        if (!handled) {
            val item = navigation.items[tab.position]
            listener.onItemReselected(item)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val item = navigation.items[tab.position]
        listener.onItemUnselected(item)
    }
}
