/*
 * Callable run by AsyncRequestHandler's executor. call delegates to that handler's requestHandler
 * with the stored arguments, so the send happens on the executor thread and the Runnable it
 * returns becomes the Future's result.
 */
package com.instabug.early_crash.network

import com.instabug.early_crash.threading.ThreadingStrategy
import org.json.JSONObject
import java.util.concurrent.Callable

internal class ExecutionTask(
    private val networkHandler: AsyncRequestHandler,
    private val id: String,
    private val message: JSONObject,
    private val cacheExecMode: ThreadingStrategy,
    private val callback: (Any?) -> Unit
) : Callable<Runnable?> {
    override fun call(): Runnable? {
        return networkHandler.requestHandler.sendRequest(id, message, cacheExecMode, callback)
    }
}
