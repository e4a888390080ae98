/*
 * Holds a survey's localization flag, its list of locale strings and the current locale, and moves
 * them to and from JSON. fromJson reads the keys that toJson writes, and parseLocales handles the
 * array.
 */
package com.instabug.survey.common.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SurveyLocales implements Serializable {
    private boolean localized = false;
    private List locales;
    private String currentLocale;

    public SurveyLocales() {
    }

    public final boolean isLocalized() {
        return localized;
    }

    public final void setLocalized(boolean localized) {
        this.localized = localized;
    }

    /**
     * A missing list reads as empty here, but toJson leaves out the "locales" key in that case, so
     * the two states stay distinct in JSON.
     */
    public final List getLocales() {
        if (locales == null) {
            return Collections.emptyList();
        }
        return locales;
    }

    public final String getCurrentLocale() {
        return currentLocale;
    }

    public final void setCurrentLocale(String currentLocale) {
        this.currentLocale = currentLocale;
    }

    public final void parseLocales(JSONArray localesArray) throws JSONException {
        // Builds a fresh list and assigns it only at the end, replacing any earlier list rather
        // than appending to it; an exception part way through leaves the old list in place.
        List localesList = new ArrayList<>();
        for (int i = 0; i < localesArray.length(); i++) {
            String locale = localesArray.getString(i);
            localesList.add(locale);
        }
        locales = localesList;
    }

    public final void fromJson(JSONObject object) throws JSONException {
        localized = object.optBoolean("localized", false);
        // optString gives a non-null value even when the key is absent, so after fromJson, toJson
        // always writes "current_locale".
        currentLocale = object.optString("current_locale");
        // With no "locales" key the previous list is kept, while localized is reset to false when
        // its own key is absent.
        if (object.has("locales")) {
            parseLocales(object.getJSONArray("locales"));
        }
    }

    public final void toJson(JSONObject object) throws JSONException {
        object.put("localized", localized);
        if (locales != null) {
            object.put("locales", new JSONArray(locales));
        }
        if (currentLocale != null) {
            object.put("current_locale", currentLocale);
        }
    }
}
