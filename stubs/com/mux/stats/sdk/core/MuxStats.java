// Stand-in for the Mux Data video analytics SDK (not served here): one view's state and the events recorded for it, kept in memory (there is no Mux collector to send them to).
package com.mux.stats.sdk.core;

import com.mux.stats.sdk.core.events.IEvent;
import com.mux.stats.sdk.core.model.CustomerData;
import com.mux.stats.sdk.core.model.PlayerData;
import com.mux.stats.sdk.core.model.VideoData;
import java.util.ArrayList;
import java.util.List;

public class MuxStats {
    /** Whether player errors are recorded automatically. */
    public boolean n = true;
    /** Player width and height, in dp. */
    public int h;
    public int i;
    public CustomerData e;
    public VideoData j = new VideoData();

    private final List<IEvent> events = new ArrayList<>();
    private PlayerData playerData = new PlayerData();

    public MuxStats(CustomerData customerData) {
        e = customerData;
    }

    /** Records an event for the current view. */
    public synchronized void c(IEvent event) {
        events.add(event);
    }

    /** Brings the player data up to date with the customer's player data and the player size. */
    public synchronized void e() {
        playerData = playerData.copy(e != null ? e.e : null, h, i);
    }

    /** The player data as of now. */
    public synchronized PlayerData f() {
        return playerData.copy(e != null ? e.e : null, h, i);
    }
}
