/*
 * Writes a session's compose span data into its JSON under "cps", and only when the session has
 * execution counters with a positive total span count. Inside that object, "dcsl" holds spans
 * dropped beyond those kept and those dropped by the request limit, "dcrl" holds the request-limit
 * drops, and "cl" holds the mapped span list. Each of these keys is left out when its value is not
 * positive or is null.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.cache.model.ExecutionCounters;
import com.instabug.apm.cache.model.SessionEntry;
import com.instabug.apm.compose.compose_spans.model.transform.ComposeSpanMapper;
import com.instabug.apm.networking.mapping.sessions.SessionJsonMapper;
import com.instabug.library.map.Mapper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ComposeSpansJsonWriter implements SessionJsonMapper {

    public final Mapper mapper;

    public ComposeSpansJsonWriter(ComposeSpanMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public final void appendComposeSpans(SessionEntry session, JSONObject to) {
        ExecutionCounters counters = session.executionCounters;

        String KEY_CPS = "cps";
        String KEY_CL = "cl";
        String KEY_DCSL = "dcsl";
        String KEY_DCRL = "dcrl";

        if (counters != null && counters.totalComposeSpansCount > 0) {
            JSONObject cps = new JSONObject();

            List currentComposeSpans = session.composeSpans;
            // A null span list counts as zero kept spans.
            int composeSpans = currentComposeSpans != null ? currentComposeSpans.size() : 0;
            // Example: a total of 10 with 6 kept and 3 dropped by the request limit gives dcsl 1;
            // with a total of 9 it is 0 and the key is left out.
            Number dcslCount = counters.totalComposeSpansCount - composeSpans - counters.requestLimitDroppedCount;

            if (!(dcslCount.intValue() > 0)) {
                dcslCount = null;
            }

            if (dcslCount != null) {
                cps.put(KEY_DCSL, dcslCount.intValue());
            }

            Number dcrlCount = counters.requestLimitDroppedCount;
            Number dcrlValue = null;
            if (dcrlCount.intValue() > 0) {
                dcrlValue = dcrlCount;
            }

            if (dcrlValue != null) {
                cps.put(KEY_DCRL, dcrlValue.intValue());
            }

            // The mapper must return a JSONArray or null because its result is cast; null leaves
            // "cl" out.
            JSONArray cl = (JSONArray) mapper.map(currentComposeSpans);


            if (cl != null) {
                cps.put(KEY_CL, cl);
            }


            // "cps" is written even when all three inner keys were left out, which gives an empty
            // object.
            to.put(KEY_CPS, cps);

        }
    }
}
