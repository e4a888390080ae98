/*
 * Runs on the handler's executor and registers the handler as a listener with both of its
 * power-state sources, first the BatteryLevelMonitor and then the BatteryLevelReceiver.
 */
package com.instabug.apm.handler.uitrace.customuitraces;

/**
 * Registers the {@link CustomUiTraceHandler} with its power state monitors.
 */
public final class CustomUiTraceRunnable implements Runnable {

    public final CustomUiTraceHandler handler;

    public CustomUiTraceRunnable(CustomUiTraceHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.powerStateListener.registerListener(handler);
        handler.powerStateMonitor.registerListener(handler);
    }
}
