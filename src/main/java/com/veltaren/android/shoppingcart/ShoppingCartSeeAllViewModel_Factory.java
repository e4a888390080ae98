/*
 * Builds ShoppingCartSeeAllViewModel instances for Dagger from four providers. get() asks each
 * provider once, unboxes the course id, constructs the view model with the id, data manager and
 * enrollment handler, and then assigns the navigator to its appNavigator field. newInstance builds
 * the view model from plain values.
 */
package com.veltaren.android.shoppingcart;

import com.veltaren.android.commonui.viewmodel.RxViewModel;
import com.veltaren.android.navigation.AppNavigator;
import com.veltaren.android.shoppingcart.required.DirectCourseEnrollmentHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingCartSeeAllViewModel_Factory implements Factory {
    public final Provider<Long> courseIdProvider;
    public final Provider<ShoppingCartDataManager> dataManagerProvider;
    public final Provider<DirectCourseEnrollmentHandler> enrollmentHandlerProvider;
    public final Provider<AppNavigator> navigatorProvider;

    public ShoppingCartSeeAllViewModel_Factory(Provider<Long> courseIdProvider, Provider<ShoppingCartDataManager> dataManagerProvider, Provider<DirectCourseEnrollmentHandler> enrollmentHandlerProvider, Provider<AppNavigator> navigatorProvider) {
        this.courseIdProvider = courseIdProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.enrollmentHandlerProvider = enrollmentHandlerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Takes the id as a primitive and assigns no appNavigator.
     */
    public static ShoppingCartSeeAllViewModel newInstance(long shoppingCartScreenId, ShoppingCartDataManager dataManager, DirectCourseEnrollmentHandler enrollmentHandler) {
        return new ShoppingCartSeeAllViewModel(shoppingCartScreenId, dataManager, enrollmentHandler);
    }

    @Override
    public final Object get() {
        // Unboxing means a null Long from the provider throws NullPointerException here.
        long courseId = this.courseIdProvider.get().longValue();
        ShoppingCartDataManager dataManager = this.dataManagerProvider.get();
        DirectCourseEnrollmentHandler enrollmentHandler = this.enrollmentHandlerProvider.get();
        RxViewModel shoppingCartSeeAllViewModel = new ShoppingCartSeeAllViewModel(courseId, dataManager, enrollmentHandler);
        // The navigator is assigned only after the constructor returns, so the constructor runs
        // before appNavigator is set by this factory.
        shoppingCartSeeAllViewModel.appNavigator = this.navigatorProvider.get();
        return shoppingCartSeeAllViewModel;
    }
}
