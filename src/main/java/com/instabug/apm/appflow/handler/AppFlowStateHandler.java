/*
 * Declares the operations an app flow handler exposes: feature and tracking checks, counts,
 * filtering, saving, ending, updating and deleting flows and their events, and flushing or
 * clearing state. Queries return boxed Boolean or Integer values rather than primitives.
 */
package com.instabug.apm.appflow.handler;

import java.util.List;

public interface AppFlowStateHandler {
    Boolean isFeatureEnabled();

    Boolean isFlowTracked(String flowId);

    Boolean isFlowEventTracked(String flowId, String eventId);

    Integer getFlowCount(String eventId);

    List filterFlows(List flows);

    void flush();

    Boolean markFlowEnded(long flowEntry, String flowId);

    Integer getFlowDuration(String id);

    Boolean saveFlow(long flowId, long eventId, String entry, boolean id);

    List getFlowEvents(String flowId);

    void clear();

    Boolean setFlowEnabled(int mode, Boolean id);

    Boolean updateFlowEvent(String flowId, String eventId, String attributes);

    /**
     * AppFlowStateUseCase passes a background event's time as the first argument and its own input
     * timestamp as the second.
     */
    Boolean isFlowWithinWindow(long flowId, long startTime);

    Boolean markFlowEvent(String entry, String id, String eventId);

    Boolean deleteFlowEvent(String flowId, String eventId);
}
