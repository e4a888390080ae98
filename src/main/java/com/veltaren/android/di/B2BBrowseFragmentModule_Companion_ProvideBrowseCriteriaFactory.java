/*
 * Derives a BrowseCriteria from the BrowseFragment by resolving the fragment provider and passing
 * the fragment to the browse module's companion method. The result is null-checked before it is
 * returned, and get() repeats the whole lookup on every call.
 */
package com.veltaren.android.di;

import com.veltaren.android.student.discover.browse.BrowseFragment;
import com.veltaren.android.student.discover.browse.data.BrowseCriteria;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B2BBrowseFragmentModule_Companion_ProvideBrowseCriteriaFactory implements Factory<BrowseCriteria> {
  private final Provider<BrowseFragment> fragmentProvider;

  public B2BBrowseFragmentModule_Companion_ProvideBrowseCriteriaFactory(
      Provider<BrowseFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static B2BBrowseFragmentModule_Companion_ProvideBrowseCriteriaFactory create(
      Provider<BrowseFragment> fragmentProvider) {
    return new B2BBrowseFragmentModule_Companion_ProvideBrowseCriteriaFactory(fragmentProvider);
  }

  public static BrowseCriteria provideBrowseCriteria(BrowseFragment fragment) {
    BrowseCriteria criteria = B2BBrowseFragmentModule.Companion.provideBrowseCriteria(fragment);
    // The browser and search-criteria factories in this package both take BrowseCriteria as input,
    // so this check stops a null from spreading into them.
    Preconditions.checkNotNullFromProvides(criteria);
    return criteria;
  }

  @Override
  public BrowseCriteria get() {
    return provideBrowseCriteria(fragmentProvider.get());
  }
}
