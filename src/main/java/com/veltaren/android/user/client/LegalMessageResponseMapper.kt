/*
 * Runs as an RxJava Action that drops the accepted message from the shared cached container and
 * rewrites the has-messages flag.
 */
package com.veltaren.android.user.client

import com.veltaren.android.core.extensions.asReadOnlyList
import io.reactivex.functions.Action

internal class LegalMessageResponseMapper(private val manager: LegalDataManager,
                                private val legalMessageId: Long) : Action {

    @Throws(Exception::class)
    override fun run() {
        (LegalDataManager.cachedLegalContainer.legalMessages.asReadOnlyList() as MutableList).removeAll { it.id == legalMessageId }
        // Once no messages remain, the flag turns false, so loadLegalMessages serves the cache
        // again within the interval.
        manager.preferences.putBoolean(
                HAS_LEGAL_MESSAGES_PREFS_KEY,
                LegalDataManager.cachedLegalContainer.legalMessages.isNotEmpty())
    }

}
