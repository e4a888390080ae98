package com.instabug.library.experiments;

import java.util.List;

import org.json.JSONObject;

/**
 * This class is the wrapper for the Experiments feature.
 */
public interface ExperimentsManager {
    /**
     * handler for main component to set experiments limit
     * @param responseObject main response
     */
    void setExperimentsLimit(JSONObject responseObject);
    /**
     * Returns the cached experiments, handing the store limit to the cache.
     */
    List getExperiments(float storeLimit);
}
