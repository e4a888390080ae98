/*
 * Helpers for toolbar menus: adding a cast button and enabling or disabling items with matching
 * icon dimming.
 */
package com.veltaren.android.extensions

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import com.google.android.gms.cast.framework.CastButtonFactory
import com.veltaren.android.ufg.R
import timber.log.Timber

object MenuExtensions {

    /**
     * Uses the application context. A RuntimeException during setup is logged and swallowed, so
     * callers get null and must handle a menu without the cast item.
     */
    fun createChromecastMenuItem(context: Context, toolbarMenu: Menu): MenuItem? {
        var castMenu: MenuItem? = null
        try {
            castMenu = CastButtonFactory.setUpMediaRouteButton(context.applicationContext, toolbarMenu, R.id.media_route_menu_item)
        } catch (ex: RuntimeException) {
            Timber.e(ex, "Error creating Chromecast menu button")
        }

        return castMenu
    }

    /**
     * Sets the MenuItem to be enabled/disabled, and adjusts the icon transparency accordingly.
     */
    fun setMenuItemEnabledWithAlpha(menuItem: MenuItem, enabled: Boolean) {
        menuItem.isEnabled = enabled
        menuItem.icon?.let {
            // Drawable alpha runs from 0 to 255, so enabled icons are fully opaque and disabled
            // ones partly transparent. Items without an icon only change their enabled state.
            it.alpha = if (enabled) 255 else 100
        }
    }
}
