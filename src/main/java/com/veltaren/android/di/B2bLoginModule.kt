package com.veltaren.android.di

import com.veltaren.android.B2BLoginActivity
import com.veltaren.android.LogoutActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class B2bLoginModule {

    /**
     * B2BLoginActivity gets the same submodule bindings as the shared login activity.
     */
    @ContributesAndroidInjector(modules = [LoginActivityModule.LoginActivitySubmodule::class])
    abstract fun b2bLoginActivity(): B2BLoginActivity

    /**
     * LogoutActivity only needs the app navigator.
     */
    @ContributesAndroidInjector
    abstract fun logoutActivity(): LogoutActivity
}
