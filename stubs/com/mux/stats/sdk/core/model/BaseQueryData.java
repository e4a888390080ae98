// Stand-in for the Mux Data video analytics SDK (not served here): a set of query fields keyed by Mux's short field names.
package com.mux.stats.sdk.core.model;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseQueryData {
    final Map<String, String> query = new LinkedHashMap<>();

    public void c(String key, String value) {
        if (value == null) {
            query.remove(key);
        } else {
            query.put(key, value);
        }
    }

    void putAll(BaseQueryData other) {
        if (other != null) {
            query.putAll(other.query);
        }
    }
}
