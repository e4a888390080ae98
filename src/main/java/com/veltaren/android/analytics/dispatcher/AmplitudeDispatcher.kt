/*
 * Forwards events to an Amplitude client. Each event's parameters are collected into a flat
 * JSONObject of properties, which is logged under the event name with the current time.
 */
package com.veltaren.android.analytics.dispatcher

import com.amplitude.api.AmplitudeClient
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class AmplitudeDispatcher(private val client: AmplitudeClient) : Dispatcher<JSONObject>() {

    override fun createAccumulator(): Accumulated<JSONObject> = object : Accumulated<JSONObject> {

        private val properties = JSONObject()

        override fun getResult(): JSONObject = properties

        override fun accumulate(value: Any?, field: String) {
            // Float is widened to Double; null removes the field, while JSONObject.NULL keeps an
            // explicit null; any other type is logged as an error and left out.
            when (value) {
                is Int -> properties.put(field, value)
                is Long -> properties.put(field, value)
                is Float -> properties.put(field, value.toDouble())
                is Double -> properties.put(field, value)
                is Boolean -> properties.put(field, value)
                is String, is JSONObject, is JSONArray, null, JSONObject.NULL -> properties.put(field, value)
                else -> Timber.e(IllegalStateException("Invalid type $value"))
            }
        }
    }

    override fun dispatch(value: Any?, event: String) {
        // Null when the event was sent without parameters.
        val properties = value as JSONObject?
        val eventTimestamp = System.currentTimeMillis()
        // The timestamp is taken here and passed explicitly to the client.
        client.logEvent(event, properties, null, eventTimestamp, false)
    }
}
