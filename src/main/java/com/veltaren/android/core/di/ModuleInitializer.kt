package com.veltaren.android.core.di

/**
 * Set-up a module runs once the application's dependency graph exists.
 */
interface ModuleInitializer {
    fun initialize()
}
