/*
 * Holds a public, insertion-ordered listener set that each new registry starts empty, and the
 * static block creates one Companion when the class loads.
 */
package com.instabug.commons.lifecycle;

import java.util.LinkedHashSet;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class LifecycleListenerRegistry {

    public final LinkedHashSet listeners;

    static {
        new Companion();
    }

    public LifecycleListenerRegistry(ScheduledThreadPoolExecutor orderedExecutor) {
        listeners = new LinkedHashSet<>();
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
