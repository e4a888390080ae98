/*
 * Supplies the B2BAppValues object to the dependency graph by forwarding to the companion provider
 * of UfgConfigurationModule, and rejects a null result. The factory holds no state, so the one
 * instance kept by the holder class serves every caller.
 */
package com.veltaren.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UfgConfigurationModule_Companion_ProvideB2bAppValuesFactory implements Factory<B2BAppValues> {
  @Override
  public B2BAppValues get() {
    return provideB2bAppValues();
  }

  public static UfgConfigurationModule_Companion_ProvideB2bAppValuesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static B2BAppValues provideB2bAppValues() {
    B2BAppValues values = UfgConfigurationModule.Companion.provideB2bAppValues();
    Preconditions.checkNotNullFromProvides(values);
    return values;
  }

  public static final class InstanceHolder {
    private static final UfgConfigurationModule_Companion_ProvideB2bAppValuesFactory INSTANCE = new UfgConfigurationModule_Companion_ProvideB2bAppValuesFactory();

    private InstanceHolder() {}
  }
}
