package com.veltaren.android.analytics;

import com.veltaren.android.analytics.dispatcher.BackendDispatcher;
import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher;

public class DiscoverAnalytics extends BaseAnalytics {

    /**
     * Set by the factory after construction, so it is still null inside the constructor.
     */
    public BackendDispatcher backendDispatcher;

    public DiscoverAnalytics(FirebaseDispatcher dispatcher) {
        super(dispatcher);
    }
}
