/*
 * Produces a MarkAsSeenListener by combining a SearchCriteria with a FunnelTrackingHelper. get()
 * resolves both providers, passes them to the search module's companion method, and returns the
 * listener only after confirming it is non-null.
 */
package com.veltaren.android.di;

import com.veltaren.android.commonui.core.util.MarkAsSeenListener;
import com.veltaren.android.search.SearchCriteria;
import com.veltaren.android.util.FunnelTrackingHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B2BSearchModule_Companion_MarkAsSeenLoggerFactory implements Factory<MarkAsSeenListener> {
  /**
   * Named searchData but carries a SearchCriteria, the same type that another factory in this
   * package derives from BrowseCriteria.
   */
  private final Provider<SearchCriteria> searchDataProvider;

  private final Provider<FunnelTrackingHelper> funnelTrackingHelperProvider;

  public B2BSearchModule_Companion_MarkAsSeenLoggerFactory(
      Provider<SearchCriteria> searchDataProvider,
      Provider<FunnelTrackingHelper> funnelTrackingHelperProvider) {
    this.searchDataProvider = searchDataProvider;
    this.funnelTrackingHelperProvider = funnelTrackingHelperProvider;
  }

  public static B2BSearchModule_Companion_MarkAsSeenLoggerFactory create(
      Provider<SearchCriteria> searchDataProvider,
      Provider<FunnelTrackingHelper> funnelTrackingHelperProvider) {
    return new B2BSearchModule_Companion_MarkAsSeenLoggerFactory(searchDataProvider, funnelTrackingHelperProvider);
  }

  public static MarkAsSeenListener markAsSeenLogger(SearchCriteria searchData,
      FunnelTrackingHelper funnelTrackingHelper) {
    // The construction logic sits in the companion; this factory only fixes the argument order,
    // criteria first and helper second.
    MarkAsSeenListener listener = B2BSearchModule.Companion.markAsSeenLogger(searchData, funnelTrackingHelper);
    // Throws NullPointerException if the companion returned null, so a missing listener fails here
    // rather than at the point of use.
    Preconditions.checkNotNullFromProvides(listener);
    return listener;
  }

  @Override
  public MarkAsSeenListener get() {
    // Both providers are resolved again on every call.
    return markAsSeenLogger(searchDataProvider.get(), funnelTrackingHelperProvider.get());
  }
}
