package com.veltaren.android.analytics;

import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher;

/**
 * Carries no state of its own; all behaviour comes from BaseAnalytics and its dispatcher.
 */
public class LectureAnalytics extends BaseAnalytics {
    public LectureAnalytics(FirebaseDispatcher dispatcher) {
        super(dispatcher);
    }
}
