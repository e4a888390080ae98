/*
 * Runs a block on the main thread after a delay. Each call waits in its own new IO scope that is
 * not stored anywhere, so callers cannot cancel the pending block.
 */
package com.veltaren.android.core.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

fun runWithDelay(delay: Long, block: () -> Unit) {
    CoroutineScope(Dispatchers.IO).launch {
        delay(delay)
        withContext(Dispatchers.Main) {
            block()
        }
    }
}
