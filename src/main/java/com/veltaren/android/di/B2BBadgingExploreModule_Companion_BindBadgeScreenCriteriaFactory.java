/*
 * Derives the SearchCriteria for the badge explore screen from the fragment being injected. get()
 * fetches the fragment from its provider, and the companion method produces the criteria from it.
 * The not-null check turns a missing criteria object into an immediate NullPointerException at
 * injection time.
 */
package com.veltaren.android.di;

import com.veltaren.android.badging.BadgeExploreFragment;
import com.veltaren.android.search.SearchCriteria;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B2BBadgingExploreModule_Companion_BindBadgeScreenCriteriaFactory implements Factory<SearchCriteria> {
  private final Provider<BadgeExploreFragment> fragmentProvider;

  public B2BBadgingExploreModule_Companion_BindBadgeScreenCriteriaFactory(
      Provider<BadgeExploreFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SearchCriteria get() {
    return bindBadgeScreenCriteria(fragmentProvider.get());
  }

  /**
   * Lets code that already holds the fragment derive the criteria without going through a
   * provider.
   */
  public static SearchCriteria bindBadgeScreenCriteria(BadgeExploreFragment fragment) {
    SearchCriteria criteria = B2BBadgingExploreModule.Companion.bindBadgeScreenCriteria(fragment);
    Preconditions.checkNotNullFromProvides(criteria);
    return criteria;
  }

  public static B2BBadgingExploreModule_Companion_BindBadgeScreenCriteriaFactory create(
      Provider<BadgeExploreFragment> fragmentProvider) {
    return new B2BBadgingExploreModule_Companion_BindBadgeScreenCriteriaFactory(fragmentProvider);
  }
}
