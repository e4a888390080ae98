/*
 * Wraps each task so that it records the thread running it. If that thread is in a timed wait when
 * a new task arrives, the inherited pending queue is cleared and the thread is interrupted first.
 */
package com.instabug.library.util.threading

internal class SerialExecutor : NetworkSingleThreadExecutor {
    var workerThread: Thread? = null

    constructor(identifier: String) : super(identifier)

    @Synchronized
    override fun execute(runnable: Runnable?) {
        if (workerThread?.state == Thread.State.TIMED_WAITING) {
            queue.clear()
            workerThread?.interrupt()
        }
        super.execute(Runnable {
            workerThread = Thread.currentThread()
            runnable?.run()
        })
    }

    companion object {
        const val DEFAULT_PRIORITY = 0
    }
}
