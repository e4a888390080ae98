package com.veltaren.android.di

import com.veltaren.android.B2BBaseApplication

/**
 * The graph of the business builds.
 */
interface B2BBaseAppComponent : AppComponent {
    fun inject(app: B2BBaseApplication)
}
