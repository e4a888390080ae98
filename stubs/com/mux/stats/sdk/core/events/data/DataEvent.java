// Stand-in for the Mux Data video analytics SDK (not served here): an event that carries new video, player and view data.
package com.mux.stats.sdk.core.events.data;

import com.mux.stats.sdk.core.events.IEvent;
import com.mux.stats.sdk.core.model.CustomerPlayerData;
import com.mux.stats.sdk.core.model.CustomerVideoData;
import com.mux.stats.sdk.core.model.CustomerViewData;
import com.mux.stats.sdk.core.model.VideoData;

public class DataEvent implements IEvent {
    public VideoData b;
    public CustomerVideoData c;
    public CustomerPlayerData d;
    public CustomerViewData g;

    @Override
    public String getType() {
        return "dataevent";
    }
}
