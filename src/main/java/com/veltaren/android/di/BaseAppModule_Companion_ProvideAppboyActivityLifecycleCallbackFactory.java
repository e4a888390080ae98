/*
 * Provides an Application.ActivityLifecycleCallbacks from the companion's
 * provideAppboyActivityLifecycleCallback method; the call needs no inputs, so one stateless
 * factory instance is reused for every request.
 */
package com.veltaren.android.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseAppModule_Companion_ProvideAppboyActivityLifecycleCallbackFactory implements Factory<Application.ActivityLifecycleCallbacks> {
  @Override
  public Application.ActivityLifecycleCallbacks get() {
    return provideAppboyActivityLifecycleCallback();
  }

  public static BaseAppModule_Companion_ProvideAppboyActivityLifecycleCallbackFactory create() {
    // Returns the shared holder instance instead of allocating, since every copy would behave
    // identically.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call asks the companion for callbacks and throws on null rather than registering nothing.
   */
  public static Application.ActivityLifecycleCallbacks provideAppboyActivityLifecycleCallback() {
    Application.ActivityLifecycleCallbacks callbacks = BaseAppModule.Companion.provideAppboyActivityLifecycleCallback();
    Preconditions.checkNotNullFromProvides(callbacks);
    return callbacks;
  }

  /**
   * INSTANCE is created on first access to this holder through JVM lazy class initialization.
   */
  public static final class InstanceHolder {
    private static final BaseAppModule_Companion_ProvideAppboyActivityLifecycleCallbackFactory INSTANCE = new BaseAppModule_Companion_ProvideAppboyActivityLifecycleCallbackFactory();

    private InstanceHolder() {}
  }
}
