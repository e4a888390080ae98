/*
 * Builds crash metadata from a report's network response paired with the JSON that was sent for
 * it. The id comes from the response body, and the crash name and message come from an error
 * object inside a JSON string stored under title. User attributes become a map of strings. Any
 * exception is caught, and the result is then null.
 */
package com.instabug.early_crash.model

import com.instabug.commons.logging.getOrLogError
import com.instabug.crash.models.CrashMetadata
import com.instabug.library.map.Mapper
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.util.extenstions.toMap
import org.json.JSONObject

private const val ID = "id"
private const val TITLE = "title"
private const val NAME = "name"
private const val MESSAGE = "message"
private const val ERROR = "error"
private const val USER_ATTRIBUTES = "user_attributes"

internal class EarlyCrashMetadataMapper : Mapper<Pair<RequestResponse?, JSONObject>, CrashMetadata?> {
    override fun map(from: Pair<RequestResponse?, JSONObject>): CrashMetadata? {
        return runCatching {
            // A null response, a non-string body or a body without an id gives null.
            from.first?.let { response ->
                val responseBody = response.responseBody.takeIf { body ->
                    body is String
                } as String? ?: return@let null
                val id = JSONObject(responseBody).getStringOrNull(ID)
                id?.let {
                    val title = from.second.getStringOrNull(TITLE)
                    val json =
                        title?.let { JSONObject(it).optJSONObject(ERROR) }
                    CrashMetadata(
                        id = it,
                        crashId = json?.getStringOrNull(NAME) ?: "",
                        type = "Crash",
                        message = json?.getStringOrNull(MESSAGE),
                        userAttributes = from.second.run {
                            optJSONObject(USER_ATTRIBUTES)
                                ?.toMap()
                                ?.mapValues { it.value.toString() }
                        }
                    )
                }
            }
        }.getOrLogError(null, "Failed to map EarlyCrash to CrashMetadata", true)
    }

    /**
     * getString throws when the key is missing, and runCatching turns that into null.
     */
    private fun JSONObject.getStringOrNull(key: String) = runCatching { getString(key) }.getOrNull()
}
