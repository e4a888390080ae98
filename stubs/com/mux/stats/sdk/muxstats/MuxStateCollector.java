// Stand-in for the Mux Data video analytics SDK (not served here): the state of the view being watched.
package com.mux.stats.sdk.muxstats;

import com.mux.stats.sdk.core.MuxStats;
import java.util.ArrayList;
import java.util.List;

public class MuxStateCollector {
    public final MuxStats a;
    public MuxPlayerState c = MuxPlayerState.INIT;
    /** The rendition last seen, if any. */
    public String e;
    /** Counts of seeks, rebuffers and dropped frames in this view. */
    public int u;
    public int v;
    public int w;
    /** Timeline events seen in this view. */
    public final List<String> x = new ArrayList<>();

    MuxStateCollector(MuxStats muxStats) {
        a = muxStats;
    }
}
