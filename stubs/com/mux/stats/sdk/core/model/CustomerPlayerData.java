// Stand-in for the Mux Data video analytics SDK (not served here): the CustomerPlayerData fields of a view.
package com.mux.stats.sdk.core.model;

public class CustomerPlayerData extends BaseQueryData {
}
