/*
 * Supplies a CourseTakingToolbar for a CoursePortionTakingActivity through a Dagger Factory. Each
 * get asks the activity provider for the activity and passes it to the companion submodule method.
 * A null result is refused, so callers of get never receive null.
 */
package com.veltaren.android.di;

import com.veltaren.android.learningpath.courseportion.activity.CoursePortionTakingActivity;
import com.veltaren.android.util.coursetaking.CourseTakingToolbar;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class CoursePortionTakingModule_CoursePortionTakingActivitySubmodule_Companion_LectureToolbarDelegateFactory implements Factory<CourseTakingToolbar> {
  private final Provider<CoursePortionTakingActivity> activityProvider;

  public CoursePortionTakingModule_CoursePortionTakingActivitySubmodule_Companion_LectureToolbarDelegateFactory(
      Provider<CoursePortionTakingActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static CoursePortionTakingModule_CoursePortionTakingActivitySubmodule_Companion_LectureToolbarDelegateFactory create(
      Provider<CoursePortionTakingActivity> activityProvider) {
    return new CoursePortionTakingModule_CoursePortionTakingActivitySubmodule_Companion_LectureToolbarDelegateFactory(activityProvider);
  }

  public static CourseTakingToolbar lectureToolbarDelegate(CoursePortionTakingActivity activity) {
    CourseTakingToolbar toolbar = CoursePortionTakingModule.CoursePortionTakingActivitySubmodule.Companion.lectureToolbarDelegate(activity);
    // A null from the companion method throws NullPointerException with this message here, when
    // the toolbar is provided, instead of failing later where the toolbar is used.
    Objects.requireNonNull(toolbar, "Cannot return null from a non-@Nullable @Provides method");
    return toolbar;
  }

  @Override
  public CourseTakingToolbar get(){
    return lectureToolbarDelegate(activityProvider.get());
  }
}
