/*
 * Builds a LearningPathGroupsNavigator for Dagger from the activity given by the injected
 * Provider, delegating to the companion's learningPathGroupsNavigator method and turning a null
 * result into an immediate failure instead of a later null dereference.
 */
package com.veltaren.android.di;

import com.veltaren.android.B2BMainActivity;
import com.veltaren.android.learningpath.group.LearningPathGroupsNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B2BStudentMainActivityFragmentModule_Companion_LearningPathGroupsNavigatorFactory implements Factory<LearningPathGroupsNavigator> {
  /**
   * Queried only inside get, so constructing the factory does not need the activity yet.
   */
  private final Provider<B2BMainActivity> activityProvider;

  public B2BStudentMainActivityFragmentModule_Companion_LearningPathGroupsNavigatorFactory(
      Provider<B2BMainActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LearningPathGroupsNavigator get() {
    return learningPathGroupsNavigator(activityProvider.get());
  }

  public static B2BStudentMainActivityFragmentModule_Companion_LearningPathGroupsNavigatorFactory create(
      Provider<B2BMainActivity> activityProvider) {
    return new B2BStudentMainActivityFragmentModule_Companion_LearningPathGroupsNavigatorFactory(activityProvider);
  }

  /**
   * Shared by get and by direct callers; the null check raises an error naming the provides method
   * when the companion returns null.
   */
  public static LearningPathGroupsNavigator learningPathGroupsNavigator(B2BMainActivity activity) {
    LearningPathGroupsNavigator navigator = B2BStudentMainActivityFragmentModule.Companion.learningPathGroupsNavigator(activity);
    Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }
}
