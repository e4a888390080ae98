/*
 * Builds each session's crash-data payload of type "cd" and clears stored incidents on request.
 * Incidents for the requested ids are fetched from the repository, grouped by session and then by
 * short type code, and their ids are packed into a JSON object. Requested sessions with no
 * incidents receive an empty object, so every requested id has an entry.
 */
package com.instabug.commons.session

import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.models.Incident
import com.instabug.library.model.v3Session.IBGSessionData
import com.instabug.library.sessionV3.providers.FeatureSessionDataController
import org.json.JSONArray
import org.json.JSONObject

internal object SessionDataController : FeatureSessionDataController {

    override fun groupIncidentsToSessionData(sessionIds: List<String>): Map<String, IBGSessionData> {
        val sessionIncidents = CommonsLocator.run {
            sessionIncidentRepository.value.getSessionsWithIncidents(sessionIds)
        }

        // groupBy only creates keys for sessions that have at least one incident.
        val sessionSnapshots = sessionIncidents.groupBy { it.sessionId }.mapValues { (sessionId, incidents) ->

            val groupedIncidents = incidents.groupBy { it.type }.mapKeys { (type, _) ->
                when (type) {
                    // The when has no else branch, so every Incident.Type value needs its own code
                    // here.
                    Incident.Type.APP_TERMINATION -> "ats"
                    Incident.Type.ANR -> "anr"
                    Incident.Type.BACKGROUND_ANR -> "bg_anr"
                    Incident.Type.FREEZE -> "fh"
                    Incident.Type.FATAL_CRASH -> "f"
                    Incident.Type.NON_FATAL -> "nf"
                    Incident.Type.NDK_CRASH -> "ndkc"
                }
            }.mapValues { (_, incidents) ->
                incidents.mapNotNull { it.incidentId }
            }

            // Null incident ids are dropped, and a type left with no ids is omitted; two fatal
            // crashes with ids "a" and "b" give {"f":["a","b"]}.
            val incidentIds =
                JSONObject().apply {
                    groupedIncidents.forEach { (type, ids) ->
                        if (ids.isNotEmpty()) {
                            put(type, JSONArray(ids))
                        }
                    }
                }

            IBGSessionData(type = "cd", data = incidentIds)
        }

        // A requested session that has no incidents gets an empty JSON payload.
        val inValidSessions = (sessionIds - sessionSnapshots.keys).associateWith {
            IBGSessionData( //invalid sessions: no snapshots at all
                type = "cd",
                data = JSONObject()
            )
        }

        // The two maps never share keys, so the snapshots are never overwritten.
        return inValidSessions + sessionSnapshots
    }

    /**
     * Removes the stored incident records for the given sessions through the repository.
     */
    override fun deleteIncidents(sessionIds: List<String>) {
        CommonsLocator.run {
            sessionIncidentRepository.value.removeSessions(sessionIds)
        }
    }
}
