/*
 * Runs the font download and updates the download preference only when no exception escapes.
 */
package com.veltaren.android.util

import timber.log.Timber

fun CategoryFontsDownloader.downloadIfNeeded() {
    runCatching { downloadFonts() }
        .onFailure { Timber.d.c(it) }
        .onSuccess { preferences.updateFontDownloadPref() }
}
