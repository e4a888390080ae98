package com.veltaren.android.core.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the app runs its coroutines on, in one place.
 */
object CoroutineDispatchers {
    val IO: CoroutineDispatcher get() = Dispatchers.IO
    val Main: CoroutineDispatcher get() = Dispatchers.Main
    val Default: CoroutineDispatcher get() = Dispatchers.Default
}
