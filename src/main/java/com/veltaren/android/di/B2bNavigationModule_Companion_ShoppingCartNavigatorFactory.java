/*
 * Supplies a ShoppingCartNavigator from the companion's shoppingCartNavigator method, which takes
 * no inputs, so the factory holds no state and a single shared instance serves every caller.
 */
package com.veltaren.android.di;

import com.veltaren.android.shoppingcart.ShoppingCartNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class B2bNavigationModule_Companion_ShoppingCartNavigatorFactory implements Factory<ShoppingCartNavigator> {
  @Override
  public ShoppingCartNavigator get() {
    return shoppingCartNavigator();
  }

  public static B2bNavigationModule_Companion_ShoppingCartNavigatorFactory create() {
    // Same object on every call; safe to share because the factory has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static ShoppingCartNavigator shoppingCartNavigator() {
    ShoppingCartNavigator navigator = B2bNavigationModule.Companion.shoppingCartNavigator();
    Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }

  /**
   * Holder idiom: INSTANCE is built only when create first touches this class, relying on JVM lazy
   * class initialization.
   */
  public static final class InstanceHolder {
    private static final B2bNavigationModule_Companion_ShoppingCartNavigatorFactory INSTANCE = new B2bNavigationModule_Companion_ShoppingCartNavigatorFactory();

    private InstanceHolder() {}
  }
}
