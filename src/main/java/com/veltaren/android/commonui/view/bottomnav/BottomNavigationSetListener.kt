package com.veltaren.android.commonui.view.bottomnav

import com.google.android.material.tabs.TabLayout

class BottomNavigationSetListener(
        private val navigation: BottomNavigation<BottomNavigationItem>,
        private val listener: BottomNavigationListener<BottomNavigationItem>
) : TabLayout.OnTabSelectedListener {

    override fun l0(tab: TabLayout.Tab) {
        // Relies on tab positions matching the order of items.
        val item = navigation.items[tab.d]
        listener.b(item)
    }

    override fun E0(tab: TabLayout.Tab) {
        val handled = navigation.currentFragment?.run {
            pendingFragments.clear()
            // Reselecting a tab pops its back stack down to the root.
            if (childFragmentManager.backStackEntryCount > 1) {
                // Flags 0 keeps the rootCommitId entry and pops only those above it; the listener
                // is then not called.
                childFragmentManager.popBackStackImmediate(rootCommitId, 0)
                true
            } else {
                false
            }
        } ?: false

        if (!handled) {
            val item = navigation.items[tab.d]
            listener.c(item)
        }
    }

    override fun x0(tab: TabLayout.Tab) {
        val item = navigation.items[tab.d]
        listener.a(item)
    }
}
