/*
 * Subscriber callbacks for monitoring: integer status changes, errors, each captured session with
 * a count, and configuration events.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.core.eventbus.eventpublisher.Subscriber;
import com.instabug.library.sessionreplay.model.SessionModel;

public interface SessionMonitoringListener extends Subscriber {
    void onStatusChanged(int status);

    void onError(Throwable throwable);

    void onSessionCaptured(SessionModel model, int count);

    void onEvent(MonitoringConfig configurations);
}
