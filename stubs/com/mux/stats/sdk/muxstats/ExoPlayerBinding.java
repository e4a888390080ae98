// Stand-in for the Mux Data video analytics SDK (not served here): the ExoPlayer binding, the Media3 one applied to an ExoPlayer.
package com.mux.stats.sdk.muxstats;

import androidx.media3.exoplayer.ExoPlayer;

public class ExoPlayerBinding implements PlayerBinding<ExoPlayer> {
    private final BaseMedia3Binding base = new BaseMedia3Binding();

    @Override
    public void bindPlayer(ExoPlayer player, MuxStateCollector collector) {
        base.bindPlayer(player, collector);
    }
}
