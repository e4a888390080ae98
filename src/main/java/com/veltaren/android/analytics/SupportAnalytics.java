package com.veltaren.android.analytics;

import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher;

import javax.inject.Inject;

/**
 * Support screen analytics, sent through Firebase. All behaviour comes from BaseAnalytics and its dispatcher.
 */
public class SupportAnalytics extends BaseAnalytics {
    @Inject
    public SupportAnalytics(FirebaseDispatcher dispatcher) {
        super(dispatcher);
    }
}
