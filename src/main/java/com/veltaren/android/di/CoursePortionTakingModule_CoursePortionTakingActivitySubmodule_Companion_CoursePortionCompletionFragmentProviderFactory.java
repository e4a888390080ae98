/*
 * Supplies a CourseTakingCompletedFragmentProvider from the companion's
 * coursePortionCompletionFragmentProvider method, which takes no arguments, so the factory is
 * stateless and shared through a lazily created singleton holder.
 */
package com.veltaren.android.di;

import com.veltaren.android.coursetaking.CourseTakingCompletedFragmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoursePortionTakingModule_CoursePortionTakingActivitySubmodule_Companion_CoursePortionCompletionFragmentProviderFactory implements Factory<CourseTakingCompletedFragmentProvider> {
  @Override
  public CourseTakingCompletedFragmentProvider get() {
    return coursePortionCompletionFragmentProvider();
  }

  public static CoursePortionTakingModule_CoursePortionTakingActivitySubmodule_Companion_CoursePortionCompletionFragmentProviderFactory create(
      ) {
    // One shared factory; there is no per-instance state to keep apart.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call asks the companion again, so any reuse of the returned provider is up to that
   * method; null is rejected with an exception.
   */
  public static CourseTakingCompletedFragmentProvider coursePortionCompletionFragmentProvider() {
    CourseTakingCompletedFragmentProvider provider = CoursePortionTakingModule.CoursePortionTakingActivitySubmodule.Companion.coursePortionCompletionFragmentProvider();
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }

  /**
   * Defers building INSTANCE until create first loads this class.
   */
  public static final class InstanceHolder {
    private static final CoursePortionTakingModule_CoursePortionTakingActivitySubmodule_Companion_CoursePortionCompletionFragmentProviderFactory INSTANCE = new CoursePortionTakingModule_CoursePortionTakingActivitySubmodule_Companion_CoursePortionCompletionFragmentProviderFactory();

    private InstanceHolder() {}
  }
}
