package com.veltaren.android.videoshared.di;

import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.upstream.DefaultAllocator;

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
    DefaultLoadControl.Builder builder = new DefaultLoadControl.Builder();
    // Each value is read separately, so a concurrent variable update could mix old and new values
    // within one control.
    int exoplayerMinBufferMs = Variables.Companion.getInstance().getExoplayerMinBufferMs();
    int exoplayerMaxBufferMs = Variables.Companion.getInstance().getExoplayerMaxBufferMs();
    int exoplayerBufferForPlaybackMs = Variables.Companion.getInstance().getExoplayerBufferForPlaybackMs();
    int exoplayerBufferForPlaybackAfterRebufferMs = Variables.Companion.getInstance().getExoplayerBufferForPlaybackAfterRebufferMs();
    Assertions.g(!builder.g);
    // Validate the buffer durations against each other before applying them.
    DefaultLoadControl.l("bufferForPlaybackMs", exoplayerBufferForPlaybackMs, 0, "0");
    // The pairs checked form a chain. Each playback threshold is paired with 0, minBufferMs with
    // both thresholds, and maxBufferMs with minBufferMs. For example, thresholds 2000 and 4000,
    // min 10000 and max 30000 fit every pair.
    DefaultLoadControl.l("bufferForPlaybackAfterRebufferMs", exoplayerBufferForPlaybackAfterRebufferMs, 0, "0");
    DefaultLoadControl.l("minBufferMs", exoplayerMinBufferMs, exoplayerBufferForPlaybackMs, "bufferForPlaybackMs");
    DefaultLoadControl.l("minBufferMs", exoplayerMinBufferMs, exoplayerBufferForPlaybackAfterRebufferMs, "bufferForPlaybackAfterRebufferMs");
    DefaultLoadControl.l("maxBufferMs", exoplayerMaxBufferMs, exoplayerMinBufferMs, "minBufferMs");
    // These are assigned only after every pairing has been checked.
    builder.b = exoplayerMinBufferMs;
    builder.c = exoplayerMaxBufferMs;
    builder.d = exoplayerBufferForPlaybackMs;
    builder.e = exoplayerBufferForPlaybackAfterRebufferMs;
    Assertions.g(!builder.g);
    builder.g = true;
    if (builder.a == null) {
      builder.a = new DefaultAllocator();
    }
    // The builder's remaining field is passed through as it stands.
    return new DefaultLoadControl(builder.a, builder.b, builder.c, builder.d, builder.e, builder.f);
  }

  public static final class InstanceHolder {
    public static final SharedVideoModule_Companion_ExoplayerLoadControlFactory instance = new SharedVideoModule_Companion_ExoplayerLoadControlFactory();
  }
}
