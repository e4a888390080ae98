package com.instabug.library.sessionreplay.model;

import org.json.JSONObject;

/**
 * Session replay model exposing an id and a JSON form.
 */
public interface SessionModel {
    /**
     * Implementations supply an identifier and a JSON form of the same model.
     */
    String getId();
    JSONObject toJson();
}
