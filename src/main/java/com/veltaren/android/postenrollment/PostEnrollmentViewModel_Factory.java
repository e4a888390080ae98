/*
 * Creates PostEnrollmentViewModel objects for Dagger. The constructor keeps five providers, and
 * get() builds the view model from the CLP data manager, course model, pricing data manager and
 * pricing logger, then sets appNavigator from the fifth provider. The static newInstance takes the
 * four constructor values directly and does not touch the navigator.
 */
package com.veltaren.android.postenrollment;

import com.veltaren.android.analytics.datadog.PricingDatadogLogger;
import com.veltaren.android.client.CLPDataManager;
import com.veltaren.android.data.dao.CourseModel;
import com.veltaren.android.navigation.AppNavigator;
import com.veltaren.android.payment.pricing.PricingDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostEnrollmentViewModel_Factory implements Factory<PostEnrollmentViewModel> {
    public final Provider<CLPDataManager> clpDataManagerProvider;

    public final Provider<CourseModel> courseModelProvider;

    public final Provider<PricingDataManager> pricingDataManagerProvider;

    public final Provider<PricingDatadogLogger> pricingLoggerProvider;

    public final Provider<AppNavigator> navigatorProvider;

    public PostEnrollmentViewModel_Factory(Provider<CLPDataManager> clpDataManagerProvider,
                                           Provider<CourseModel> courseModelProvider, Provider<PricingDataManager> pricingDataManagerProvider,
                                           Provider<PricingDatadogLogger> pricingLoggerProvider, Provider<AppNavigator> navigatorProvider) {
        this.clpDataManagerProvider = clpDataManagerProvider;
        this.courseModelProvider = courseModelProvider;
        this.pricingDataManagerProvider = pricingDataManagerProvider;
        this.pricingLoggerProvider = pricingLoggerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * No navigator is assigned here, so a view model made this way has no navigator set by this
     * factory until a caller assigns appNavigator.
     */
    public static PostEnrollmentViewModel newInstance(CLPDataManager clpDataManager, CourseModel courseModel, PricingDataManager pricingDataManager, PricingDatadogLogger pricingDatadogLogger) {
        return new PostEnrollmentViewModel(clpDataManager, courseModel, pricingDataManager, pricingDatadogLogger);
    }

    @Override
    public final PostEnrollmentViewModel get() {
        // Each provider is asked again on every get(), in constructor-argument order; if one
        // throws, construction stops before the navigator provider is read.
        PostEnrollmentViewModel instance = new PostEnrollmentViewModel(clpDataManagerProvider.get(), courseModelProvider.get(), pricingDataManagerProvider.get(), pricingLoggerProvider.get());
        // Set only after the constructor returns, so the view model's constructor cannot use the
        // navigator.
        instance.appNavigator = navigatorProvider.get();
        return instance;
    }
}
