/*
 * Creates threads that name themselves from a per-factory counter when they start running, and
 * that swallow any exception thrown by their task or by interrupt.
 */
package com.instabug.library.util.threading

import java.util.concurrent.ThreadFactory

internal abstract class NamedThreadFactory(private val namePrefix: String) :
    ThreadFactory {
    private var threadCount = 0

    override fun newThread(runnable: Runnable): Thread {
        return NamedThread(runnable, this)
    }

    private class NamedThread(runnable: Runnable?, factory: NamedThreadFactory) :
        Thread(runnable) {
        private val factory: NamedThreadFactory = factory

        override fun interrupt() {
            runCatching {
                super.interrupt()
            }.onFailure {
                // ignore
            }
        }

        override fun run() {
            runCatching {
                // Numbering follows start order, not creation order: with prefix "net", the first
                // two threads to start become IBG-net-0 and IBG-net-1, and the counter is read and
                // incremented under the factory's lock.
                name = synchronized(factory) { "IBG-" + factory.namePrefix + "-" + factory.threadCount++ }
                super.run()
            }.onFailure {
                // ignore
            }
        }
    }
}
