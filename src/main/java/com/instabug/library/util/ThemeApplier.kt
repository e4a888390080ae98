package com.instabug.library.util

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import com.instabug.library.settings.SettingsManager

internal object ThemeApplier {

    private val defaultValue: Int = 0

    @JvmStatic
    fun applyButtonTextColor(button: Button?) {
        button?.let {
            val themeColorPrimary = SettingsManager.getInstance().getPrimaryColor()
            // -1 means no primary color is set, so the button keeps its current text color.
            if (themeColorPrimary != -1) {
                button.setTextColor(themeColorPrimary)
            }
        }
    }

    @SuppressLint("NewApi")
    @JvmStatic
    fun setViewBackground(view: View, drawable: Drawable?) {
        // A null drawable clears the background.
        view.background = drawable
    }
}
