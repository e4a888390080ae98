/*
 * Supplies the single NetworkStatus.INSTANCE object, either through one shared factory instance or
 * through the static networkStatus() call.
 */
package com.veltaren.android.videonew.di;

import com.veltaren.android.commonui.util.NetworkStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoModule_Companion_NetworkStatusFactory implements Factory {
  public static VideoModule_Companion_NetworkStatusFactory create() {
    return InstanceHolder.instance;
  }

  @Override
  public final Object get() {
    NetworkStatus networkStatus = NetworkStatus.INSTANCE;
    // Throws NullPointerException if INSTANCE is null instead of returning null; networkStatus()
    // returns it without this check.
    Preconditions.checkNotNullFromProvides(networkStatus);
    return networkStatus;
  }

  /** The form the generated component calls. */
  public static NetworkStatus networkStatus() {
    return NetworkStatus.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final VideoModule_Companion_NetworkStatusFactory instance = new VideoModule_Companion_NetworkStatusFactory();
  }
}
