/*
 * Runs a one-shot detector thread that, unless an interrupt was requested first, marks itself
 * started and tells the listener that the ANR version changed. The body is wrapped by runDefensive
 * before it runs. interrupt() also sets a flag that the body checks, so an interrupt before the
 * body runs suppresses the notification.
 */
package com.instabug.anr;

import com.instabug.anr.model.AnrIncidentFactory;
import com.instabug.library.util.threading.DefensiveRunnableKt;

public class AnrDetectorThread extends Thread {

    public static final int DEFAULT_STATE = 0x0;

    public final AnrPluginLifecycle stateHolder;
    public final AnrIncidentFactory model;
    public final AnrListener listener;

    public boolean started = false;
    /**
     * Volatile so that a value set by interrupt() on another thread is seen by the run body.
     */
    public volatile boolean interruptRequested = false;

    public AnrDetectorThread(AnrPluginLifecycle stateHolder, AnrIncidentFactory model, AnrListener listener) {
        this.stateHolder = stateHolder;
        this.model = model;
        this.listener = listener;
    }

    @Override
    public final void interrupt() {
        super.interrupt();
        // Set after the normal interrupt so that the body's check sees the request even if it
        // never observes the thread's interrupt status.
        this.interruptRequested = true;
    }

    @Override
    public final void run() {
        setName("Instabug ANR detector thread");
        Runnable handledRunnable = () -> {
            if (!interruptRequested) {
                AnrDetectorThread.this.started = true;
                listener.onAnrVersionChanged();
            }
        };
        DefensiveRunnableKt.runDefensive(handledRunnable).run();
    }

}
