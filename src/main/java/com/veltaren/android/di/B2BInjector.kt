/*
 * Returns the shared app injector as B2BBaseAppComponent; the cast throws if it is another
 * component.
 */
package com.veltaren.android.di

import kotlin.jvm.JvmStatic

public object B2BInjector {

    @JvmStatic
    public fun getAppInjector(): B2BBaseAppComponent {
        return (com.veltaren.android.di.Injector.appInjector as B2BBaseAppComponent)
    }
}
