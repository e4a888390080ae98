/*
 * Declares session-level incident bookkeeping: reading sessions with incidents for given ids,
 * recording an incident against a session, updating or removing sessions, and setting per-entity,
 * per-type counts.
 */
package com.instabug.commons.session;

import androidx.annotation.NonNull;

import com.instabug.commons.models.Incident;

import java.util.List;

public interface SessionIncidentRepository {
    @NonNull
    List<SessionIncident> getSessionsWithIncidents(List<String> ids);

    void addIncident(String incidentId, String sessionId, @NonNull Incident.Type type);

    void updateSession(@NonNull SessionIncident session);

    void removeSessions(@NonNull List<String> sessionIds);

    void setIncidentCount(@NonNull String entityId, @NonNull Incident.Type type, int count);
}
