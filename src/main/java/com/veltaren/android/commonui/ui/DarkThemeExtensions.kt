package com.veltaren.android.commonui.ui

import android.content.Context
import android.content.res.Configuration

/**
 * Only UI_MODE_NIGHT_YES counts as dark; NIGHT_NO and NIGHT_UNDEFINED both count as light.
 */
fun Context.isDarkTheme() =
    when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_YES -> true
        else -> false
    }

fun Context.isLightTheme() = !isDarkTheme()
