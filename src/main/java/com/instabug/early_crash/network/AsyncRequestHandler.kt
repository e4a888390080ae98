/*
 * Runs early-crash sending on the executor: sendRequest submits an ExecutionTask and returns its
 * Future at once. The task calls back into requestHandler on an executor thread, so the Future's
 * result is whatever Runnable that handler returns.
 */
package com.instabug.early_crash.network

import com.instabug.early_crash.threading.ThreadingStrategy
import org.json.JSONObject
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

internal class AsyncRequestHandler(
    val requestHandler: NetworkRequestHandler,
    private val executor: ExecutorService
) : RequestSender {
    override fun sendRequest(id: String, message: JSONObject, cacheExecMode: ThreadingStrategy, function: (Any?) -> Unit): Future<*> {
        return executor.submit(
            ExecutionTask(
                this,
                id,
                message,
                cacheExecMode,
                function
            )
        )
    }
}
