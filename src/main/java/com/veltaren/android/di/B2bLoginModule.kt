package com.veltaren.android.di

import com.veltaren.android.B2BLoginActivity
import com.veltaren.android.LogoutActivity
import com.veltaren.android.helper.B2BCustomTabsHelper
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class B2bLoginModule {

    /**
     * B2BLoginActivity gets the same submodule bindings as the shared login activity.
     */
    @ContributesAndroidInjector(modules = [LoginActivityModule.LoginActivitySubmodule::class, B2bLoginSubmodule::class])
    abstract fun b2bLoginActivity(): B2BLoginActivity

    /**
     * LogoutActivity only needs the app navigator.
     */
    @ContributesAndroidInjector
    abstract fun logoutActivity(): LogoutActivity

    @Module
    object B2bLoginSubmodule {
        /** The custom tabs helper of the activity and the intent it was opened with. */
        @Provides
        fun customTabsHelper(activity: B2BLoginActivity): B2BCustomTabsHelper = B2BCustomTabsHelper(activity, activity.intent)
    }
}
