/*
 * Declares the persistence operations behind app flows: counting, querying, inserting, updating
 * and deleting flow rows and flow event rows, plus a full clear. Mutators return an int, and the
 * two insert methods return a long.
 */
package com.instabug.apm.appflow.handler;

import com.instabug.apm.appflow.model.AppFlowSnapshot;

import java.util.ArrayList;
import java.util.List;

public interface AppFlowStore {
    int countFlows(String str);

    int countFlowEvents(String flowId, String eventId);

    List getFlowsByName(String str);

    int deleteFlow(String flowId);

    int getFlowCount(String eventId);

    void clear();

    int insertFlowEvent(String flowId, String eventId, String attributes);

    int updateFlow(String flowId, String attributes);

    int updateFlowStatus(int status, String where);

    long insertFlow(String id, String flowId, String status, String duration);

    int getFlowStatus(String flowId);

    /**
     * Unlike getFlowsByName, this returns a concrete ArrayList and takes an extra List alongside
     * the ids string.
     */
    ArrayList getFlowsWithIds(String ids, List params);

    int deleteFlowsBefore(long time, String status, String flowId);

    int removeFlowEvent(String flowId, String eventId);

    int updateEventStatus(int status, String flowId);

    int removeFlow(String flowId, String status);

    int updateFlowEvent(String flowId, String eventId, String status, String attributes);

    int updateFlowEnabled(int enabled, Boolean flag, String status);

    /**
     * The only method here that takes a model object; the others take strings, numbers, a Boolean
     * or a List.
     */
    long insertFlowRecord(AppFlowSnapshot appFlowSnapshot);
}
