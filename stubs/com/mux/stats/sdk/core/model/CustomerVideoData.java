// Stand-in for the Mux Data video analytics SDK (not served here): the CustomerVideoData fields of a view.
package com.mux.stats.sdk.core.model;

public class CustomerVideoData extends BaseQueryData {
}
