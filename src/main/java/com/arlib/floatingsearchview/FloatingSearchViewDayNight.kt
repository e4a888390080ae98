package com.arlib.floatingsearchview

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.color.MaterialColors

/**
 * The app's search bar: a FloatingSearchView whose colours follow the current theme, so it reads
 * the same in light and dark mode.
 */
class FloatingSearchViewDayNight @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FloatingSearchView(context, attrs) {

    init {
        val surface = MaterialColors.getColor(this, com.google.android.material.R.attr.colorSurface)
        val onSurface = MaterialColors.getColor(this, com.google.android.material.R.attr.colorOnSurface)
        val onSurfaceVariant = MaterialColors.getColor(this, android.R.attr.textColorSecondary)
        setBackgroundColor(surface)
        setViewTextColor(onSurface)
        setQueryTextColor(onSurface)
        setSuggestionsTextColor(onSurface)
        setHintTextColor(onSurfaceVariant)
        setLeftActionIconColor(onSurfaceVariant)
        setClearBtnColor(onSurfaceVariant)
        setMenuItemIconColor(onSurfaceVariant)
        setActionMenuOverflowColor(onSurfaceVariant)
    }
}
