/*
 * Dagger factory that builds a SubscriptionManagementViewModel from a payment controller and then
 * sets its appNavigator field. Each get call pulls fresh values from both providers, and those
 * providers decide any scoping.
 */
package com.veltaren.android.account;

import com.veltaren.android.navigation.AppNavigator;
import com.veltaren.android.payment.BillingExperimentPaymentController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionManagementViewModel_Factory implements Factory {
  public final Provider<BillingExperimentPaymentController> paymentControllerProvider;

  public final Provider<AppNavigator> navigatorProvider;

  public SubscriptionManagementViewModel_Factory(
      Provider<BillingExperimentPaymentController> paymentControllerProvider,
      Provider<AppNavigator> navigatorProvider) {
    this.paymentControllerProvider = paymentControllerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Runs only the constructor step, so the returned instance has no appNavigator until something
   * else sets it.
   */
  public static SubscriptionManagementViewModel newInstance(BillingExperimentPaymentController paymentController) {
    return new SubscriptionManagementViewModel(paymentController);
  }

  @Override
  public final Object get() {
    SubscriptionManagementViewModel instance = new SubscriptionManagementViewModel(paymentControllerProvider.get());
    // The navigator is set by field assignment after construction, so the view model's constructor
    // cannot use it yet.
    instance.appNavigator = navigatorProvider.get();
    return instance;
  }
}
