/*
 * Supplies the featured-screen navigator for the main activity. get() pulls the activity from its
 * provider and hands it to the module's companion method, and the static featuredNavigator lets
 * callers that already hold the activity skip the provider. Either way the result passes a
 * not-null check, so a null from the companion method throws a NullPointerException instead of
 * being injected.
 */
package com.veltaren.android.di;

import com.veltaren.android.activity.MainActivity;
import com.veltaren.android.featured.FeaturedNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B2BActivityModule_B2BMainActivitySubmodule_Companion_FeaturedNavigatorFactory implements Factory<FeaturedNavigator> {
  private final Provider<MainActivity> activityProvider;

  public B2BActivityModule_B2BMainActivitySubmodule_Companion_FeaturedNavigatorFactory(
      Provider<MainActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FeaturedNavigator get() {
    return featuredNavigator(activityProvider.get());
  }

  public static B2BActivityModule_B2BMainActivitySubmodule_Companion_FeaturedNavigatorFactory create(
      Provider<MainActivity> activityProvider) {
    return new B2BActivityModule_B2BMainActivitySubmodule_Companion_FeaturedNavigatorFactory(activityProvider);
  }

  public static FeaturedNavigator featuredNavigator(MainActivity activity) {
    FeaturedNavigator navigator = B2BActivityModule.B2BMainActivitySubmodule.Companion.featuredNavigator(activity);
    Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }
}
