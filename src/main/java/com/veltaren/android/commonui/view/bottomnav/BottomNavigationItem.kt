package com.veltaren.android.commonui.view.bottomnav

import androidx.annotation.DrawableRes

/**
 * Bottom navigation item that stores drawable resource id and assigns position to it.
 */
interface BottomNavigationItem {
    val title: Int?
    @get:DrawableRes val icon: Int
    /**
     * Used directly as the tab position and as the host array slot.
     */
    val index: Int
    val imageUrl: String?
}
