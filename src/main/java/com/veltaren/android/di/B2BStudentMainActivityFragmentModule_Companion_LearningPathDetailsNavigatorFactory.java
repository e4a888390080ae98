/*
 * Supplies a LearningPathDetailsNavigator to Dagger by handing the activity from the injected
 * Provider to the companion's learningPathDetailsNavigator method and rejecting a null result, so
 * injected and direct callers build the navigator the same way.
 */
package com.veltaren.android.di;

import com.veltaren.android.B2BMainActivity;
import com.veltaren.android.learningpath.details.LearningPathDetailsNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B2BStudentMainActivityFragmentModule_Companion_LearningPathDetailsNavigatorFactory implements Factory<LearningPathDetailsNavigator> {
  /**
   * Resolved on each get call rather than at construction, so the activity is looked up only when
   * a navigator is requested.
   */
  private final Provider<B2BMainActivity> activityProvider;

  public B2BStudentMainActivityFragmentModule_Companion_LearningPathDetailsNavigatorFactory(
      Provider<B2BMainActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LearningPathDetailsNavigator get() {
    return learningPathDetailsNavigator(activityProvider.get());
  }

  public static B2BStudentMainActivityFragmentModule_Companion_LearningPathDetailsNavigatorFactory create(
      Provider<B2BMainActivity> activityProvider) {
    return new B2BStudentMainActivityFragmentModule_Companion_LearningPathDetailsNavigatorFactory(activityProvider);
  }

  /**
   * Static entry point for callers that already hold the activity; checkNotNullFromProvides throws
   * if the companion method returns null instead of passing it on.
   */
  public static LearningPathDetailsNavigator learningPathDetailsNavigator(B2BMainActivity activity) {
    LearningPathDetailsNavigator navigator = B2BStudentMainActivityFragmentModule.Companion.learningPathDetailsNavigator(activity);
    Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }
}
