/*
 * Discover analytics that takes its FirebaseDispatcher through the constructor and its
 * BackendDispatcher afterwards by field injection.
 */
package com.veltaren.android.analytics;

import com.veltaren.android.analytics.dispatcher.BackendDispatcher;
import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher;

import javax.inject.Inject;

public class DiscoverAnalytics extends BaseAnalytics {

    /**
     * Assigned only after construction, so the constructor can't read it.
     */
    @Inject
    public BackendDispatcher backendDispatcher;

    @Inject
    public DiscoverAnalytics(FirebaseDispatcher dispatcher) {
        super(dispatcher);
    }
}
