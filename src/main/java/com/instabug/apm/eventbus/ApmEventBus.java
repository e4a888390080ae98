/*
 * Single process-wide APM event bus, reachable only through the static instance.
 */
package com.instabug.apm.eventbus;

import com.instabug.library.core.eventbus.instabugeventbus.InstabugEventBus;

public final class ApmEventBus extends InstabugEventBus {
    public static final ApmEventBus instance = new ApmEventBus();

    private ApmEventBus() {
        super();
    }
}
