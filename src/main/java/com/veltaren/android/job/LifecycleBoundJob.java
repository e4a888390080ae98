/*
 * Gives subclasses a final onRun, so they put their work in execute. shouldContinue starts true;
 * execute runs only while it is true, and otherwise an unexpected state is reported and nothing
 * runs.
 */
package com.veltaren.android.job;

import com.veltaren.android.helper.ErrorReporter;

public abstract class LifecycleBoundJob extends UdemyBaseJob {

    private boolean shouldContinue = true;

    public LifecycleBoundJob(boolean persistent, String singleId, Priority priority) {
        super(persistent, singleId, priority);
    }

    @Override
    public final void onRun() throws Throwable {
        if (shouldContinue) {
            execute();
        } else {
            String clazz = this.getClass().getSimpleName();
            ErrorReporter.logUnexpectedState();
        }
    }

    public abstract void execute() throws Throwable;
}
