/*
 * Produces a B2BZeroStateNavigator for Dagger by passing the activity from the injected Provider
 * to the companion's zeroStateNavigator method; a null from that method is turned into an
 * exception rather than returned.
 */
package com.veltaren.android.di;

import com.veltaren.android.B2BMainActivity;
import com.veltaren.android.search.B2BZeroStateNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B2BStudentMainActivityFragmentModule_Companion_ZeroStateNavigatorFactory implements Factory<B2BZeroStateNavigator> {
  /**
   * Consulted only in get, so no activity is needed to build the factory.
   */
  private final Provider<B2BMainActivity> activityProvider;

  public B2BStudentMainActivityFragmentModule_Companion_ZeroStateNavigatorFactory(
      Provider<B2BMainActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public B2BZeroStateNavigator get() {
    return zeroStateNavigator(activityProvider.get());
  }

  public static B2BStudentMainActivityFragmentModule_Companion_ZeroStateNavigatorFactory create(
      Provider<B2BMainActivity> activityProvider) {
    return new B2BStudentMainActivityFragmentModule_Companion_ZeroStateNavigatorFactory(activityProvider);
  }

  /**
   * Used by get and usable without a Provider; the null check fails fast if the companion method
   * returns nothing.
   */
  public static B2BZeroStateNavigator zeroStateNavigator(B2BMainActivity activity) {
    B2BZeroStateNavigator navigator = B2BStudentMainActivityFragmentModule.Companion.zeroStateNavigator(activity);
    Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }
}
