package com.veltaren.android.commonui.view.bottomnav

/**
 * Told about tab changes of a [BottomNavigation]: a tab selected, reselected or left, and any
 * change of the activity's back stack.
 */
interface BottomNavigationListener<T : BottomNavigationItem> {
    fun onItemUnselected(item: T)
    fun onItemSelected(item: T)
    fun onItemReselected(item: T)
    fun onBackStackChanged()
}
