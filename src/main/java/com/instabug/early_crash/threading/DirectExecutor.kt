/*
 * Runs each submitted function at once on the calling thread and returns its result.
 */
package com.instabug.early_crash.threading

internal class DirectExecutor : ThreadingStrategy {
    override fun execute(function: () -> Unit) {
        function()
    }

    override fun executeForResult(function: () -> Any?): Any? {
        return function()
    }
}
