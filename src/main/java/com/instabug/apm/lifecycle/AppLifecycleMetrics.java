/*
 * Flattens recorded launch stages into string maps keyed by short codes. Activity start gives a
 * wall-clock start and a duration, and activity creation adds the same pair on top of the start
 * metrics. A missing stage yields "0" for both of its values.
 */
package com.instabug.apm.lifecycle;

import com.instabug.apm.model.AppLaunchStage;
import com.instabug.apm.model.AppLaunchStageType;

import java.util.HashMap;
import java.util.Map;

public final class AppLifecycleMetrics implements LifecycleObserver {
    public static HashMap<String, String> getStartMetrics(
            Map<AppLaunchStageType, AppLaunchStage> metricsByType,
            LifecycleState state
    ) {
        HashMap<String, String> metrics = new HashMap<>();

        AppLaunchStage activityStartMetric = metricsByType.get(AppLaunchStageType.ACTIVITY_START);

        metrics.put(
                "ac_on_st_mus_st",
                String.valueOf(
                        activityStartMetric != null ? activityStartMetric.wallStartUs : 0
                )
        );

        // The duration is endUs minus startUs, so startUs 1000 and endUs 4500 give "3500".
        metrics.put(
                "ac_on_st_mus",
                String.valueOf(
                        activityStartMetric != null ? activityStartMetric.endUs - activityStartMetric.startUs : 0
                )
        );

        // The "eal_mus" key is present only on first launch, always as "0", and is absent from the
        // map otherwise.
        if (state.isFirstLaunch) {
            metrics.put("eal_mus", "0");
        }

        return metrics;
    }

    /**
     * Retrieves the creation metrics for the activity lifecycle, together with the start metrics.
     *
     * @param metricsByType a map of metrics by their type
     * @param state         the current lifecycle state
     * @return a HashMap containing the start and creation metrics
     */
    public static HashMap<String, String> getCreationMetrics(
            Map<AppLaunchStageType, AppLaunchStage> metricsByType,
            LifecycleState state
    ) {
        // Builds on the start metrics map, so the creation entries are added alongside them, and
        // the two sets of keys never overlap.
        HashMap<String, String> metrics = getStartMetrics(metricsByType, state);

        AppLaunchStage activityCreationMetric = metricsByType.get(AppLaunchStageType.ACTIVITY_CREATION);

        metrics.put("ac_on_c_mus_st", String.valueOf(activityCreationMetric != null ?
                activityCreationMetric.wallStartUs : 0));

        metrics.put("ac_on_c_mus", String.valueOf(activityCreationMetric != null ?
                activityCreationMetric.endUs - activityCreationMetric.startUs : 0));

        return metrics;

    }
}
