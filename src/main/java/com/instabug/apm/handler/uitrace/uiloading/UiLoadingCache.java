package com.instabug.apm.handler.uitrace.uiloading;

import com.instabug.apm.cache.model.AppLaunchData;
import com.instabug.apm.model.EventTimeMetricCapture;

/**
 * Holds one capture per UI loading stage. A stage counts as filled once its placeholder is
 * replaced, and snapshots are built from the current captures.
 */
public interface UiLoadingCache {
    /**
     * Sets the real capture data for a given stage, replacing the placeholder.
     *
     * @param stageIndex the index of the stage
     * @param capture    the real event capture data
     */
    void setCapture(int stageIndex, EventTimeMetricCapture capture);

    /**
     * Checks if a given stage still has a placeholder.
     *
     * @param stageIndex the index of the stage
     * @return true if it's still a placeholder (not real data)
     */
    boolean isPlaceholder(int stageIndex);

    /**
     * Builds the AppLaunchData snapshot from current captures.
     *
     * @return the AppLaunchData object or null if it could not be built or is not valid
     */
    AppLaunchData getSnapshot();
}
