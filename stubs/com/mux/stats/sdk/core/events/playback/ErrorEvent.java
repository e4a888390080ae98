// Stand-in for the Mux Data video analytics SDK (not served here): the error playback event.
package com.mux.stats.sdk.core.events.playback;

import com.mux.stats.sdk.core.model.PlayerData;

public class ErrorEvent extends PlaybackEvent {
    public ErrorEvent(PlayerData playerData) {
        super(playerData);
    }

    @Override
    public String getType() {
        return "error";
    }
}
