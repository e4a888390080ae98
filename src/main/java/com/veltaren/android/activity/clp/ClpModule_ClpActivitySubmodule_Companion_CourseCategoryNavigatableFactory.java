/*
 * Dagger factory that always returns the shared NoopCourseCategoryNavigatable singleton. The
 * factory is itself a single instance kept in a holder class, which the JVM initializes on first
 * access in create().
 */
package com.veltaren.android.activity.clp;

import com.veltaren.android.featured.NoopCourseCategoryNavigatable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClpModule_ClpActivitySubmodule_Companion_CourseCategoryNavigatableFactory implements Factory {

  public static ClpModule_ClpActivitySubmodule_Companion_CourseCategoryNavigatableFactory create() {
    return InstanceHolder.instance;
  }

  @Override
  public final Object get() {
    NoopCourseCategoryNavigatable navigatable = NoopCourseCategoryNavigatable.INSTANCE;
    // Throws if the provided singleton is null, so callers never receive a null navigatable.
    Preconditions.checkNotNullFromProvides(navigatable);
    return navigatable;
  }

  public static final class InstanceHolder {
    public static final ClpModule_ClpActivitySubmodule_Companion_CourseCategoryNavigatableFactory instance = new ClpModule_ClpActivitySubmodule_Companion_CourseCategoryNavigatableFactory();
  }
}
