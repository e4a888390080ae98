// Stand-in for the Mux Data video analytics SDK (not served here): tracks one Media3 player's views; starts a view when created.
package com.mux.stats.sdk.muxstats;

import android.content.Context;
import android.view.View;
import com.mux.stats.sdk.core.MuxStats;
import com.mux.stats.sdk.core.events.playback.ViewInitEvent;
import com.mux.stats.sdk.core.model.CustomerData;

public class MuxStatsSdkMedia3<P> {
    public final MuxStats a;
    public final MuxPlayerAdapter d;
    public final MuxStateCollector e;
    private final String envKey;

    public MuxStatsSdkMedia3(Context context, String envKey, CustomerData customerData, P player, View playerView, Object customOptions, PlayerBinding<P> playerBinding) {
        this.envKey = envKey;
        a = new MuxStats(customerData);
        d = new MuxPlayerAdapter(context, playerView);
        e = new MuxStateCollector(a);
        playerBinding.bindPlayer(player, e);
        a.c(new ViewInitEvent(a.f()));
    }
}
