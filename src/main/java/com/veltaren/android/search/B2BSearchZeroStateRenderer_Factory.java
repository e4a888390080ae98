/*
 * Builds a B2BSearchZeroStateRenderer from four injected providers. Each get() call asks every
 * provider once, in constructor order, and passes the results to a new renderer.
 */
package com.veltaren.android.search;

import android.content.Context;

import com.veltaren.android.B2BDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2BSearchZeroStateRenderer_Factory implements Factory<B2BSearchZeroStateRenderer> {
  public final Provider<Context> contextProvider;

  public final Provider<SearchListener> listenerProvider;

  public final Provider<B2BDataManager> dataManagerProvider;

  public final Provider<B2BZeroStateNavigator> navigatorProvider;

  public B2BSearchZeroStateRenderer_Factory(Provider<Context> contextProvider,
      Provider<SearchListener> listenerProvider,
      Provider<B2BDataManager> dataManagerProvider,
      Provider<B2BZeroStateNavigator> navigatorProvider) {

    this.contextProvider = contextProvider;

    this.listenerProvider = listenerProvider;

    this.dataManagerProvider = dataManagerProvider;

    this.navigatorProvider = navigatorProvider;

  }

  /**
   * Returns a new renderer on every call. Java evaluates the arguments left to right, so the
   * context is fetched first and the navigator last.
   */
  @Override
  public B2BSearchZeroStateRenderer get() {
    return new B2BSearchZeroStateRenderer(
        contextProvider.get(),
        listenerProvider.get(),
        dataManagerProvider.get(),
        navigatorProvider.get());
  }
}
