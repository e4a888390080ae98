/*
 * Creates a CoursePortionCurriculumHeaderProvider by reading four injected providers at each get
 * call, so each call yields a new header provider.
 */
package com.veltaren.android.learningpath.courseportion.curriculum;

import com.veltaren.android.coursetaking.CourseTakingContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoursePortionCurriculumHeaderProvider_Factory implements Factory {
  public final Provider<Long> courseIdProvider;

  public final Provider<Long> portionIdProvider;

  public final Provider<NavigationOutProvider> navigationOutProvider;

  public final Provider<CourseTakingContext> takingContextProvider;

  public CoursePortionCurriculumHeaderProvider_Factory(Provider<Long> courseIdProvider,
      Provider<Long> portionIdProvider, Provider<NavigationOutProvider> navigationOutProvider,
      Provider<CourseTakingContext> takingContextProvider) {
    this.courseIdProvider = courseIdProvider;
    this.portionIdProvider = portionIdProvider;
    this.navigationOutProvider = navigationOutProvider;
    this.takingContextProvider = takingContextProvider;
  }

  @Override
  public final Object get() {
    // Course id and portion id both come from a Provider<Long>, so swapping the two here or in the
    // constructor still compiles. Keep the course id first and the portion id second, as the field
    // names indicate.
    return new CoursePortionCurriculumHeaderProvider(courseIdProvider.get(), portionIdProvider.get(), navigationOutProvider.get(), takingContextProvider.get());
  }
}
