/*
 * Fetches the legal-message container from the API and otherwise serves a cached copy shared by
 * all instances; it also posts a user's acceptance of one message. loadLegalMessages calls the API
 * when a four-hour interval has passed or the has-messages flag in SecurePreferences is set. On
 * success it replaces the companion's cachedLegalContainer and rewrites that flag.
 * LegalMessageResponseMapper later edits the same cache and flag.
 */
package com.veltaren.android.user.client

import android.content.Context
import com.veltaren.android.commonui.extensions.completableIoToMain
import com.veltaren.android.commonui.extensions.maybeIoToMain
import com.veltaren.android.commonui.extensions.maybeWithBackoff
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.model.User
import com.veltaren.android.user.UserApiClient
import com.veltaren.android.user.core.model.ApiLegalContainer
import io.reactivex.Completable
import io.reactivex.Maybe
import javax.inject.Inject

private const val LAST_LEGAL_MESSAGES_API_CALL_PREFS_KEY = "last_legal_messages_call"
/**
 * Internal so LegalMessageResponseMapper can rewrite the same flag.
 */
internal const val HAS_LEGAL_MESSAGES_PREFS_KEY = "has_legal_messages"

// 4 hours
private const val LEGAL_MESSAGES_MIN_INTERVAL_MILLIS = 14400000L

class LegalDataManager
@Inject constructor(context: Context,
                    private val apiClient: UserApiClient,
                    val preferences: SecurePreferences,
                    val user: User) {

    companion object {
        /**
         * Lives in the companion, so every instance and the mapper share it; it starts as a
         * default-constructed container until a fetch succeeds.
         */
        var cachedLegalContainer: ApiLegalContainer = ApiLegalContainer()
    }

    fun loadLegalMessages(): Maybe<ApiLegalContainer> {
        val lastApiCall = preferences.getLong(LAST_LEGAL_MESSAGES_API_CALL_PREFS_KEY)
        // Example: with the last call at 1,000,000 and now at 10,000,000, 10,000,000 is not
        // greater than 15,400,000, so the cache is served unless the flag is true.
        return if (System.currentTimeMillis() > lastApiCall + LEGAL_MESSAGES_MIN_INTERVAL_MILLIS ||
                preferences.getBoolean(HAS_LEGAL_MESSAGES_PREFS_KEY, false)) {
            (apiClient.getLegalContainer()
                    .maybeIoToMain()
                    .doOnSuccess {
                        cachedLegalContainer = it
                        // While messages remain, the next load skips the cache interval
                        preferences.putBoolean(
                                HAS_LEGAL_MESSAGES_PREFS_KEY,
                                cachedLegalContainer.legalMessages.isNotEmpty())
                        preferences.putLong(System.currentTimeMillis(), LAST_LEGAL_MESSAGES_API_CALL_PREFS_KEY)
                    }).maybeWithBackoff()
        } else {
            // Emits the cached container at once, with no network call or thread switch.
            Maybe.just(cachedLegalContainer)
        }
    }

    /**
     * Records that the user accepted the legal message [legalMessageId]; completes on the main
     * thread.
     */
    fun updateUserMessageAccepted(legalMessageId: Long): Completable =
        apiClient.postLegalMessage(LegalMessagePostBody(user.id, legalMessageId)).completableIoToMain()

    // The user id comes from the injected User, not from the caller.
    data class LegalMessagePostBody(val userId: Long, val legalMessageId: Long)
}
