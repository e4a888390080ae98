// Stand-in for the Mux Data video analytics SDK (not served here): the player's context and the view it draws on.
package com.mux.stats.sdk.muxstats;

import android.content.Context;
import android.view.View;
import java.lang.ref.WeakReference;

public class MuxPlayerAdapter {
    private final Context context;
    private WeakReference<View> playerView = new WeakReference<>(null);

    MuxPlayerAdapter(Context context, View playerView) {
        this.context = context;
        c(playerView);
    }

    public Context a() {
        return context;
    }

    public void c(View view) {
        playerView = new WeakReference<>(view);
    }
}
