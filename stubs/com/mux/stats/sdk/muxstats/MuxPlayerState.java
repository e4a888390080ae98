// Stand-in for the Mux Data video analytics SDK (not served here): the player states the collector tracks.
package com.mux.stats.sdk.muxstats;

public enum MuxPlayerState {
    INIT
}
