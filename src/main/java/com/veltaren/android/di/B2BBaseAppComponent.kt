package com.veltaren.android.di

/**
 * The graph of the business builds.
 */
interface B2BBaseAppComponent : AppComponent
