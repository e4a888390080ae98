/*
 * Dagger factory that holds ten providers and builds a new DiscoveryCoursesRvComponent from them
 * on each get call. The constructor takes the providers in a fixed positional order that differs
 * from the alphabetical field order, and get reads them back in that constructor order, so both
 * must stay aligned with the component's own constructor. The static create method forwards its
 * ten arguments unchanged to the constructor.
 */
package com.veltaren.android.discover;

import android.content.Context;

import com.veltaren.android.analytics.eventtracking.TrackingIdManager;
import com.veltaren.android.analytics.eventtracking.TrackingIdManager_Factory;
import com.veltaren.android.featured.CourseCategoryNavigator;
import com.veltaren.android.featured.CourseNavigator;
import com.veltaren.android.featured.FeaturedNavigator;
import com.veltaren.android.interfaces.DiscoveryConfiguration;
import com.veltaren.android.occupationdata.ShowOccupationDataManager;
import com.veltaren.android.payment.pricing.OnPriceViewedListener;
import com.veltaren.android.shoppingcart.enrollment.CourseToInstructorTitlesConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveryCoursesRvComponent_Factory implements Factory {
    public final Provider<Context> context;
    public final Provider<CourseCategoryNavigator> courseCategoryNavigator;
    public final Provider<CourseNavigator> courseNavigator;
    public final Provider<CourseToInstructorTitlesConverter> courseToInstructorTitlesConverter;
    public final Provider<DiscoveryConfiguration> discoveryConfiguration;
    public final Provider<FeaturedNavigator> featuredNavigator;
    public final Provider<OnDiscoveryItemViewedListener> onDiscoveryItemViewedListener;
    public final Provider<OnPriceViewedListener> onPriceViewedListener;
    public final Provider<ShowOccupationDataManager> showOccupationDataManager;
    public final Provider<TrackingIdManager> trackingIdManager;

    /**
     * Each provider is stored as given and not called yet, so no dependency is created until get
     * runs.
     */
    public DiscoveryCoursesRvComponent_Factory(Provider<Context> provider, Provider<CourseNavigator> provider2, Provider<CourseCategoryNavigator> provider3, Provider<FeaturedNavigator> provider4, Provider<DiscoveryConfiguration> provider5, Provider<OnPriceViewedListener> provider6, Provider<OnDiscoveryItemViewedListener> provider7, Provider<TrackingIdManager> provider8, Provider<CourseToInstructorTitlesConverter> provider9, Provider<ShowOccupationDataManager> provider10) {
        this.context = provider;
        this.courseNavigator = provider2;
        this.courseCategoryNavigator = provider3;
        this.featuredNavigator = provider4;
        this.discoveryConfiguration = provider5;
        this.onPriceViewedListener = provider6;
        this.onDiscoveryItemViewedListener = provider7;
        this.trackingIdManager = provider8;
        this.courseToInstructorTitlesConverter = provider9;
        this.showOccupationDataManager = provider10;
    }

    /**
     * Arguments are raw Provider types passed by position, so the eighth argument, a
     * TrackingIdManager_Factory, fills the trackingIdManager slot, and create's provider8 and
     * provider9 become the instructor titles converter and occupation data providers.
     */
    public static DiscoveryCoursesRvComponent_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, TrackingIdManager_Factory trackingIdManager_Factory, Provider provider8, Provider provider9) {
        return new DiscoveryCoursesRvComponent_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, trackingIdManager_Factory, provider8, provider9);
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Every call asks each provider for a value and constructs a fresh component; whether the
        // dependencies themselves are shared depends on what each provider returns.
        return new DiscoveryCoursesRvComponent(this.context.get(), this.courseNavigator.get(), this.courseCategoryNavigator.get(), this.featuredNavigator.get(), this.discoveryConfiguration.get(), this.onPriceViewedListener.get(), this.onDiscoveryItemViewedListener.get(), this.trackingIdManager.get(), this.courseToInstructorTitlesConverter.get(), this.showOccupationDataManager.get());
    }
}
