/*
 * Logs exceptions handed over by the stability penalty mechanism through the APM logger, and
 * reports itself as penalty type 1.
 */
package com.instabug.apm.util.logging;

import com.instabug.apm.logger.internal.InstabugApmLogger;
import com.instabug.library.internal.utils.stability.handler.penalty.PenaltyHandler;

public class LoggingPenaltyHandler implements PenaltyHandler {

    public final InstabugApmLogger logger;

    public LoggingPenaltyHandler(InstabugApmLogger logger) {
        this.logger = logger;
    }

    @Override
    public int getPenaltyType() {
        return 1;
    }

    @Override
    public final void handle(Exception e) {
        // An exception without a message still gets a fixed fallback text, so the log call never
        // receives a null message.
        String message = e.getMessage() != null ? e.getMessage() : "An Exception has occurred";
        logger.logException(message, e);
    }
}
