// Stand-in for the Mux Data video analytics SDK (not served here): an event the SDK records.
package com.mux.stats.sdk.core.events;

public interface IEvent {
    String getType();
}
