/*
 * Gives Dagger a LearningPathNavigator by fetching the activity from its Provider and delegating
 * to the companion's learningPathNavigator method, with a null result rejected before it reaches
 * the injection site.
 */
package com.veltaren.android.di;

import com.veltaren.android.B2BMainActivity;
import com.veltaren.android.badging.LearningPathNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B2BStudentMainActivityFragmentModule_Companion_LearningPathNavigatorFactory implements Factory<LearningPathNavigator> {
  /**
   * Read lazily in get, so each requested navigator uses whatever activity the Provider returns at
   * that moment.
   */
  private final Provider<B2BMainActivity> activityProvider;

  public B2BStudentMainActivityFragmentModule_Companion_LearningPathNavigatorFactory(
      Provider<B2BMainActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LearningPathNavigator get() {
    return learningPathNavigator(activityProvider.get());
  }

  public static B2BStudentMainActivityFragmentModule_Companion_LearningPathNavigatorFactory create(
      Provider<B2BMainActivity> activityProvider) {
    return new B2BStudentMainActivityFragmentModule_Companion_LearningPathNavigatorFactory(activityProvider);
  }

  /**
   * Static form of get for callers holding the activity directly; throws when the companion method
   * yields null.
   */
  public static LearningPathNavigator learningPathNavigator(B2BMainActivity activity) {
    LearningPathNavigator navigator = B2BStudentMainActivityFragmentModule.Companion.learningPathNavigator(activity);
    Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }
}
