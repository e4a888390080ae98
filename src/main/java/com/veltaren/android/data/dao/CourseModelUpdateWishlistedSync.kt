package com.veltaren.android.data.dao

import android.os.Looper

import com.veltaren.android.data.extensions.MainThreadDBException

import kotlinx.coroutines.runBlocking

import timber.log.Timber

/**
 * Blocks the calling thread until the suspending update finishes, so callers outside coroutines
 * can use it.
 */
fun CourseModel.updateWishlistedSync(courseId: Long, wishlisted: Boolean): Unit = runBlocking {
    // Blocking database work on the main thread is reported but still carried out
    if (Looper.getMainLooper() == Looper.myLooper()) {
        Timber.e(MainThreadDBException())
    }
    updateWishlisted(courseId, wishlisted)
}
