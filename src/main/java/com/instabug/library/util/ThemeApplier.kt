package com.instabug.library.util

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.instabug.library.model.IBGTheme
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

    @JvmStatic
    fun applyTitleStyle(textView: TextView?, theme: IBGTheme?) {
        theme?.let { applyStyle(textView, it.primaryTextFont, it.titleTextColor, it.primaryTextStyle) }
    }

    @JvmStatic
    fun applyPrimaryTextStyle(textView: TextView?, theme: IBGTheme?) {
        theme?.let { applyStyle(textView, it.primaryTextFont, it.primaryTextColor, it.primaryTextStyle) }
    }

    @JvmStatic
    fun applySecondaryTextStyle(textView: TextView?, theme: IBGTheme?) {
        theme?.let { applyStyle(textView, it.secondaryTextFont, it.secondaryTextColor, it.secondaryTextStyle) }
    }

    /**
     * The primary colour as for applyButtonTextColor, then the theme's call-to-action font and style
     * (the button's own typeface when the theme has no font).
     */
    @JvmStatic
    fun applyCtaStyle(button: Button?, theme: IBGTheme?) {
        button ?: return
        applyButtonTextColor(button)
        theme ?: return
        button.setTypeface(theme.ctaTextFont ?: button.typeface, theme.ctaTextStyle)
    }

    // A missing font keeps the view's typeface; a colour of 0 keeps its text colour.
    private fun applyStyle(textView: TextView?, font: Typeface?, color: Int, style: Int) {
        textView ?: return
        textView.setTypeface(font ?: textView.typeface, style)
        if (color != 0) {
            textView.setTextColor(color)
        }
    }

    @SuppressLint("NewApi")
    @JvmStatic
    fun setViewBackground(view: View, drawable: Drawable?) {
        // A null drawable clears the background.
        view.background = drawable
    }
}
