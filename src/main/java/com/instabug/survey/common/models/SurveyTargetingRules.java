/*
 * Holds a survey's targeting conditions: primitive-type, custom-attribute and user-event
 * conditions, an event list, a trigger, a frequency and the operator joining them. As a Cacheable,
 * d rebuilds fields from a JSON string and e writes them back, handing nested parts to
 * PrimitiveCondition, EventListParser, Trigger and Frequency. Setters store the given objects by
 * reference.
 */
package com.instabug.survey.common.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.library.internal.storage.cache.Cacheable;
import com.instabug.library.util.filters.Filters;
import com.instabug.survey.utils.SurveyFilters;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyTargetingRules implements Cacheable, Serializable {
    /**
     * Marked nullable because setPrimitiveTypes accepts null, and reads go through the filter in
     * getPrimitiveTypes.
     */
    @Nullable
    private ArrayList primitiveTypes = new ArrayList();
    private ArrayList customAttributes = new ArrayList<PrimitiveCondition>();
    private ArrayList userEvents = new ArrayList<PrimitiveCondition>();
    private ArrayList events = new ArrayList<>();
    private Trigger trigger = new Trigger();
    private Frequency frequency = new Frequency();
    /**
     * Kept when the parsed JSON has no "operator" key.
     */
    private String operator = "and";

    public SurveyTargetingRules() {
    }

    @Override
    public final void d(@NonNull String str) throws JSONException {
        JSONObject jsonObject = new JSONObject(str);

        if (jsonObject.has("primitive_types"))
            primitiveTypes = PrimitiveCondition.fromJson(jsonObject.getJSONArray("primitive_types"));
        if (jsonObject.has("custom_attributes"))
            customAttributes = PrimitiveCondition.fromJson(jsonObject.getJSONArray("custom_attributes"));
        if (jsonObject.has("user_events"))
            userEvents = PrimitiveCondition.fromJson(jsonObject.getJSONArray("user_events"));
        if (jsonObject.has("events"))
            events = EventListParser.fromJson(jsonObject.getJSONArray("events"));
        if (jsonObject.has("operator"))
            operator = jsonObject.getString("operator");
        // Trigger and Frequency parse from strings, so each nested object is turned back into text
        // first.
        if (jsonObject.has("trigger"))
            trigger = Trigger.fromJson(jsonObject.getJSONObject("trigger").toString());
        if (jsonObject.has("frequency"))
            frequency = Frequency.fromJson(jsonObject.getJSONObject("frequency").toString());
    }

    @NonNull
    @Override
    public final String e() throws JSONException {

        JSONObject jsonObject = new JSONObject();

        jsonObject.put("primitive_types", PrimitiveCondition.toJson(primitiveTypes))
                .put("custom_attributes", PrimitiveCondition.toJson(customAttributes))
                .put("user_events", PrimitiveCondition.toJson(userEvents))
                .put("events", EventListParser.toJson(events))
                .put("trigger", trigger.toJson())
                .put("frequency", frequency.toJson())
                .put("operator", operator);

        return jsonObject.toString();
    }

    public final void setEvents(ArrayList events) {
        this.events = events;
    }

    public final ArrayList getEvents() {
        return events;
    }

    public final void setOperator(String operator) {
        this.operator = operator;
    }

    public final String getOperator() {
        return operator;
    }

    public final void setCustomAttributes(@Nullable ArrayList customAttributes) {
        this.customAttributes = customAttributes;
    }

    public final ArrayList getCustomAttributes() {
        return customAttributes;
    }

    public final void setPrimitiveTypes(@Nullable ArrayList primitiveTypes) {
        this.primitiveTypes = primitiveTypes;
    }

    @Nullable
    public final ArrayList getPrimitiveTypes() {
        // Unlike the other getters, this does not return the field as stored. Each call wraps it
        // in Filters, runs the held value through SurveyFilters' primitive-types filter and
        // returns the result, which may differ from what setPrimitiveTypes was given.
        Filters filters = new Filters(primitiveTypes);
        filters.a_4 = SurveyFilters.getPrimitiveTypesFilter().apply(filters.a_4);
        return (ArrayList) filters.a_4;
    }

    public final void setUserEvents(ArrayList userEvents) {
        this.userEvents = userEvents;
    }

    public final ArrayList getUserEvents() {
        return userEvents;
    }

    public final Trigger getTrigger() {
        return trigger;
    }

    public final void setFrequency(Frequency frequency) {
        this.frequency = frequency;
    }

    public final Frequency getFrequency() {
        return frequency;
    }
}
