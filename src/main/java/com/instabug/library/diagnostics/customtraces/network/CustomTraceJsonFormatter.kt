/*
 * Turns a list of custom traces into a single JSON payload with short keys. The top level holds
 * the device type, the OS API level and a "tl" array with one object per trace, in list order.
 * Each object holds the name, start time, duration, background flag and, if present, an attributes
 * object.
 */
package com.instabug.library.diagnostics.customtraces.network

import android.os.Build

import com.instabug.library.diagnostics.customtraces.model.IBGCustomTrace
import com.instabug.library.internal.device.InstabugDeviceProperties

import org.json.JSONArray
import org.json.JSONObject

public class CustomTraceJsonFormatter : CustomTraceFormatter {
    override fun buildPayload(traces: ArrayList<IBGCustomTrace>): JSONObject {
        val payload = JSONObject()
        payload.put("dv", InstabugDeviceProperties.getDeviceType())
        // The API level is sent as a string, for example "33".
        payload.put("os", Build.VERSION.SDK_INT.toString())
        val traceList = JSONArray() //trace list
        for (trace in traces) {
            val traceInfo = JSONObject()
            traceInfo.put("n", trace.name) //trace name
            traceInfo.put("st", trace.startTime) //start time
            traceInfo.put("dmus", trace.duration) //trace duration
            // This is true only when the trace was in the background and that background was
            // visible; either flag false gives false.
            traceInfo.put("bg", trace.isInBackground && trace.isBackgroundVisible)
            // An empty attribute map leaves out the "att" key completely instead of writing an
            // empty object.
            val attributes = trace.attributes.takeIf { it.isNotEmpty() } //trace attributes
            if (attributes != null) {
                val attributeList = JSONObject()
                for (key in attributes.keys) {
                    // org.json removes a key whose value is null, so null attribute values do not
                    // appear in the output.
                    attributeList.put(key, attributes[key])
                }
                traceInfo.put("att", attributeList) //attributes list
            }
            traceList.put(traceInfo)
        }
        payload.put("tl", traceList)
        return payload
    }

}
