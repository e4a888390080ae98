/*
 * Stops the player service when a thread dies from an uncaught exception. It then hands the crash
 * to the handler that was the default before this one was installed.
 */
package com.veltaren.android.helper;

import android.content.Intent;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.player.exoplayer.UdemyExoplayerService;

public final class ServiceStoppingExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final UdemyApplication application;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public ServiceStoppingExceptionHandler(UdemyApplication application, Thread.UncaughtExceptionHandler defaultHandler) {
        this.application = application;
        this.defaultHandler = defaultHandler;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable throwable) {
        // The service is stopped first, because the next call may end the process.
        this.application.stopService(new Intent(this.application, UdemyExoplayerService.class));
        this.defaultHandler.uncaughtException(thread, throwable);
    }
}
