/*
 * Sets the event tracker app key after the base analytics setup, and installs a Dagger
 * UfgAppComponent as the app injector in initComponents.
 */
package com.veltaren.android

import com.veltaren.android.di.DaggerUfgAppComponent
import com.veltaren.android.di.setAppInjector
import com.veltaren.eventtracking.EventTracker

class UfgApplication : B2BBaseApplication() {

    override fun configureAnalytics() {
        super.configureAnalytics()
        EventTracker.context.appKey = "android_ufg"
    }

    override fun initComponents() {
        setAppInjector(DaggerUfgAppComponent.builder().build())
    }
}
