package com.instabug.library.util

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.EditText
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

    @JvmStatic
    fun setScreenBackground(view: View?, theme: IBGTheme?) {
        view ?: return
        // A background colour of 0 leaves the view's background as it is.
        theme?.takeIf { it.backgroundColor != 0 }?.let { view.setBackgroundColor(it.backgroundColor) }
    }

    /**
     * Font and style from the theme's primary text; the secondary colour for the hint and the
     * underline, the primary colour for the text (each only when not 0).
     */
    @JvmStatic
    fun applyEditTextStyle(editText: EditText?, theme: IBGTheme?) {
        editText ?: return
        theme ?: return
        editText.setTypeface(theme.primaryTextFont ?: editText.typeface, theme.primaryTextStyle)
        if (theme.secondaryTextColor != 0) {
            editText.setHintTextColor(theme.secondaryTextColor)
            editText.background.setColorFilter(PorterDuffColorFilter(theme.secondaryTextColor, PorterDuff.Mode.SRC_IN))
        }
        if (theme.primaryTextColor != 0) {
            editText.setTextColor(theme.primaryTextColor)
        }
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
