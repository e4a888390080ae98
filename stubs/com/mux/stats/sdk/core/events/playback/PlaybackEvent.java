// Stand-in for the Mux Data video analytics SDK (not served here): a playback event with the player data at the time it happened.
package com.mux.stats.sdk.core.events.playback;

import com.mux.stats.sdk.core.events.IEvent;
import com.mux.stats.sdk.core.model.PlayerData;

public abstract class PlaybackEvent implements IEvent {
    private final PlayerData playerData;

    protected PlaybackEvent(PlayerData playerData) {
        this.playerData = playerData;
    }
}
