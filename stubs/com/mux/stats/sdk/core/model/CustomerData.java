// Stand-in for the Mux Data video analytics SDK (not served here): the customer's player, video and view data for a view.
package com.mux.stats.sdk.core.model;

public class CustomerData {
    public CustomerPlayerData e;
    public CustomerVideoData d;
    public CustomerViewData g;

    public CustomerData(CustomerPlayerData playerData, CustomerVideoData videoData, CustomerViewData viewData) {
        e = playerData;
        d = videoData;
        g = viewData;
    }
}
