package com.veltaren.android.di

import com.veltaren.android.activity.splash.BaseSplashBindingModule
import dagger.Module

/**
 * Splash wiring shared by the builds.
 */
@Module
abstract class SplashActivityModule {

    /**
     * The shared start-up tasks of a splash subcomponent; a build's submodule includes it and binds
     * its own splash activity as SplashActivity.
     */
    @Module(includes = [BaseSplashBindingModule::class])
    abstract class SplashSubmodule
}
