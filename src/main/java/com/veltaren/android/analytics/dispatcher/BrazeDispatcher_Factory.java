/*
 * Builds a BrazeDispatcher on each get() call, passing in the Braze instance that brazeProvider
 * returns at that moment.
 */
package com.veltaren.android.analytics.dispatcher;

import com.braze.Braze;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrazeDispatcher_Factory implements Factory {
  public final Provider<Braze> brazeProvider;

  public BrazeDispatcher_Factory(Provider<Braze> brazeProvider) {
    this.brazeProvider = brazeProvider;
  }

  @Override
  public final Object get() {
    return new BrazeDispatcher(brazeProvider.get());
  }
}
