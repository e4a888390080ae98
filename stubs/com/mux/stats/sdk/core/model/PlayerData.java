// Stand-in for the Mux Data video analytics SDK (not served here): the player fields sent with each playback event.
package com.mux.stats.sdk.core.model;

public class PlayerData extends BaseQueryData {
    public PlayerData copy(CustomerPlayerData customerPlayerData, int width, int height) {
        PlayerData copy = new PlayerData();
        copy.putAll(this);
        copy.putAll(customerPlayerData);
        if (width > 0 && height > 0) {
            copy.c("pwd", String.valueOf(width));
            copy.c("pht", String.valueOf(height));
        }
        return copy;
    }
}
