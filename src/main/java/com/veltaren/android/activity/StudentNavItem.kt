package com.veltaren.android.activity

import com.veltaren.android.commonui.view.bottomnav.BottomNavigationItem

/**
 * A tab of the main screen's bottom navigation. Its place in the bar (and the slot of its host
 * fragment) is the tab position it reports, which may change with the featured-screen flag.
 */
interface StudentNavItem : BottomNavigationItem {
    fun getTabPosition(): Int

    override val index: Int
        get() = getTabPosition()

    override val imageUrl: String?
        get() = null
}

/**
 * The name the flavours' tab enums implement.
 */
typealias NavTab = StudentNavItem
