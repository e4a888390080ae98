/*
 * Provides a CourseTakingActivity by taking the CoursePortionTakingActivity from its Provider and
 * handing it to the companion's courseTakingActivity method, so code written against
 * CourseTakingActivity can be injected inside the course-portion screen. A null from the companion
 * fails at once instead of being injected.
 */
package com.veltaren.android.di;

import com.veltaren.android.coursetaking.CourseTakingActivity;
import com.veltaren.android.learningpath.courseportion.activity.CoursePortionTakingActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoursePortionTakingModule_CoursePortionTakingActivitySubmodule_Companion_CourseTakingActivityFactory implements Factory<CourseTakingActivity> {
  /**
   * Looked up in get, not at construction, so the activity is resolved only when a
   * CourseTakingActivity is requested.
   */
  private final Provider<CoursePortionTakingActivity> activityProvider;

  public CoursePortionTakingModule_CoursePortionTakingActivitySubmodule_Companion_CourseTakingActivityFactory(
      Provider<CoursePortionTakingActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CourseTakingActivity get() {
    return courseTakingActivity(activityProvider.get());
  }

  public static CoursePortionTakingModule_CoursePortionTakingActivitySubmodule_Companion_CourseTakingActivityFactory create(
      Provider<CoursePortionTakingActivity> activityProvider) {
    return new CoursePortionTakingModule_CoursePortionTakingActivitySubmodule_Companion_CourseTakingActivityFactory(activityProvider);
  }

  /**
   * Static path shared with get; the check throws if the companion returns null.
   */
  public static CourseTakingActivity courseTakingActivity(CoursePortionTakingActivity activity) {
    CourseTakingActivity takingActivity = CoursePortionTakingModule.CoursePortionTakingActivitySubmodule.Companion.courseTakingActivity(activity);
    Preconditions.checkNotNullFromProvides(takingActivity);
    return takingActivity;
  }
}
