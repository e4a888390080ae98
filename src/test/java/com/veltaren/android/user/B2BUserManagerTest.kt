package com.veltaren.android.user

import com.veltaren.android.StartApp
import com.veltaren.android.UdemyApplication
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.DataModule
import com.veltaren.android.di.B2BInjector
import com.veltaren.android.helper.Constants
import com.veltaren.android.navigation.AppNavigator
import com.veltaren.standin.token
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.HttpCookie
import java.net.URI

/**
 * The signed-in user, as the app starts, pointed at the stand-in: with a stored token and no stored user, the app's
 * user manager fetches the user (users/me) and stores it; the row is read back from the database.
 */
@RunWith(StartApp.Runner::class)
@Config(shadows = [StartApp.PersistedSettings::class])
class B2BUserManagerTest {
    @After
    fun stop() = StartApp.stopServer()

    @Test
    fun aStoredTokenFetchesAndStoresTheUser() {
        adaSignedIn()

        val stored = DataModule.provideUserModel(B2BInjector.getAppInjector().studentDatabase()).findUser(501)!!
        assertEquals("Ada Lindqvist" to "o1001u501", stored.title to stored.encryptedOrgUserId)
    }

    @Test
    fun signingOutClearsTheSessionCookiesTheAppHolds() {
        val app = adaSignedIn()
        val userDataManager = B2BUserManager::class.java.getDeclaredField("userDataManager")
            .apply { isAccessible = true }.get(app.userManager) as UserDataManager
        val cookies = userDataManager.cookieManager.cookieStore
        cookies.add(URI("https://northwind.test/"), HttpCookie("session", "s1"))

        app.userManager.logout(AppNavigator.LogoutReason.USER_REQUESTED)

        assertEquals(emptyList<HttpCookie>(), cookies.cookies)
    }

    /** The app with Ada's token stored, once its user manager has fetched her. */
    private fun adaSignedIn(): UdemyApplication {
        val app = RuntimeEnvironment.getApplication() as UdemyApplication
        SecurePreferences.getInstance().putString(Constants.BEARER_TOKEN, StartApp.server.token())
        assertEquals("Ada Lindqvist", app.userManager.getUserSnapshot()!!.title)
        return app
    }
}
