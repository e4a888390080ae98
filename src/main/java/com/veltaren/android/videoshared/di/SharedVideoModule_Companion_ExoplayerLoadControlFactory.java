package com.veltaren.android.videoshared.di;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.LoadControl;

import com.veltaren.android.dynamic.variables.Variables;

import dagger.internal.Factory;

/**
 * A stateless shared factory. Each get() builds a fresh DefaultLoadControl from the buffer values
 * current at call time, so changed variables affect only controls built afterwards.
 */
public final class SharedVideoModule_Companion_ExoplayerLoadControlFactory implements Factory {
  public static SharedVideoModule_Companion_ExoplayerLoadControlFactory create() {
    return InstanceHolder.instance;
  }

  @Override
  public final Object get() {
    // Each value is read separately, so a concurrent variable update could mix old and new values
    // within one control.
    int exoplayerMinBufferMs = Variables.Companion.getCurrentAssignments().getExoplayerMinBufferMs();
    int exoplayerMaxBufferMs = Variables.Companion.getCurrentAssignments().getExoplayerMaxBufferMs();
    int exoplayerBufferForPlaybackMs = Variables.Companion.getCurrentAssignments().getExoplayerBufferForPlaybackMs();
    int exoplayerBufferForPlaybackAfterRebufferMs = Variables.Companion.getCurrentAssignments().getExoplayerBufferForPlaybackAfterRebufferMs();
    // The builder checks the durations against each other: each playback threshold against 0,
    // minBufferMs against both thresholds, and maxBufferMs against minBufferMs. For example,
    // thresholds 2000 and 4000, min 10000 and max 30000 fit every pair.
    return new DefaultLoadControl.Builder()
        .setBufferDurationsMs(exoplayerMinBufferMs, exoplayerMaxBufferMs, exoplayerBufferForPlaybackMs, exoplayerBufferForPlaybackAfterRebufferMs)
        .build();
  }

  /** The form the generated component calls. */
  public static LoadControl exoplayerLoadControl() {
    return SharedVideoModule.Companion.exoplayerLoadControl();
  }

  public static final class InstanceHolder {
    public static final SharedVideoModule_Companion_ExoplayerLoadControlFactory instance = new SharedVideoModule_Companion_ExoplayerLoadControlFactory();
  }
}
