// Stand-in for the Mux Data video analytics SDK (not served here): the CustomerViewData fields of a view.
package com.mux.stats.sdk.core.model;

public class CustomerViewData extends BaseQueryData {
}
