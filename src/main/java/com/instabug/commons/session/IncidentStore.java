/*
 * Declares incident storage keyed by incident id, session id and type, plus a type lookup for a
 * list of sessions and removal by id and type.
 */
package com.instabug.commons.session;

import androidx.annotation.NonNull;

import com.instabug.commons.models.Incident;

import java.util.LinkedHashMap;
import java.util.List;

public interface IncidentStore {
    void addIncident(@NonNull String incidentId, @NonNull String sessionId, @NonNull Incident.Type type);

    void storeIncident(@NonNull Incident incident);

    @NonNull
    LinkedHashMap<String, Incident.Type> getIncidentsByType(@NonNull List<String> sessionIds);

    void removeIncidents(@NonNull String id, @NonNull Incident.Type type);
}
