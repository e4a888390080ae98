package com.veltaren.android.core.repository

/**
 * Told how each run of a repository flow ended.
 */
interface RepositoryFlowLogging {
    fun onSuccess()

    fun onError(error: Throwable)
}
