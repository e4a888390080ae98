package com.veltaren.android.core.usecase

/**
 * Runs a stream built from parameters, through a [CachingStrategy], and makes sure it completes
 * however it is observed.
 */
abstract class UseCase(protected val cache: CachingStrategy) {

    protected abstract fun createStream(useCaseParams: UseCaseParams, refresh: Boolean): Any

    abstract fun createCachedStream(cache: CachingStrategy, stream: Any): Any

    abstract fun ensureCompletion(stream: Any): Any

    /**
     * With [useCache] and no [refresh], a stream the cache still holds is handed out again.
     * Otherwise a new stream is built, cached and started.
     */
    open fun execute(useCaseParams: UseCaseParams, useCache: Boolean, refresh: Boolean): Any {
        if (useCache && !refresh) {
            cache.get()?.let { return it }
        }
        val stream = createStream(useCaseParams, refresh)
        return ensureCompletion(createCachedStream(cache, stream))
    }
}
