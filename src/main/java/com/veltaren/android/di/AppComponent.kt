package com.veltaren.android.di

import com.veltaren.android.data.db.StudentDatabase

/**
 * The application's dependency graph, as the shared code sees it. Each build's component
 * extends it.
 */
interface AppComponent {
    fun studentDatabase(): StudentDatabase
}
