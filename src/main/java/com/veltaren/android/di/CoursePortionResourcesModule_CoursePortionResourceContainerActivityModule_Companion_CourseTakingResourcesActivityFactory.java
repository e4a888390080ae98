/*
 * Lets a binding that needs a CourseResourcesContainerActivity be satisfied by a
 * CoursePortionResourcesContainerActivity: get fetches that activity from its Provider and passes
 * it to the companion's courseTakingResourcesActivity method, which returns the object used under
 * the wider type. A null result is rejected with an exception before it reaches the injection
 * site.
 */
package com.veltaren.android.di;

import com.veltaren.android.coursetaking.resources.CourseResourcesContainerActivity;
import com.veltaren.android.learningpath.courseportion.activity.CoursePortionResourcesContainerActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoursePortionResourcesModule_CoursePortionResourceContainerActivityModule_Companion_CourseTakingResourcesActivityFactory implements Factory<CourseResourcesContainerActivity> {
  /**
   * The course-portion activity is fetched per get call, so the factory can exist before any
   * activity instance does.
   */
  private final Provider<CoursePortionResourcesContainerActivity> activityProvider;

  public CoursePortionResourcesModule_CoursePortionResourceContainerActivityModule_Companion_CourseTakingResourcesActivityFactory(
      Provider<CoursePortionResourcesContainerActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CourseResourcesContainerActivity get() {
    // Each request runs the conversion again; whether the same object comes back depends on the
    // Provider and the companion method.
    return courseTakingResourcesActivity(activityProvider.get());
  }

  public static CoursePortionResourcesModule_CoursePortionResourceContainerActivityModule_Companion_CourseTakingResourcesActivityFactory create(
      Provider<CoursePortionResourcesContainerActivity> activityProvider) {
    return new CoursePortionResourcesModule_CoursePortionResourceContainerActivityModule_Companion_CourseTakingResourcesActivityFactory(activityProvider);
  }

  /**
   * Callable directly with an activity in hand; the null check makes a null from the companion
   * fail immediately.
   */
  public static CourseResourcesContainerActivity courseTakingResourcesActivity(
      CoursePortionResourcesContainerActivity activity) {
    CourseResourcesContainerActivity resourcesActivity = CoursePortionResourcesModule.CoursePortionResourceContainerActivityModule.Companion.courseTakingResourcesActivity(activity);
    Preconditions.checkNotNullFromProvides(resourcesActivity);
    return resourcesActivity;
  }
}
