/*
 * Keeps the signed-in user in memory, in the local user database and in secure preferences,
 * loading it from the API client when no stored copy exists. Lookups go through getUserSnapshot,
 * getCachedUser and mapApiUser, which end in updateCurrentUser. validateTokenInternal re-fetches
 * with retries through fetchUser. updateCurrentUser is the single place that swaps currentUser: it
 * notifies and drops registered UserBound objects, clears Rx subscriptions, updates the tracking
 * context and then calls the subclass hook onUserChanged.
 */
package com.veltaren.android.user

import androidx.annotation.VisibleForTesting
import com.veltaren.android.analytics.TrackingUtils
import com.veltaren.android.core.Constants
import com.veltaren.android.core.coroutine.retryableStatusCodes
import com.veltaren.android.core.exceptions.UdemyHttpException
import com.veltaren.android.core.util.Clock
import com.veltaren.android.core.util.RemoteConfigUtil
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.dao.UserModel
import com.veltaren.android.data.model.User
import com.veltaren.android.data.model.user.ApiUser
import com.veltaren.android.di.B2BUserComponent
import com.veltaren.android.user.di.UserComponent
import com.veltaren.android.user.helper.ZendeskHelper
import com.veltaren.eventtracking.EventTracker
import dagger.android.AndroidInjector
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import timber.log.Timber

abstract class AbstractUserManager<T : UserComponent>(
    @VisibleForTesting
    internal val client: UserApiClient,
    @VisibleForTesting
    internal val userModel: UserModel,
    zendeskHelper: ZendeskHelper,
    @VisibleForTesting
    internal val securePreferences: SecurePreferences,
    private val userManagerCallback: UserManagerCallback,
    protected val remoteConfigUtil: RemoteConfigUtil
) : UserManager {

    companion object {
        @Suppress("MagicNumber")
        private const val INITIAL_STATE = 0
    }

    /**
     * Together with lastValidatedTime, records the last user id and Clock.now() value validated,
     * so repeated validations within ten seconds can be skipped.
     */
    private var lastValidatedUserId = 0L
    private var lastValidatedTime = 0L
    /**
     * Starts as User.ANONYMOUS; isLoggedIn treats exactly that value as logged out.
     */
    protected var currentUser: User = User.ANONYMOUS
    protected abstract fun component(): T
    protected abstract fun onUserChanged(user: User)
    protected abstract fun hasValidCache(): Boolean

    protected val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main
    )

    /**
     * Bounds registered here are refreshed once and then removed on the next user change, so they
     * must register again to hear about later changes.
     */
    protected val userBounds: ArrayList<UserBound> = ArrayList()
    protected val disposables = CompositeDisposable()

    override val user: User
        get() = currentUser

    /**
     * Calls the client synchronously and stores the email before mapping, so the email is saved
     * even if mapping later fails.
     */
    override fun getCachedUser(): User {
        return client.getUser().let {
            // Save email address
            securePreferences.putString("user_email", it.email)
            mapApiUser(it)
        }
    }

    override fun mapApiUser(apiUser: ApiUser): User {
        val lastSyncTime = userManagerCallback.getLastSyncTime()
        // When the callback's value is non-zero and differs from the fetched user's id, the local
        // database is wiped before the new user is saved.
        if (lastSyncTime != 0L && lastSyncTime != apiUser.id) {
            //new user has logged in, delete the old user
            deleteDatabaseSync()
        }
        val user = userModel.saveSync(apiUser)
        securePreferences.putLong(user.id, Constants.userIdKey)
        updateCurrentUser(user)
        userManagerCallback.onTokenChanged(user.id.toString())
        return user
    }

    /**
     * Resolution order: a stored user id is looked up in the database, falling back to the API if
     * no row exists. Otherwise the API is used only if the callback requires a sync, and else the
     * user becomes anonymous.
     */
    override fun getUserSnapshot(): User? {
        var user: User? = null
        try {
            when {
                securePreferences.contains(Constants.userIdKey) -> {
                    val userId = securePreferences.getLong(Constants.userIdKey)
                    user = userModel.findUser(userId)
                    if (user != null) {
                        updateCurrentUser(user)
                    } else {
                        user = getCachedUser()
                    }
                }

                userManagerCallback.isSyncRequired() -> user = getCachedUser()
                else -> updateCurrentUser(User.ANONYMOUS)
            }
        } catch (e: Throwable) {
            // Any failure is only logged; the method then returns null or whatever was assigned
            // before the failure.
            Timber.e(e)
        }
        return user
    }

    override fun androidInjector(): AndroidInjector<Any> = component().androidInjector()

    override fun addUserBound(userBound: UserBound) {
        userBounds.add(userBound)
    }

    override fun isLoggedIn(): Boolean = currentUser != User.ANONYMOUS

    /**
     * Fetches the user from the API with retries and maps it to the domain model.
     * Does not update UserManager state - caller responsible.
     */
    @VisibleForTesting
    internal suspend fun fetchUser(): User? {
        var attempt = 0
        val maxRetries = 2
        val retryDelay = 1000L
        var shouldRetry: Boolean
        var userApi: ApiUser? = null

        do {
            shouldRetry = false
            try {
                userApi = client.getUser()
            } catch (e: Exception) {
                // Retry only on network errors or retryable HTTP status codes
                val isRetryable = when {
                    e is java.io.IOException -> true
                    e.cause is java.io.IOException -> true
                    e is UdemyHttpException -> e.code in retryableStatusCodes
                    else -> false
                }

                if (!isRetryable) throw e

                // The delay is computed before attempt increments: attempt 0 waits 1000 ms,
                // attempt 1 waits 2000 ms, and a third retryable failure is rethrown. That makes
                // at most three calls.
                val delay = retryDelay * 2.0.pow(attempt).toLong()
                if (attempt++ < maxRetries) {
                    shouldRetry = true
                    delay(delay)
                } else {
                    throw e
                }
            }
        } while (shouldRetry)

        // Reaching here means a call succeeded, because every failure path either loops again or
        // rethrows.
        val user = userApi!!
        securePreferences.putString("user_email", user.email)
        // Unlike mapApiUser, this path neither wipes the database nor changes currentUser.
        return userModel.save(user)
    }

    /**
     * Updates the current user state and handles side effects.
     */
    protected fun updateCurrentUser(user: User) {
        // The side effects below are skipped only when the user is unchanged and the subclass
        // reports a valid cache.
        if (currentUser == user && hasValidCache()) return

        userBounds.run {
            forEach { it.refresh() }
            clear()
        }
        disposables.clear()

        currentUser = user
        // The tracking user id is set before onUserChanged runs, so the subclass hook already sees
        // the new context.
        EventTracker.context.userId = TrackingUtils.getTrackingUserId(user.id)
        onUserChanged(user)
    }

    /**
     * Internal validation logic.
     * Returns the fetched user if updated, or null if no update occurred.
     */
    @Suppress("MagicNumber")
    protected suspend fun validateTokenInternal(forceRefresh: Boolean): User? {
        if (currentUser.isAnonymous) return null

        val userId = currentUser.id
        val now = Clock.now()
        // Example: a check at 5000 ms after the last one for the same id returns null, while one
        // at 10001 ms fetches again. forceRefresh always fetches.
        if (!forceRefresh && (lastValidatedUserId == userId) && ((now - lastValidatedTime) <= 10000L)) return null

        // These are stamped before fetching, so a fetch that throws still blocks retries for the
        // same user for ten seconds.
        lastValidatedUserId = userId
        lastValidatedTime = now

        val result = fetchUser()
        if (result != null) {
            updateCurrentUser(result)
        }
        return result
    }
}
