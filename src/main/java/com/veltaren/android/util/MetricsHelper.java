/*
 * Lazily created shared helper; all it does is receive preferences, a job executor, launch
 * parameters and backend analytics by injection when it is constructed.
 */
package com.veltaren.android.util;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.analytics.BackendAnalytics;
import com.veltaren.android.core.util.SecurePreferences;
import com.veltaren.android.interfaces.LaunchParametersConfiguration;
import com.veltaren.android.job.JobExecuter;

import javax.inject.Inject;

/**
 * Centralized MetricsHelper handler for the application.
 */

public class MetricsHelper {

    public static MetricsHelper instance;
    @Inject public SecurePreferences preferences;
    @Inject public JobExecuter jobExecuter;
    @Inject public LaunchParametersConfiguration launchParameters;
    @Inject public BackendAnalytics backendAnalytics;

    private MetricsHelper() {
        UdemyApplication.instance.getAppComponent().inject(this);
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static MetricsHelper getInstance() {
        if (instance == null) {
            instance = new MetricsHelper();
        }
        return instance;
    }
}
