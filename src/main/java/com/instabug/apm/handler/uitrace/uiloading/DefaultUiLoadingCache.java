package com.instabug.apm.handler.uitrace.uiloading;

import com.instabug.apm.cache.model.AppLaunchData;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.apm.model.PlaceholderCapture;

import java.util.Arrays;

/**
 * Default implementation of UiLoadingCache.
 * <p>
 * - Fills the captures array with placeholders.
 * - Allows replacing placeholders with real data.
 * - Builds the AppLaunchData snapshot through the mapper and returns it only if it is valid.
 */
public class DefaultUiLoadingCache implements UiLoadingCache {

    public final UiLoadingMapper store;
    /**
     * One slot per stage, so valid indexes are 0 to 10. Every slot starts out holding the same
     * PlaceholderCapture instance.
     */
    public final EventTimeMetricCapture[] captures = new EventTimeMetricCapture[11];

    public DefaultUiLoadingCache(UiLoadingMapper store) {
        this.store = store;
        // Pre-fill with placeholders so the array is never null
        Arrays.fill(captures, new PlaceholderCapture());
    }

    /**
     * Sets the real capture data for a given stage, replacing the placeholder.
     *
     * @param stageIndex the index of the stage
     * @param capture    the real event capture data
     */
    @Override
    public void setCapture(int stageIndex, EventTimeMetricCapture capture) {
        // Out-of-range indexes are ignored, and only placeholder slots are written, so the first
        // capture for a stage wins. A null capture also takes the slot for good.
        if (stageIndex >= 0 && stageIndex < captures.length && isPlaceholder(stageIndex)) {
            captures[stageIndex] = capture;
        }
    }

    /**
     * Checks if a given stage still has a placeholder.
     *
     * @param stageIndex the index of the stage
     * @return true if it's still a placeholder (not real data)
     */
    @Override
    public boolean isPlaceholder(int stageIndex) {
        // Expects an index from 0 to 10.
        return captures[stageIndex] instanceof PlaceholderCapture;
    }

    /**
     * Builds the AppLaunchData snapshot from current captures.
     *
     * @return the AppLaunchData object or null if there is no mapper, nothing was built or conditions not met
     */
    @Override
    public AppLaunchData getSnapshot() {
        if (store == null) return null;

        // The mapper receives the array itself, placeholders included.
        AppLaunchData data = store.map(
                captures
        );

        if (data == null) {
            return null;
        }

        // Only consider it valid if both values are positive
        boolean isValid = data.startTime > 0 && data.duration > 0;

        // A zero or negative startTime or duration returns null, the same as a missing mapper or
        // result.
        if (!isValid) {
            return null;
        }

        return data;
    }
}
