package com.veltaren.android.di

/**
 * The application's dependency graph, as the shared code sees it. Each build's component
 * extends it.
 */
interface AppComponent
