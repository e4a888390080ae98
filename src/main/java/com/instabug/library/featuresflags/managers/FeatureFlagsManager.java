/*
 * Declares clearing, percentage-based fetching and refreshing of feature flags.
 */
package com.instabug.library.featuresflags.managers;

import java.util.List;

public interface FeatureFlagsManager {
    void clearFeatureFlags();

    List getFeatureFlags(float percentage);

    void refreshFeatureFlags();
}
