// Stand-in for the Mux Data video analytics SDK (not served here): what ties a player to the state collector.
package com.mux.stats.sdk.muxstats;

public interface PlayerBinding<P> {
    void bindPlayer(P player, MuxStateCollector collector);
}
