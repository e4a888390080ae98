package com.veltaren.android.di

/**
 * Base of the user graph's module; holds the names its bindings are qualified with.
 */
open class UserModule {
    companion object {
        const val UPDATE_ENROLLED_LEARNING_PATHS_CACHE = "update_enrolled_learning_paths_cache"
    }
}
