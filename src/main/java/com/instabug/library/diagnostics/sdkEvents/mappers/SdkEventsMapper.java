/*
 * Builds the diagnostics entry for SDK events. It reads every stored row from the sdk_events table
 * through the SDK events cache, keeps rows whose count is positive, and turns each kept row into a
 * JSON object holding key and count. buildRequestParameter wraps that array in a RequestParameter
 * and flags whether nothing was available, putting an empty array in its place in that case.
 * Reading is gated by a settings check on the SDK_EVENTS key and serialized by a lock.
 */
package com.instabug.library.diagnostics.sdkEvents.mappers;

import com.instabug.library.diagnostics.diagnostics_db.DiagnosticsDatabase;
import com.instabug.library.diagnostics.mappers.DiagnosticsMapper;
import com.instabug.library.diagnostics.sdkEvents.cache.SdkEventsCacheManager;
import com.instabug.library.diagnostics.sdkEvents.cache.SdkEventsDbCache;
import com.instabug.library.diagnostics.sdkEvents.di.SdkEventsServiceLocator;
import com.instabug.library.diagnostics.sdkEvents.models.SdkEvent;
import com.instabug.library.internal.storage.cache.dbv2.IBGCursor;
import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;

import java.util.List;
import java.util.stream.Collectors;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A mapper responsible for constructing the sdk_events array to be sent as diagnostics param
 */
public final class SdkEventsMapper implements DiagnosticsMapper {

    /**
     * Used both as the request parameter name and as the lock object in buildRequestParameter.
     */
    private static final String REQUEST_PARAMETER = "sdk_events";
    private static final String TABLE_NAME = "sdk_events";
    private static final String SETTINGS_EVENT_KEY = "SDK_EVENTS";
    private static final String LOG_TAG = "IBG-Core";
    private static final String KEY = "key";
    private static final String COUNT_KEY = "count";

    /**
     * this method builds a section to be added to diagnostics under the {@link SdkEventsMapper#REQUEST_PARAMETER} key.
     *
     * @return Pair<RequestParameter<String, JSONArray>, Boolean>
     * RequestParameter<String, JSONArray> => is the diagnostics param, holding an empty array when there are no events
     * Boolean => true when no events were found
     */
    @Override
    public final Pair<RequestParameter<String, JSONArray>, Boolean> buildRequestParameter() {
        // Serializes concurrent builds so only one thread at a time queries the table and
        // assembles the array.
        synchronized (REQUEST_PARAMETER) {
            final JSONArray allEventsAsJson = queryAllEventsAsJson();
            // The flag is true only when the query gave null; if rows exist but every count is
            // zero, the array is empty and the flag is false.
            return new Pair<>(
                    new RequestParameter<>(REQUEST_PARAMETER, allEventsAsJson != null ? allEventsAsJson : new JSONArray()),
                    allEventsAsJson == null
            );
        }
    }

    private static JSONArray queryAllEventsAsJson() {
        final SdkEventsCacheManager sdkEventsCache = SdkEventsServiceLocator.INSTANCE.createCache();
        SdkEventsServiceLocator.INSTANCE.createConfigurations();

        // When the settings check for SETTINGS_EVENT_KEY returns false, cache is null and the
        // method returns null without touching the database.
        final SdkEventsCacheManager cache = SettingsManager.r(SETTINGS_EVENT_KEY) ? sdkEventsCache : null;

        if (cache != null) {
            // The cast requires the cache manager to hold an SdkEventsDbCache; any other
            // implementation throws ClassCastException here.
            final SdkEventsDbCache dbCache = (SdkEventsDbCache) cache.cache;
            final DiagnosticsDatabase database = dbCache.getDatabase();
            List<SdkEvent> events = null;
            if (database != null) {
                // Any failure while querying or closing the cursor is reported and treated as no events
                try (IBGCursor cursor = DiagnosticsDatabase.query(database, TABLE_NAME, null, null, null, 254)) {
                    if (cursor != null) {
                        events = SdkEventCursorMapper.toSdkEvents(cursor);
                    }
                } catch (Throwable throwable) {
                    String message = com.instabug.library.util.extenstions.GenericExtKt.constructErrorMessage(null, throwable);
                    com.instabug.library.core.InstabugCore.reportError(throwable, message);
                    com.instabug.library.util.InstabugSDKLogger.e(LOG_TAG, message, throwable);
                    events = null;
                }
            }

            InstabugSDKLogger.d(LOG_TAG, "queryAllEvents " + events);

            // A null list (no database, a null cursor or a failed query) and an empty list both
            // end in a null result.
            if (events != null) {
                final List<SdkEvent> filteredEvents;
                if (!events.isEmpty()) {
                    filteredEvents = events;
                } else {
                    filteredEvents = null;
                }
                if (filteredEvents != null) {
                    // Rows with zero or negative counts are dropped; for example rows (a, 3) and
                    // (b, 0) yield [{"key":"a","count":3}].
                    final List<SdkEvent> aliveEvents = filteredEvents
                            .stream()
                            .filter(sdkEvent -> sdkEvent.count > 0)
                            .collect(Collectors.toList());

                    JSONArray jsonArray = new JSONArray();
                    for (SdkEvent sdkEvent : aliveEvents) {
                        final JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put(KEY, sdkEvent.key);
                            jsonObject.put(COUNT_KEY, sdkEvent.count);
                        } catch (JSONException jsonException) {
                            // JSONException is rethrown unchecked and, being outside the query's
                            // try block, propagates out of buildRequestParameter.
                            throw new IllegalStateException(jsonException);
                        }
                        jsonArray.put(jsonObject);
                    }
                    return jsonArray;
                }
            }
            return null;
        }
        return null;
    }
}
