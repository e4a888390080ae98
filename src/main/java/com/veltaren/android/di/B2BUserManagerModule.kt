package com.veltaren.android.di

import com.veltaren.android.data.util.UserSource
import com.veltaren.android.user.B2BUserManager
import com.veltaren.android.user.UserLifecycle
import com.veltaren.android.user.UserManager
import dagger.Binds
import dagger.Module

/**
 * Both UserManager and UserLifecycle resolve to the app's one B2BUserManager.
 */
@Module(subcomponents = [B2BUserComponent::class])
abstract class B2BUserManagerModule {

    @ApplicationScope
    @Binds
    abstract fun bindUserManager(userManager: B2BUserManager): UserManager

    @ApplicationScope
    @Binds
    abstract fun userLifecycle(userManager: B2BUserManager): UserLifecycle

    /** The current user is read from the app's one user manager. */
    @Binds
    abstract fun userSource(userManager: UserManager): UserSource
}
