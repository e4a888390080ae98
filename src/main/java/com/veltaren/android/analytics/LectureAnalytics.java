/*
 * Lecture analytics whose injected FirebaseDispatcher is passed unchanged to the BaseAnalytics
 * constructor.
 */
package com.veltaren.android.analytics;

import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher;
import javax.inject.Inject;

public class LectureAnalytics extends BaseAnalytics {
    @Inject
    public LectureAnalytics(FirebaseDispatcher dispatcher) {
        super(dispatcher);
    }
}
