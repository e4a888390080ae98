package com.instabug.early_crash.threading

import com.instabug.library.util.threading.OrderedExecutorService

/**
 * Runs early-crash cache operations one after another on the ordered executor's early-crash queue;
 * executeForResult waits for the operation's result.
 */
internal class OrderedExecutorStrategy(
    private val executor: OrderedExecutorService,
    private val execQId: String = "early-crashes-cache-op-exec"
) : ThreadingStrategy {
    override fun execute(function: () -> Unit) {
        executor.execute(execQId) { function() }
    }

    override fun executeForResult(function: () -> Any?): Any? {
        return executor.submit(execQId) { function() }.get()
    }
}
