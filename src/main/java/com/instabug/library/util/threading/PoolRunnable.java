/*
 * Wraps a task for a thread pool and runs it only when a PoolProvider instance exists; otherwise
 * it does nothing.
 */
package com.instabug.library.util.threading;

import com.instabug.library.util.InstabugSDKLogger;

/**
 * Mode 0 runs the task and logs any error; every other mode runs it through a defensive wrapper.
 */
public final class PoolRunnable implements Runnable {
    public final Runnable task;
    public final int mode;

    public PoolRunnable(final Runnable task, final int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                if (PoolProvider.getInstance() != null) {
                    try {
                        this.task.run();
                    } catch (Throwable t) {
                        // Out-of-memory errors get their own log message and every other throwable
                        // is logged too, so mode 0 never lets an error escape run.
                        if (t instanceof OutOfMemoryError) {
                            InstabugSDKLogger.e("IBG-Core", "low memory, can't run i/o task", t);
                            return;
                        }
                        InstabugSDKLogger.e("IBG-Core", "Error while running IO task", t);
                    }
                    return;
                }
                return;
            }
            default: {
                if (PoolProvider.getInstance() != null) {
                    // Here failure handling is left to the defensive wrapper instead of being
                    // logged by this class.
                    DefensiveRunnableKt.runDefensive(this.task).run();
                }
            }
        }
    }
}
