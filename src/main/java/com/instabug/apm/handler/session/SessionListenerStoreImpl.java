/*
 * Keeps session listeners in a thread-safe set backed by a concurrent map, so duplicate adds are
 * ignored.
 */
package com.instabug.apm.handler.session;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SessionListenerStoreImpl implements SessionListenerStore {

    public final Set<SessionListener> listeners =
            Collections.newSetFromMap(new ConcurrentHashMap<>());

}
