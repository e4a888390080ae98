/*
 * Builds InternalSubtitles on each get() call from a Context, two CurrentPositionProvider sources,
 * a UserSource and a subtitle downloader. The context, user source and downloader are resolved
 * immediately. Both position providers are wrapped in DoubleCheck.lazy, so each is resolved on
 * first use and then reused for that subtitles instance.
 */
package com.veltaren.android.videoshared.subtitles;

import android.content.Context;

import com.veltaren.android.data.util.UserSource;
import com.veltaren.android.videoshared.CurrentPositionProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternalSubtitles_Factory implements Factory<InternalSubtitles> {
  public final Provider<CurrentPositionProvider> positionProvider;

  public final Provider<CurrentPositionProvider> secondaryPositionProvider;

  public final Provider<Context> context;

  public final Provider<Subtitles.Downloader> downloader;

  public final Provider<UserSource> userSource;

  public InternalSubtitles_Factory(Provider<Context> context,
      Provider<CurrentPositionProvider> positionProvider,
      Provider<CurrentPositionProvider> secondaryPositionProvider,
      Provider<UserSource> userSource, Provider<Subtitles.Downloader> downloader) {
    this.context = context;
    this.positionProvider = positionProvider;
    this.secondaryPositionProvider = secondaryPositionProvider;
    this.userSource = userSource;
    this.downloader = downloader;
  }

  @Override
  public InternalSubtitles get() {
    // Both position providers have the same type, so their order here must match the constructor's
    // parameters. A swap would compile unnoticed.
    return new InternalSubtitles(context.get(), DoubleCheck.lazy(positionProvider), DoubleCheck.lazy(secondaryPositionProvider), userSource.get(), downloader.get());
  }
}
