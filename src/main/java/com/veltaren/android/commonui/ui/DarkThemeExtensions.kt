package com.veltaren.android.commonui.ui

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

/**
 * Only UI_MODE_NIGHT_YES counts as dark; NIGHT_NO and NIGHT_UNDEFINED both count as light.
 */
fun Context.isDarkTheme() =
    when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_YES -> true
        else -> false
    }

fun Context.isLightTheme() = !isDarkTheme()

/**
 * Whether the device itself is set to dark mode, whatever night mode the app applies.
 */
fun isSystemUsingDarkTheme() =
    (Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
