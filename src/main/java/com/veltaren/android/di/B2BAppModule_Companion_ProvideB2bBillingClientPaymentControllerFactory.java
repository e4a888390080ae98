/*
 * Supplies a PaymentController that needs no inputs: get() and the static method both call the
 * module's companion method and reject a null result.
 */
package com.veltaren.android.di;

import com.veltaren.android.payment.PaymentController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class B2BAppModule_Companion_ProvideB2bBillingClientPaymentControllerFactory implements Factory<PaymentController> {
  @Override
  public PaymentController get() {
    return provideB2bBillingClientPaymentController();
  }

  public static B2BAppModule_Companion_ProvideB2bBillingClientPaymentControllerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentController provideB2bBillingClientPaymentController() {
    PaymentController controller = B2BAppModule.Companion.provideB2bBillingClientPaymentController();
    Preconditions.checkNotNullFromProvides(controller);
    return controller;
  }

  /**
   * Holds the single factory instance. The JVM creates it when create() first touches this class,
   * and sharing it is harmless because the factory keeps no state.
   */
  public static final class InstanceHolder {
    private static final B2BAppModule_Companion_ProvideB2bBillingClientPaymentControllerFactory INSTANCE = new B2BAppModule_Companion_ProvideB2bBillingClientPaymentControllerFactory();

    private InstanceHolder() {
    }
  }
}
