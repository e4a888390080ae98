/*
 * Supplies a PaymentController with no inputs via provideB2bIabPaymentController on the module
 * companion, throwing a NullPointerException if that returns null.
 */
package com.veltaren.android.di;

import com.veltaren.android.payment.PaymentController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class B2BAppModule_Companion_ProvideB2bIabPaymentControllerFactory implements Factory<PaymentController> {
  @Override
  public PaymentController get() {
    return provideB2bIabPaymentController();
  }

  /**
   * Returns the one shared instance rather than allocating a new one, since the factory holds no
   * fields.
   */
  public static B2BAppModule_Companion_ProvideB2bIabPaymentControllerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentController provideB2bIabPaymentController() {
    PaymentController controller = B2BAppModule.Companion.provideB2bIabPaymentController();
    Preconditions.checkNotNullFromProvides(controller);
    return controller;
  }

  public static final class InstanceHolder {
    private static final B2BAppModule_Companion_ProvideB2bIabPaymentControllerFactory INSTANCE = new B2BAppModule_Companion_ProvideB2bIabPaymentControllerFactory();

    private InstanceHolder() {
    }
  }
}
