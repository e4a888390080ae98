package com.instabug.library.featuresflags.caching;

import java.util.ArrayList;

/**
 * This interface defines methods used to operate on the stored SDK Feature Flags
 */
public interface FeatureFlagsCache {

    /**
     * Gets array of feature flags found in the internal storage
     *
     * @param storeLimit of feature flags
     * @return array of feature flags found in the internal storage
     */
    ArrayList getFeatureFlags(float storeLimit);

    void clear();

    /**
     * The meaning of both the argument and the result is left to implementations.
     */
    int getFeatureFlagValue(int value);


}
