/*
 * Declares two ways to run early-crash work, with or without a returned value; getInstance hands
 * out one lazily built, shared strategy backed by the pool provider's ordered executor.
 */
package com.instabug.early_crash.threading

import com.instabug.library.util.threading.PoolProvider

internal interface ThreadingStrategy {
    fun execute(function: () -> Unit)
    fun executeForResult(function: () -> Any?): Any?

    companion object {
        private val directExecutorLazy = lazy {
            DirectExecutor()
        }
        private val orderedExecutorLazy = lazy {
            OrderedExecutorStrategy(
                PoolProvider.getInstance().orderedExecutor
            )
        }

        fun getInstance(): ThreadingStrategy {
            return orderedExecutorLazy.value
        }
    }
}
