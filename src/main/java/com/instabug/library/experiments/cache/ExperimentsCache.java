package com.instabug.library.experiments.cache;

import java.util.ArrayList;

/**
 * This class is the cache layer for Experiments feature.
 */
public interface ExperimentsCache {
    /**
     * Returns a raw list of cached experiments for the given store limit.
     */
    ArrayList getExperiments(float storeLimit);

}
