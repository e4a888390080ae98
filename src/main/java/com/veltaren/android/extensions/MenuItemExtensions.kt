package com.veltaren.android.extensions

import android.view.MenuItem

/**
 * Shows the item when [visible] is true and hides it otherwise.
 */
fun MenuItem.toggleVisibility(visible: Boolean) {
    isVisible = visible
}
