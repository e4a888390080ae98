package com.veltaren.android.di

import com.veltaren.android.core.di.WriteOnceProperty

private const val DEPRECATED_MESSAGE = "Prefer AndroidInjection or AndroidSupportInjection."

object Injector {
    /**
     * Backed by WriteOnceProperty. The deprecation points callers to AndroidInjection or
     * AndroidSupportInjection.
     */
    @JvmStatic
    @set:Deprecated(DEPRECATED_MESSAGE)
    @get:Deprecated(DEPRECATED_MESSAGE)
    var appInjector: AppComponent by WriteOnceProperty()
}

/** The app component, as the shared code sees it. */
@Suppress("DEPRECATION")
fun getAppInjector(): AppComponent = Injector.appInjector

/** Called once by the Application, with the component its build generates. */
@Suppress("DEPRECATION")
fun setAppInjector(appComponent: AppComponent) {
    Injector.appInjector = appComponent
}
