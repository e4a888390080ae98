package com.veltaren.android.user

import com.veltaren.android.data.extensions.runBlockingWithUiThreadException
import com.veltaren.android.data.model.User
import com.veltaren.android.data.model.user.ApiUser
import com.veltaren.android.data.util.UserSource
import com.veltaren.android.navigation.AppNavigator
import dagger.android.HasAndroidInjector
import io.reactivex.disposables.Disposable

/**
 * Implementations act as the user source and user lifecycle, and can inject Android components.
 */
interface UserManager : UserSource, UserLifecycle, HasAndroidInjector {
    override val user: User

    fun getCachedUser(): User

    /**
     * @return A [Disposable] that removes the given listeners when disposed.
     */
    fun addLogoutListener(onLogout: () -> Unit, onLogoutReason: (AppNavigator.LogoutReason) -> Unit): Disposable

    fun mapApiUser(apiUser: ApiUser): User

    fun getUserSnapshot(): User?

    /**
     * Delete all database entries for user.
     * */
    suspend fun deleteDatabase()

    /**
     * Blocking variant of [deleteDatabase].
     */
    fun deleteDatabaseSync() {
        // Blocks the calling thread until deleteDatabase completes.
        runBlockingWithUiThreadException {
            deleteDatabase()
        }
    }

    fun logout(logoutReason: AppNavigator.LogoutReason)

    /**
     * @return True if user is logged in
     */
    fun isLoggedIn(): Boolean
}
