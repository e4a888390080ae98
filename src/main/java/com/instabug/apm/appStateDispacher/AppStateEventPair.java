/*
 * Immutable holder that pairs the app state before a transition with the state after it, for
 * app-state listeners such as the app-flow dispatcher.
 */
package com.instabug.apm.appStateDispacher;

import com.instabug.library.core.eventbus.AppStateEvent;

public final class AppStateEventPair {
    public final AppStateEvent previousState;
    public final AppStateEvent currentState;

    public AppStateEventPair(AppStateEvent previousState, AppStateEvent currentState) {
        this.previousState = previousState;
        this.currentState = currentState;
    }
}
