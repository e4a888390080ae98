/*
 * Logs the given error through Timber and is visible only inside this file.
 */
package com.veltaren.android.notes

import timber.log.Timber

private class LogNoteTimeError : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        Timber.e(t)
    }
}
