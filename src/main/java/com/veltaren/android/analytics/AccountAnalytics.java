package com.veltaren.android.analytics;

import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher;

import javax.inject.Inject;

/**
 * Account screen analytics, sent through Firebase. All behaviour comes from BaseAnalytics and its dispatcher.
 */
public class AccountAnalytics extends BaseAnalytics {
    @Inject
    public AccountAnalytics(FirebaseDispatcher dispatcher) {
        super(dispatcher);
    }
}
