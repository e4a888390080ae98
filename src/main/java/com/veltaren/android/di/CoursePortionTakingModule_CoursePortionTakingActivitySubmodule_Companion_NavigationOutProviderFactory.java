/*
 * Supplies the NavigationOutProvider for a course-portion screen by passing the
 * CoursePortionTakingActivity from its Provider to the companion's navigationOutProvider method.
 * The result is checked for null before being returned, so injection fails loudly when the
 * companion yields nothing.
 */
package com.veltaren.android.di;

import com.veltaren.android.learningpath.courseportion.activity.CoursePortionTakingActivity;
import com.veltaren.android.learningpath.courseportion.curriculum.NavigationOutProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoursePortionTakingModule_CoursePortionTakingActivitySubmodule_Companion_NavigationOutProviderFactory implements Factory<NavigationOutProvider> {
  /**
   * Fetched per get call, so each NavigationOutProvider is built from the activity the Provider
   * returns at that time.
   */
  private final Provider<CoursePortionTakingActivity> activityProvider;

  public CoursePortionTakingModule_CoursePortionTakingActivitySubmodule_Companion_NavigationOutProviderFactory(
      Provider<CoursePortionTakingActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public NavigationOutProvider get() {
    return navigationOutProvider(activityProvider.get());
  }

  public static CoursePortionTakingModule_CoursePortionTakingActivitySubmodule_Companion_NavigationOutProviderFactory create(
      Provider<CoursePortionTakingActivity> activityProvider) {
    return new CoursePortionTakingModule_CoursePortionTakingActivitySubmodule_Companion_NavigationOutProviderFactory(activityProvider);
  }

  /**
   * Usable without Dagger when the activity is already known; throws instead of returning a null
   * provider.
   */
  public static NavigationOutProvider navigationOutProvider(CoursePortionTakingActivity activity) {
    NavigationOutProvider provider = CoursePortionTakingModule.CoursePortionTakingActivitySubmodule.Companion.navigationOutProvider(activity);
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
