/*
 * Authentication analytics that the injector builds from a FirebaseDispatcher, which goes up to
 * BaseAnalytics, and a BackendAnalytics.
 */
package com.veltaren.android.analytics;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher;

import javax.inject.Inject;

public class AuthAnalytics extends BaseAnalytics {
    @Inject
    public AuthAnalytics(FirebaseDispatcher dispatcher, BackendAnalytics backendAnalytics) {
        super(dispatcher);
        UdemyApplication app = UdemyApplication.instance;
    }
}
