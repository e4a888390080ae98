package com.veltaren.android.data.extensions

import android.os.Looper
import com.veltaren.android.data.model.User
import timber.log.Timber

class SubscriptionCoursesSyncBlock(private val user: User) {
    // Database access on the main thread is reported, but the load still runs.
    suspend operator fun invoke() = if (Looper.getMainLooper() == Looper.myLooper()) {
        // The exception is only logged, never thrown, so its stack trace records the main-thread
        // caller.
        val mainThreadDbException = MainThreadDBException()
        Timber.e(mainThreadDbException)
        user.getSubscriptionCourses()
    } else {
        user.getSubscriptionCourses()
    }
}
