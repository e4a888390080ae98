// Stand-in for the Mux Data video analytics SDK (not served here): the viewend playback event.
package com.mux.stats.sdk.core.events.playback;

import com.mux.stats.sdk.core.model.PlayerData;

public class ViewEndEvent extends PlaybackEvent {
    public ViewEndEvent(PlayerData playerData) {
        super(playerData);
    }

    @Override
    public String getType() {
        return "viewend";
    }
}
