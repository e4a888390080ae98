package com.veltaren.android.core.repository

/**
 * One step of a repository flow: loading started or ended, a result, or an error.
 */
sealed class Resource<out T> {
    abstract val tag: String

    data class Loading(override val tag: String, val isLoading: Boolean) : Resource<Nothing>()

    data class Success<out T>(val data: T?, override val tag: String) : Resource<T>()

    data class HttpError(
        override val tag: String,
        val errorMessage: String,
        val exception: Throwable?,
    ) : Resource<Nothing>()

    data class NonHttpError(
        override val tag: String,
        val nonHttpErrorMessage: String,
        val exception: Throwable?,
    ) : Resource<Nothing>()
}
