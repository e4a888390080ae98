/*
 * Supplies UfgSecrets to Dagger: get() builds a new instance on every call, and create() returns
 * the one factory kept in a nested holder class.
 */
package com.veltaren.android.secrets;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UfgSecrets_Factory implements Factory<UfgSecrets> {
  @Override
  public UfgSecrets get() {
    return new UfgSecrets();
  }

  public static UfgSecrets_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final UfgSecrets_Factory INSTANCE = new UfgSecrets_Factory();
  }
}
