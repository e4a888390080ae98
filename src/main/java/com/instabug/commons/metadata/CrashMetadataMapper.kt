/*
 * Builds CrashMetadata for crashes and ANR incidents. The name and exception text are pulled from
 * each incident's stored JSON, and the incident type becomes a label. Both paths flatten the
 * incident's state with stateToMap into a string map, which stays null when there is no state.
 */
package com.instabug.commons.metadata

import com.instabug.anr.model.AnrIncident
import com.instabug.commons.models.Incident
import com.instabug.crash.models.Crash
import com.instabug.crash.models.CrashMetadata
import com.instabug.library.model.State
import com.instabug.library.util.extenstions.toMap
import org.json.JSONObject

class CrashMetadataMapper : CrashMetadataProvider {
    override fun getCrashMetadata(crash: Crash) : CrashMetadata {
        val sessionId = crash.id.toString()
        // A null crashMessage leaves the error object null; a non-null message that is not valid
        // JSON makes the JSONObject constructor throw.
        val errorJSONObject = crash.crashMessage?.let { JSONObject(it).optJSONObject("error") }
        // optString gives an empty string for a missing key, so exception is null only when there
        // is no error object at all.
        val exceptionName = errorJSONObject?.optString("message")
        val crashName = errorJSONObject?.optString("name") ?: ""
        // Fatal becomes "Crash" and non-fatal becomes "Non-Fatal"; any other type uses its enum
        // name, so ANR yields "ANR".
        val crashType = when (crash.type) {
            Incident.Type.FATAL_CRASH -> "Crash"
            Incident.Type.NON_FATAL -> "Non-Fatal"
            else -> crash.type.name
        }
        val metadata: Map<String, String>? = crash.state?.let {
            stateToMap(it)
        }
        return CrashMetadata(
            crashId = sessionId,
            crashName = crashName,
            crashType = crashType,
            exception = exceptionName,
            metadata = metadata
        )
    }

    override fun getAnrMetadata(anr: AnrIncident): CrashMetadata {
        val error = anr.threads?.let { JSONObject(it).optJSONObject("error") }
        // A missing or blank exception is turned into null, so the fixed fallback message below is
        // used instead.
        val exceptionName = error?.optString("exception").takeUnless { it.isNullOrBlank() }
        val anrException = exceptionName ?: "Application Not Responding for at least 5000 ms."

        // Uses the same label mapping as crashes, for example NDK_CRASH yields "NDK_CRASH".
        val crashType = when (anr.type) {
            Incident.Type.FATAL_CRASH -> "Crash"
            Incident.Type.NON_FATAL -> "Non-Fatal"
            else -> anr.type.name
        }

        val metadata: Map<String, String>? = anr.state?.let {
            stateToMap(it)
        }
        // Unlike crashes, the ANR id is its temporary server token, and its name is always
        // "ANRError".
        return CrashMetadata(
            crashId = anr.temporaryServerToken,
            crashName = "ANRError",
            crashType = crashType,
            exception = anrException,
            metadata = metadata
        )
    }

    companion object {

        /**
         * Maps all non-null values of the serialized state to strings.
         * Returns null if the state has no serialized form.
         */
        fun stateToMap(state: State): Map<String, String>? {
            // Null entries are dropped and all other values are stringified, so a stored 3 becomes
            // "3".
            return state.toJsonString()?.let { stateString ->
                // Deserialize the state string back into a temporary JSONObject
                JSONObject(stateString).toMap()
                    .filterValues { it != null }.mapValues { (_, value) ->
                        value.toString()
                    }
            }
        }
    }
}
