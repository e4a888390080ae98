/*
 * Turns a list of cached compose span models into a JSON array of objects, each holding the
 * composable name under "n" and its spans, parsed from JSON text, under "stgs". Any exception is
 * caught, wrapped as a Kotlin Result failure and then turned into null.
 */
package com.instabug.apm.compose.compose_spans.model.transform;

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.library.map.Mapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Maps cached compose span models to a JSON array, skipping models without spans.
 * Returns null for a null or empty list or when mapping fails.
 */
public final class ComposeSpanMapper implements Mapper<Object, Object> {

    @Override
    public Object map(Object models) {
        Object result;
        try {
            result = null;
            if (models != null) {
                if (!((List) models).isEmpty()) {
                    result = models;
                }
                if (result != null) {
                    ArrayList<JSONObject> modelsJson = new ArrayList<>();
                    for (ComposeSpansCacheModel model : ((List<ComposeSpansCacheModel>) models)) {
                        JSONObject jsonObject = null;
                        // A model with null or empty spans text is set to null, so nothing is
                        // added for it. For example, three models where one has "" spans give a
                        // two-element array, and if every model is skipped the result is an empty
                        // array, not null.
                        if (model.getSpansJsonString() == null || model.getSpansJsonString().length() == 0) {
                            model = null;
                        }
                        if (model != null) {
                            jsonObject = new JSONObject();
                            jsonObject.put("n", model.getName());
                            // If the spans text is not a JSON array, new JSONArray throws, and the
                            // catch drops the whole list rather than only this model.
                            jsonObject.put("stgs", new JSONArray(model.getSpansJsonString()));
                        }
                        if (jsonObject != null) {
                            modelsJson.add(jsonObject);
                        }
                    }
                    result = new JSONArray(modelsJson);
                } else {
                    result = null;
                }
            }
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return result instanceof Result.Failure ? null : result;
    }
}
