/*
 * Routes a click to the renderer's navigator: type TYPE_BROWSE_CATEGORIES (0) opens category
 * browsing, and any other type runs the secondary action.
 */
package com.veltaren.android.search

import android.view.View

class B2BZeroStateClickListener(private val renderer: B2BSearchZeroStateRenderer, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            TYPE_BROWSE_CATEGORIES -> renderer.navigator.onBrowseCategoriesClick()
            else -> renderer.navigator.onSecondaryActionClick()
        }
    }

    companion object {
        const val TYPE_BROWSE_CATEGORIES = 0
    }
}
