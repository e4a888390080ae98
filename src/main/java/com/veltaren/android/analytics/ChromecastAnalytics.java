package com.veltaren.android.analytics;

import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher;

import javax.inject.Inject;

/**
 * Cast analytics, sent through Firebase. All behaviour comes from BaseAnalytics and its dispatcher.
 */
public class ChromecastAnalytics extends BaseAnalytics {
    @Inject
    public ChromecastAnalytics(FirebaseDispatcher dispatcher) {
        super(dispatcher);
    }
}
