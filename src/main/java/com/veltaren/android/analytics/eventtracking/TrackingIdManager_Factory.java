package com.veltaren.android.analytics.eventtracking;

import dagger.internal.Factory;

/**
 * Dagger factory of the dependency-free TrackingIdManager; one shared factory instance hands out a new manager on
 * each get().
 */
public final class TrackingIdManager_Factory implements Factory<TrackingIdManager> {
  @Override
  public TrackingIdManager get() {
    return newInstance();
  }

  public static TrackingIdManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrackingIdManager newInstance() {
    return new TrackingIdManager();
  }

  private static final class InstanceHolder {
    private static final TrackingIdManager_Factory INSTANCE = new TrackingIdManager_Factory();
  }
}
