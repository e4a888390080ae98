package com.instabug.library.util.threading;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A single-threaded executor whose threads come from a "network-single-executor" factory.
 *
 * This executor extends {@link SingleThreadPoolExecutor}
 */
public class NetworkSingleThreadExecutor extends SingleThreadPoolExecutor {

    public NetworkSingleThreadExecutor(String name) {
        // The name goes to the superclass, while the thread factory always receives
        // "network-single-executor"; the queue is unbounded.
        super(name,
                15L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                new PriorityThreadFactory("network-single-executor", 10));
    }
}
