/*
 * Builds androidx Observers that redraw the shopping cart menu button on each emitted value, which
 * itself is ignored.
 */
package com.veltaren.android.activity

import android.view.MenuItem
import androidx.lifecycle.Observer
import com.veltaren.android.activity.clp.ClpActivity
import com.veltaren.android.commonui.ui.isLightTheme

fun MainActivity.MenuItemObserver(menuItem: MenuItem) = Observer<Int> {
    shoppingCartManager.setShoppingActionButtonContent(menuItem, this, isLightTheme())
}

fun ClpActivity.MenuItemObserver(menuItem: MenuItem?) = Observer<Int?> {
    // A null item turns every emission into a no-op.
    if (menuItem != null) {
        shoppingCartManager.setShoppingActionButtonContent(
            menuItem = menuItem,
            context = toolbar.context,
            setMenuItemVisible = true
        )
    }
}
