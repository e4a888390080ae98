/*
 * Builds error messages for failures on an ordered executor, labelling each with the current
 * thread's name, and routes them by type. Interruptions go only to the APM logger. Every other
 * throwable is logged through the SDK logger with its stack and then reported as a non-fatal.
 * ServiceLocator.initialize() runs before any logging on every path.
 */
package com.instabug.apm.common.concurrent;

import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.logger.internal.InstabugApmLogger;
import com.instabug.library.diagnostics.nonfatals.NonFatalReporter;
import com.instabug.library.util.InstabugSDKLogger;

import java.util.concurrent.ExecutionException;

public abstract class OrderedExecutorUtils {

    /**
     * For a thread named "io-1" this returns "ordered executor(io-1)"; it reads the calling
     * thread, so the label shows whichever thread does the logging.
     */
    public static final String describeExecutor() {
        return "ordered executor(" + Thread.currentThread().getName() + ')';
    }

    /**
     * Logs a Throwable with a descriptive message based on its type.
     *
     * @param throwable The Throwable to be logged and handled.
     */
    public static final void logExecutorError(final Throwable throwable) {
        ServiceLocator.initialize();

        String message;

        if (throwable instanceof InterruptedException) {
            message = describeExecutor() + " has been interrupted";

            InstabugApmLogger.logSdkError(message);
            // Returning here keeps interruptions out of the SDK error log and the non-fatal
            // report.
            return;
            
        } else if (throwable instanceof ExecutionException) {
            message = describeExecutor() + " encountered execution error: " + throwable.getMessage();
        } else if (throwable instanceof OutOfMemoryError) {
            message = describeExecutor() + " encountered an OOM error";
        } else {
            message = describeExecutor() + " encountered an error " + throwable.getMessage();
        }

        // Execution, out-of-memory and other errors all reach this point, and each carries the
        // original throwable.
        InstabugSDKLogger.e("IBG-APM", message, throwable);

        NonFatalReporter.reportNonFatal(message, 0, throwable);
    }
}
