/*
 * Course analytics whose injected FirebaseDispatcher is handed straight to the BaseAnalytics
 * constructor.
 */
package com.veltaren.android.analytics;

import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher;
import javax.inject.Inject;

public class CourseAnalytics extends BaseAnalytics {
    @Inject
    public CourseAnalytics(FirebaseDispatcher dispatcher) {
        super(dispatcher);
    }
}
