// Stand-in for the Mux Data video analytics SDK (not served here): the Media3 Player binding: records player errors while automatic error tracking is on.
package com.mux.stats.sdk.muxstats;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import com.mux.stats.sdk.core.events.playback.ErrorEvent;
import com.mux.stats.sdk.core.model.PlayerData;

public class BaseMedia3Binding implements PlayerBinding<Player> {
    @Override
    public void bindPlayer(Player player, MuxStateCollector collector) {
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                if (collector.a.n) {
                    PlayerData playerData = collector.a.f();
                    playerData.c("perme", error.getMessage());
                    playerData.c("percd", String.valueOf(error.errorCode));
                    collector.a.c(new ErrorEvent(playerData));
                }
            }
        });
    }
}
