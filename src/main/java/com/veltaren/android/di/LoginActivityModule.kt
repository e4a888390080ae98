package com.veltaren.android.di

import dagger.Module

/**
 * Login wiring shared by the builds.
 */
@Module
abstract class LoginActivityModule {

    /**
     * Bindings of a login activity's subcomponent. The login screens only use application-wide
     * objects, so it adds none of its own.
     */
    @Module
    abstract class LoginActivitySubmodule
}
