/*
 * Reacts to a sent crash by posting an ActionRunnable with its metadata to a pooled thread, so
 * onCrashSent returns without waiting for that work.
 */
package com.instabug.commons.metadata

import com.instabug.bug.onboardingbugreporting.utils.ActionRunnable
import com.instabug.crash.OnCrashSentCallback
import com.instabug.crash.models.CrashMetadata
import com.instabug.library.util.threading.PoolProvider

object CrashMetadataSentCallback : OnCrashSentCallback {
    override fun onCrashSent(crashMetaData: CrashMetadata) {
        PoolProvider.postTask(ActionRunnable(crashMetaData, 4))
    }
}
