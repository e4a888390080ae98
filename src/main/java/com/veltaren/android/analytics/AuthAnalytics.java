package com.veltaren.android.analytics;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher;

/**
 * Built by AuthAnalytics_Factory with a dispatcher and a BackendAnalytics, both from providers.
 */
public class AuthAnalytics extends BaseAnalytics {
    public AuthAnalytics(FirebaseDispatcher dispatcher, BackendAnalytics backendAnalytics) {
        super(dispatcher);
        UdemyApplication app = UdemyApplication.instance;
    }
}
