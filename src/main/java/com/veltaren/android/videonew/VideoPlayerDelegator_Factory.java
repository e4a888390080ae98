/*
 * Builds a new VideoPlayerDelegator on each get() from a context, a translator and two
 * LectureMediaManager providers. One of those providers is resolved at once and the other is
 * deferred through DoubleCheck.lazy.
 */
package com.veltaren.android.videonew;

import android.content.Context;

import com.veltaren.android.videonew.util.VideoObjectTranslator;
import com.veltaren.android.videoshared.LectureMediaManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPlayerDelegator_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<LectureMediaManager> lectureMediaManagerProvider;

  /**
   * This has the same type as lectureMediaManagerProvider but is only reached through the lazy in
   * get(). Its manager is created on the first Lazy.get() and then reused by that lazy. Swapping
   * the two in the constructor still compiles.
   */
  public final Provider<LectureMediaManager> lectureMediaManagerProvider2;

  public final Provider<VideoObjectTranslator> videoObjectTranslatorProvider;

  public VideoPlayerDelegator_Factory(Provider<Context> contextProvider, Provider<LectureMediaManager> lectureMediaManagerProvider, Provider<LectureMediaManager> lectureMediaManagerProvider2, Provider<VideoObjectTranslator> videoObjectTranslatorProvider) {
    this.contextProvider = contextProvider;
    this.lectureMediaManagerProvider = lectureMediaManagerProvider;
    this.lectureMediaManagerProvider2 = lectureMediaManagerProvider2;
    this.videoObjectTranslatorProvider = videoObjectTranslatorProvider;
  }

  @Override
  public final Object get() {
    return new VideoPlayerDelegator(contextProvider.get(), lectureMediaManagerProvider.get(), DoubleCheck.lazy(lectureMediaManagerProvider2), videoObjectTranslatorProvider.get());
  }
}
