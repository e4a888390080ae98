/*
 * Maps a BrowseCriteria to a SearchCriteria through the browse module's companion method, so any
 * site that injects SearchCriteria can be satisfied from the browse criteria. Each get() resolves
 * the criteria provider, calls the companion and null-checks the result before returning it.
 */
package com.veltaren.android.di;

import com.veltaren.android.search.SearchCriteria;
import com.veltaren.android.student.discover.browse.data.BrowseCriteria;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B2BBrowseFragmentModule_Companion_ProvideSearchCriteriaFactory implements Factory<SearchCriteria> {
  private final Provider<BrowseCriteria> criteriaProvider;

  public B2BBrowseFragmentModule_Companion_ProvideSearchCriteriaFactory(
      Provider<BrowseCriteria> criteriaProvider) {
    this.criteriaProvider = criteriaProvider;
  }

  public static B2BBrowseFragmentModule_Companion_ProvideSearchCriteriaFactory create(
      Provider<BrowseCriteria> criteriaProvider) {
    return new B2BBrowseFragmentModule_Companion_ProvideSearchCriteriaFactory(criteriaProvider);
  }

  public static SearchCriteria provideSearchCriteria(BrowseCriteria criteria) {
    // The input and output are different types. Whether the returned object shares state with the
    // BrowseCriteria is decided by the companion method, not here.
    SearchCriteria searchCriteria = B2BBrowseFragmentModule.Companion.provideSearchCriteria(criteria);
    // A null result raises NullPointerException instead of being injected.
    Preconditions.checkNotNullFromProvides(searchCriteria);
    return searchCriteria;
  }

  @Override
  public SearchCriteria get() {
    return provideSearchCriteria(criteriaProvider.get());
  }
}
