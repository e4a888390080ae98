/*
 * Holds a percentage and a locally drawn value, read from the JSON keys be_value and sdk_value; a
 * missing key leaves its field at 0.0.
 */
package com.instabug.library.percentagefeatures;

import org.json.JSONException;
import org.json.JSONObject;

public class PercentageData {
    public double beValue = 0.0;
    public double sdkValue = 0.0;

    public final void loadFromJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            beValue = jsonObject.optDouble("be_value", 0.0);
            sdkValue = jsonObject.optDouble("sdk_value", 0.0);
        } catch (JSONException e){
            // A parse failure resets both fields, dropping any values set before the call.
            beValue = 0.0;
            sdkValue = 0.0;
        }
    }
}
