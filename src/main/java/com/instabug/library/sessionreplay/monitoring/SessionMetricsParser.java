/*
 * Turns one stored JSON object into a SessionAnalytics record. add keeps only the latest object,
 * and toSessionMetrics reads it on demand: a session id is needed to build the record, each known
 * counter key then sets its field, and the errors array is merged into the record's error set. Any
 * throwable while reading makes the result null.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.DataAggregator;

import java.util.Set;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.SetBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SessionMetricsParser implements DataAggregator {

    /**
     * Last object passed to add; it is null until add is called, and then toSessionMetrics returns
     * null.
     */
    public JSONObject json;

    @Override
    public void add(final JSONObject json) {
        // Replaces rather than merges: after two add calls only the second object is kept.
        this.json = json;
    }

    @Override
    public Object toSessionMetrics() {
        JSONObject json = this.json;
        Object sessionAnalytics = null;
        if (json != null) {
            Object parsed;
            try {
                // Stays null unless session_id is present, so JSON without that key yields null
                // even when it carries counters.
                SessionAnalytics analytics = null;
                if (json.has("session_id")) {
                    String sessionId = json.optString("session_id");
                    if (sessionId != null) {
                        analytics = new SessionAnalytics(sessionId);
                    }
                }

                if (json.has("ibg_logs_count")) {
                    // optLong falls back to 0 when the value can't be read as a number, so a
                    // malformed count becomes 0 instead of an error.
                    final long value = json.optLong("ibg_logs_count");
                    if (analytics != null) {
                        analytics.ibgLogsCount = value;
                    }
                }

                if (json.has("network_logs_count")) {
                    final long value = json.optLong("network_logs_count");
                    if (analytics != null) {
                        analytics.networkLogsCount = value;
                    }
                }

                if (json.has("user_steps_count")) {
                    final long value = json.optLong("user_steps_count");
                    if (analytics != null) {
                        analytics.userStepsCount = value;
                    }
                }

                if (json.has("screenshots_metadata_count")) {
                    final long value = json.optLong("screenshots_metadata_count");
                    if (analytics != null) {
                        analytics.screenshotsMetadataCount = value;
                    }
                }

                if (json.has("screenshots_count")) {
                    final long value = json.optLong("screenshots_count");
                    if (analytics != null) {
                        analytics.screenshotsCount = value;
                    }
                }

                if (json.has("sampling_drops")) {
                    final long value = json.optLong("sampling_drops");
                    if (analytics != null) {
                        analytics.samplingDrops = value;
                    }
                }

                if (json.has("session_storage_violation_drops")) {
                    final long value = json.optLong("session_storage_violation_drops");
                    if (analytics != null) {
                        analytics.sessionStorageViolationDrops = value;
                    }
                }

                if (json.has("screenshots_storage_violation_drops")) {
                    final long value = json.optLong("screenshots_storage_violation_drops");
                    if (analytics != null) {
                        analytics.screenshotsStorageViolationDrops = value;
                    }
                }

                if (json.has("aggregate_storage_violation")) {
                    // Read the same way as the counters: a value that isn't a boolean or a
                    // boolean-like string reads as false.
                    final boolean value = json.optBoolean("aggregate_storage_violation");
                    if (analytics != null) {
                        analytics.aggregateStorageViolation = value;
                    }
                }

                // An absent or non-array errors key is skipped while the other fields are kept.
                final JSONArray jsonArray = json.optJSONArray("errors");
                if (jsonArray != null) {
                    final SetBuilder<String> builder = new SetBuilder<>();
                    final int length = jsonArray.length();
                    for (int i = 0; i < length; ++i) {
                        // Any exception while reading an element goes to the catch below and
                        // discards the whole record.
                        builder.add(jsonArray.getString(i));
                    }
                    final Set errorsFound = CollectionsKt.G0(builder.c());
                    // Because errors is a Set, duplicates such as ["a","a"] add one entry; nothing
                    // is added if the record or its set is null.
                    if (analytics != null) {
                        final Set errors = analytics.errors;
                        if (errors != null) {
                            errors.addAll(errorsFound);
                        }
                    }
                }
                // Example: {"session_id":"s1","screenshots_count":3} gives a record with id s1 and
                // screenshotsCount 3, and the other counters keep whatever SessionAnalytics starts
                // them at.
                parsed = analytics;
            } catch (final Throwable st) {
                // Wrapping the throwable as a Kotlin Result failure lets the check below tell a
                // caught error apart from a plain null record.
                parsed = ResultKt.createFailure(st);
            }
            // A failed parse yields null instead of a partial result
            if (!(parsed instanceof Result.Failure)) {
                sessionAnalytics = parsed;
            }
        }
        return sessionAnalytics;
    }
}
