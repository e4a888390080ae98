/*
 * Adapts a function to Callable; call() runs it and returns its value for every type value.
 */
package com.instabug.early_crash.threading

import java.util.concurrent.Callable

internal class FunctionTask(val type: Int, val task: () -> Any?) : Callable<Any?> {

    override fun call(): Any? {
        return when (type) {
            0 -> {
                task()
            }

            1 -> {
                task()
            }

            else -> task()
        }
    }
}
